/*
 * Wraps an int code, a String message and a list of DiscoverHotestNormalVideoModel that starts
 * empty. It has the same shape as DiscoverHotestDouMsg with a different element type; the getter
 * returns the live list, so a caller's additions land in this object.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotestNormalVideoMsg {
    private int code;
    private List<DiscoverHotestNormalVideoModel> discoverHotestNormalVideoModels = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverHotestNormalVideoModel> getDiscoverHotestNormalVideoModels() {
        return discoverHotestNormalVideoModels;
    }

    public void setDiscoverHotestNormalVideoModels(List<DiscoverHotestNormalVideoModel> discoverHotestNormalVideoModels) {
        this.discoverHotestNormalVideoModels = discoverHotestNormalVideoModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
