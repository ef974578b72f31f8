/*
 * Holds one voucher as the adapter reads it: amount, serial, type, description and validity
 * window, with plain getters and setters.
 */
package galsabex.showdo.my.voucher.bean;

public class VoucherModel {
    private String voucher_amount;
    private String voucher_sn;
    /**
     * The adapter treats 1 as a description-labelled voucher and every other value as the
     * now_minus style.
     */
    private int type;
    private String voucher_description;
    /**
     * The adapter passes both time strings to Long.parseLong, so they must contain only an integer
     * timestamp.
     */
    private String start_time;
    private String end_time;

    public String getVoucher_amount() {
        return voucher_amount;
    }

    public void setVoucher_amount(String voucher_amount) {
        this.voucher_amount = voucher_amount;
    }

    public String getVoucher_sn() {
        return voucher_sn;
    }

    public void setVoucher_sn(String voucher_sn) {
        this.voucher_sn = voucher_sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoucher_description() {
        return voucher_description;
    }

    public void setVoucher_description(String voucher_description) {
        this.voucher_description = voucher_description;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
