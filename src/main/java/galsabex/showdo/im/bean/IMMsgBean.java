/*
 * Holds an IM message reply as plain fields: a status code, a message text and a list of
 * IMMsgModel entries.
 */
package galsabex.showdo.im.bean;

import java.util.ArrayList;
import java.util.List;

public class IMMsgBean {
    private int code;
    private String message;
    /**
     * Starts as an empty list, so getList returns non-null until setList is given null.
     */
    private List<IMMsgModel> list = new ArrayList<>();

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

    public List<IMMsgModel> getList() {
        return list;
    }

    public void setList(List<IMMsgModel> list) {
        this.list = list;
    }
}
