// Part of the stand-in for the app's backend (not part of the app): the core user routes.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** user/info.json: the signed-in user's profile for the "my" tab and the personal info screen. */
public final class CoreRoutes {
    private CoreRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("user/info.json", CoreRoutes::info);
    }

    /**
     * {auth_token} → the user's profile. The keys are the union of what ShowParser.paseInfo and
     * ShowParser.paseInfo2 read: all_count and all_order_count, address/age and
     * province/signature/shop_agreement. Fields the user record lacks go out as 0, "" or []. The
     * order counts are of the user's orders, by the order tabs' filters (all, unpaid, paying, done).
     */
    static JSONObject info(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject r = Replies.ok();
        r.put("user_id", text(u, "user_id", ""));
        r.put("avatar", text(u, "avatar", ""));
        r.put("nick_name", text(u, "nick_name", ""));
        r.put("if_vip", number(u, "if_vip"));
        r.put("if_official_vip", number(u, "if_official_vip"));
        r.put("if_celebrity_vip", number(u, "if_celebrity_vip"));
        r.put("if_wechat", text(u, "if_wechat", "0"));
        r.put("if_weibo", text(u, "if_weibo", "0"));
        r.put("mobile", text(u, "mobile", ""));
        r.put("gender", text(u, "gender", ""));
        r.put("province", text(u, "province", ""));
        r.put("address", text(u, "address", ""));
        r.put("age", text(u, "age", ""));
        r.put("signature", text(u, "signature", ""));
        int[] count = new int[5]; // by the buyer's tab filter: 0 all, 1 unpaid, 3 done, 4 paying
        for (Object o : State.filter("orders", "user_id", u.getString("user_id"))) {
            for (int tab = 0; tab < count.length; tab++) {
                count[tab] += OrderRoutes.buyerTab(tab, ((JSONObject) o).getIntValue("order_status")) ? 1 : 0;
            }
        }
        r.put("all_count", count[0]);
        r.put("all_order_count", count[0]);
        r.put("unpay_count", count[1]);
        r.put("unreceive_count", number(u, "unreceive_count"));
        r.put("complete_count", count[3]);
        r.put("order_payment_wait_count", String.valueOf(count[4]));
        JSONArray agreement = u.get("shop_agreement") instanceof JSONArray
                ? u.getJSONArray("shop_agreement") : new JSONArray();
        r.put("shop_agreement", agreement);
        return r;
    }

    static String text(JSONObject o, String key, String def) {
        Object v = o.get(key);
        return v == null ? def : String.valueOf(v);
    }

    static int number(JSONObject o, String key) {
        try {
            return Integer.parseInt(text(o, key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
