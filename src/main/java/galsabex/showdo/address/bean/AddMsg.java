package galsabex.showdo.address.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the reply to adding an address: a code, a message text and a list of addresses.
 */
public class AddMsg {
    private int code;
    private String msg;
    /**
     * Starts as an empty list, so reading it before any setter runs gives no rows instead of null;
     * the setter stores the list it is given.
     */
    private List<AddAddressMsg> addAddressMsg = new ArrayList<>();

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

    public List<AddAddressMsg> getAddAddressMsg() {
        return addAddressMsg;
    }

    public void setAddAddressMsg(List<AddAddressMsg> addAddressMsg) {
        this.addAddressMsg = addAddressMsg;
    }
}
