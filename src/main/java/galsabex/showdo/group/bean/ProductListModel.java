/*
 * Holds one product row of a ProductListMsg: the product id, name and header image, the seller's
 * user id, nickname and avatar, and the lowest price and forward charge. Every field is a String,
 * ids and money included, so callers must parse before doing arithmetic or numeric comparison. The
 * class has only constructors, getters and setters, and nothing is checked or derived.
 */
package galsabex.showdo.group.bean;

public class ProductListModel {
    private String product_id;
    private String product_name;
    private String product_head_image;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String min_price;
    private String forward_charge;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ProductListModel() {
    }

    /**
     * Arguments come in field order: the product fields first, then the user fields, then the two
     * money values. Because all eight are Strings, swapping two of them still compiles, so the
     * order must be kept by hand.
     */
    public ProductListModel(String product_id, String product_name, String product_head_image, String user_id, String nick_name, String avatar, String min_price, String forward_charge) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_head_image = product_head_image;
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.min_price = min_price;
        this.forward_charge = forward_charge;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(String forward_charge) {
        this.forward_charge = forward_charge;
    }
}
