// Part of the stand-in for the app's backend (not part of the app): publishing a daily video.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The labels and topics the compose screen offers (its own and favourite products come from
 * UserPageRoutes' user/user_video.json and favorite/favorite_products), and upload_normal_video.json,
 * which adds the video to "videos" with its labels, topic and products.
 */
public final class PublishRoutes {
    private PublishRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("product/get_all_labels", PublishRoutes::labels);
        s.route("topic/get_topic_list", PublishRoutes::topics);
        s.route("user/upload_normal_video.json", PublishRoutes::uploadNormalVideo);
    }

    /** All labels {id, name, images}. */
    static JSONObject labels(Request req) {
        JSONArray list = new JSONArray();
        for (Object o : State.list("labels")) {
            JSONObject l = (JSONObject) o;
            JSONObject out = new JSONObject(true);
            out.put("id", l.getIntValue("id"));
            out.put("name", l.getString("name"));
            out.put("images", CoreRoutes.text(l, "image", ""));
            list.add(out);
        }
        return Replies.ok("list", list);
    }

    /** {topic_name} → the topics whose name holds it {topic_id, topic_name}. */
    static JSONObject topics(Request req) {
        String part = req.param("topic_name", "");
        JSONArray list = new JSONArray();
        for (Object o : State.list("topics")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("topic_name").contains(part)) {
                JSONObject out = new JSONObject(true);
                out.put("topic_id", t.getIntValue("topic_id"));
                out.put("topic_name", t.getString("topic_name"));
                list.add(out);
            }
        }
        return Replies.ok("list", list);
    }

    /**
     * {auth_token, normal_video_qn, normal_cover_header, normal_video_title, normal_video_content,
     * normal_labels (ids, comma-separated)?, internal_product_links (product ids), topic_name,
     * publish_normal_location?} → the new video's id as cid. The video must be in the upload store.
     */
    static JSONObject uploadNormalVideo(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        String title = req.param("normal_video_title", "").trim();
        if (title.isEmpty()) {
            return Replies.fail(1, "标题不能为空");
        }
        String stream = req.param("normal_video_qn", "");
        String key = stream.contains("qiniu/") ? stream.substring(stream.indexOf("qiniu/") + 6) : stream;
        if (State.find("uploads", "key", key) == null) {
            return Replies.fail(1, "视频未上传");
        }
        JSONArray labels = new JSONArray();
        for (String id : ids(req.param("normal_labels", ""))) {
            if (State.find("labels", "id", id) == null) {
                return Replies.fail(1, "标签不存在");
            }
            labels.add(Integer.parseInt(id));
        }
        JSONArray products = new JSONArray();
        for (String id : ids(req.param("internal_product_links", ""))) {
            if (State.find("products", "product_id", id) == null) {
                return Replies.fail(1, "商品不存在");
            }
            products.add(id);
        }
        String topic = req.param("topic_name", "");
        if (!topic.isEmpty() && State.find("topics", "topic_name", topic) == null) {
            JSONObject t = new JSONObject(true);
            t.put("topic_id", State.nextId("topics"));
            t.put("topic_name", topic);
            State.list("topics").add(t);
        }
        JSONObject v = new JSONObject(true);
        v.put("normal_video_id", String.valueOf(State.nextId("videos")));
        v.put("normal_video_title", title);
        v.put("normal_video_head_image", req.param("normal_cover_header", ""));
        v.put("normal_video", stream);
        v.put("description", req.param("normal_video_content", ""));
        v.put("location", req.param("publish_normal_location", ""));
        v.put("user_id", u.getString("user_id"));
        v.put("video_play_count", 0);
        v.put("labels", labels);
        v.put("topic_name", topic);
        v.put("product_ids", products);
        v.put("publish_date", System.currentTimeMillis() / 1000);
        State.list("videos").add(v);
        JSONObject r = Replies.ok("cid", v.getString("normal_video_id"));
        r.put("message", "发布成功");
        return r;
    }

    private static String[] ids(String joined) {
        return joined.isEmpty() ? new String[0] : joined.split(",");
    }
}
