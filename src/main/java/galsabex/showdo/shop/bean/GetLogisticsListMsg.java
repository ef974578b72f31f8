/*
 * Pairs an int code with a list of GetLogisticsCompany entries; the list starts empty, so getList
 * is non-null unless setList is given null.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class GetLogisticsListMsg {
    private int code;
    private List<GetLogisticsCompany> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GetLogisticsCompany> getList() {
        return list;
    }

    public void setList(List<GetLogisticsCompany> list) {
        this.list = list;
    }
}
