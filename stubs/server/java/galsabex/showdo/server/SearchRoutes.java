// Part of the stand-in for the app's backend (not part of the app): the search routes.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * index/search (1.6.0): the key word matched in product names (type 1), video titles (type 2) or
 * user nick names (type 3), paged by current_page/item_count. A page with nothing on it, or a
 * request without a key word, answers code 2 (the app steps its page back on it when loading more).
 * Follows are read as records {user_id: follower, fav_user_id: followed} of "follows".
 */
public final class SearchRoutes {
    private SearchRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("index/search", SearchRoutes::search);
    }

    static JSONObject search(Request req) {
        String word = req.param("key_word", "");
        if (word.isEmpty()) {
            return Replies.fail(2, "请输入搜索关键词");
        }
        int type = req.intParam("type", 1);
        JSONObject me = Replies.needUser(req);
        JSONArray all = new JSONArray();
        if (type == 1) {
            for (Object o : State.list("products")) {
                JSONObject p = (JSONObject) o;
                if (CoreRoutes.text(p, "product_name", "").contains(word)) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", p.getString("product_id"));
                    item.put("product_name", p.getString("product_name"));
                    item.put("header_image", CoreRoutes.text(p, "product_head_image", ""));
                    item.put("product_price", Float.parseFloat(CoreRoutes.text(p, "min_price", "0")));
                    item.put("product_play_count", CoreRoutes.number(p, "play_count"));
                    item.put("product_message_count", CoreRoutes.number(p, "comment_count"));
                    all.add(item);
                }
            }
        } else if (type == 2) {
            for (Object o : State.list("videos")) {
                JSONObject v = (JSONObject) o;
                if (CoreRoutes.text(v, "normal_video_title", "").contains(word)) {
                    JSONObject owner = State.find("users", "user_id", v.get("user_id"));
                    JSONObject item = new JSONObject(true);
                    item.put("normal_video_id", v.getString("normal_video_id"));
                    item.put("normal_video_title", v.getString("normal_video_title"));
                    item.put("normal_name", owner == null ? "" : CoreRoutes.text(owner, "nick_name", ""));
                    item.put("normal_play_count", CoreRoutes.number(v, "video_play_count"));
                    item.put("comment_count", State.filter("comments", "normal_video_id", v.get("normal_video_id")).size());
                    item.put("normal_video_head_image", CoreRoutes.text(v, "normal_video_head_image", ""));
                    all.add(item);
                }
            }
        } else {
            for (Object o : State.list("users")) {
                JSONObject u = (JSONObject) o;
                if (CoreRoutes.text(u, "nick_name", "").contains(word)) {
                    String id = u.getString("user_id");
                    JSONObject item = new JSONObject(true);
                    item.put("user_id", id);
                    item.put("nick_name", u.getString("nick_name"));
                    item.put("avatar", CoreRoutes.text(u, "avatar", ""));
                    item.put("if_vip", CoreRoutes.number(u, "if_vip"));
                    item.put("is_faved", me != null && NormalRoutes.follow(me.getString("user_id"), id) != null ? 1 : 0);
                    item.put("fans_count", State.filter("follows", "fav_user_id", id).size());
                    item.put("friend_shop_count", State.filter("follows", "user_id", id).size());
                    all.add(item);
                }
            }
        }
        JSONArray page = Replies.page(req, all);
        if (page.isEmpty()) {
            return Replies.fail(2, req.intParam("current_page", 1) > 1 ? "没有更多了" : "没有搜索到相关内容");
        }
        return Replies.ok("list", page);
    }
}
