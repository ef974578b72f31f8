/*
 * Plain holder for one product's line in a forward-charge report: id, head image, name, type,
 * price, number sold, forward charge, and the sales and forward totals. Every amount is kept as a
 * String, so nothing here computes or checks the totals; only sales_count is an int. The empty
 * constructor leaves every String null and sales_count zero, for filling through setters. The full
 * constructor sets all nine fields at once.
 */
package galsabex.showdo.shop.bean;

public class ForwardChargeInfoModel {
    private String product_id;
    private String product_head_image;
    private String product_name;
    private String product_type;
    /**
     * Price and the other money values are text, so callers must parse them before any arithmetic.
     */
    private String price;
    private int sales_count;
    private String forward_charge;
    private String sales_total;
    private String forward_total;

    public ForwardChargeInfoModel() {
    }

    /**
     * Arguments follow field order: five Strings, the int sales_count, then three Strings. Two
     * adjacent String arguments can be swapped without a compile error.
     */
    public ForwardChargeInfoModel(String product_id, String product_head_image, String product_name, String product_type, String price, int sales_count, String forward_charge, String sales_total, String forward_total) {
        this.product_id = product_id;
        this.product_head_image = product_head_image;
        this.product_name = product_name;
        this.product_type = product_type;
        this.price = price;
        this.sales_count = sales_count;
        this.forward_charge = forward_charge;
        this.sales_total = sales_total;
        this.forward_total = forward_total;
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

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSales_count() {
        return sales_count;
    }

    public void setSales_count(int sales_count) {
        this.sales_count = sales_count;
    }

    public String getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(String forward_charge) {
        this.forward_charge = forward_charge;
    }

    public String getSales_total() {
        return sales_total;
    }

    public void setSales_total(String sales_total) {
        this.sales_total = sales_total;
    }

    public String getForward_total() {
        return forward_total;
    }

    public void setForward_total(String forward_total) {
        this.forward_total = forward_total;
    }
}
