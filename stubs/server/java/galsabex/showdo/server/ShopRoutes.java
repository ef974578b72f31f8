// Part of the stand-in for the app's backend (not part of the app): the seller's product management.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * product/product_manage.json (the seller's products: class_type 1 on sale, 2 off the shelf),
 * product/del_product.json (takes one off the shelf) and product/republish (puts it back). A
 * product is on sale unless its is_on_market is 0. product/get_user_product_group.json and
 * product/del_user_product_group.json: the seller's "product_groups" records {group_id, user_id,
 * group_name, product_ids}.
 */
public final class ShopRoutes {
    private ShopRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("product/product_manage.json", ShopRoutes::productManage);
        s.route("product/del_product.json", req -> onMarket(req, 0));
        s.route("product/republish", req -> onMarket(req, 1));
        s.route("product/get_user_product_group.json", ShopRoutes::groups);
        s.route("product/del_user_product_group.json", ShopRoutes::deleteGroup);
    }

    static JSONObject productManage(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        boolean onSale = req.intParam("class_type", 1) == 1;
        JSONArray all = new JSONArray();
        for (Object o : State.filter("products", "user_id", u.getString("user_id"))) {
            JSONObject p = (JSONObject) o;
            if ((ProductCartRoutes.onMarket(p) != 0) != onSale) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("product_id", p.getIntValue("product_id"));
            item.put("product_head_image", p.getString("product_head_image"));
            item.put("product_name", p.getString("product_name"));
            item.put("publish_date", p.getString("publish_date"));
            item.put("min_price", p.getString("min_price"));
            item.put("sales", p.getIntValue("sales"));
            item.put("stock", p.getIntValue("stock"));
            // the commission (yuan) as a fraction of the lowest price, which the screen shows in %
            item.put("forward_charge", String.valueOf(p.getDoubleValue("forward_charge") / p.getDoubleValue("min_price")));
            item.put("status", 1);
            all.add(item);
        }
        return Replies.ok("list", Replies.page(req, all));
    }

    static JSONObject onMarket(Request req, int value) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject p = State.find("products", "product_id", req.param("product_id"));
        if (p == null || !u.getString("user_id").equals(p.getString("user_id"))) {
            return Replies.fail(3, "商品不存在");
        }
        p.put("is_on_market", value);
        return Replies.ok();
    }

    static JSONObject groups(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray list = new JSONArray();
        for (Object o : State.filter("product_groups", "user_id", u.getString("user_id"))) {
            JSONObject g = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("group_id", g.getString("group_id"));
            item.put("group_name", g.getString("group_name"));
            item.put("group_content_count", g.getJSONArray("product_ids").size());
            list.add(item);
        }
        return Replies.ok("list", list);
    }

    static JSONObject deleteGroup(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject g = State.find("product_groups", "group_id", req.param("group_id"));
        if (g == null || !u.getString("user_id").equals(g.getString("user_id"))) {
            return Replies.fail(3, "分组不存在");
        }
        State.list("product_groups").remove(g);
        return Replies.ok();
    }
}
