/*
 * A reply made of a code, a msg and a list of IWantShareModel rows.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class IWantShareMsg {
    private int code;
    private String msg;
    /**
     * The list starts empty, so the getter returns non-null unless the setter is given null.
     */
    private List<IWantShareModel> iWantShareModelList = new ArrayList<>();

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

    /**
     * The accessors keep the field's lower-case i right after get and set, so callers must use
     * that exact spelling.
     */
    public List<IWantShareModel> getiWantShareModelList() {
        return iWantShareModelList;
    }

    public void setiWantShareModelList(List<IWantShareModel> iWantShareModelList) {
        this.iWantShareModelList = iWantShareModelList;
    }
}
