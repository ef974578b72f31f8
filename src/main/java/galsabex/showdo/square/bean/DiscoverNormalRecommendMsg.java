/*
 * Wraps an int code, a String message and a list of DiscoverNormalRecommendModel. The list starts
 * empty, so an object whose list was never set still yields an empty list, not null; the setter
 * stores the given list itself.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNormalRecommendMsg {
    private int code;
    private List<DiscoverNormalRecommendModel> discoverNormalRecommendModels = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverNormalRecommendModel> getDiscoverNormalRecommendModels() {
        return discoverNormalRecommendModels;
    }

    public void setDiscoverNormalRecommendModels(List<DiscoverNormalRecommendModel> discoverNormalRecommendModels) {
        this.discoverNormalRecommendModels = discoverNormalRecommendModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
