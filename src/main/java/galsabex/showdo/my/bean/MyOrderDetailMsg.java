/*
 * Holds the details of one order as flat fields plus a list of MyOrderDetailModel lines, with one
 * getter and setter per field. The code and message sit in the same object as the order data.
 * Times and most prices are Strings and ids are ints. The one numeric money field is
 * voucher_amount, a double. No field is derived from another: totals, charges and the list are
 * stored exactly as set, and nothing recomputes one from the others.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailMsg {
    private String address;
    private int address_id;
    private String avatar;
    private int code;
    /**
     * Times here are Strings, not parsed dates, so any sorting or arithmetic on them needs parsing
     * by the caller; each is null until set.
     */
    private String delivery_time;
    /**
     * Unlike the other time fields this one is an int, so it cannot be compared with delivery_time
     * without converting one of them.
     */
    private int extend_delivery_time;
    private String finish_time;
    private String location;
    private String logistics_name;
    private String logistics_number;
    private String message;
    private String name;
    private String nick_name;
    /**
     * An int here but a String in MyOrderModel, so matching a list entry to its detail needs a
     * conversion, for example Integer.parseInt on the list's id.
     */
    private int order_id;
    /**
     * No allowed values are defined in this class; an unset status reads 0, which cannot be told
     * apart from a status explicitly set to 0.
     */
    private int order_status;
    private String order_time;
    private int pay_method;
    private String pay_time;
    private String phone_number;
    private String remark;
    private int return_order_status;
    /**
     * The getter and setter for this field carry the same spelling, so code that calls them must
     * use those exact names.
     */
    private String reuturn_range;
    private String shop_delivery_charge;
    private int shop_total_count;
    /**
     * Both totals are Strings that are set independently; changing the list, the delivery charge
     * or the voucher leaves them as they were.
     */
    private String shop_total_price;
    private String total_price;
    private int user_id;
    /**
     * The only numeric money field here; to subtract it from total_price a caller must parse that
     * String first, so "100.00" minus 5.0 gives 95.0.
     */
    private double voucher_amount;
    private String voucher_description;
    /**
     * Starts empty rather than null; the getter returns this same list object, so adding to it
     * changes the bean's contents.
     */
    private List<MyOrderDetailModel> myOrderDetaillist = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public int getExtend_delivery_time() {
        return extend_delivery_time;
    }

    public void setExtend_delivery_time(int extend_delivery_time) {
        this.extend_delivery_time = extend_delivery_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }

    public String getReuturn_range() {
        return reuturn_range;
    }

    public void setReuturn_range(String reuturn_range) {
        this.reuturn_range = reuturn_range;
    }

    public String getShop_delivery_charge() {
        return shop_delivery_charge;
    }

    public void setShop_delivery_charge(String shop_delivery_charge) {
        this.shop_delivery_charge = shop_delivery_charge;
    }

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public String getShop_total_price() {
        return shop_total_price;
    }

    public void setShop_total_price(String shop_total_price) {
        this.shop_total_price = shop_total_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getVoucher_amount() {
        return voucher_amount;
    }

    public void setVoucher_amount(double voucher_amount) {
        this.voucher_amount = voucher_amount;
    }

    public String getVoucher_description() {
        return voucher_description;
    }

    public void setVoucher_description(String voucher_description) {
        this.voucher_description = voucher_description;
    }

    public List<MyOrderDetailModel> getMyOrderDetaillist() {
        return myOrderDetaillist;
    }

    /**
     * Stores the reference as given, so passing null makes getMyOrderDetaillist return null
     * instead of the initial empty list.
     */
    public void setMyOrderDetaillist(List<MyOrderDetailModel> myOrderDetaillist) {
        this.myOrderDetaillist = myOrderDetaillist;
    }
}
