/*
 * Wraps an int code, a String message and a list of DiscoverTodayXiukeModel, the same shape as the
 * other Discover message types. The list starts empty and the setter replaces the reference
 * without copying, so the caller and this object share one list.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTodayXiukeMsg {
    private int code;
    private List<DiscoverTodayXiukeModel> discoverTodayXiukeModels = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverTodayXiukeModel> getDiscoverTodayXiukeModels() {
        return discoverTodayXiukeModels;
    }

    public void setDiscoverTodayXiukeModels(List<DiscoverTodayXiukeModel> discoverTodayXiukeModels) {
        this.discoverTodayXiukeModels = discoverTodayXiukeModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
