/*
 * Holds one user's own profile and order summary in a mutable, Serializable bean. It keeps
 * identity and profile text, three order counters, a count of orders awaiting payment stored as a
 * String, VIP and linked-account flags, and a fastjson JSONArray of shop agreements. Each field is
 * read and written only through a getter/setter pair named after the snake_case field. The
 * no-argument constructor gives most String fields an empty string, so their getters on a fresh
 * instance return "" rather than null. getNick_name is the only accessor that changes its value,
 * by routing it through Utils.getStringWithoutN.
 */
package galsabex.showdo.my.bean;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

import galsabex.showdo.common.Utils;

public class MyGalsabexMsg implements Serializable {
    /**
     * VIP markers are plain ints with no range check. The constructor does not touch
     * if_celebrity_vip, if_official_vip or if_vip, so a new instance holds the Java default of 0
     * in all three.
     */
    private int if_celebrity_vip;
    private int if_official_vip;

    public String getOrder_payment_wait_count() {
        return order_payment_wait_count;
    }

    public void setOrder_payment_wait_count(String order_payment_wait_count) {
        this.order_payment_wait_count = order_payment_wait_count;
    }

    /**
     * Stored as a String, unlike the int order counters further down. The constructor does not set
     * it, so getOrder_payment_wait_count returns null until setOrder_payment_wait_count is called.
     */
    private String order_payment_wait_count;


    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    private String province;

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }
    private String signature;
    private String gender;
    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }
    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }
    private String user_id;
    private String avatar;
    private String nick_name;
    private String  mobile;
    private String address;
    private String age;
    private int all_count;
    private int unpay_count;
    private int unreceive_count;
    private int complete_count;
    private int if_vip;

    /**
     * Linked-account flags are booleans, so JavaBeans naming gives them isIf_ getters rather than
     * getIf_ ones. The constructor sets all three to false.
     */
    private boolean if_wechat;
    private boolean if_weibo;

    private boolean if_qq;
    /**
     * The constructor does not initialise this, so getShop_agreement returns null until the setter
     * runs. The setter stores the caller's array reference by plain assignment, so later changes
     * to that array show through this getter.
     */
    private JSONArray shop_agreement;
    /**
     * Sets user_id, avatar, nick_name, mobile, address, age, gender, signature and province to "",
     * and the four order counters to 0. The setters can still store null afterwards, so the
     * empty-string default holds only until a setter overwrites it.
     */
    public MyGalsabexMsg(){
        user_id="";
        avatar="";
        nick_name="";
        mobile="";
        address="";
        age="";
        gender="";
        all_count=0;
        unpay_count=0;
        unreceive_count=0;
        complete_count=0;
        signature="";
        province="";
        if_wechat=false;
        if_weibo=false;
        if_qq=false;
    }
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored name passed through Utils.getStringWithoutN rather than the raw field.
     * The value read back can therefore differ from what setNick_name stored; every other getter
     * in this class returns its field unchanged.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public boolean isIf_wechat() {
        return if_wechat;
    }

    public void setIf_wechat(boolean if_wechat) {
        this.if_wechat = if_wechat;
    }

    public boolean isIf_weibo() {
        return if_weibo;
    }

    public void setIf_weibo(boolean if_weibo) {
        this.if_weibo = if_weibo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public int getUnpay_count() {
        return unpay_count;
    }

    public void setUnpay_count(int unpay_count) {
        this.unpay_count = unpay_count;
    }

    public int getUnreceive_count() {
        return unreceive_count;
    }

    public void setUnreceive_count(int unreceive_count) {
        this.unreceive_count = unreceive_count;
    }

    public int getComplete_count() {
        return complete_count;
    }

    public void setComplete_count(int complete_count) {
        this.complete_count = complete_count;
    }

    public boolean isIf_qq() {
        return if_qq;
    }

    public void setIf_qq(boolean if_qq) {
        this.if_qq = if_qq;
    }

    public JSONArray getShop_agreement() {
        return shop_agreement;
    }

    public void setShop_agreement(JSONArray shop_agreement) {
        this.shop_agreement = shop_agreement;
    }
}
