/*
 * Wraps a label-video reply: a status code, a message and SortNormalModel entries.
 */
package galsabex.showdo.group.bean;

import java.util.ArrayList;
import java.util.List;

public class SortNormalMsg {
    private int code;
    private String message;
    /**
     * Empty until replaced; the getter returns the live list, so adding to it changes this reply.
     */
    private List<SortNormalModel> models = new ArrayList<>();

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

    public List<SortNormalModel> getModels() {
        return models;
    }

    public void setModels(List<SortNormalModel> models) {
        this.models = models;
    }
}
