/*
 * Bean for a reply made of a numeric code, a message and a list of SquareNormalModel rows, exposed
 * through plain getters and setters with no checks.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class SquareNormalMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list unless setList was given
     * null.
     */
    private List<SquareNormalModel> list = new ArrayList<>();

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

    public List<SquareNormalModel> getList() {
        return list;
    }

    public void setList(List<SquareNormalModel> list) {
        this.list = list;
    }
}
