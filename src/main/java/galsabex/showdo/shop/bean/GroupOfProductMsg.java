/*
 * Carries an int code, a String msg and a list of GroupOfProductModel; unlike the other group
 * wrapper it adds the msg string, which stays null until setMsg is called.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupOfProductMsg {
    private int code;
    private String msg;
    private List<GroupOfProductModel> list = new ArrayList<>();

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

    public List<GroupOfProductModel> getList() {
        return list;
    }

    public void setList(List<GroupOfProductModel> list) {
        this.list = list;
    }
}
