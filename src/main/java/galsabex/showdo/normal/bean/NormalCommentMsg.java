/*
 * Wraps a code and message with a total and a list of NormalCommentModel records. The list starts
 * empty, so getList() returns a non-null list until setList(null) is called.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalCommentMsg {
    private int code;
    private String message;
    /**
     * Kept apart from list, so it need not equal list.size().
     */
    private int total;
    private List<NormalCommentModel> list = new ArrayList<>();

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NormalCommentModel> getList() {
        return list;
    }

    public void setList(List<NormalCommentModel> list) {
        this.list = list;
    }
}
