/*
 * Holds one product line inside an order's details. It carries the product id, image, name,
 * quantity, type and price, plus on-market, stock and commented flags. The only constructor takes
 * all nine values, and since it is declared Java provides no no-argument constructor; code that
 * needs an empty instance cannot create one. After construction, the setters change single fields.
 */
package galsabex.showdo.my.bean;

/**
 * Description: 用于网络请求时返回的我的订单详情,包含的商品的详细信息
 */

public class MyOrderDetailModel {
    /**
     * Product id is an int here, while MyOrderModelProduct keeps it as a String, so moving an id
     * between the two requires conversion.
     */
    private int product_id;
    private String product_head_image;
    private String product_name;
    private int total_count;
    private String product_type;
    /**
     * Price is a String here but a float in MyOrderModelProduct, so arithmetic on it needs parsing
     * first.
     */
    private String product_price;

    /**
     * None of the three flags is range-checked; a value such as 2 is stored and returned without
     * complaint.
     */
    private int is_on_market; // 0:已下架     1:未下架
    private int stock_enough; // 0:库存为0     1:库存>0
    private int is_comment;  // 0:没评论     1:已经评论

    /**
     * Arguments follow field-declaration order and are assigned directly. is_on_market,
     * stock_enough and is_comment are three adjacent ints, so swapping two of them compiles
     * silently.
     */
    public MyOrderDetailModel(int product_id, String product_head_image, String product_name,
                              int total_count, String product_type, String product_price,
                              int is_on_market, int stock_enough, int is_comment) {
        this.product_id = product_id;
        this.product_head_image = product_head_image;
        this.product_name = product_name;
        this.total_count = total_count;
        this.product_type = product_type;
        this.product_price = product_price;
        this.is_on_market = is_on_market;
        this.stock_enough = stock_enough;
        this.is_comment = is_comment;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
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

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public int getStock_enough() {
        return stock_enough;
    }

    public void setStock_enough(int stock_enough) {
        this.stock_enough = stock_enough;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }
}
