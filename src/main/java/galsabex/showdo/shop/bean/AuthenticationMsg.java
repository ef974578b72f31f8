/*
 * Plain holder for a reply with a status code, a message and four int flags: if_vip,
 * is_customer_guarantee, is_securied_transaction and is_seven_day_refund. The flags are ints
 * rather than booleans, so each reads as zero when absent, and the code that reads them decides
 * what non-zero values mean.
 */
package galsabex.showdo.shop.bean;

public class AuthenticationMsg {
    private int code;
    private int if_vip;
    private int is_customer_guarantee;
    private int is_securied_transaction;
    private int is_seven_day_refund;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIs_customer_guarantee() {
        return is_customer_guarantee;
    }

    public void setIs_customer_guarantee(int is_customer_guarantee) {
        this.is_customer_guarantee = is_customer_guarantee;
    }

    public int getIs_securied_transaction() {
        return is_securied_transaction;
    }

    public void setIs_securied_transaction(int is_securied_transaction) {
        this.is_securied_transaction = is_securied_transaction;
    }

    public int getIs_seven_day_refund() {
        return is_seven_day_refund;
    }

    public void setIs_seven_day_refund(int is_seven_day_refund) {
        this.is_seven_day_refund = is_seven_day_refund;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
