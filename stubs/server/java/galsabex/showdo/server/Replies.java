// Part of the stand-in for the app's backend (not part of the app): reply builders.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Builds the reply envelope {"code":..,"message":..,...}; code 0 is success. */
public final class Replies {
    private Replies() {
    }

    /** {"code":0,"message":"ok"}. */
    public static JSONObject ok() {
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("message", "ok");
        return r;
    }

    /** ok() plus one payload key. */
    public static JSONObject ok(String key, Object value) {
        JSONObject r = ok();
        r.put(key, value);
        return r;
    }

    /** {"code":code,"message":message}. */
    public static JSONObject fail(int code, String message) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("message", message);
        return r;
    }

    /** {"code":2,"message":"请先登录"}: the answer for a missing or unknown auth_token. */
    public static JSONObject notSignedIn() {
        return fail(2, "请先登录");
    }

    /**
     * The items of 1-based page currentPage with itemCount items a page (page below 1 counts as
     * 1); empty past the end. itemCount 0 or less means one page holding everything.
     */
    public static JSONArray page(JSONArray all, int currentPage, int itemCount) {
        JSONArray out = new JSONArray();
        int page = Math.max(1, currentPage);
        if (itemCount <= 0) {
            if (page == 1) {
                out.addAll(all);
            }
            return out;
        }
        long from = (long) (page - 1) * itemCount;
        for (long i = from; i < all.size() && i < from + itemCount; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    /** The page the request's current_page (default 1) and item_count (default 10) ask for. */
    public static JSONArray page(Request req, JSONArray all) {
        return page(all, req.intParam("current_page", 1), req.intParam("item_count", 10));
    }

    /** The user signed in with the request's auth_token, or null. */
    public static JSONObject needUser(Request req) {
        return State.userByToken(req.param("auth_token"));
    }
}
