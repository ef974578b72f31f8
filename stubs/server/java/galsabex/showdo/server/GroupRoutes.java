// Part of the stand-in for the app's backend (not part of the app): the category tab's routes.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The category tab: all product types (the labels come from PublishRoutes), and one page of a
 * product type's products or of a label's videos in the asked order.
 */
public final class GroupRoutes {
    private GroupRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("product/product_type", GroupRoutes::productType);
        s.route("product/type_product_list.json", GroupRoutes::typeProductList);
        s.route("product/label_normal_list", GroupRoutes::labelNormalList);
    }

    /** All product types {id, images, type_name}. */
    static JSONObject productType(Request req) {
        JSONArray list = new JSONArray();
        for (Object o : State.list("product_types")) {
            JSONObject item = (JSONObject) o;
            JSONObject out = new JSONObject(true);
            out.put("id", item.getString("id"));
            out.put("images", item.getString("image"));
            out.put("type_name", item.getString("name"));
            list.add(out);
        }
        return Replies.ok("list", list);
    }

    /**
     * {type_id, current_page, item_count, product_type} → the type's products; product_type "1"
     * most sold first, "2" newest first, "3" cheapest first, "4" dearest first.
     */
    static JSONObject typeProductList(Request req) {
        List<JSONObject> products = SquareRoutes.records(State.filter("products", "product_type_id", req.param("type_id")));
        Comparator<JSONObject> price = Comparator.comparingDouble(p -> p.getDoubleValue("min_price"));
        switch (req.param("product_type", "1")) {
            case "2":
                products.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("publish_date")).reversed());
                break;
            case "3":
                products.sort(price);
                break;
            case "4":
                products.sort(price.reversed());
                break;
            default:
                products.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed());
                break;
        }
        JSONArray list = new JSONArray();
        for (Object o : Replies.page(req, SquareRoutes.toArray(products))) {
            JSONObject p = (JSONObject) o;
            JSONObject seller = State.find("users", "user_id", p.get("user_id"));
            JSONObject out = new JSONObject(true);
            out.put("product_id", p.getString("product_id"));
            out.put("product_name", p.getString("product_name"));
            out.put("product_head_image", p.getString("product_head_image"));
            out.put("user_id", p.getString("user_id"));
            out.put("nick_name", seller == null ? "" : seller.getString("nick_name"));
            out.put("avatar", seller == null ? "" : seller.getString("avatar"));
            out.put("min_price", p.getString("min_price"));
            out.put("forward_charge", p.getString("forward_charge"));
            list.add(out);
        }
        return Replies.ok("list", list);
    }

    /**
     * {type_id, current_page, item_count, normal_type} → the label's videos; normal_type "1" most
     * played first, "2" newest first.
     */
    static JSONObject labelNormalList(Request req) {
        List<JSONObject> videos = new ArrayList<>();
        for (JSONObject v : SquareRoutes.records(State.list("videos"))) {
            JSONArray labels = v.getJSONArray("labels");
            if (labels != null && labels.stream().anyMatch(l -> String.valueOf(l).equals(req.param("type_id")))) {
                videos.add(v);
            }
        }
        if ("2".equals(req.param("normal_type"))) {
            videos.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("publish_date")).reversed());
        } else {
            videos.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("video_play_count")).reversed());
        }
        JSONArray list = new JSONArray();
        for (Object o : Replies.page(req, SquareRoutes.toArray(videos))) {
            JSONObject v = (JSONObject) o;
            JSONObject author = State.find("users", "user_id", v.get("user_id"));
            JSONObject user = new JSONObject(true);
            user.put("avatar", author == null ? "" : author.getString("avatar"));
            user.put("nick_name", author == null ? "" : author.getString("nick_name"));
            user.put("user_id", v.getString("user_id"));
            JSONObject out = new JSONObject(true);
            out.put("normal_video_id", v.getString("normal_video_id"));
            out.put("normal_video_title", v.getString("normal_video_title"));
            out.put("normal_video_head_image", v.getString("normal_video_head_image"));
            out.put("update_date", v.getLongValue("publish_date"));
            out.put("publish_date", v.getLongValue("publish_date"));
            out.put("video_play_count", v.getIntValue("video_play_count"));
            out.put("user", user);
            list.add(out);
        }
        return Replies.ok("list", list);
    }
}
