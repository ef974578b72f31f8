/*
 * Holds eleven values, each read and written through its own getter and setter: a code and a
 * message plus several money amounts and two further int fields. The amounts differ in type: three
 * are Strings and four are doubles, so a caller that compares or sums them must parse the String
 * ones first. No setter checks its input. Fields that are never set keep Java defaults of null, 0
 * or 0.0.
 */
package galsabex.showdo.my.bean;

public class MyForwardMsg {
    /**
     * Held as a String, so any arithmetic with the double amounts below needs parsing first; it is
     * null until set.
     */
    private String can_withdrawals_money;
    private int code;
    /**
     * Doubles such as this one round in binary, so a sum of several amounts may differ slightly
     * from the exact decimal figure.
     */
    private double freeze_money;
    /**
     * Plain int with no range enforced here; if never set it reads 0, the same as an explicit 0.
     */
    private int if_authentication;
    private String message;
    private double money_in_pool;
    private double money_out_pool;
    private String total_withdrawals_money;
    private double transfer_money;
    private int user_binding_info;
    private String wait_withdrawals_money;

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

    public double getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(double freeze_money) {
        this.freeze_money = freeze_money;
    }

    public int getIf_authentication() {
        return if_authentication;
    }

    public void setIf_authentication(int if_authentication) {
        this.if_authentication = if_authentication;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getMoney_in_pool() {
        return money_in_pool;
    }

    public void setMoney_in_pool(double money_in_pool) {
        this.money_in_pool = money_in_pool;
    }

    public double getMoney_out_pool() {
        return money_out_pool;
    }

    public void setMoney_out_pool(double money_out_pool) {
        this.money_out_pool = money_out_pool;
    }

    public String getTotal_withdrawals_money() {
        return total_withdrawals_money;
    }

    public void setTotal_withdrawals_money(String total_withdrawals_money) {
        this.total_withdrawals_money = total_withdrawals_money;
    }

    public double getTransfer_money() {
        return transfer_money;
    }

    public void setTransfer_money(double transfer_money) {
        this.transfer_money = transfer_money;
    }

    public int getUser_binding_info() {
        return user_binding_info;
    }

    public void setUser_binding_info(int user_binding_info) {
        this.user_binding_info = user_binding_info;
    }

    public String getWait_withdrawals_money() {
        return wait_withdrawals_money;
    }

    public void setWait_withdrawals_money(String wait_withdrawals_money) {
        this.wait_withdrawals_money = wait_withdrawals_money;
    }
}
