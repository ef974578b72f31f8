/*
 * Carries a result code, a message and a list of ReturnReasonModel entries.
 */
package galsabex.showdo.my.bean.order;

import java.util.ArrayList;
import java.util.List;

public class ReturnReasonMsg {
    private int code;
    private String message;
    /**
     * Empty rather than null from construction, so getModels can be looped over before setModels
     * runs; setModels keeps the list it is given.
     */
    private List<ReturnReasonModel> models = new ArrayList<>();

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

    public List<ReturnReasonModel> getModels() {
        return models;
    }

    public void setModels(List<ReturnReasonModel> models) {
        this.models = models;
    }
}
