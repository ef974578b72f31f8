/*
 * Carries the reply to a forward action: code gives the status, msg the text, and forward_id and
 * forward_item_id identify what was created. Unlike the other replies, the text field is named msg
 * rather than message, so name-based parsing must use that key.
 */
package galsabex.showdo.product.bean;

public class ForwardProductBean {
    private int code;
    private int forward_id;
    private int forward_item_id;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getForward_id() {
        return forward_id;
    }

    public void setForward_id(int forward_id) {
        this.forward_id = forward_id;
    }

    public int getForward_item_id() {
        return forward_item_id;
    }

    public void setForward_item_id(int forward_item_id) {
        this.forward_item_id = forward_item_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
