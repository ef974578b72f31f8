// Part of the stand-in for the app's backend (not part of the app): the shipping addresses.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * user/address_list, add_address, edit_address, default_address, del_address (.json): the signed-in
 * user's addresses in "addresses" {id, user_id, name, phone_number, post_code, location (region
 * ids [province, city, district, street]), address, is_default}. Every success answers the user's
 * whole list, location given as region names (from "regions", the rows of the app's location.db).
 */
public final class AddressRoutes {
    private AddressRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("user/address_list.json", AddressRoutes::list);
        s.route("user/add_address.json", AddressRoutes::add);
        s.route("user/edit_address.json", AddressRoutes::edit);
        s.route("user/default_address.json", AddressRoutes::makeDefault);
        s.route("user/del_address.json", AddressRoutes::delete);
    }

    static JSONObject list(Request req) {
        JSONObject u = Replies.needUser(req);
        return u == null ? Replies.notSignedIn() : Replies.ok("list", listOf(u));
    }

    /** {name, location, address, post_code, phone_number}; the user's first address becomes the default. */
    static JSONObject add(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        String location = req.param("location", "");
        if (req.param("name", "").trim().isEmpty() || req.param("phone_number", "").trim().isEmpty()
                || req.param("address", "").trim().isEmpty() || !location.startsWith("[")) {
            return Replies.fail(2, "添加失败");
        }
        JSONObject a = new JSONObject(true);
        a.put("id", State.nextId("addresses"));
        a.put("user_id", u.getString("user_id"));
        fill(a, req);
        a.put("is_default", State.filter("addresses", "user_id", u.getString("user_id")).isEmpty());
        State.list("addresses").add(a);
        return Replies.ok("list", listOf(u));
    }

    /** {address_id, name, location (absent: unchanged), address, post_code, phone_number}. */
    static JSONObject edit(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject a = own(u, req);
        if (a == null || req.param("name", "").trim().isEmpty()) {
            return Replies.fail(2, "编辑失败");
        }
        fill(a, req);
        return Replies.ok("list", listOf(u));
    }

    static JSONObject makeDefault(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject a = own(u, req);
        if (a == null) {
            return Replies.fail(2, "收货地址不存在");
        }
        for (Object o : State.filter("addresses", "user_id", u.getString("user_id"))) {
            ((JSONObject) o).put("is_default", o == a);
        }
        return Replies.ok("list", listOf(u));
    }

    /** Removing the default address makes the user's first remaining one the default. */
    static JSONObject delete(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject a = own(u, req);
        if (a == null) {
            return Replies.fail(2, "收货地址不存在");
        }
        State.list("addresses").remove(a);
        JSONArray left = State.filter("addresses", "user_id", u.getString("user_id"));
        if (a.getBooleanValue("is_default") && !left.isEmpty()) {
            left.getJSONObject(0).put("is_default", true);
        }
        return Replies.ok("list", listOf(u));
    }

    /** The user's default address as the app shows it ({id, name, phone_number, address, location}), or null. */
    static JSONObject defaultOf(JSONObject u) {
        for (Object o : State.filter("addresses", "user_id", u.getString("user_id"))) {
            JSONObject a = (JSONObject) o;
            if (a.getBooleanValue("is_default")) {
                return shown(a);
            }
        }
        return null;
    }

    /** The user's address with the request's address_id, or null. */
    static JSONObject own(JSONObject u, Request req) {
        JSONObject a = State.find("addresses", "id", req.intParam("address_id", -1));
        return a != null && u.getString("user_id").equals(a.getString("user_id")) ? a : null;
    }

    /** "广东省深圳市南山区" for [2,5,9,0]. */
    static String regionNames(JSONArray ids) {
        StringBuilder sb = new StringBuilder();
        for (Object id : ids) {
            JSONObject r = State.find("regions", "loid", id);
            if (r != null) {
                sb.append(r.getString("name"));
            }
        }
        return sb.toString();
    }

    private static void fill(JSONObject a, Request req) {
        a.put("name", req.param("name"));
        a.put("phone_number", req.param("phone_number"));
        a.put("post_code", req.param("post_code", ""));
        a.put("address", req.param("address"));
        if (req.param("location", "").startsWith("[")) {
            a.put("location", JSON.parseArray(req.param("location")));
        }
    }

    private static JSONArray listOf(JSONObject u) {
        JSONArray out = new JSONArray();
        for (Object o : State.filter("addresses", "user_id", u.getString("user_id"))) {
            JSONObject a = shown((JSONObject) o);
            a.put("is_default", ((JSONObject) o).getBooleanValue("is_default"));
            a.put("post_code", ((JSONObject) o).getString("post_code"));
            out.add(a);
        }
        return out;
    }

    private static JSONObject shown(JSONObject a) {
        JSONObject r = new JSONObject(true);
        r.put("id", a.getIntValue("id"));
        r.put("name", a.getString("name"));
        r.put("phone_number", a.getString("phone_number"));
        r.put("address", a.getString("address"));
        r.put("location", regionNames(a.getJSONArray("location")));
        return r;
    }
}
