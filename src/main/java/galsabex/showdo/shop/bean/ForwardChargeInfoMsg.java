/*
 * Holds a forward-charge reply: status code, message, an overall total as text and one
 * ForwardChargeInfoModel per product. The list starts empty, so it can be iterated before any
 * setter runs. The overall total is stored as given, not summed from the list.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class ForwardChargeInfoMsg {
    private int code;
    private String msg;
    private String total_forward_charge;
    private List<ForwardChargeInfoModel> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal_forward_charge() {
        return total_forward_charge;
    }

    public void setTotal_forward_charge(String total_forward_charge) {
        this.total_forward_charge = total_forward_charge;
    }

    public List<ForwardChargeInfoModel> getList() {
        return list;
    }

    public void setList(List<ForwardChargeInfoModel> list) {
        this.list = list;
    }
}
