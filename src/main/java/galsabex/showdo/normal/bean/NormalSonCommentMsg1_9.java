/*
 * Wraps a code and message with a list of NormalSonCommentModel1_9 rows. Unlike the other
 * list-carrying response types, it has no total field.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalSonCommentMsg1_9 {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list unless null is set.
     */
    private List<NormalSonCommentModel1_9> sonCommentModel1_9s = new ArrayList<>();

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

    public List<NormalSonCommentModel1_9> getSonCommentModel1_9s() {
        return sonCommentModel1_9s;
    }

    public void setSonCommentModel1_9s(List<NormalSonCommentModel1_9> sonCommentModel1_9s) {
        this.sonCommentModel1_9s = sonCommentModel1_9s;
    }
}
