/*
 * Wraps one response page of the discover list: a result code, a message, the total page count and
 * the list of entries. The entry list starts as an empty ArrayList, so a fresh instance can give
 * an adapter a list before any data arrives. The setter replaces that list reference rather than
 * filling the existing list.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotestProductMsg {

    /**
     * "code": 0,
     "total_page_count":4,
     "message": "",
     "data": [
     */
    private List<DiscoverHotestProductModel> discoverHotestProductModels = new ArrayList<DiscoverHotestProductModel>();
    private int code;
    private String message;
    private int total_page_count;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverHotestProductModel> getDiscoverHotestProductModels() {
        return discoverHotestProductModels;
    }

    public void setDiscoverHotestProductModels(List<DiscoverHotestProductModel> discoverHotestProductModels) {
        this.discoverHotestProductModels = discoverHotestProductModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal_page_count() {
        return total_page_count;
    }

    public void setTotal_page_count(int total_page_count) {
        this.total_page_count = total_page_count;
    }
}
