/*
 * Wraps a code and message with a total and a list of NormalCommentModel1_9 records, each of which
 * may carry its own child list.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalCommentMsg1_9 {
    private int code;
    /**
     * Starts empty so callers can iterate at once; total is a separate field and is not derived
     * from this list's size.
     */
    private List<NormalCommentModel1_9> commentModel1_9s = new ArrayList<>();
    private String message;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NormalCommentModel1_9> getCommentModel1_9s() {
        return commentModel1_9s;
    }

    public void setCommentModel1_9s(List<NormalCommentModel1_9> commentModel1_9s) {
        this.commentModel1_9s = commentModel1_9s;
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
}
