package galsabex.showdo.address.bean;

/**
 * Carries an order reply: a code, the amount to pay, the trade id and a message text, each with a
 * getter and setter.
 */
public class OrderInfo {
    private int code;
    /**
     * need_pay is held as text, so it must be parsed before any arithmetic; if it was never set it
     * is null.
     */
    private String need_pay;
    private String trade_id;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
