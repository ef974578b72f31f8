// Part of the stand-in for the app's backend (not part of the app): the video detail routes.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A daily video's detail, play count, likes, favourites, comments with replies, reports, title
 * edit and delete, forward URLs, follows and forwarders, and the product detail the share sheet
 * reads.
 * Records: comments {id, pid, root_id, normal_video_id, user_id, content, add_time, target_uid}
 * (pid "0" = a root comment; a missing root_id follows pid), zans {user_id, normal_video_id},
 * favorites {user_id, id, type 1 product / 2 video}, follows {user_id, fav_user_id},
 * forwards {user_id, id, type}, reports {user_id, id, type, normal_video_id, content}.
 */
public final class NormalRoutes {
    private static String base = "";

    private NormalRoutes() {
    }

    public static void register(StandInServer s) {
        base = s.baseUrl();
        s.route("product/normal_video_detail.json", NormalRoutes::detail);
        s.route("product/normal_video_play_incr.json", NormalRoutes::playIncr);
        s.route("zan/done", NormalRoutes::zanDone);
        s.route("zan/count", NormalRoutes::zanCount);
        s.route("comment/get_comment_list", NormalRoutes::commentList);
        s.route("comment/add_normal_video_comment", NormalRoutes::commentAdd);
        s.route("comment/get_remaining_comments", NormalRoutes::remainingComments);
        s.route("comment/del.json", NormalRoutes::commentDel);
        s.route("comment/get.json", NormalRoutes::commentGet);
        s.route("report/add", NormalRoutes::reportAdd);
        s.route("user/add_favorite.json", NormalRoutes::addFavorite);
        s.route("user/del_favorite.json", NormalRoutes::delFavorite);
        s.route("product/edit_normal_video_title.json", NormalRoutes::editTitle);
        s.route("user/delete_normal_video", NormalRoutes::deleteVideo);
        s.route("product/get_forward_url.json", NormalRoutes::forwardUrl);
        s.route("user/fellow_seller.json", NormalRoutes::follow);
        s.route("user/del_fellow_seller.json", NormalRoutes::unfollow);
        s.route("user/forward_user_list", NormalRoutes::forwardUsers);
        s.route("product/product_detail", NormalRoutes::productDetail);
    }

    // ---- video ----

    /** {normal_video_id, auth_token?} → the video, its author (followed by the caller?) and links. */
    static JSONObject detail(Request req) {
        JSONObject v = State.find("videos", "normal_video_id", req.param("normal_video_id"));
        if (v == null) {
            return Replies.fail(2, "视频不存在");
        }
        JSONObject me = Replies.needUser(req);
        String id = v.getString("normal_video_id");
        String authorId = v.getString("user_id");
        JSONObject author = State.find("users", "user_id", authorId);
        JSONObject r = Replies.ok();
        JSONObject user = certified(author);
        user.put("shop_agreement", new JSONArray());
        r.put("user", user);
        r.put("video_play_count", CoreRoutes.number(v, "video_play_count"));
        r.put("is_faved", me != null && favorite(me.getString("user_id"), id, "2") != null ? 1 : 0);
        r.put("normal_video_title", CoreRoutes.text(v, "normal_video_title", ""));
        r.put("normal_video_stream", CoreRoutes.text(v, "normal_video", ""));
        r.put("normal_video_head_image", CoreRoutes.text(v, "normal_video_head_image", ""));
        r.put("normal_video_head_image_32", CoreRoutes.text(v, "normal_video_head_image", ""));
        r.put("comment_count", State.filter("comments", "normal_video_id", id).size());
        r.put("fans_count", State.filter("follows", "fav_user_id", authorId).size());
        r.put("attention_count", State.filter("follows", "user_id", authorId).size());
        r.put("seller_is_faved", me != null && follow(me.getString("user_id"), authorId) != null ? 1 : 0);
        r.put("description", CoreRoutes.text(v, "description", ""));
        r.put("status", 1);
        r.put("latitude", "");
        r.put("longitude", "");
        r.put("title", CoreRoutes.text(v, "location", ""));
        JSONObject topic = State.find("topics", "topic_name", CoreRoutes.text(v, "topic_name", ""));
        r.put("topic_id", topic == null ? "" : topic.getString("topic_id"));
        r.put("topic_name", CoreRoutes.text(v, "topic_name", ""));
        JSONArray forwardUsers = new JSONArray();
        for (Object o : forwarders(id, "2")) {
            JSONObject u = State.find("users", "user_id", ((JSONObject) o).getString("user_id"));
            JSONObject f = new JSONObject(true);
            f.put("user_id", u.getString("user_id"));
            f.put("avatar", CoreRoutes.text(u, "avatar", ""));
            forwardUsers.add(f);
        }
        r.put("forward_count", forwardUsers.size());
        r.put("forward_user_list", forwardUsers);
        JSONArray labels = new JSONArray();
        JSONArray labelIds = v.getJSONArray("labels");
        for (int i = 0; labelIds != null && i < labelIds.size(); i++) {
            JSONObject l = State.find("labels", "id", labelIds.get(i));
            if (l != null) {
                JSONObject label = new JSONObject(true);
                label.put("label_id", l.getIntValue("id"));
                label.put("label_name", l.getString("name"));
                labels.add(label);
            }
        }
        r.put("normal_labels", labels);
        JSONArray products = new JSONArray();
        JSONArray productIds = v.getJSONArray("product_ids");
        for (int i = 0; productIds != null && i < productIds.size(); i++) {
            JSONObject p = State.find("products", "product_id", productIds.get(i));
            if (p != null) {
                JSONObject product = new JSONObject(true);
                product.put("product_head_image", p.getString("product_head_image"));
                product.put("product_id", p.getString("product_id"));
                product.put("product_name", p.getString("product_name"));
                products.add(product);
            }
        }
        r.put("internal_products", products);
        return r;
    }

    /** {normal_video_id} → one more play. */
    static JSONObject playIncr(Request req) {
        JSONObject v = State.find("videos", "normal_video_id", req.param("normal_video_id"));
        if (v == null) {
            return Replies.fail(2, "视频不存在");
        }
        v.put("video_play_count", CoreRoutes.number(v, "video_play_count") + 1);
        return Replies.ok();
    }

    /** {auth_token, normal_video_id} → likes the video, or takes back the caller's like. */
    static JSONObject zanDone(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        String id = req.param("normal_video_id");
        if (State.find("videos", "normal_video_id", id) == null) {
            return Replies.fail(2, "视频不存在");
        }
        JSONArray zans = State.list("zans");
        for (Object o : zans) {
            JSONObject z = (JSONObject) o;
            if (me.getString("user_id").equals(z.getString("user_id")) && id.equals(z.getString("normal_video_id"))) {
                zans.remove(z);
                return Replies.fail(0, "已取消点赞");
            }
        }
        JSONObject z = new JSONObject(true);
        z.put("user_id", me.getString("user_id"));
        z.put("normal_video_id", id);
        zans.add(z);
        return Replies.fail(0, "点赞成功");
    }

    /** {normal_video_id} → zan_count (text). */
    static JSONObject zanCount(Request req) {
        return Replies.ok("zan_count", String.valueOf(State.filter("zans", "normal_video_id", req.param("normal_video_id")).size()));
    }

    /** {auth_token, normal_video_id, normal_video_title} → the owner's new title. */
    static JSONObject editTitle(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        JSONObject v = State.find("videos", "normal_video_id", req.param("normal_video_id"));
        if (v == null || !me.getString("user_id").equals(v.getString("user_id"))) {
            return Replies.fail(2, "只能修改自己的视频");
        }
        String title = req.param("normal_video_title", "").trim();
        if (title.isEmpty()) {
            return Replies.fail(2, "标题不能为空");
        }
        v.put("normal_video_title", title);
        return Replies.fail(0, "修改成功");
    }

    /** {auth_token, normal_video_id} → removes the owner's video. */
    static JSONObject deleteVideo(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        JSONObject v = State.find("videos", "normal_video_id", req.param("normal_video_id"));
        if (v == null || !me.getString("user_id").equals(v.getString("user_id"))) {
            return Replies.fail(2, "只能删除自己的视频");
        }
        State.list("videos").remove(v);
        return Replies.fail(0, "删除成功");
    }

    // ---- comments ----

    /** The id of the root comment a comment belongs to. */
    static String rootOf(JSONObject c) {
        String root = CoreRoutes.text(c, "root_id", "0");
        if (!root.isEmpty() && !"0".equals(root)) {
            return root;
        }
        String pid = CoreRoutes.text(c, "pid", "0");
        if (pid.isEmpty() || "0".equals(pid)) {
            return c.getString("id");
        }
        JSONObject parent = State.find("comments", "id", pid);
        return parent == null ? c.getString("id") : rootOf(parent);
    }

    static boolean isRoot(JSONObject c) {
        return rootOf(c).equals(c.getString("id"));
    }

    /** The replies under a root comment, oldest first. */
    static JSONArray replies(String rootId) {
        JSONArray out = new JSONArray();
        for (Object o : State.list("comments")) {
            JSONObject c = (JSONObject) o;
            if (!isRoot(c) && rootId.equals(rootOf(c))) {
                out.add(c);
            }
        }
        return out;
    }

    static JSONObject userInfo(JSONObject u) {
        JSONObject info = new JSONObject(true);
        info.put("user_id", u == null ? "" : u.getString("user_id"));
        info.put("nick_name", u == null ? "" : CoreRoutes.text(u, "nick_name", ""));
        info.put("avatar", u == null ? "" : CoreRoutes.text(u, "avatar", ""));
        return info;
    }

    /** userInfo plus the user's certification {if_vip, if_celebrity_vip, if_official_vip}. */
    static JSONObject certified(JSONObject u) {
        JSONObject info = userInfo(u);
        JSONObject certification = new JSONObject(true);
        certification.put("if_vip", CoreRoutes.number(u, "if_vip"));
        certification.put("if_celebrity_vip", CoreRoutes.number(u, "if_celebrity_vip"));
        certification.put("if_official_vip", CoreRoutes.number(u, "if_official_vip"));
        info.put("certification", certification);
        return info;
    }

    /** A comment as the 1.9 parsers read it; a reply to a reply names the user it answers. */
    static JSONObject comment(JSONObject c, int deep) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.getString("id"));
        o.put("pid", CoreRoutes.text(c, "pid", "0"));
        o.put("root_id", rootOf(c));
        o.put("deep", deep);
        o.put("add_time", c.getLongValue("add_time"));
        o.put("content", c.getString("content"));
        o.put("zan_count", 0);
        o.put("user_info", userInfo(State.find("users", "user_id", c.getString("user_id"))));
        String target = CoreRoutes.text(c, "target_uid", "");
        if (deep > 0 && !target.isEmpty() && !rootOf(c).equals(CoreRoutes.text(c, "pid", "0"))) {
            o.put("target_user_info", userInfo(State.find("users", "user_id", target)));
        }
        return o;
    }

    /** {normal_video_id, current_page, item_count} → root comments, newest first, with their first 5 replies. */
    static JSONObject commentList(Request req) {
        String id = req.param("normal_video_id");
        JSONArray roots = new JSONArray();
        JSONArray all = State.filter("comments", "normal_video_id", id);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (isRoot(all.getJSONObject(i))) {
                roots.add(all.get(i));
            }
        }
        JSONArray list = new JSONArray();
        for (Object o : Replies.page(req, roots)) {
            JSONObject c = (JSONObject) o;
            JSONObject root = comment(c, 0);
            JSONArray replies = replies(c.getString("id"));
            JSONArray sub = new JSONArray();
            for (int i = 0; i < replies.size() && i < 5; i++) {
                sub.add(comment(replies.getJSONObject(i), 1));
            }
            root.put("sub_comments_count", replies.size());
            root.put("sub_comments", sub);
            list.add(root);
        }
        JSONObject r = Replies.ok("list", list);
        r.put("total", roots.size());
        return r;
    }

    /** {normal_video_id, root_id, last_id, item_count} → the replies of root_id after last_id. */
    static JSONObject remainingComments(Request req) {
        JSONArray replies = replies(req.param("root_id", ""));
        JSONArray list = new JSONArray();
        boolean after = false;
        int count = req.intParam("item_count", 12);
        for (Object o : replies) {
            JSONObject c = (JSONObject) o;
            if (after && list.size() < count) {
                list.add(comment(c, 1));
            }
            if (c.getString("id").equals(req.param("last_id"))) {
                after = true;
            }
        }
        return Replies.ok("list", list);
    }

    /** {auth_token, normal_video_id, content, root_id, target_cid, target_uid} → the new comment's cid. */
    static JSONObject commentAdd(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        String id = req.param("normal_video_id");
        if (State.find("videos", "normal_video_id", id) == null) {
            return Replies.fail(2, "视频不存在");
        }
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return Replies.fail(2, "评论内容不能为空");
        }
        String target = req.param("target_cid", "");
        if (!target.isEmpty() && !"0".equals(target) && State.find("comments", "id", target) == null) {
            return Replies.fail(2, "评论不存在");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", String.valueOf(State.nextId("comments")));
        c.put("pid", target.isEmpty() ? "0" : target);
        c.put("root_id", req.param("root_id", "0").isEmpty() ? "0" : req.param("root_id"));
        c.put("normal_video_id", id);
        c.put("user_id", me.getString("user_id"));
        c.put("content", content);
        c.put("add_time", System.currentTimeMillis() / 1000);
        c.put("target_uid", req.param("target_uid", ""));
        State.list("comments").add(c);
        JSONObject r = Replies.fail(0, "评论成功");
        r.put("cid", c.getString("id"));
        return r;
    }

    /** {auth_token, id, pid, type} → removes the caller's own comment (a root with its replies). */
    static JSONObject commentDel(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        JSONObject c = State.find("comments", "id", req.param("id"));
        if (c == null) {
            return Replies.fail(2, "评论不存在");
        }
        if (!me.getString("user_id").equals(c.getString("user_id"))) {
            return Replies.fail(2, "只能删除自己的评论");
        }
        if (isRoot(c)) {
            State.list("comments").removeAll(replies(c.getString("id")));
        }
        State.list("comments").remove(c);
        return Replies.fail(0, "删除成功");
    }

    /** {id, page, page_num} → all comments of the video (old API), newest first. */
    static JSONObject commentGet(Request req) {
        JSONArray all = State.filter("comments", "normal_video_id", req.param("id"));
        JSONArray newest = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            newest.add(all.get(i));
        }
        JSONArray list = new JSONArray();
        for (Object o : Replies.page(newest, req.intParam("page", 1), req.intParam("page_num", 20))) {
            JSONObject c = (JSONObject) o;
            JSONObject u = State.find("users", "user_id", c.getString("user_id"));
            JSONObject item = userInfo(u);
            item.put("id", c.getString("id"));
            item.put("pid", CoreRoutes.text(c, "pid", "0"));
            item.put("add_time", c.getLongValue("add_time"));
            item.put("content", c.getString("content"));
            list.add(item);
        }
        JSONObject r = Replies.ok("list", list);
        r.put("total", all.size());
        return r;
    }

    /** {auth_token, id, type 1..7, normal_video_id, content} → records the report of a comment. */
    static JSONObject reportAdd(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        if (State.find("comments", "id", req.param("id")) == null) {
            return Replies.fail(2, "评论不存在");
        }
        int type = req.intParam("type", 0);
        if (type < 1 || type > 7) {
            return Replies.fail(2, "举报类型错误");
        }
        JSONObject report = new JSONObject(true);
        report.put("user_id", me.getString("user_id"));
        report.put("id", req.param("id"));
        report.put("type", type);
        report.put("normal_video_id", req.param("normal_video_id"));
        report.put("content", req.param("content", ""));
        State.list("reports").add(report);
        return Replies.fail(0, "举报成功");
    }

    // ---- favourites, follows, forwards ----

    static JSONObject favorite(String userId, String id, String type) {
        for (Object o : State.filter("favorites", "user_id", userId)) {
            JSONObject f = (JSONObject) o;
            if (id.equals(f.getString("id")) && type.equals(f.getString("type"))) {
                return f;
            }
        }
        return null;
    }

    /** {auth_token, id, type} → adds a favourite. */
    static JSONObject addFavorite(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        String id = req.param("id", "");
        String type = req.param("type", "1");
        if (favorite(me.getString("user_id"), id, type) != null) {
            return Replies.fail(1, "已收藏");
        }
        JSONObject f = new JSONObject(true);
        f.put("user_id", me.getString("user_id"));
        f.put("id", id);
        f.put("type", type);
        f.put("fav_date", System.currentTimeMillis() / 1000);
        State.list("favorites").add(f);
        return Replies.fail(0, "收藏成功");
    }

    /** {auth_token, id, type} → removes a favourite. */
    static JSONObject delFavorite(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        JSONObject f = favorite(me.getString("user_id"), req.param("id", ""), req.param("type", "1"));
        if (f == null) {
            return Replies.fail(1, "未收藏");
        }
        State.list("favorites").remove(f);
        return Replies.fail(0, "已取消收藏");
    }

    static JSONObject follow(String userId, String favUserId) {
        for (Object o : State.filter("follows", "user_id", userId)) {
            if (favUserId.equals(((JSONObject) o).getString("fav_user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** {auth_token, user_id} → follows the user. */
    static JSONObject follow(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        String other = req.param("user_id", "");
        if (State.find("users", "user_id", other) == null || other.equals(me.getString("user_id"))) {
            return Replies.fail(2, "不能关注该用户");
        }
        if (follow(me.getString("user_id"), other) != null) {
            return Replies.fail(1, "已关注");
        }
        JSONObject f = new JSONObject(true);
        f.put("user_id", me.getString("user_id"));
        f.put("fav_user_id", other);
        f.put("add_time", System.currentTimeMillis() / 1000);
        State.list("follows").add(f);
        return Replies.fail(0, "关注成功");
    }

    /** {auth_token, user_id} → unfollows the user. */
    static JSONObject unfollow(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        JSONObject f = follow(me.getString("user_id"), req.param("user_id", ""));
        if (f == null) {
            return Replies.fail(1, "未关注");
        }
        State.list("follows").remove(f);
        return Replies.fail(0, "已取消关注");
    }

    static JSONArray forwarders(String id, String type) {
        JSONArray out = new JSONArray();
        for (Object o : State.filter("forwards", "id", id)) {
            if (type.equals(((JSONObject) o).getString("type"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** {auth_token?, product_id, type 1 product / 2 video} → who forwarded it, followed by the caller? */
    static JSONObject forwardUsers(Request req) {
        JSONObject me = Replies.needUser(req);
        JSONArray list = new JSONArray();
        for (Object o : forwarders(req.param("product_id", ""), req.param("type", "2"))) {
            JSONObject u = State.find("users", "user_id", ((JSONObject) o).getString("user_id"));
            JSONObject item = userInfo(u);
            item.put("is_faved", me != null && follow(me.getString("user_id"), u.getString("user_id")) != null ? 1 : 0);
            item.put("sales", 0);
            list.add(item);
        }
        return Replies.ok("list", list);
    }

    /** {auth_token, id, type "1" product / "2" video} → the share link, carrying the sharer. */
    static JSONObject forwardUrl(Request req) {
        String id = req.param("id", "");
        String type = req.param("type", "");
        boolean known = "2".equals(type) ? State.find("videos", "normal_video_id", id) != null
                : "1".equals(type) && State.find("products", "product_id", id) != null;
        if (!known) {
            return Replies.fail(2, "分享内容不存在");
        }
        JSONObject me = Replies.needUser(req);
        String url = base + ("2".equals(type) ? "share/normal/" : "share/product/") + id;
        if (me != null) {
            url += "?uid=" + me.getString("user_id");
        }
        return Replies.ok("url", url);
    }

    /** {product_id, auth_token?} → the product detail as ShowParser1_9.product_detail reads it. */
    static JSONObject productDetail(Request req) {
        JSONObject p = State.find("products", "product_id", req.param("product_id"));
        if (p == null) {
            return Replies.fail(2, "商品不存在");
        }
        JSONObject me = Replies.needUser(req);
        String id = p.getString("product_id");
        JSONObject seller = State.find("users", "user_id", p.getString("user_id"));
        JSONObject r = Replies.ok();
        r.put("product_id", id);
        r.put("product_name", p.getString("product_name"));
        r.put("video_play_count", CoreRoutes.number(p, "video_play_count"));
        r.put("product_description", CoreRoutes.text(p, "product_description", p.getString("product_name")));
        r.put("header_image", CoreRoutes.text(p, "product_head_image", ""));
        r.put("header_image_32", CoreRoutes.text(p, "product_head_image", ""));
        r.put("product_video_stream", CoreRoutes.text(p, "product_video", ""));
        r.put("is_faved", me != null && favorite(me.getString("user_id"), id, "1") != null ? 1 : 0);
        JSONObject user = certified(seller);
        user.put("gender", CoreRoutes.text(seller, "gender", ""));
        user.put("is_faved", me != null && follow(me.getString("user_id"), seller.getString("user_id")) != null ? 1 : 0);
        user.put("fans_count", State.filter("follows", "fav_user_id", seller.getString("user_id")).size());
        user.put("friend_shop_count", 0);
        user.put("shop_agreement", new JSONArray());
        r.put("user", user);
        r.put("min_price", p.getString("min_price"));
        r.put("comment_count", 0);
        r.put("product_delivery_price", "0.00");
        r.put("publish_date", CoreRoutes.text(p, "publish_date", ""));
        r.put("is_on_market", 1);
        r.put("status", "1");
        r.put("system_type_id", CoreRoutes.text(p, "product_type_id", ""));
        r.put("forward_charge", p.getFloatValue("forward_charge"));
        JSONObject type = State.find("product_types", "id", p.get("product_type_id"));
        r.put("system_type_name", type == null ? "" : type.getString("name"));
        r.put("product_type", ProductCartRoutes.types(p));
        r.put("product_image", ProductCartRoutes.images(p));
        JSONArray forwardUsers = new JSONArray();
        for (Object o : forwarders(id, "1")) {
            forwardUsers.add(userInfo(State.find("users", "user_id", ((JSONObject) o).getString("user_id"))));
        }
        r.put("forward_user_list", forwardUsers);
        return r;
    }
}
