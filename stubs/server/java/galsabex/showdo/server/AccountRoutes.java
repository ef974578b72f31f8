// Part of the stand-in for the app's backend (not part of the app): sign-in, sign-up and sign-out.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Accounts: the sign-up SMS code (kept in the "sms_codes" collection and printed to the log),
 * sign-up, sign-in with auth_token and chat_token, sign-out, device registration and the
 * verification prompt check.
 */
public final class AccountRoutes {
    private static final Random random = new Random();

    private AccountRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("sms/registSend", AccountRoutes::registSend);
        s.route("user/sign_up", AccountRoutes::signUp);
        s.route("user/sign_in.json", AccountRoutes::signIn);
        s.route("user/sign_out.json", AccountRoutes::signOut);
        s.route("user/put_device_info.json", AccountRoutes::putDeviceInfo);
        s.route("user/need_to_get_auth", AccountRoutes::needToGetAuth);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** {mobile} → a new 6-digit code for the phone (the last one sent counts). */
    static JSONObject registSend(Request req) {
        String phone = req.param("mobile");
        if (!isPhone(phone)) {
            return Replies.fail(3, "非法手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (State.class) {
            JSONArray codes = State.list("sms_codes");
            codes.remove(State.find("sms_codes", "mobile", phone));
            JSONObject record = new JSONObject(true);
            record.put("mobile", phone);
            record.put("code", code);
            codes.add(record);
        }
        System.err.println("[stand-in] SMS code for " + phone + ": " + code);
        return Replies.ok();
    }

    /**
     * {phone_number, password, code} → the new user, signed in, and the users it now follows
     * (the official and celebrity accounts). Code 2: phone taken; 3: not a phone number;
     * 4: wrong SMS code.
     */
    static JSONObject signUp(Request req) {
        String phone = req.param("phone_number");
        String password = req.param("password", "");
        if (!isPhone(phone)) {
            return Replies.fail(3, "非法手机号");
        }
        if (State.find("users", "user_name", phone) != null) {
            return Replies.fail(2, "手机号已经注册过");
        }
        JSONObject sent = State.find("sms_codes", "mobile", phone);
        if (sent == null || !sent.getString("code").equals(req.param("code"))) {
            return Replies.fail(4, "验证码错误");
        }
        if (password.length() < 6) {
            return Replies.fail(5, "密码至少6位");
        }
        State.list("sms_codes").remove(sent);
        JSONObject user = new JSONObject(true);
        user.put("user_id", String.valueOf(State.nextId("users")));
        user.put("user_name", phone);
        user.put("password", password);
        user.put("mobile", phone);
        user.put("nick_name", "秀逗" + phone.substring(7));
        user.put("avatar", "");
        user.put("if_vip", 0);
        user.put("if_official_vip", 0);
        user.put("if_celebrity_vip", 0);
        State.list("users").add(user);
        JSONArray followed = new JSONArray();
        for (Object o : State.list("users")) {
            JSONObject other = (JSONObject) o;
            if (CoreRoutes.number(other, "if_official_vip") == 1
                    || CoreRoutes.number(other, "if_celebrity_vip") == 1) {
                JSONObject follow = new JSONObject(true);
                follow.put("user_id", user.getString("user_id"));
                follow.put("fav_user_id", other.getString("user_id"));
                follow.put("add_time", System.currentTimeMillis() / 1000);
                State.list("follows").add(follow);
                JSONObject item = new JSONObject(true);
                item.put("user_id", CoreRoutes.number(other, "user_id"));
                item.put("nick_name", CoreRoutes.text(other, "nick_name", ""));
                item.put("avatar", CoreRoutes.text(other, "avatar", ""));
                followed.add(item);
            }
        }
        JSONObject r = signedIn(user);
        r.put("user_array", followed);
        return r;
    }

    /** {user_name, password} → the user's sign-in record with a new auth_token and chat_token. */
    static JSONObject signIn(Request req) {
        JSONObject user = State.find("users", "user_name", req.param("user_name"));
        if (user == null) { // a phone bound in personal info
            user = State.find("users", "mobile", req.param("user_name"));
        }
        if (user == null) {
            return Replies.fail(1, "用户不存在");
        }
        if (!CoreRoutes.text(user, "password", "").equals(req.param("password"))) {
            return Replies.fail(3, "密码错误");
        }
        return signedIn(user);
    }

    private static JSONObject signedIn(JSONObject user) {
        String token = State.issueToken(user);
        JSONObject r = Replies.ok();
        r.put("user_id", user.getString("user_id"));
        r.put("avatar", CoreRoutes.text(user, "avatar", ""));
        r.put("nick_name", CoreRoutes.text(user, "nick_name", ""));
        r.put("seller_level", CoreRoutes.text(user, "seller_level", "0"));
        r.put("consumer_level", CoreRoutes.text(user, "consumer_level", "0"));
        r.put("auth_token", token);
        r.put("chat_token", io.rong.imlib.RongCloudService.getToken(user.getString("user_id")));
        r.put("is_securied_transaction", CoreRoutes.text(user, "is_securied_transaction", "0"));
        r.put("is_seven_day_refund", CoreRoutes.text(user, "is_seven_day_refund", "0"));
        r.put("phone_number", CoreRoutes.text(user, "mobile", ""));
        r.put("shopping_package_count",
                String.valueOf(State.filter("cart", "user_id", user.getString("user_id")).size()));
        r.put("if_vip", CoreRoutes.number(user, "if_vip"));
        r.put("if_official_vip", CoreRoutes.number(user, "if_official_vip"));
        r.put("if_celebrity_vip", CoreRoutes.number(user, "if_celebrity_vip"));
        JSONObject notification = new JSONObject(true);
        notification.put("notification_detail", 1);
        notification.put("notification_immediate", 1);
        notification.put("notification_order", 1);
        notification.put("notification_system", 1);
        JSONObject setting = new JSONObject(true);
        setting.put("notification_setting", notification);
        r.put("setting", setting);
        return r;
    }

    /** {auth_token} → the token no longer signs in. */
    static JSONObject signOut(Request req) {
        if (Replies.needUser(req) == null) {
            return Replies.notSignedIn();
        }
        State.dropToken(req.param("auth_token"));
        return Replies.ok();
    }

    /** {auth_token, user_id, device_id} → the device is kept on the user record. */
    static JSONObject putDeviceInfo(Request req) {
        JSONObject user = Replies.needUser(req);
        if (user == null) {
            return Replies.notSignedIn();
        }
        user.put("device_id", req.param("device_id", ""));
        return Replies.ok();
    }

    /** {auth_token} → code 0 when the user has earned money and is not verified yet. */
    static JSONObject needToGetAuth(Request req) {
        JSONObject user = Replies.needUser(req);
        if (user == null) {
            return Replies.notSignedIn();
        }
        if (CoreRoutes.number(user, "if_vip") != 1 && CoreRoutes.number(user, "money") > 0) {
            return Replies.ok();
        }
        return Replies.fail(1, "无需认证");
    }
}
