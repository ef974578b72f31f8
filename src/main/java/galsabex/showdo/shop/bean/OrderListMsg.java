/*
 * Wraps an int code, a String message and a list of OrderListModel that starts empty; setList
 * swaps in the caller's list rather than copying it, so both share later changes.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListMsg {
    private int code;
    private String message;
    private List<OrderListModel> list = new ArrayList<>();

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

    public List<OrderListModel> getList() {
        return list;
    }

    public void setList(List<OrderListModel> list) {
        this.list = list;
    }
}
