/*
 * One return reason, pairing an int id with the name shown for it; ReturnReasonMsg holds a list of
 * these.
 */
package galsabex.showdo.my.bean.order;

public class ReturnReasonModel {
    private int reason_id;
    private String reason_name;

    public int getReason_id() {
        return reason_id;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public String getReason_name() {
        return reason_name;
    }

    public void setReason_name(String reason_name) {
        this.reason_name = reason_name;
    }
}
