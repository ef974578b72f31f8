/*
 * Wraps a commission ranking reply: a result code, a message and the ranking rows in order.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class CommissionRankingMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty list, so getModels never returns null unless setModels is given null.
     */
    private List<CommissionRankingModel> models = new ArrayList<>();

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

    public List<CommissionRankingModel> getModels() {
        return models;
    }

    public void setModels(List<CommissionRankingModel> models) {
        this.models = models;
    }
}
