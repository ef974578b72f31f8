/*
 * Wraps a forward reply: a status code, a message and the ForwardUserMsg rows.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class ForwardMsg {
    private int code;
    private String msg;
    /**
     * Starts as an empty list; the setter replaces it with the given reference.
     */
    private List<ForwardUserMsg> list = new ArrayList<>();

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

    public List<ForwardUserMsg> getList() {
        return list;
    }

    public void setList(List<ForwardUserMsg> list) {
        this.list = list;
    }
}
