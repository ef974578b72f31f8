/*
 * Holds a payment reply: a status code and message, the contact record (id, name, phone, address,
 * location), counts and totals, the shop type, reserve_info, a VoucherModel list and the
 * PaylistMsg lines. It has getters and setters only. The totals are stored as given and are never
 * summed from the lines here.
 */
package galsabex.showdo.friend.bean;

import galsabex.showdo.my.voucher.bean.VoucherModel;
import java.util.ArrayList;
import java.util.List;

public class PayMsg {
    private int code;
    private String infoAddress;
    private int infoId;
    private String infoLocation;
    private String infoName;
    private String infoTel;
    /**
     * A single String, separate from the paylistMsgs list; nothing in this class keeps the two in
     * step.
     */
    private String list;
    private String msg;
    private int reserve_info;
    private String shop_type;
    /**
     * total_count is an int, while the two money totals below are Strings, so only the count can
     * be used without parsing.
     */
    private int total_count;
    private String total_delivery_charge;
    private String total_price;
    /**
     * Both lists start empty, so they can be looped over on a fresh object. Each setter stores its
     * argument as given, and each getter returns the stored list itself.
     */
    private List<VoucherModel> voucherModels = new ArrayList<>();
    private List<PaylistMsg> paylistMsgs = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfoAddress() {
        return infoAddress;
    }

    public void setInfoAddress(String infoAddress) {
        this.infoAddress = infoAddress;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getInfoLocation() {
        return infoLocation;
    }

    public void setInfoLocation(String infoLocation) {
        this.infoLocation = infoLocation;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoTel() {
        return infoTel;
    }

    public void setInfoTel(String infoTel) {
        this.infoTel = infoTel;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getReserve_info() {
        return reserve_info;
    }

    public void setReserve_info(int reserve_info) {
        this.reserve_info = reserve_info;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTotal_delivery_charge() {
        return total_delivery_charge;
    }

    public void setTotal_delivery_charge(String total_delivery_charge) {
        this.total_delivery_charge = total_delivery_charge;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<VoucherModel> getVoucherModels() {
        return voucherModels;
    }

    public void setVoucherModels(List<VoucherModel> voucherModels) {
        this.voucherModels = voucherModels;
    }

    public List<PaylistMsg> getPaylistMsgs() {
        return paylistMsgs;
    }

    public void setPaylistMsgs(List<PaylistMsg> paylistMsgs) {
        this.paylistMsgs = paylistMsgs;
    }
}
