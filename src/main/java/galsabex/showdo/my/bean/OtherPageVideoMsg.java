/*
 * Wraps a code, a message and a list of OtherPageVideoModel entries through plain getters and
 * setters.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class OtherPageVideoMsg {
    private int code;
    private String message;
    /**
     * Starts empty, so callers can iterate without a null check unless setList(null) was called.
     */
    private List<OtherPageVideoModel> list = new ArrayList<>();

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

    public List<OtherPageVideoModel> getList() {
        return list;
    }

    public void setList(List<OtherPageVideoModel> list) {
        this.list = list;
    }
}
