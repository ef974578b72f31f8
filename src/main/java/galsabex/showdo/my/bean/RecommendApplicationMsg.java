/*
 * Holds a code, a list of RecommendApplicationModel entries and a message, all exposed through
 * plain accessors.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendApplicationMsg {
    private int code;
    /**
     * Initialised as an empty list; the getter returns it directly, so edits by callers change
     * this object.
     */
    private List<RecommendApplicationModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RecommendApplicationModel> getList() {
        return list;
    }

    public void setList(List<RecommendApplicationModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
