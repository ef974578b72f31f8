/*
 * Wraps a follow-list reply: a status code, a message and FollowModel entries, held without any
 * checks.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class FollowListMsg {
    private int code;
    private String message;
    /**
     * Empty rather than null by default, though setModels can still put null here.
     */
    private List<FollowModel> models = new ArrayList<>();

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

    public List<FollowModel> getModels() {
        return models;
    }

    public void setModels(List<FollowModel> models) {
        this.models = models;
    }
}
