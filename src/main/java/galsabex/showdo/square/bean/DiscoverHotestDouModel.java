/*
 * Holds one product entry: a String min_price, head image, id and name, an int product_total, an
 * int type, and a list of DiscoverHotestDouUser records; DiscoverHotestDouMsg carries a list of
 * these.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotestDouModel {
    /**
     * A String, unlike the double min_price in ShareUserProductListModel, so numeric use needs
     * parsing first.
     */
    private String min_price;
    private String product_head_image;
    private String product_id;
    private String product_name;
    private int product_total;
    /**
     * An int with no named values here; 0 when unset.
     */
    private int type;
    /**
     * Starts empty so getUsers is non-null by default; setUsers stores the passed list itself.
     */
    private List<DiscoverHotestDouUser> users = new ArrayList<>();

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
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

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DiscoverHotestDouUser> getUsers() {
        return users;
    }

    public void setUsers(List<DiscoverHotestDouUser> users) {
        this.users = users;
    }
}
