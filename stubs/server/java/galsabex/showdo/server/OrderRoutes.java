// Part of the stand-in for the app's backend (not part of the app): the buyer's and the seller's order lists.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * order/my_order_list.json (the buyer's orders by tab), order/get_order_detail (one order, for its
 * buyer or seller; both shapes in one reply), order/cancel_order (an unpaid order becomes cancelled, status 10) and
 * order/order_list (the seller's orders); pay/settle_accounts.json gives an unpaid order a new
 * trade to pay it again; order/confirm_finish_order.json: the buyer confirms receipt of a shipped
 * order (status 3 becomes finished, 4). Orders are the "orders" records that order
 * confirmation writes: {order_id, trade_id, user_id, seller_id, recipients, phone_number, address,
 * products [{product_id, product_name, product_image, product_type_id, product_type,
 * product_price, product_count}], total_price (goods), delivery_charge, order_status, order_date}.
 */
public final class OrderRoutes {
    private OrderRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("order/my_order_list.json", OrderRoutes::myOrderList);
        s.route("order/get_order_detail", OrderRoutes::detail);
        s.route("order/cancel_order", OrderRoutes::cancel);
        s.route("order/order_list", OrderRoutes::shopOrderList);
        s.route("pay/settle_accounts.json", OrderRoutes::settle);
        s.route("order/confirm_finish_order.json", OrderRoutes::confirm);
    }

    /**
     * Buyer's filter: 0 all, 1 unpaid (status 1), 4 paying (5), 3 done (finished 4, closed 6 / 9,
     * cancelled 10).
     */
    static boolean buyerTab(int filter, int status) {
        switch (filter) {
            case 0:
                return true;
            case 1:
                return status == 1;
            case 4:
                return status == 5;
            case 3:
                return status == 4 || status == 6 || status == 9 || status == 10;
            default:
                return false;
        }
    }

    /** Seller's filter: 0 all, 1 to ship (status 2), 2 to receive (3), 3 received (4). */
    static boolean sellerTab(int filter, int status) {
        return filter == 0 || (filter == 1 && status == 2) || (filter == 2 && status == 3) || (filter == 3 && status == 4);
    }

    static JSONObject myOrderList(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray all = new JSONArray();
        for (Object o : newestFirst(State.filter("orders", "user_id", u.getString("user_id")))) {
            JSONObject order = (JSONObject) o;
            if (!buyerTab(req.intParam("order_status", 0), order.getIntValue("order_status"))) {
                continue;
            }
            JSONObject seller = State.find("users", "user_id", order.getString("seller_id"));
            JSONObject shop = new JSONObject(true);
            shop.put("user_id", order.getString("seller_id"));
            shop.put("nick_name", seller == null ? "" : seller.getString("nick_name"));
            shop.put("avatar", seller == null ? "" : seller.getString("avatar"));
            JSONArray products = new JSONArray();
            for (Object q : order.getJSONArray("products")) {
                JSONObject line = (JSONObject) q;
                JSONObject p = new JSONObject(true);
                p.put("product_id", line.getString("product_id"));
                p.put("product_head_image", line.getString("product_image"));
                p.put("product_name", line.getString("product_name"));
                p.put("product_specification", line.getString("product_type"));
                p.put("total_count", line.getIntValue("product_count"));
                p.put("product_price", line.getString("product_price"));
                products.add(p);
            }
            JSONObject item = new JSONObject(true);
            item.put("order_id", order.getString("order_id"));
            item.put("order_status", order.getIntValue("order_status"));
            item.put("total_price", total(order));
            item.put("user", shop);
            item.put("return_order_status", 0);
            item.put("products", products);
            all.add(item);
        }
        return Replies.ok("list", Replies.page(req, all));
    }

    static JSONObject detail(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject order = own(u, req.param("order_id"));
        if (order == null) {
            return Replies.fail(2, "订单不存在");
        }
        JSONObject address = new JSONObject(true);
        address.put("name", order.getString("recipients"));
        address.put("phone_number", order.getString("phone_number"));
        address.put("address", order.getString("address"));
        JSONObject seller = State.find("users", "user_id", order.getString("seller_id"));
        JSONArray lines = new JSONArray();
        int count = 0;
        for (Object q : order.getJSONArray("products")) {
            JSONObject line = (JSONObject) q;
            JSONObject p = new JSONObject(true);
            p.put("product_id", line.getIntValue("product_id"));
            p.put("product_head_image", line.getString("product_image"));
            p.put("product_name", line.getString("product_name"));
            p.put("total_count", line.getIntValue("product_count"));
            p.put("product_type", line.getString("product_type"));
            p.put("product_price", line.getString("product_price"));
            p.put("is_on_market", 1);
            lines.add(p);
            count += line.getIntValue("product_count");
        }
        JSONObject info = new JSONObject(true);
        info.put("order_id", order.getIntValue("order_id"));
        info.put("order_status", order.getIntValue("order_status"));
        info.put("order_time", order.getString("order_date"));
        info.put("remark", order.getString("shop_remark"));
        info.put("shop_total_count", count);
        info.put("shop_delivery_charge", order.getString("delivery_charge"));
        info.put("shop_total_price", order.getString("total_price"));
        info.put("total_price", total(order));
        info.put("user_id", order.getIntValue("seller_id"));
        info.put("nick_name", seller == null ? "" : seller.getString("nick_name"));
        info.put("avatar", seller == null ? "" : seller.getString("avatar"));
        info.put("total_count", count);
        info.put("delivery_price", order.getString("delivery_charge"));
        info.put("product_list", lines);
        JSONObject buyer = State.find("users", "user_id", order.getString("user_id"));
        JSONObject payment = new JSONObject(true);
        payment.put("order_id", order.getIntValue("order_id"));
        payment.put("user_name", buyer == null ? "" : buyer.getString("nick_name"));
        payment.put("order_status", order.getIntValue("order_status"));
        payment.put("order_time", order.getString("order_date"));
        payment.put("remark", order.getString("shop_remark"));
        JSONObject r = Replies.ok();
        r.put("payment_info", payment);
        r.put("reserver_info", address);
        r.put("product_info", info);
        return r;
    }

    static JSONObject cancel(Request req) {
        return move(req, 1, 10);
    }

    static JSONObject shopOrderList(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONArray all = new JSONArray();
        for (Object o : newestFirst(State.filter("orders", "seller_id", u.getString("user_id")))) {
            JSONObject order = (JSONObject) o;
            if (!sellerTab(req.intParam("order_status", 0), order.getIntValue("order_status"))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("order_id", order.getString("order_id"));
            item.put("order_status", order.getIntValue("order_status"));
            item.put("header_image", order.getJSONArray("products").getJSONObject(0).getString("product_image"));
            item.put("nick_name", order.getString("recipients"));
            item.put("order_date", order.getLongValue("order_date"));
            item.put("pay_money", total(order));
            item.put("return_order_status", 0);
            all.add(item);
        }
        return Replies.ok("list", Replies.page(req, all));
    }

    /** The order with that id when the user bought or sold it. */
    private static JSONObject own(JSONObject u, String orderId) {
        JSONObject order = State.find("orders", "order_id", orderId);
        if (order == null || !(u.getString("user_id").equals(order.getString("user_id"))
                || u.getString("user_id").equals(order.getString("seller_id")))) {
            return null;
        }
        return order;
    }

    /** Goods plus delivery. */
    private static String total(JSONObject order) {
        return new BigDecimal(order.getString("total_price")).add(new BigDecimal(order.getString("delivery_charge")))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JSONArray newestFirst(JSONArray orders) {
        JSONArray out = new JSONArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            out.add(orders.get(i));
        }
        return out;
    }

    static JSONObject settle(Request req) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject order = own(u, req.param("order_id"));
        if (order == null || !u.getString("user_id").equals(order.getString("user_id"))) {
            return Replies.fail(2, "订单不存在");
        }
        if (order.getIntValue("order_status") != 1) {
            return Replies.fail(3, "订单状态有误");
        }
        order.put("trade_id", "T" + System.currentTimeMillis() + order.getString("order_id"));
        return Replies.ok("trade_id", order.getString("trade_id"));
    }

    static JSONObject confirm(Request req) {
        return move(req, 3, 4);
    }

    /** Moves the signed-in buyer's order from status `from` to status `to`. */
    private static JSONObject move(Request req, int from, int to) {
        JSONObject u = Replies.needUser(req);
        if (u == null) {
            return Replies.notSignedIn();
        }
        JSONObject order = own(u, req.param("order_id"));
        if (order == null || !u.getString("user_id").equals(order.getString("user_id"))) {
            return Replies.fail(2, "订单不存在");
        }
        if (order.getIntValue("order_status") != from) {
            return Replies.fail(3, "订单状态有误");
        }
        order.put("order_status", to);
        return Replies.ok();
    }
}
