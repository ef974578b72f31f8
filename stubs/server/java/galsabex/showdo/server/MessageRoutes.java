// Part of the stand-in for the app's backend (not part of the app): messages and the followed feed.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * user/sys_message: the signed-in user's system messages, newest first, made from the state (a
 * follow of the user gives a type 2 message from the follower; "messages" records
 * {user_id, type, content, other_uid?, refer_id?, product_id?, header_image?, add_time} hold the
 * other notices). index/follow_list: the products (type 1) and videos (type 2) of the users the
 * signed-in user follows, newest first. Both page by current_page/item_count. user/userMsgInfo.json:
 * a chat user's name and avatar.
 */
public final class MessageRoutes {
    private MessageRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("user/sys_message", MessageRoutes::sysMessage);
        s.route("index/follow_list", MessageRoutes::followList);
        s.route("user/userMsgInfo.json", MessageRoutes::userMsgInfo);
    }

    /** {user_id} → the chat user's name and avatar under "list"; code 2 for an unknown user. */
    static JSONObject userMsgInfo(Request req) {
        JSONObject u = State.find("users", "user_id", req.param("user_id"));
        if (u == null) {
            return Replies.fail(2, "用户不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("nick_name", CoreRoutes.text(u, "nick_name", ""));
        info.put("avatar", CoreRoutes.text(u, "avatar", ""));
        return Replies.ok("list", info);
    }

    static JSONObject sysMessage(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        String myId = me.getString("user_id");
        JSONArray all = new JSONArray();
        for (Object o : State.filter("follows", "fav_user_id", myId)) {
            JSONObject f = (JSONObject) o;
            JSONObject fan = State.find("users", "user_id", f.getString("user_id"));
            JSONObject m = new JSONObject(true);
            m.put("type", 2);
            m.put("id", "f" + fan.getString("user_id"));
            m.put("content", "关注了你");
            m.put("other_uid", fan.getString("user_id"));
            m.put("add_time", f.getLongValue("add_time"));
            m.put("nick_name", CoreRoutes.text(fan, "nick_name", ""));
            m.put("avatar", CoreRoutes.text(fan, "avatar", ""));
            // the fan follows this user: following back makes it mutual (2)
            m.put("is_faved", NormalRoutes.follow(myId, fan.getString("user_id")) != null ? 2 : 0);
            all.add(m);
        }
        for (Object o : State.filter("messages", "user_id", myId)) {
            JSONObject m = new JSONObject(true);
            m.putAll((JSONObject) o);
            m.remove("user_id");
            JSONObject other = State.find("users", "user_id", m.getString("other_uid"));
            if (other != null) {
                m.put("nick_name", CoreRoutes.text(other, "nick_name", ""));
                m.put("avatar", CoreRoutes.text(other, "avatar", ""));
            }
            all.add(m);
        }
        all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("add_time"), ((JSONObject) a).getLongValue("add_time")));
        return Replies.ok("list", Replies.page(req, all));
    }

    static JSONObject followList(Request req) {
        JSONObject me = Replies.needUser(req);
        if (me == null) {
            return Replies.notSignedIn();
        }
        JSONArray all = new JSONArray();
        for (Object o : State.filter("follows", "user_id", me.getString("user_id"))) {
            String followed = ((JSONObject) o).getString("fav_user_id");
            JSONObject user = NormalRoutes.certified(State.find("users", "user_id", followed));
            for (Object p : State.filter("products", "user_id", followed)) {
                JSONObject item = SquareRoutes.productItem((JSONObject) p, 1);
                item.put("video_play_count", 0); // the feed shows no plays for a product
                all.add(feedItem(item, (JSONObject) p, user));
            }
            for (Object v : State.filter("videos", "user_id", followed)) {
                all.add(feedItem(SquareRoutes.videoItem((JSONObject) v, 2), (JSONObject) v, user));
            }
        }
        all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("publish_date"), ((JSONObject) a).getLongValue("publish_date")));
        return Replies.ok("list", Replies.page(req, all));
    }

    /** A square list item of the feed, with its record's publish_date and its user. */
    private static JSONObject feedItem(JSONObject item, JSONObject record, JSONObject user) {
        item.put("publish_date", record.getString("publish_date"));
        item.put("user", user);
        return item;
    }
}
