// Part of the stand-in for the app's backend (not part of the app): user pages, follows,
// favourites, share lists and the forward ranking.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * Reads what NormalRoutes records: follows in "follows" ({user_id: follower, fav_user_id:
 * followed}), favourites in "favorites" ({user_id, id, type 1 product / 2 video, fav_date}),
 * forwards (shares) in "forwards" ({user_id, id, type 1 product / 2 video, amount: the commission
 * earned, share_date}).
 */
public final class UserPageRoutes {
    private UserPageRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("user/profile.json", UserPageRoutes::profile);
        s.route("product/other_profile.json", UserPageRoutes::otherProfile);
        s.route("product/other_product_list.json", req -> Replies.ok("list", Replies.page(req, products(req.param("user_id")))));
        s.route("user/user_video.json", req -> ownList(req, UserPageRoutes::products));
        s.route("user/normal_list.json", req -> ownList(req, UserPageRoutes::videos));
        s.route("product/other_normal_list.json", req -> Replies.ok("list", Replies.page(req, videos(req.param("user_id")))));
        s.route("user/user_all_video", UserPageRoutes::allVideo);
        s.route("user/share_list.json", req -> ownList(req, UserPageRoutes::shares));
        s.route("product/other_share_list.json", req -> Replies.ok("list", Replies.page(req, shares(req.param("user_id")))));
        s.route("user/fan_users.json", req -> ownUsers(req, true));
        s.route("product/other_fan_users.json", req -> Replies.ok("list", Replies.page(req, users(req, req.param("user_id"), true))));
        s.route("user/favorite_users.json", req -> ownUsers(req, false));
        s.route("product/other_favorite_users.json", req -> Replies.ok("list", Replies.page(req, users(req, req.param("user_id"), false))));
        s.route("favorite/favorite_products", UserPageRoutes::favorites);
        s.route("product/share_hot_list", UserPageRoutes::shareHotList);
        s.route("product/share_people_list", UserPageRoutes::sharePeopleList);
        s.route("forward/forward_ranking_list", UserPageRoutes::forwardRanking);
    }

    /** {auth_token} → the signed-in user's page header (ShowParser.parseProfile). */
    static JSONObject profile(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject r = Replies.ok();
        header(r, u);
        r.put("friend_shop_count", State.filter("follows", "user_id", u.get("user_id")).size());
        r.put("favorite_product_count", State.filter("favorites", "user_id", u.get("user_id")).size());
        return r;
    }

    /** {auth_token?, user_id} → another user's header, without a code on success (parseOtherProfile). */
    static JSONObject otherProfile(Request req) {
        JSONObject u = State.find("users", "user_id", req.param("user_id"));
        if (u == null) {
            return Replies.fail(2, "用户不存在");
        }
        JSONObject r = new JSONObject(true);
        header(r, u);
        r.put("fav_count", State.filter("follows", "user_id", u.get("user_id")).size());
        JSONObject viewer = Replies.needUser(req);
        r.put("is_faved", viewer != null && NormalRoutes.follow(viewer.getString("user_id"), u.getString("user_id")) != null);
        return r;
    }

    private static void header(JSONObject r, JSONObject u) {
        String id = u.getString("user_id");
        r.put("nick_name", CoreRoutes.text(u, "nick_name", ""));
        r.put("avatar", CoreRoutes.text(u, "avatar", ""));
        r.put("gender", CoreRoutes.text(u, "gender", ""));
        r.put("province", CoreRoutes.text(u, "province", ""));
        r.put("signature", CoreRoutes.text(u, "signature", ""));
        r.put("if_vip", CoreRoutes.number(u, "if_vip"));
        r.put("if_official_vip", CoreRoutes.number(u, "if_official_vip"));
        r.put("if_celebrity_vip", CoreRoutes.number(u, "if_celebrity_vip"));
        r.put("fans_count", State.filter("follows", "fav_user_id", id).size());
        r.put("video_count", State.filter("products", "user_id", id).size());
        r.put("normal_count", State.filter("videos", "user_id", id).size());
        r.put("share_count", State.filter("forwards", "user_id", id).size());
    }

    interface ListOf {
        JSONArray of(String user_id);
    }

    private static JSONObject ownList(Request req, ListOf list) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        return Replies.ok("list", Replies.page(req, list.of(u.getString("user_id"))));
    }

    /** A user's products in the keys ShowParserNew.user_video reads. */
    static JSONArray products(String user_id) {
        JSONArray out = new JSONArray();
        for (Object o : State.filter("products", "user_id", user_id)) {
            out.add(product((JSONObject) o));
        }
        return out;
    }

    private static JSONObject product(JSONObject p) {
        JSONObject r = new JSONObject(true);
        r.put("type", 1);
        r.put("product_id", p.getString("product_id"));
        r.put("product_name", p.getString("product_name"));
        r.put("product_head_image", CoreRoutes.text(p, "product_head_image", ""));
        r.put("product_price", CoreRoutes.text(p, "min_price", "0"));
        r.put("min_price", CoreRoutes.text(p, "min_price", "0"));
        r.put("publish_date", p.getLongValue("publish_date"));
        r.put("forward_count", NormalRoutes.forwarders(p.getString("product_id"), "1").size());
        r.put("total_sale_count", CoreRoutes.number(p, "sales"));
        r.put("video_play_count", CoreRoutes.number(p, "video_play_count"));
        r.put("product_commission", CoreRoutes.text(p, "forward_charge", "0"));
        r.put("forward_charge", CoreRoutes.text(p, "forward_charge", "0"));
        r.put("product_total", CoreRoutes.number(p, "stock"));
        r.put("status", p.containsKey("status") ? CoreRoutes.number(p, "status") : 1);
        return r;
    }

    /** A user's videos, newest first, in the keys ShowParserNew.normal_list reads. */
    static JSONArray videos(String user_id) {
        JSONArray out = new JSONArray();
        for (Object o : State.filter("videos", "user_id", user_id)) {
            out.add(0, video((JSONObject) o));
        }
        return out;
    }

    private static JSONObject video(JSONObject v) {
        JSONObject r = new JSONObject(true);
        r.put("type", 2);
        r.put("normal_video_id", v.getString("normal_video_id"));
        r.put("normal_video_title", v.getString("normal_video_title"));
        r.put("normal_video_head_image", CoreRoutes.text(v, "normal_video_head_image", ""));
        r.put("normal_video", CoreRoutes.text(v, "normal_video", ""));
        r.put("video_play_count", CoreRoutes.number(v, "video_play_count"));
        r.put("normal_video_play_count", CoreRoutes.number(v, "video_play_count"));
        r.put("comment_count", State.filter("comments", "normal_video_id", v.get("normal_video_id")).size());
        r.put("publish_date", v.getLongValue("publish_date"));
        r.put("forward_count", NormalRoutes.forwarders(v.getString("normal_video_id"), "2").size());
        r.put("status", v.containsKey("status") ? CoreRoutes.number(v, "status") : 1);
        return r;
    }

    /** What a user shared (their forwards), newest first, in the keys ShowParserNew.share_list reads. */
    static JSONArray shares(String user_id) {
        JSONArray out = new JSONArray();
        for (Object o : State.filter("forwards", "user_id", user_id)) {
            JSONObject f = (JSONObject) o;
            boolean product = "1".equals(f.getString("type"));
            JSONObject item = product ? State.find("products", "product_id", f.get("id"))
                    : State.find("videos", "normal_video_id", f.get("id"));
            if (item != null) {
                JSONObject r = product ? product(item) : video(item);
                r.put("share_date", f.getLongValue("share_date"));
                r.put("total_share_count", r.getIntValue("forward_count"));
                out.add(0, r);
            }
        }
        return out;
    }

    /** {auth_token, user_id ("" for the signed-in user)} → products and videos, newest first. */
    static JSONObject allVideo(Request req) {
        String user_id = req.param("user_id", "");
        if (user_id.isEmpty()) {
            JSONObject u = Replies.needUser(req);
            if (u == null) {
                return Replies.notSignedIn();
            }
            user_id = u.getString("user_id");
        }
        JSONArray all = products(user_id);
        all.addAll(videos(user_id));
        all.sort(Comparator.comparingLong((Object o) -> ((JSONObject) o).getLongValue("publish_date")).reversed());
        return Replies.ok("list", Replies.page(req, all));
    }

    private static JSONObject ownUsers(Request req, boolean fans) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        return Replies.ok("list", Replies.page(req, users(req, u.getString("user_id"), fans)));
    }

    /**
     * The fans (fans true) or followed users of user_id; is_faved is the viewer's relation to each
     * row: 0 none, 1 the viewer follows them, 2 both follow each other.
     */
    static JSONArray users(Request req, String user_id, boolean fans) {
        JSONObject viewer = Replies.needUser(req);
        JSONArray out = new JSONArray();
        for (Object o : State.filter("follows", fans ? "fav_user_id" : "user_id", user_id)) {
            String id = ((JSONObject) o).getString(fans ? "user_id" : "fav_user_id");
            JSONObject u = State.find("users", "user_id", id);
            if (u == null) {
                continue;
            }
            int is_faved = 0;
            if (viewer != null && NormalRoutes.follow(viewer.getString("user_id"), id) != null) {
                is_faved = NormalRoutes.follow(id, viewer.getString("user_id")) != null ? 2 : 1;
            }
            JSONObject r = new JSONObject(true);
            r.put("user_id", id);
            r.put("avatar", CoreRoutes.text(u, "avatar", ""));
            r.put("nick_name", CoreRoutes.text(u, "nick_name", ""));
            r.put("is_faved", is_faved);
            r.put("signature", CoreRoutes.text(u, "signature", ""));
            r.put("if_vip", CoreRoutes.number(u, "if_vip"));
            r.put("if_official_vip", CoreRoutes.number(u, "if_official_vip"));
            r.put("if_celebrity_vip", CoreRoutes.number(u, "if_celebrity_vip"));
            r.put("fans_count", String.valueOf(State.filter("follows", "fav_user_id", id).size()));
            r.put("friend_shop_count", String.valueOf(State.filter("follows", "user_id", id).size()));
            out.add(r);
        }
        return out;
    }

    /** {auth_token, current_page, item_count, collect_type, type} → the user's favourites of that type, newest first. */
    static JSONObject favorites(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        String type = req.param("type", "1");
        JSONArray out = new JSONArray();
        JSONArray mine = State.filter("favorites", "user_id", u.get("user_id"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject f = mine.getJSONObject(i);
            if (!type.equals(f.getString("type"))) {
                continue;
            }
            JSONObject item = "1".equals(type) ? State.find("products", "product_id", f.get("id"))
                    : State.find("videos", "normal_video_id", f.get("id"));
            if (item == null) {
                continue;
            }
            JSONObject r = "1".equals(type) ? product(item) : video(item);
            r.put("fav_date", f.getLongValue("fav_date"));
            r.put("fav_type", Integer.parseInt(type));
            out.add(r);
        }
        return Replies.ok("list", Replies.page(req, out));
    }

    /**
     * {current_page, item_count, type} → products to share: type 1 by commission (forward_charge),
     * otherwise by how often they were shared; the higher first.
     */
    static JSONObject shareHotList(Request req) {
        JSONArray all = new JSONArray();
        for (Object o : State.list("products")) {
            JSONObject p = product((JSONObject) o);
            p.put("header_image_32", p.getString("product_head_image"));
            p.put("product_latest_date", p.getLongValue("publish_date"));
            all.add(p);
        }
        String key = req.intParam("type", 1) == 1 ? "forward_charge" : "forward_count";
        all.sort(Comparator.comparingDouble((Object o) -> ((JSONObject) o).getDoubleValue(key)).reversed());
        return Replies.ok("list", Replies.page(req, all));
    }

    /** {current_page, item_count} → the users who shared, by their share earnings, the higher first. */
    static JSONObject sharePeopleList(Request req) {
        JSONArray all = sharers();
        for (Object o : all) {
            JSONObject r = (JSONObject) o;
            r.put("forward_charge", r.getString("forward_total_amount"));
            r.put("user_id", r.getString("forward_charge_uid"));
            r.put("nick_name", r.getString("user_name"));
        }
        return Replies.ok("list", Replies.page(req, all));
    }

    /** {current_page, item_count} → users by the sum of their forward earnings, the higher first. */
    static JSONObject forwardRanking(Request req) {
        return Replies.ok("list", Replies.page(req, sharers()));
    }

    private static JSONArray sharers() {
        JSONArray all = new JSONArray();
        for (Object o : State.list("users")) {
            JSONObject u = (JSONObject) o;
            JSONArray forwards = State.filter("forwards", "user_id", u.get("user_id"));
            if (forwards.isEmpty()) {
                continue;
            }
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (Object f : forwards) {
                total = total.add(new java.math.BigDecimal(CoreRoutes.text((JSONObject) f, "amount", "0")));
            }
            JSONObject r = new JSONObject(true);
            r.put("forward_charge_uid", u.getIntValue("user_id"));
            r.put("user_name", CoreRoutes.text(u, "nick_name", ""));
            r.put("avatar", CoreRoutes.text(u, "avatar", ""));
            r.put("forward_count", forwards.size());
            r.put("forward_total_amount", total.setScale(2).toPlainString());
            all.add(r);
        }
        all.sort(Comparator.comparing((Object o) -> new java.math.BigDecimal(((JSONObject) o).getString("forward_total_amount"))).reversed());
        return all;
    }
}
