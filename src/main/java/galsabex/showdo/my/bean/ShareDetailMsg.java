/*
 * Carries a result code, a message and a list of ShareDetailModel entries.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailMsg {
    private int code;
    /**
     * Starts as an empty list, so a fresh object returns a usable list; setDetailModelList
     * replaces it with whatever it is given, null included.
     */
    private List<ShareDetailModel> detailModelList = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ShareDetailModel> getDetailModelList() {
        return detailModelList;
    }

    public void setDetailModelList(List<ShareDetailModel> detailModelList) {
        this.detailModelList = detailModelList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
