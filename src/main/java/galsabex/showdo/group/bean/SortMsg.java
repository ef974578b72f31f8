/*
 * Wraps a category reply: a status code, a message and SortModel entries.
 */
package galsabex.showdo.group.bean;

import java.util.ArrayList;
import java.util.List;

public class SortMsg {
    private int code;
    private String message;
    /**
     * Starts empty; setModels stores the given list reference, null included.
     */
    private List<SortModel> models = new ArrayList<>();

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

    public List<SortModel> getModels() {
        return models;
    }

    public void setModels(List<SortModel> models) {
        this.models = models;
    }
}
