/*
 * The reply for the page feed: a result code, a message and the entries.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MainPageAllMsg {
    private int code;
    private String message;
    /**
     * Starts empty, so a reply with no entries gives an empty list rather than null, unless
     * setModels is given null.
     */
    private List<MainPageAllModel> models = new ArrayList<>();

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

    public List<MainPageAllModel> getModels() {
        return models;
    }

    public void setModels(List<MainPageAllModel> models) {
        this.models = models;
    }
}
