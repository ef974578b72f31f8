/*
 * Holds one bank choice as a numeric id and a display name. The empty constructor leaves id 0 and
 * name null until the setters fill them.
 */
package galsabex.showdo.pay.bean;

public class BankListMsg {
    private int bank_id;
    private String bank_name;

    public BankListMsg() {
    }

    public BankListMsg(int bank_id, String bank_name) {
        this.bank_id = bank_id;
        this.bank_name = bank_name;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
