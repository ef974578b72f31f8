/*
 * Carries a reply to a payment request: code and message give the status, and prepay_id holds the
 * returned identifier as text. All three stay 0 or null until set.
 */
package galsabex.showdo.pay.bean;

public class WeChatMsg {
    private int code;
    private String message;
    private String prepay_id;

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

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
