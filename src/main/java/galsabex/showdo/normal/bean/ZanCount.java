/*
 * Holds a code, a message and a zan_count kept as a String. NormalCommentModel1_9 stores zan_count
 * as an int, so moving the value across needs parsing.
 */
package galsabex.showdo.normal.bean;

public class ZanCount {
    private int code;
    private String message;
    private String zan_count;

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

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }
}
