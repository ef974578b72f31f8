/*
 * Holds a settlement reply: a status code, a message and a trade_id, with no checks on any of
 * them.
 */
package galsabex.showdo.friend.bean;

public class SettleAccountsMsg {
    private int code;
    private String message;
    /**
     * Null until set; nothing here ties its presence to a zero code.
     */
    private String trade_id;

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

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
