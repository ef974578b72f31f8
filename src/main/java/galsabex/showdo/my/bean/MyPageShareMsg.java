/*
 * Wraps a code, a message and a list of MyPageShareModel items behind plain getters and setters.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyPageShareMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty list; the getter returns it directly, with no copy.
     */
    private List<MyPageShareModel> list = new ArrayList<>();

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

    public List<MyPageShareModel> getList() {
        return list;
    }

    public void setList(List<MyPageShareModel> list) {
        this.list = list;
    }
}
