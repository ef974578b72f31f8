/*
 * Carries a code, a message and a list of MyCollectionModel items through plain accessors that
 * check nothing.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;

public class MyCollectionMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty list rather than null, and setList stores whatever reference it is given,
     * including null.
     */
    private ArrayList<MyCollectionModel> list = new ArrayList<>();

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

    public ArrayList<MyCollectionModel> getList() {
        return list;
    }

    /**
     * Takes an ArrayList rather than any List, so callers must supply that concrete type.
     */
    public void setList(ArrayList<MyCollectionModel> list) {
        this.list = list;
    }
}
