/*
 * Wraps a product-list reply: a status code, a message and ProductListModel rows.
 */
package galsabex.showdo.group.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductListMsg {
    private int code;
    private String message;
    /**
     * Empty by default, so a reply with no rows gives size 0; the getter returns this same list,
     * not a copy.
     */
    private List<ProductListModel> list = new ArrayList<>();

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

    public List<ProductListModel> getList() {
        return list;
    }

    public void setList(List<ProductListModel> list) {
        this.list = list;
    }
}
