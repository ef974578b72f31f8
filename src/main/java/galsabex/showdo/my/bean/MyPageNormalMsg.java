/*
 * Holds a code, a message and a list of MyPageNormalModel entries, read and replaced through plain
 * accessors.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyPageNormalMsg {
    private int code;
    private String message;
    /**
     * Non-null by default; only setList(null) makes getList return null.
     */
    private List<MyPageNormalModel> list = new ArrayList<>();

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

    public List<MyPageNormalModel> getList() {
        return list;
    }

    public void setList(List<MyPageNormalModel> list) {
        this.list = list;
    }
}
