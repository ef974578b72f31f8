// Part of the stand-in for the app's backend (not part of the app): personal info, vouchers and
// recommended apps.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The signed-in user's profile edits (user/info_edit.json; the area by its "regions" loid), the
 * bindings (user/bind, user/bind_phone_number with the code of sms/registSend), the upload store
 * (qiniu/: a token per file key, then the file, kept in "uploads", answered with its URL), the
 * user's vouchers ("vouchers" by user_id) and the recommended apps ("applications").
 */
public final class PersonRoutes {
    private PersonRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("user/info_edit.json", PersonRoutes::infoEdit);
        s.route("user/bind", PersonRoutes::bind);
        s.route("user/bind_phone_number", PersonRoutes::bindPhoneNumber);
        s.route("user/bind_third_account", PersonRoutes::bindThirdAccount);
        s.route("qiniu/get_up_token.json", PersonRoutes::upToken);
        s.route("qiniu/upload", req -> upload(req, s.baseUrl() + "qiniu/"));
        s.route("user/getvoucher", PersonRoutes::getVoucher);
        s.route("user/recommend_application", PersonRoutes::recommendApplication);
    }

    /** {auth_token} → the user's unused vouchers; start_time/end_time as epoch seconds (text). */
    static JSONObject getVoucher(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray list = new JSONArray();
        for (Object o : State.filter("vouchers", "user_id", u.getString("user_id"))) {
            JSONObject v = (JSONObject) o;
            if (v.getBooleanValue("used")) {
                continue;
            }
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

    /**
     * {auth_token, nick_name, gender "1" (男) or other (女), signature, province (a region loid,
     * absent: unchanged), avatar (absent: unchanged)}. Code 3: nick name not 2 to 30 characters;
     * 4: unknown region.
     */
    static JSONObject infoEdit(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        String nick = req.param("nick_name", "").trim();
        if (nick.length() < 2 || nick.length() > 30) {
            return Replies.fail(3, "昵称长度需为2到30个字");
        }
        JSONObject region = null;
        if (req.has("province")) {
            region = State.find("regions", "loid", req.param("province"));
            if (region == null) {
                return Replies.fail(4, "地区不存在");
            }
        }
        u.put("nick_name", nick);
        u.put("gender", "1".equals(req.param("gender")) ? "男" : "女");
        u.put("signature", req.param("signature", ""));
        if (region != null) {
            u.put("province", region.getString("name"));
        }
        if (req.has("avatar")) {
            u.put("avatar", req.param("avatar"));
        }
        JSONObject r = Replies.ok();
        r.put("message", "修改成功");
        return r;
    }

    /** {auth_token} → the user's bound phone and third-party accounts. */
    static JSONObject bind(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject r = Replies.ok();
        String phone = CoreRoutes.text(u, "mobile", "");
        r.put("phone_number", phone);
        r.put("if_phone", phone.isEmpty() ? 0 : 1);
        for (String kind : new String[]{"wechat", "weibo", "qq"}) {
            String name = CoreRoutes.text(u, kind + "_name", "");
            r.put(kind + "_name", name);
            r.put("if_" + kind, name.isEmpty() ? 0 : 1);
        }
        return r;
    }

    /**
     * {auth_token, mobile, smsCode, mobile_password} → the phone is the user's, with that password.
     * Code 3: a phone is already bound; 4: wrong code; 5: phone taken; 6: password under 6.
     */
    static JSONObject bindPhoneNumber(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        String phone = req.param("mobile", "");
        if (!CoreRoutes.text(u, "mobile", "").isEmpty()) {
            return Replies.fail(3, "已绑定手机号");
        }
        JSONObject sent = State.find("sms_codes", "mobile", phone);
        if (sent == null || !sent.getString("code").equals(req.param("smsCode"))) {
            return Replies.fail(4, "验证码错误");
        }
        if (State.find("users", "mobile", phone) != null || State.find("users", "user_name", phone) != null) {
            return Replies.fail(5, "手机号已被使用");
        }
        if (req.param("mobile_password", "").length() < 6) {
            return Replies.fail(6, "密码至少6位");
        }
        State.list("sms_codes").remove(sent);
        u.put("mobile", phone);
        u.put("password", req.param("mobile_password"));
        JSONObject r = Replies.ok();
        r.put("message", "绑定成功");
        return r;
    }

    /**
     * {auth_token, bind_type 0 WeChat / 1 Weibo / 2 QQ, bind_user_id, bind_user_name} → that
     * account is the user's. Code 3: unknown type; 4: the account is another user's.
     */
    static JSONObject bindThirdAccount(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        String[] kinds = {"wechat", "weibo", "qq"};
        int type = req.intParam("bind_type", -1);
        if (type < 0 || type >= kinds.length) {
            return Replies.fail(3, "不支持的账号类型");
        }
        String kind = kinds[type];
        JSONObject owner = State.find("users", kind + "_id", req.param("bind_user_id"));
        if (owner != null && owner != u) {
            return Replies.fail(4, "该账号已绑定其他用户");
        }
        u.put(kind + "_id", req.param("bind_user_id"));
        u.put(kind + "_name", req.param("bind_user_name", ""));
        u.put("if_" + kind, "1");
        JSONObject r = Replies.ok();
        r.put("message", "绑定成功");
        return r;
    }

    /** {key} → an upload token for that key (kept in "up_tokens"). */
    static JSONObject upToken(Request req) {
        String key = req.param("key", "");
        if (key.isEmpty()) {
            return Replies.fail(1, "缺少key");
        }
        JSONObject t = new JSONObject(true);
        t.put("id", State.nextId("up_tokens"));
        t.put("key", key);
        t.put("uptoken", "up_" + t.getIntValue("id") + "_" + Integer.toHexString(key.hashCode()));
        State.list("up_tokens").add(t);
        return Replies.ok("uptoken", t.getString("uptoken"));
    }

    /** {key, token, file} → the file kept in "uploads" under key, answered with its URL. */
    static JSONObject upload(Request req, String urlBase) {
        JSONObject t = State.find("up_tokens", "uptoken", req.param("token"));
        if (t == null || !t.getString("key").equals(req.param("key"))) {
            return Replies.fail(401, "token不匹配");
        }
        if (req.file() == null || req.file().length == 0) {
            return Replies.fail(400, "没有文件");
        }
        JSONObject f = new JSONObject(true);
        f.put("key", t.getString("key"));
        f.put("size", req.file().length);
        f.put("bytes", req.file());
        State.list("uploads").add(f);
        JSONObject r = Replies.ok("key", f.getString("key"));
        r.put("url", urlBase + f.getString("key"));
        return r;
    }
}
