// Part of the stand-in for the app's backend (not part of the app): personal info, vouchers and
// recommended apps.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The signed-in user's vouchers ("vouchers" by user_id) and the recommended apps
 * ("applications").
 */
public final class PersonRoutes {
    private PersonRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("user/getvoucher", PersonRoutes::getVoucher);
        s.route("user/recommend_application", PersonRoutes::recommendApplication);
    }

    /** {auth_token} → the user's vouchers; start_time/end_time as epoch seconds (text). */
    static JSONObject getVoucher(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray list = new JSONArray();
        for (Object o : State.filter("vouchers", "user_id", u.getString("user_id"))) {
            JSONObject v = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("voucher_sn", CoreRoutes.text(v, "voucher_sn", ""));
            item.put("voucher_amount", CoreRoutes.text(v, "voucher_amount", "0"));
            item.put("voucher_description", CoreRoutes.text(v, "voucher_description", ""));
            item.put("type", CoreRoutes.number(v, "type"));
            item.put("start_time", seconds(CoreRoutes.text(v, "start_time", "0")));
            item.put("end_time", seconds(CoreRoutes.text(v, "end_time", "0")));
            list.add(item);
        }
        return Replies.ok("list", list);
    }

    /** A date "yyyy-MM-dd" as epoch seconds at the start of that day here; numbers pass as they are. */
    private static String seconds(String time) {
        if (time.matches("\\d+")) {
            return time;
        }
        return String.valueOf(LocalDate.parse(time).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    /** {} → the recommended apps. */
    static JSONObject recommendApplication(Request req) {
        JSONArray list = new JSONArray();
        for (Object o : State.list("applications")) {
            JSONObject a = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("application_id", CoreRoutes.number(a, "application_id"));
            item.put("application_icon", CoreRoutes.text(a, "application_icon", ""));
            item.put("application_name", CoreRoutes.text(a, "application_name", ""));
            item.put("application_content", CoreRoutes.text(a, "application_content", ""));
            item.put("download_link", CoreRoutes.text(a, "download_link", ""));
            list.add(item);
        }
        return Replies.ok("list", list);
    }
}
