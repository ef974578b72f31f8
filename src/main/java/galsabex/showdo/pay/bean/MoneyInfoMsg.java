package galsabex.showdo.pay.bean;

/**
 * Carries a reply holding several money figures for an account, next to the usual code and message
 * pair. Every amount is kept as a String, exactly as received. Callers must parse the amounts
 * before doing arithmetic or comparing them. Nothing here derives one figure from another: total
 * is stored as given, not summed from balance and the other amounts.
 */
public class MoneyInfoMsg {
    private String balance;
    private String can_withdrawals_money;
    /**
     * code is the only numeric field. A new instance holds 0 until it is set, which is the value
     * other replies in this app are checked against for success. An unset code therefore cannot be
     * told apart from a successful one.
     */
    private int code;
    private String cumulative_arrival;
    private String message;
    private String total;
    private String total_withdrawals_money;
    private String transfer_money;
    private String wait_withdrawals_money;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCan_withdrawals_money() {
        return can_withdrawals_money;
    }

    public void setCan_withdrawals_money(String can_withdrawals_money) {
        this.can_withdrawals_money = can_withdrawals_money;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCumulative_arrival() {
        return cumulative_arrival;
    }

    public void setCumulative_arrival(String cumulative_arrival) {
        this.cumulative_arrival = cumulative_arrival;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_withdrawals_money() {
        return total_withdrawals_money;
    }

    public void setTotal_withdrawals_money(String total_withdrawals_money) {
        this.total_withdrawals_money = total_withdrawals_money;
    }

    public String getTransfer_money() {
        return transfer_money;
    }

    public void setTransfer_money(String transfer_money) {
        this.transfer_money = transfer_money;
    }

    public String getWait_withdrawals_money() {
        return wait_withdrawals_money;
    }

    public void setWait_withdrawals_money(String wait_withdrawals_money) {
        this.wait_withdrawals_money = wait_withdrawals_money;
    }
}
