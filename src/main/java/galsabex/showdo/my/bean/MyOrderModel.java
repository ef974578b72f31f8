/*
 * Summarises one order with its avatar, nick name, order and user ids, two status ints, a float
 * total and a list of MyOrderModelProduct items, all through accessors that store and return
 * values unchanged.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderModel {
    private String avatar;
    private String nick_name;
    /**
     * order_id and user_id are Strings here, while MyOrderDetailMsg holds both as ints.
     */
    private String order_id;
    private int order_status;
    private int return_order_status;
    /**
     * A float, so a total such as 19.99 is kept only approximately; MyOrderDetailMsg keeps its
     * total_price as a String instead.
     */
    private float total_price;
    private String user_id;
    /**
     * Starts empty, and getProducts hands back this live list rather than a copy.
     */
    private List<MyOrderModelProduct> products = new ArrayList<>();

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<MyOrderModelProduct> getProducts() {
        return products;
    }

    public void setProducts(List<MyOrderModelProduct> products) {
        this.products = products;
    }
}
