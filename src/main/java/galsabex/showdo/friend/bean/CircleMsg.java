/*
 * Wraps a circle list reply: a status code, a message and the CircleListMsg entries, with getters
 * and setters only.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleMsg {
    private int code;
    private String msg;
    /**
     * Empty until set, so a reply with no entries still gives size 0; the setter keeps the passed
     * reference, null included.
     */
    private List<CircleListMsg> listMsgs = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CircleListMsg> getListMsgs() {
        return listMsgs;
    }

    public void setListMsgs(List<CircleListMsg> listMsgs) {
        this.listMsgs = listMsgs;
    }
}
