/*
 * A server reply bean holding a status code, a message and two ids. Its getter and setter pairs
 * let a property-name binder such as FastJsonUtil fill it.
 */
package galsabex.showdo.common.bean;

public class ReturnMsgModel {
    /**
     * Being an int, it stays 0 when it is never set.
     */
    private int code;
    private String message;
    private String normal_id;
    private String product_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNormal_id() {
        return normal_id;
    }

    public void setNormal_id(String normal_id) {
        this.normal_id = normal_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
