/*
 * Wraps an int code, a String message and a list of DiscoverHotestDouModel named
 * discoverHotestDouModels, which starts as an empty ArrayList; the setter keeps the caller's list
 * rather than a copy.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotestDouMsg {
    private int code;
    private List<DiscoverHotestDouModel> discoverHotestDouModels = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverHotestDouModel> getDiscoverHotestDouModels() {
        return discoverHotestDouModels;
    }

    public void setDiscoverHotestDouModels(List<DiscoverHotestDouModel> discoverHotestDouModels) {
        this.discoverHotestDouModels = discoverHotestDouModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
