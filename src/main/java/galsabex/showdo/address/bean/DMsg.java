package galsabex.showdo.address.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the reply to setting a default address or deleting one. AddressListActivity treats code 0
 * as success, toasts msg, and shows the list as the addresses that remain afterwards.
 */
public class DMsg {
    private int code;
    private String msg;
    /**
     * Empty until it is set, so a reply with no rows gives an empty list, not null.
     */
    private List<AddressListMsg> addressListMsgs = new ArrayList<>();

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

    public List<AddressListMsg> getAddressListMsgs() {
        return addressListMsgs;
    }

    public void setAddressListMsgs(List<AddressListMsg> addressListMsgs) {
        this.addressListMsgs = addressListMsgs;
    }
}
