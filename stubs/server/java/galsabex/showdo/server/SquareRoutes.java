// Part of the stand-in for the app's backend (not part of the app): the square tab's lists.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The square tab (API 1.9 / 2.1 unified calls): hot lists ranked by play count, the banner, today's
 * xiuke, the product grid with rows of hot users, and the recommend list. Lists page by
 * current_page/item_count; a page past the end answers code 2.
 */
public final class SquareRoutes {
    /** Items a page of index/hotest_product (the app sends no item_count there). */
    static final int HOTEST_PAGE = 10;
    /** Pages of the banner. */
    static final int BANNER_COUNT = 5;
    /** Products of the grid before its row of hot users. */
    static final int USER_ROW_AFTER = 4;

    private SquareRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("index/hotest_product", SquareRoutes::hotestProduct);
        s.route("index/normal_video_recommend", SquareRoutes::normalVideoRecommend);
        s.route("index/today_xiuke", SquareRoutes::todayXiuke);
        s.route("index/hotest_normal_video_list", SquareRoutes::hotestNormalVideoList);
        s.route("index/hotest_dou_product", SquareRoutes::hotestDouProduct);
        s.route("index/index_recommend", SquareRoutes::indexRecommend);
    }

    /** {current_page, type 1 products / 2 videos} → a page of the hottest, with total_page_count. */
    static JSONObject hotestProduct(Request req) {
        boolean products = req.intParam("type", 2) == 1;
        List<JSONObject> all = products ? hotProducts() : hotVideos();
        int pages = (all.size() + HOTEST_PAGE - 1) / HOTEST_PAGE;
        JSONArray page = Replies.page(toArray(all), req.intParam("current_page", 1), HOTEST_PAGE);
        if (page.isEmpty()) {
            JSONObject r = Replies.fail(2, "没有更多了");
            r.put("total_page_count", pages);
            return r;
        }
        JSONArray list = new JSONArray();
        for (Object o : page) {
            JSONObject item = (JSONObject) o;
            list.add(products ? productItem(item, 1) : videoItem(item, 2));
        }
        JSONObject r = Replies.ok("total_page_count", pages);
        r.put("list", list);
        return r;
    }

    /** The banner: the hottest videos. */
    static JSONObject normalVideoRecommend(Request req) {
        JSONArray list = new JSONArray();
        for (JSONObject v : hotVideos()) {
            if (list.size() == BANNER_COUNT) {
                break;
            }
            JSONObject item = new JSONObject(true);
            item.put("recommend_id", v.getString("normal_video_id"));
            item.put("recommend_image", v.getString("normal_video_head_image"));
            item.put("recommend_type", 2);
            list.add(item);
        }
        return Replies.ok("list", list);
    }

    /** Today's xiuke: the users whose videos are played most. */
    static JSONObject todayXiuke(Request req) {
        JSONArray list = new JSONArray();
        for (JSONObject u : hotUsers()) {
            JSONObject item = new JSONObject(true);
            item.put("user_id", u.getString("user_id"));
            item.put("avatar", u.getString("avatar"));
            list.add(item);
        }
        return Replies.ok("list", list);
    }

    /** {current_page, item_count} → a page of the hottest videos. */
    static JSONObject hotestNormalVideoList(Request req) {
        JSONArray page = Replies.page(req, toArray(hotVideos()));
        if (page.isEmpty()) {
            return Replies.fail(2, "没有更多了");
        }
        JSONArray list = new JSONArray();
        for (Object o : page) {
            list.add(videoItem((JSONObject) o, 0));
        }
        return Replies.ok("list", list);
    }

    /**
     * {current_page, item_count} → a page of the hottest products (type 0), with one row (type 1)
     * of the next three hot users after the page's fourth product when three are left.
     */
    static JSONObject hotestDouProduct(Request req) {
        int current = Math.max(1, req.intParam("current_page", 1));
        JSONArray page = Replies.page(toArray(hotProducts()), current, req.intParam("item_count", 20));
        if (page.isEmpty()) {
            return Replies.fail(2, "没有更多了");
        }
        JSONArray list = new JSONArray();
        for (Object o : page) {
            list.add(productItem((JSONObject) o, 0));
        }
        List<JSONObject> users = hotUsers();
        int from = (current - 1) * 3;
        if (from + 3 <= users.size()) {
            JSONArray row = new JSONArray();
            for (JSONObject u : users.subList(from, from + 3)) {
                JSONObject item = new JSONObject(true);
                item.put("user_id", u.getString("user_id"));
                item.put("avatar", u.getString("avatar"));
                item.put("nick_name", u.getString("nick_name"));
                item.put("play_count", userPlayCount(u.getString("user_id")));
                row.add(item);
            }
            JSONObject users3 = new JSONObject(true);
            users3.put("type", 1);
            users3.put("users", row);
            list.add(Math.min(USER_ROW_AFTER, list.size()), users3);
        }
        return Replies.ok("list", list);
    }

    /** {current_page, item_count, phone_type} → a page of the recommends (type 1..4). */
    static JSONObject indexRecommend(Request req) {
        JSONArray page = Replies.page(req, State.list("recommends"));
        if (page.isEmpty()) {
            return Replies.fail(2, "没有更多了");
        }
        JSONArray list = new JSONArray();
        for (Object o : page) {
            JSONObject rec = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("recommend_id", rec.getString("recommend_id"));
            item.put("type", rec.getIntValue("type"));
            item.put("header_image", rec.getString("header_image"));
            list.add(item);
        }
        return Replies.ok("list", list);
    }

    // ---- ranking ----

    /** Videos by play count, highest first. */
    static List<JSONObject> hotVideos() {
        List<JSONObject> out = records(State.list("videos"));
        out.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("video_play_count")).reversed());
        return out;
    }

    /** Products by the play count of the videos that show them, highest first. */
    static List<JSONObject> hotProducts() {
        List<JSONObject> out = records(State.list("products"));
        out.sort(Comparator.comparingInt((JSONObject p) -> productPlayCount(p.getString("product_id"))).reversed());
        return out;
    }

    /** Users who published videos, by the play count of their videos, highest first. */
    static List<JSONObject> hotUsers() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : records(State.list("users"))) {
            if (!State.filter("videos", "user_id", u.getString("user_id")).isEmpty()) {
                out.add(u);
            }
        }
        out.sort(Comparator.comparingInt((JSONObject u) -> userPlayCount(u.getString("user_id"))).reversed());
        return out;
    }

    static int productPlayCount(String productId) {
        int sum = 0;
        for (JSONObject v : records(State.list("videos"))) {
            JSONArray ids = v.getJSONArray("product_ids");
            if (ids != null && ids.contains(productId)) {
                sum += v.getIntValue("video_play_count");
            }
        }
        return sum;
    }

    static int userPlayCount(String userId) {
        int sum = 0;
        for (Object o : State.filter("videos", "user_id", userId)) {
            sum += ((JSONObject) o).getIntValue("video_play_count");
        }
        return sum;
    }

    // ---- items ----

    /** A product as the lists read it; type 1 (hot list) adds its category and counts. */
    static JSONObject productItem(JSONObject p, int type) {
        JSONObject item = new JSONObject(true);
        item.put("type", type);
        item.put("product_id", p.getString("product_id"));
        item.put("product_name", p.getString("product_name"));
        item.put("product_head_image", p.getString("product_head_image"));
        item.put("min_price", p.getString("min_price"));
        item.put("product_total", p.getIntValue("stock"));
        if (type == 1) {
            JSONObject kind = State.find("product_types", "id", p.get("product_type_id"));
            item.put("product_category", kind == null ? "" : kind.getString("name"));
            item.put("video_play_count", productPlayCount(p.getString("product_id")));
            item.put("comment_count", 0);
        }
        return item;
    }

    /** A video with its label names and comment count. */
    static JSONObject videoItem(JSONObject v, int type) {
        JSONObject item = new JSONObject(true);
        item.put("type", type);
        item.put("normal_video_id", v.getString("normal_video_id"));
        item.put("normal_video_title", v.getString("normal_video_title"));
        item.put("normal_video_head_image", v.getString("normal_video_head_image"));
        item.put("video_play_count", v.getIntValue("video_play_count"));
        item.put("comment_count", State.filter("comments", "normal_video_id", v.getString("normal_video_id")).size());
        JSONArray labels = new JSONArray();
        JSONArray ids = v.getJSONArray("labels");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject label = State.find("labels", "id", id);
                if (label != null) {
                    labels.add(label.getString("name"));
                }
            }
        }
        item.put("normal_labels", labels);
        return item;
    }

    static List<JSONObject> records(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : array) {
            out.add((JSONObject) o);
        }
        return out;
    }

    static JSONArray toArray(List<JSONObject> items) {
        JSONArray a = new JSONArray();
        a.addAll(items);
        return a;
    }
}
