// Part of the stand-in for the app's backend (not part of the app): product detail, product
// options and the shopping cart.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Product detail (the old path product/product/product_detail; the unified product/product_detail
 * is NormalRoutes'),
 * the product's options (product/get_product_model.json) and the signed-in user's cart.
 *
 * A cart line is a record of the "cart" collection:
 * {"cart_id": sid, "user_id": buyer, "product_id", "product_type_id", "product_count", "is_select": 1|0};
 * its product is in "products" (seller = the product's user_id, options in its product_type
 * array of {id, name, price, stock}). New lines start selected.
 */
public final class ProductCartRoutes {
    private ProductCartRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("product/product/product_detail", ProductCartRoutes::productDetail);
        s.route("product/get_product_model.json", ProductCartRoutes::productModel);
        s.route("cart/add_shopping_cart.json", ProductCartRoutes::addShoppingCart);
        s.route("cart/shopping_cart.json", ProductCartRoutes::shoppingCart);
        s.route("cart/shopping_cart", ProductCartRoutes::shoppingCart);
        s.route("cart/select_product_shopping_cart.json", ProductCartRoutes::selectProduct);
        s.route("cart/select_user_shopping_cart.json", ProductCartRoutes::selectUser);
        s.route("cart/select_all_product_shopping_cart.json", ProductCartRoutes::selectAll);
        s.route("product/del_product_shopping_cart.json", ProductCartRoutes::delete);
        s.route("product/shopping_package_count.json", ProductCartRoutes::packageCount);
        s.route("cart/shopping_cart_number.json", ProductCartRoutes::cartNumber);
    }

    /**
     * {product_id, auth_token?} → the product with its options, images, seller and whether the
     * signed-in user favourited it (is_faved), in the keys ShowParserNew.product_detail reads.
     * Images: the record's product_images, else its head image.
     */
    static JSONObject productDetail(Request req) {
        JSONObject p = State.find("products", "product_id", req.param("product_id"));
        if (p == null) {
            return Replies.fail(2, "该商品不存在");
        }
        JSONObject seller = State.find("users", "user_id", p.get("user_id"));
        if (seller == null) {
            seller = new JSONObject();
        }
        JSONObject me = Replies.needUser(req);
        JSONObject r = Replies.ok();
        r.put("product_id", CoreRoutes.text(p, "product_id", ""));
        r.put("product_name", CoreRoutes.text(p, "product_name", ""));
        r.put("product_description", CoreRoutes.text(p, "product_description", ""));
        r.put("header_image", CoreRoutes.text(p, "product_head_image", ""));
        r.put("header_image_32", CoreRoutes.text(p, "product_head_image", ""));
        r.put("product_video", "");
        r.put("min_price", CoreRoutes.text(p, "min_price", "0.00"));
        r.put("product_delivery_price", CoreRoutes.text(p, "product_delivery_price", "0.00"));
        r.put("is_on_market", onMarket(p));
        r.put("status", CoreRoutes.text(p, "status", "0"));
        r.put("forward_charge", CoreRoutes.text(p, "forward_charge", "0"));
        r.put("publish_date", CoreRoutes.text(p, "publish_date", ""));
        r.put("is_faved", me != null && NormalRoutes.favorite(me.getString("user_id"), r.getString("product_id"), "1") != null ? 1 : 0);
        r.put("user_id", CoreRoutes.text(seller, "user_id", ""));
        r.put("nick_name", CoreRoutes.text(seller, "nick_name", ""));
        r.put("avatar", CoreRoutes.text(seller, "avatar", ""));
        r.put("product_type", types(p));
        r.put("product_image", images(p));
        r.put("forward_user_list", new JSONArray());
        return r;
    }

    /** The product's images as {image, width, height}: its product_images, else its head image. */
    static JSONArray images(JSONObject p) {
        JSONArray images = new JSONArray();
        JSONArray urls = p.get("product_images") instanceof JSONArray
                ? p.getJSONArray("product_images") : new JSONArray();
        if (urls.isEmpty()) {
            urls.add(CoreRoutes.text(p, "product_head_image", ""));
        }
        for (Object url : urls) {
            JSONObject image = new JSONObject(true);
            image.put("image", String.valueOf(url));
            image.put("width", 640);
            image.put("height", 640);
            images.add(image);
        }
        return images;
    }

    /** {product_id} → {list: {product_id, product_name, product_head_image, min_price, product_delivery_price, product_type}}. */
    static JSONObject productModel(Request req) {
        JSONObject p = State.find("products", "product_id", req.param("product_id"));
        if (p == null) {
            return Replies.fail(2, "该商品不存在");
        }
        JSONObject list = new JSONObject(true);
        list.put("product_id", CoreRoutes.text(p, "product_id", ""));
        list.put("product_name", CoreRoutes.text(p, "product_name", ""));
        list.put("product_head_image", CoreRoutes.text(p, "product_head_image", ""));
        list.put("min_price", new BigDecimal(CoreRoutes.text(p, "min_price", "0")));
        list.put("product_delivery_price", new BigDecimal(CoreRoutes.text(p, "product_delivery_price", "0")));
        list.put("product_type", types(p));
        return Replies.ok("list", list);
    }

    /** {auth_token, product_id, count, type_id}: adds to the line of that option, or a new line. */
    static synchronized JSONObject addShoppingCart(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject p = State.find("products", "product_id", req.param("product_id"));
        int typeId = req.intParam("type_id", 0);
        int count = req.intParam("count", 0);
        if (p == null || type(p, typeId) == null || count < 1) {
            return Replies.fail(2, "该商品不存在");
        }
        for (Object o : State.filter("cart", "user_id", u.getString("user_id"))) {
            JSONObject line = (JSONObject) o;
            if (line.getString("product_id").equals(p.getString("product_id"))
                    && line.getIntValue("product_type_id") == typeId) {
                line.put("product_count", line.getIntValue("product_count") + count);
                line.put("is_select", 1);
                return Replies.ok();
            }
        }
        JSONObject line = new JSONObject(true);
        line.put("cart_id", State.nextId("cart"));
        line.put("user_id", u.getString("user_id"));
        line.put("product_id", p.getString("product_id"));
        line.put("product_type_id", typeId);
        line.put("product_count", count);
        line.put("is_select", 1);
        State.list("cart").add(line);
        return Replies.ok();
    }

    /**
     * {auth_token} → the cart grouped by seller (in the order of first appearance): per shop its
     * lines, selected count and price; total_count / total_price cover the selected lines,
     * toatl_selected is true when every line is selected. An empty cart is code 2.
     */
    static synchronized JSONObject shoppingCart(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        int totalCount = 0;
        BigDecimal totalPrice = BigDecimal.ZERO;
        boolean allSelected = true;
        for (Object o : State.filter("cart", "user_id", u.getString("user_id"))) {
            JSONObject line = (JSONObject) o;
            JSONObject p = State.find("products", "product_id", line.get("product_id"));
            JSONObject t = p == null ? null : type(p, line.getIntValue("product_type_id"));
            if (t == null) {
                continue;
            }
            String sellerId = CoreRoutes.text(p, "user_id", "");
            JSONObject shop = shops.get(sellerId);
            if (shop == null) {
                JSONObject seller = State.find("users", "user_id", sellerId);
                shop = new JSONObject(true);
                shop.put("user_id", sellerId);
                shop.put("nick_name", seller == null ? "" : CoreRoutes.text(seller, "nick_name", ""));
                shop.put("avatar", seller == null ? "" : CoreRoutes.text(seller, "avatar", ""));
                shop.put("shop_total_count", 0);
                shop.put("shop_total_price", BigDecimal.ZERO);
                shop.put("is_selected", true);
                shop.put("product", new JSONArray());
                shops.put(sellerId, shop);
            }
            boolean selected = line.getIntValue("is_select") == 1;
            int count = line.getIntValue("product_count");
            BigDecimal price = new BigDecimal(CoreRoutes.text(t, "price", "0"));
            JSONObject item = new JSONObject(true);
            item.put("product_id", CoreRoutes.text(p, "product_id", ""));
            item.put("product_name", CoreRoutes.text(p, "product_name", ""));
            item.put("product_image", CoreRoutes.text(p, "product_head_image", ""));
            item.put("product_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.put("product_type", CoreRoutes.text(t, "name", ""));
            item.put("product_type_id", t.getIntValue("id"));
            item.put("product_status", 0);
            item.put("product_stock", t.getIntValue("stock"));
            item.put("product_user_id", sellerId);
            item.put("product_count", count);
            item.put("is_select", selected);
            item.put("sid", line.getString("cart_id"));
            item.put("is_on_market", onMarket(p));
            shop.getJSONArray("product").add(item);
            if (selected) {
                BigDecimal sum = price.multiply(BigDecimal.valueOf(count));
                shop.put("shop_total_count", shop.getIntValue("shop_total_count") + count);
                shop.put("shop_total_price", ((BigDecimal) shop.get("shop_total_price")).add(sum));
                totalCount += count;
                totalPrice = totalPrice.add(sum);
            } else {
                shop.put("is_selected", false);
                allSelected = false;
            }
        }
        if (shops.isEmpty()) {
            return Replies.fail(2, "购物车为空");
        }
        JSONArray list = new JSONArray();
        for (JSONObject shop : shops.values()) {
            shop.put("shop_total_price", ((BigDecimal) shop.get("shop_total_price")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            JSONObject entry = new JSONObject(true);
            entry.put("user", shop);
            list.add(entry);
        }
        JSONObject r = Replies.ok();
        r.put("total_count", totalCount);
        r.put("total_price", totalPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("toatl_selected", allSelected);
        r.put("list", list);
        return r;
    }

    /** {auth_token, product_id, product_type_id, is_selected}: selects or clears that line. */
    static synchronized JSONObject selectProduct(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        boolean found = false;
        for (Object o : State.filter("cart", "user_id", u.getString("user_id"))) {
            JSONObject line = (JSONObject) o;
            if (line.getString("product_id").equals(req.param("product_id"))
                    && line.getIntValue("product_type_id") == req.intParam("product_type_id", -1)) {
                line.put("is_select", flag(req) ? 1 : 0);
                found = true;
            }
        }
        return found ? Replies.ok() : Replies.fail(2, "商品不存在");
    }

    /** {auth_token, user_id (the seller), is_selected}: selects or clears that shop's lines. */
    static synchronized JSONObject selectUser(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        for (Object o : State.filter("cart", "user_id", u.getString("user_id"))) {
            JSONObject line = (JSONObject) o;
            JSONObject p = State.find("products", "product_id", line.get("product_id"));
            if (p != null && CoreRoutes.text(p, "user_id", "").equals(req.param("user_id"))) {
                line.put("is_select", flag(req) ? 1 : 0);
            }
        }
        return Replies.ok();
    }

    /** {auth_token, is_selected}: selects (1) or clears every line. */
    static synchronized JSONObject selectAll(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        for (Object o : State.filter("cart", "user_id", u.getString("user_id"))) {
            ((JSONObject) o).put("is_select", flag(req) ? 1 : 0);
        }
        return Replies.ok();
    }

    /** {auth_token, sid}: removes the user's line. */
    static synchronized JSONObject delete(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        Iterator<Object> it = State.list("cart").iterator();
        while (it.hasNext()) {
            JSONObject line = (JSONObject) it.next();
            if (line.getString("cart_id").equals(req.param("sid"))
                    && line.getString("user_id").equals(u.getString("user_id"))) {
                it.remove();
                JSONObject r = Replies.ok();
                r.put("message", "删除成功");
                return r;
            }
        }
        return Replies.fail(2, "商品不存在");
    }

    /** {auth_token, sid, count}: sets the line's quantity (at least 1). */
    static synchronized JSONObject packageCount(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject line = State.find("cart", "cart_id", req.param("sid"));
        int count = req.intParam("count", 0);
        if (line == null || !line.getString("user_id").equals(u.getString("user_id")) || count < 1) {
            return Replies.fail(2, "商品不存在");
        }
        line.put("product_count", count);
        return Replies.ok();
    }

    /** {auth_token} → {number: the count of lines in the user's cart}. */
    static synchronized JSONObject cartNumber(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        return Replies.ok("number", State.filter("cart", "user_id", u.getString("user_id")).size());
    }

    /** The product's options as {type_id, type_name, type_price, stock}. */
    static JSONArray types(JSONObject p) {
        JSONArray out = new JSONArray();
        JSONArray types = p.get("product_type") instanceof JSONArray ? p.getJSONArray("product_type") : new JSONArray();
        for (Object o : types) {
            JSONObject t = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("type_id", t.getIntValue("id"));
            item.put("type_name", CoreRoutes.text(t, "name", ""));
            item.put("type_price", CoreRoutes.text(t, "price", "0"));
            item.put("stock", t.getIntValue("stock"));
            out.add(item);
        }
        return out;
    }

    /** The product's option with that id, or null. */
    static JSONObject type(JSONObject p, int typeId) {
        if (!(p.get("product_type") instanceof JSONArray)) {
            return null;
        }
        for (Object o : p.getJSONArray("product_type")) {
            if (((JSONObject) o).getIntValue("id") == typeId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The product's is_on_market: 1 (on sale) unless set. */
    static int onMarket(JSONObject p) {
        return p.containsKey("is_on_market") ? CoreRoutes.number(p, "is_on_market") : 1;
    }

    private static boolean flag(Request req) {
        String v = req.param("is_selected", "");
        return "true".equals(v) || "1".equals(v);
    }
}
