/*
 * Pairs an int code with a list of ProductManageModel; the list starts empty and setList replaces
 * it with the caller's own list.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductManageMsg {
    private int code;
    private List<ProductManageModel> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ProductManageModel> getList() {
        return list;
    }

    public void setList(List<ProductManageModel> list) {
        this.list = list;
    }
}
