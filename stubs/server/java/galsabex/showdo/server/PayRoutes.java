// Part of the stand-in for the app's backend (not part of the app): order confirmation, orders and payment.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * pay/get_payment_info.json and cart/get_payment_info_shopping_cart.json (what order confirmation
 * shows), user/order (places the order) and the payment calls pay/unifiedorder.json (WeChat
 * prepay id) and pay/unionpay.json (UnionPay tn). Prices and stock come from the product's option
 * (product_type entry) in "products"; a product's delivery is its product_delivery_price (0 when
 * absent), a shop's delivery the highest of its lines. Cart lines are "cart" records {cart_id,
 * user_id, product_id, product_type_id, product_count, is_select}.
 */
public final class PayRoutes {
    private PayRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("pay/get_payment_info.json", PayRoutes::paymentInfo);
        s.route("cart/get_payment_info_shopping_cart.json", PayRoutes::paymentInfoCart);
        s.route("user/order", PayRoutes::order);
        s.route("pay/unifiedorder.json", PayRoutes::unifiedorder);
        s.route("pay/unionpay.json", PayRoutes::unionpay);
    }

    /** {auth_token, product_info: [{product_id, product_count, product_type_id}]}. */
    static JSONObject paymentInfo(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray lines;
        try {
            lines = JSON.parseArray(req.param("product_info", ""));
        } catch (RuntimeException e) {
            lines = null;
        }
        return lines == null || lines.isEmpty() ? Replies.fail(2, "商品不存在") : info(u, lines);
    }

    /** {auth_token}: the user's selected cart lines. */
    static JSONObject paymentInfoCart(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray lines = new JSONArray();
        for (Object o : State.filter("cart", "user_id", u.getString("user_id"))) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("is_select") == 1) {
                lines.add(c);
            }
        }
        return lines.isEmpty() ? Replies.fail(2, "商品不存在") : info(u, lines);
    }

    /**
     * The payment info reply: the lines grouped by shop, totals, the default address (reserver_info,
     * "" when the user has none) and the user's unused vouchers.
     */
    private static JSONObject info(JSONObject u, JSONArray lines) {
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal delivery = BigDecimal.ZERO;
        int count = 0;
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject p = State.find("products", "product_id", line.get("product_id"));
            JSONObject type = p == null ? null : ProductCartRoutes.type(p, line.getIntValue("product_type_id"));
            if (type == null) {
                return Replies.fail(2, "商品不存在");
            }
            int n = line.getIntValue("product_count");
            JSONObject shop = shops.get(p.getString("user_id"));
            if (shop == null) {
                JSONObject seller = State.find("users", "user_id", p.getString("user_id"));
                shop = new JSONObject(true);
                shop.put("user_id", p.getIntValue("user_id"));
                shop.put("nick_name", seller == null ? "" : seller.getString("nick_name"));
                shop.put("avatar", seller == null ? "" : seller.getString("avatar"));
                shop.put("shop_total_price", "0.00");
                shop.put("shop_total_count", 0);
                shop.put("shop_delivery_charge", "0.00");
                shop.put("shop_type", "0");
                shop.put("product", new JSONArray());
                shops.put(p.getString("user_id"), shop);
            }
            BigDecimal price = new BigDecimal(type.getString("price"));
            BigDecimal productDelivery = new BigDecimal(p.getString("product_delivery_price") == null
                    ? "0" : p.getString("product_delivery_price"));
            JSONObject item = new JSONObject(true);
            item.put("id", p.getIntValue("product_id"));
            item.put("product_name", p.getString("product_name"));
            item.put("product_image", p.getString("product_head_image"));
            item.put("type_id", type.getIntValue("id"));
            item.put("product_type", type.getString("name"));
            item.put("product_status", 1);
            item.put("product_stock", type.getIntValue("stock"));
            item.put("product_count", n);
            item.put("product_delivery_price", money(productDelivery));
            item.put("product_price", money(price));
            item.put("forward_charge", p.getString("forward_charge"));
            item.put("is_on_market", ProductCartRoutes.onMarket(p));
            shop.getJSONArray("product").add(item);
            shop.put("shop_total_price", money(new BigDecimal(shop.getString("shop_total_price"))
                    .add(price.multiply(BigDecimal.valueOf(n)))));
            shop.put("shop_total_count", shop.getIntValue("shop_total_count") + n);
            shop.put("shop_delivery_charge", money(new BigDecimal(shop.getString("shop_delivery_charge")).max(productDelivery)));
            total = total.add(price.multiply(BigDecimal.valueOf(n)));
            count += n;
        }
        JSONArray list = new JSONArray();
        for (JSONObject shop : shops.values()) {
            delivery = delivery.add(new BigDecimal(shop.getString("shop_delivery_charge")));
            JSONObject entry = new JSONObject(true);
            entry.put("user", shop);
            list.add(entry);
        }
        JSONArray vouchers = new JSONArray();
        for (Object o : State.filter("vouchers", "user_id", u.getString("user_id"))) {
            JSONObject v = (JSONObject) o;
            if (!v.getBooleanValue("used")) {
                JSONObject shown = new JSONObject(true);
                shown.put("voucher_sn", v.getString("voucher_sn"));
                shown.put("voucher_amount", v.getString("voucher_amount"));
                shown.put("voucher_description", v.getString("voucher_description"));
                vouchers.add(shown);
            }
        }
        JSONObject address = AddressRoutes.defaultOf(u);
        JSONObject r = Replies.ok();
        r.put("total_count", count);
        r.put("total_price", money(total));
        r.put("total_delivery_charge", money(delivery));
        r.put("shop_type", "0");
        r.put("reserver_info", address == null ? "" : address);
        r.put("list", list);
        r.put("vouchers", vouchers);
        return r;
    }

    /**
     * {auth_token, address_id, list (the payment info's shops, each with shop_remark),
     * total_delivery_charge, total_price, voucher_sn?}: one unpaid order (order_status 1) per shop
     * under one trade_id; an order's need_pay is its goods plus delivery, and the voucher comes off
     * the goods of the last order only (the shop it shows with), at most all of them; the reply's
     * need_pay is the trade's. The ordered lines leave the user's cart; the voucher is used up.
     */
    static JSONObject order(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject address = AddressRoutes.own(u, req);
        if (address == null) {
            return Replies.fail(2, "请选择收货地址");
        }
        JSONArray shops = JSON.parseArray(req.param("list", "[]"));
        JSONObject voucher = null;
        if (req.has("voucher_sn")) {
            voucher = State.find("vouchers", "voucher_sn", req.param("voucher_sn"));
            if (voucher == null || !u.getString("user_id").equals(voucher.getString("user_id"))
                    || voucher.getBooleanValue("used")) {
                return Replies.fail(2, "优惠券不可用");
            }
        }
        String tradeId = "T" + System.currentTimeMillis() + u.getString("user_id");
        JSONArray orders = new JSONArray();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal delivery = BigDecimal.ZERO;
        for (Object o : shops) {
            JSONObject shop = (JSONObject) o;
            JSONArray products = new JSONArray();
            BigDecimal shopGoods = BigDecimal.ZERO;
            BigDecimal shopDelivery = BigDecimal.ZERO;
            for (Object q : shop.getJSONArray("product")) {
                JSONObject line = (JSONObject) q;
                JSONObject p = State.find("products", "product_id", line.get("id"));
                JSONObject type = p == null ? null : ProductCartRoutes.type(p, line.getIntValue("type_id"));
                int n = line.getIntValue("product_count");
                if (type == null) {
                    return Replies.fail(2, "商品不存在");
                }
                if (n < 1 || n > type.getIntValue("stock")) {
                    return Replies.fail(2, "商品库存不足");
                }
                BigDecimal price = new BigDecimal(type.getString("price"));
                shopGoods = shopGoods.add(price.multiply(BigDecimal.valueOf(n)));
                shopDelivery = shopDelivery.max(new BigDecimal(p.getString("product_delivery_price") == null
                        ? "0" : p.getString("product_delivery_price")));
                JSONObject item = new JSONObject(true);
                item.put("product_id", p.getString("product_id"));
                item.put("product_name", p.getString("product_name"));
                item.put("product_image", p.getString("product_head_image"));
                item.put("product_type_id", type.getIntValue("id"));
                item.put("product_type", type.getString("name"));
                item.put("product_price", money(price));
                item.put("product_count", n);
                products.add(item);
            }
            JSONObject order = new JSONObject(true);
            order.put("order_id", String.valueOf(State.nextId("orders")));
            order.put("trade_id", tradeId);
            order.put("user_id", u.getString("user_id"));
            order.put("seller_id", shop.getString("user_id"));
            order.put("recipients", address.getString("name"));
            order.put("phone_number", address.getString("phone_number"));
            order.put("address", AddressRoutes.regionNames(address.getJSONArray("location")) + address.getString("address"));
            order.put("shop_remark", shop.getString("shop_remark") == null ? "" : shop.getString("shop_remark"));
            order.put("products", products);
            order.put("total_price", money(shopGoods));
            order.put("delivery_charge", money(shopDelivery));
            order.put("order_status", 1);
            order.put("need_pay", money(shopGoods.add(shopDelivery)));
            order.put("order_date", System.currentTimeMillis() / 1000);
            State.list("orders").add(order);
            orders.add(order);
            goods = goods.add(shopGoods);
            delivery = delivery.add(shopDelivery);
        }
        if (orders.isEmpty()) {
            return Replies.fail(2, "商品不存在");
        }
        BigDecimal needPay = goods.add(delivery);
        if (voucher != null) {
            JSONObject last = orders.getJSONObject(orders.size() - 1);
            BigDecimal off = new BigDecimal(voucher.getString("voucher_amount")).min(new BigDecimal(last.getString("total_price")));
            last.put("need_pay", money(new BigDecimal(last.getString("need_pay")).subtract(off)));
            last.put("voucher_sn", voucher.getString("voucher_sn"));
            needPay = needPay.subtract(off);
            voucher.put("used", true);
        }
        for (Object o : orders) {
            for (Object q : ((JSONObject) o).getJSONArray("products")) {
                JSONObject item = (JSONObject) q;
                State.list("cart").removeIf(c -> c instanceof JSONObject
                        && u.getString("user_id").equals(((JSONObject) c).getString("user_id"))
                        && item.getString("product_id").equals(((JSONObject) c).getString("product_id"))
                        && item.getIntValue("product_type_id") == ((JSONObject) c).getIntValue("product_type_id"));
            }
        }
        JSONObject r = Replies.ok();
        r.put("trade_id", tradeId);
        r.put("need_pay", money(needPay));
        return r;
    }

    /** {trade_id} → {prepay_id} for an unpaid trade (the WeChat stand-in then takes no money). */
    static JSONObject unifiedorder(Request req) {
        JSONArray orders = State.filter("orders", "trade_id", req.param("trade_id"));
        if (orders.isEmpty() || orders.getJSONObject(0).getIntValue("order_status") != 1) {
            return Replies.fail(2, "订单不存在");
        }
        // The prepay id is built here from the trade id without any call to WeChat Pay, whereas a
        // real prepay id is issued by WeChat Pay's unified order API and is needed to start
        // payment in the WeChat SDK.
        return Replies.ok("prepay_id", "wx" + req.param("trade_id"));
    }

    /** {auth_token, trade_id, total_price} → {tn} for the user's unpaid trade (the UnionPay stand-in then takes no money). */
    static JSONObject unionpay(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray orders = State.filter("orders", "trade_id", req.param("trade_id"));
        if (orders.isEmpty() || !u.getString("user_id").equals(orders.getJSONObject(0).getString("user_id"))
                || orders.getJSONObject(0).getIntValue("order_status") != 1) {
            return Replies.fail(2, "订单不存在");
        }
        // The tn is built here from the trade id without any call to UnionPay, whereas a real tn
        // is issued by UnionPay's servers and is needed to start payment in the UnionPay SDK.
        return Replies.ok("tn", "tn" + req.param("trade_id"));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
