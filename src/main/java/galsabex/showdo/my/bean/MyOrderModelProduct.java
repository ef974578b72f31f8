/*
 * Holds one product inside an order on the order list page: id, image, name, quantity, price,
 * type, and commented and on-market flags. No constructor is declared, so fields start at 0 or
 * null and are filled through setters. Every accessor is a plain read or write.
 */
package galsabex.showdo.my.bean;

/**
 * Description: 我的订单页面每个订单中内容的model
 */

public class MyOrderModelProduct {
    /**
     * Id is a String here, whereas MyOrderDetailModel uses an int.
     */
    private String product_id;
    private String product_head_image;
    private String product_name;
    private int total_count;
    /**
     * Price is a float, so decimal amounts such as 0.1 are approximations.
     */
    private float product_price;
    private String product_type;
    /**
     * An instance never given these flags reads 0 for both, which the field comments mark as not
     * commented and off market.
     */
    private int is_comment; // 0:没评论     1:已经评论
    private int is_on_market; // 0:已下架     1:未下架

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
