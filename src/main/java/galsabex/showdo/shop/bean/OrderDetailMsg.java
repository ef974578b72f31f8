/*
 * Gathers one order's details in a single flat object: address, contact, payment, logistics, price
 * and status fields, the int code, and a list of OrderDetailModel entries. It has no behavior
 * beyond getters and setters, so any rule about which fields go together lives in the code that
 * fills and reads it. Strings stay null until set, while the int fields start at 0 and
 * voucher_amount at 0.0, so an unset number cannot be told apart from a real zero.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailMsg {
    private String address;
    /**
     * An int id kept beside the String address; nothing here ties the two, so setting one leaves
     * the other unchanged.
     */
    private int address_id;
    private String avatar;
    private int code;
    private String customer_remark;
    /**
     * Prices here are Strings, not numbers: delivery_price, total_forward_charge and total_price
     * must be parsed before any sum, and Double.parseDouble throws on null or non-numeric text.
     */
    private String delivery_price;
    private String delivery_time;
    /**
     * Held apart from mins_closed as its own String; any combined value is formed by the code that
     * reads both.
     */
    private String hours_closed;
    private String location;
    private String logistics_name;
    private String logistics_number;
    private String mins_closed;
    private String name;
    /**
     * An int here while OrderListModel keeps order_id as a String, so matching the two needs a
     * conversion, e.g. Integer.parseInt("42") gives 42, and a non-numeric id throws
     * NumberFormatException.
     */
    private int order_id;
    /**
     * A plain int with no named constants here; the default is 0, so an unset status reads the
     * same as a status of 0.
     */
    private int order_status;
    private String order_time;
    private int pay_method;
    private String pay_time;
    private String payments_name;
    private String phone_number;
    private String remark;
    /**
     * Separate from order_status; setting one leaves the other as it was.
     */
    private int return_order_status;
    private int shop_total_count;
    private String shop_type;
    private String total_forward_charge;
    private String total_price;
    private String user_name;
    /**
     * The only double field, so it needs no parsing, but combining it with the String prices means
     * parsing those first, e.g. adding 2.0 to a parsed "10.50" gives 12.5.
     */
    private double voucher_amount;
    private String voucher_description;
    /**
     * Starts as an empty ArrayList, so getList is usable even when no items were set; getList
     * hands out the live list and setList replaces the reference, so a caller's changes land in
     * this object.
     */
    private List<OrderDetailModel> list = new ArrayList<>();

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

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getHours_closed() {
        return hours_closed;
    }

    public void setHours_closed(String hours_closed) {
        this.hours_closed = hours_closed;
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

    public String getMins_closed() {
        return mins_closed;
    }

    public void setMins_closed(String mins_closed) {
        this.mins_closed = mins_closed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPayments_name() {
        return payments_name;
    }

    public void setPayments_name(String payments_name) {
        this.payments_name = payments_name;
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

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getTotal_forward_charge() {
        return total_forward_charge;
    }

    public void setTotal_forward_charge(String total_forward_charge) {
        this.total_forward_charge = total_forward_charge;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public List<OrderDetailModel> getList() {
        return list;
    }

    public void setList(List<OrderDetailModel> list) {
        this.list = list;
    }
}
