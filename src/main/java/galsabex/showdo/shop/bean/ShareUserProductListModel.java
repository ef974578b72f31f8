/*
 * Holds one entry of ShareListMsg's share_detail_list: a product's id, head image and name, three
 * double amounts (min_price, forward_money, forward_charge) and an order_data string. The
 * seven-argument constructor fills all of them in a fixed order; the empty one leaves the Strings
 * null and the doubles 0.0.
 */
package galsabex.showdo.shop.bean;

public class ShareUserProductListModel {
    private String product_id;
    private String product_head_image;
    private String product_name;
    private double min_price;
    private double forward_money;
    private double forward_charge;
    /**
     * A String, unlike the long order_date in OrderListModel.
     */
    private String order_data;

    public ShareUserProductListModel() {
    }

    /**
     * The three doubles sit side by side in the parameter list, so swapped arguments compile
     * without error; e.g. passing 5.0 and 2.0 in reverse stores forward_money 2.0 and
     * forward_charge 5.0.
     */
    public ShareUserProductListModel(String product_id, String product_head_image, String product_name, double min_price, double forward_money, double forward_charge, String order_data) {
        this.product_id = product_id;
        this.product_head_image = product_head_image;
        this.product_name = product_name;
        this.min_price = min_price;
        this.forward_money = forward_money;
        this.forward_charge = forward_charge;
        this.order_data = order_data;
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

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public double getForward_money() {
        return forward_money;
    }

    public void setForward_money(double forward_money) {
        this.forward_money = forward_money;
    }

    public double getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(double forward_charge) {
        this.forward_charge = forward_charge;
    }

    public String getOrder_data() {
        return order_data;
    }

    public void setOrder_data(String order_data) {
        this.order_data = order_data;
    }
}
