/*
 * Wraps an int code and a list of GetUserProductGroupModel; setList stores the given list itself,
 * so later changes to that list show through getList.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class GetUserProductGroupMsg {
    private int code;
    private List<GetUserProductGroupModel> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GetUserProductGroupModel> getList() {
        return list;
    }

    public void setList(List<GetUserProductGroupModel> list) {
        this.list = list;
    }
}
