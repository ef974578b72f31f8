/*
 * Holds a voucher reply: a code, a message and the list of voucher models.
 */
package galsabex.showdo.my.voucher.bean;

import java.util.ArrayList;
import java.util.List;

public class VoucherMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty list, so getModels is non-null unless setModels is given null.
     */
    private List<VoucherModel> models = new ArrayList<>();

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

    public List<VoucherModel> getModels() {
        return models;
    }

    public void setModels(List<VoucherModel> models) {
        this.models = models;
    }
}
