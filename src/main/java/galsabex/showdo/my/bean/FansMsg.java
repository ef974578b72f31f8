/*
 * A fans-list reply made of a result code, a msg text and the rows as Fans objects.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class FansMsg {
    private int code;
    private String msg;
    /**
     * Empty at start, so getList returns non-null unless setList is given null.
     */
    private List<Fans> list = new ArrayList<>();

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

    public List<Fans> getList() {
        return list;
    }

    public void setList(List<Fans> list) {
        this.list = list;
    }
}
