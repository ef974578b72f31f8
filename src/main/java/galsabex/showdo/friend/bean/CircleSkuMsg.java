/*
 * Holds the purchase details for one product: a status code, header image, product name and type,
 * an order id, the lowest price, the delivery price and its ModelListMsg entries. It has only
 * getters and setters, and no value is derived.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleSkuMsg {
    private int code;
    private String header_image;
    /**
     * A double here, unlike the String min_price of CircleListMsg, so a value moved between the
     * two must be parsed or formatted by the caller.
     */
    private double min_price;
    private String order_id;
    private double product_delivery_price;
    private String product_name;
    private String product_type;
    /**
     * Starts empty, so a missing list reads as size 0; the getter returns the live list and the
     * setter stores the reference unchanged.
     */
    private List<ModelListMsg> modellist = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getProduct_delivery_price() {
        return product_delivery_price;
    }

    public void setProduct_delivery_price(double product_delivery_price) {
        this.product_delivery_price = product_delivery_price;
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

    public List<ModelListMsg> getModellist() {
        return modellist;
    }

    public void setModellist(List<ModelListMsg> modellist) {
        this.modellist = modellist;
    }
}
