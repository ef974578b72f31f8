/*
 * Holds a code, a list of MyRegisterInfoModel users and a text field named msg rather than message
 * as in the other Msg classes.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyRegisterInfoMsg {
    private int code;
    /**
     * Initialised empty, so getList returns a usable list until setList replaces it.
     */
    private List<MyRegisterInfoModel> list = new ArrayList<>();
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MyRegisterInfoModel> getList() {
        return list;
    }

    public void setList(List<MyRegisterInfoModel> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
