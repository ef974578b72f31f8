/*
 * Groups a code, a message and a list of OtherPageShareModel entries behind simple accessors.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class OtherPageShareMsg {
    private int code;
    private String message;
    /**
     * Empty by default; getList returns the live list, and setList stores any reference given.
     */
    private List<OtherPageShareModel> list = new ArrayList<>();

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

    public List<OtherPageShareModel> getList() {
        return list;
    }

    public void setList(List<OtherPageShareModel> list) {
        this.list = list;
    }
}
