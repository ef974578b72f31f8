/*
 * Pairs a code and message with a list of MyPageFavoriteUserModel entries, using accessors without
 * any checks.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyPageFavoriteUserMsg {
    private int code;
    private String message;
    /**
     * Empty until replaced; setList stores the given reference, so null is accepted.
     */
    private List<MyPageFavoriteUserModel> list = new ArrayList<>();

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

    public List<MyPageFavoriteUserModel> getList() {
        return list;
    }

    public void setList(List<MyPageFavoriteUserModel> list) {
        this.list = list;
    }
}
