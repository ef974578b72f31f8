/*
 * Carries a result code, a message and the list of SharePeopleModel entries.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class SharePeopleMsg {
    private int code;
    private String message;
    /**
     * Begins as an empty list rather than null, so a reader can loop over it before any setter
     * runs; setSharePeopleModelList swaps in the given list as is.
     */
    private List<SharePeopleModel> sharePeopleModelList = new ArrayList<>();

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

    public List<SharePeopleModel> getSharePeopleModelList() {
        return sharePeopleModelList;
    }

    public void setSharePeopleModelList(List<SharePeopleModel> sharePeopleModelList) {
        this.sharePeopleModelList = sharePeopleModelList;
    }
}
