/*
 * Carries a list reply: code and message give the status, and list holds the TypeModel items. list
 * starts as an empty ArrayList, so it is never null unless setList is given null.
 */
package galsabex.showdo.product.bean;

import java.util.ArrayList;
import java.util.List;

public class TypeMsg {
    private int code;
    private String message;
    private List<TypeModel> list = new ArrayList<>();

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

    public List<TypeModel> getList() {
        return list;
    }

    public void setList(List<TypeModel> list) {
        this.list = list;
    }
}
