/*
 * Holds the result of a login. It carries a status code, the user's id, avatar and nickname,
 * seller and consumer levels, two tokens, a message and a phone number. It also holds shop
 * details, three VIP flags, a Setting object, three shop-guarantee flags kept as Strings, a
 * fastjson JSONArray of shop agreements and a package count. No constructor is declared, so every
 * field starts at 0 or null until a setter runs. getNick_name is the only getter that transforms
 * its value; the rest return fields unchanged.
 */
package galsabex.showdo.my.bean;

import com.alibaba.fastjson.JSONArray;

import galsabex.showdo.common.Utils;

public class MyLoginMsg {
    /**
     * An int code, so an unset instance reports 0.
     */
    private int code;
    private String user_id;
    private String avatar;
    private String nick_name;
    private String seller_level;
    private String consumer_level;
    /**
     * Tokens are plain Strings; the getters return them unmasked and unchanged.
     */
    private String auth_token;
    private String chat_token;
    private String msg;
    private String phone_number;

    private String shop_header;
    /**
     * VIP flags are ints, unlike the shop flags below, so checks on them compare numbers.
     */
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;

    /**
     * Held by reference. getSetting returns the same Setting instance, so changes a caller makes
     * to it are visible through this object too.
     */
    private Setting setting;
    /**
     * These three shop flags are Strings rather than ints, so they must be compared as text;
     * comparing with == instead of equals can fail even when the contents match.
     */
    private String is_customer_guarantee;
    private String is_securied_transaction;
    private String is_seven_day_refund;
    /**
     * A fastjson JSONArray is a mutable list. The getter hands out the stored array itself, so
     * adding or removing elements through it changes this object's state.
     */
    private JSONArray shop_agreement;
    /**
     * Package count is kept as a String; nothing here parses it.
     */
    private String shopping_package_count;

    public String getShopping_package_count() {
        return shopping_package_count;
    }

    public void setShopping_package_count(String shopping_package_count) {
        this.shopping_package_count = shopping_package_count;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public String getIs_customer_guarantee() {
        return is_customer_guarantee;
    }

    public void setIs_customer_guarantee(String is_customer_guarantee) {
        this.is_customer_guarantee = is_customer_guarantee;
    }

    public String getShop_header() {
        return shop_header;
    }

    public void setShop_header(String shop_header) {
        this.shop_header = shop_header;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Returns the nickname run through Utils.getStringWithoutN instead of the raw field, so the
     * value read back may differ from the value passed to setNick_name.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSeller_level() {
        return seller_level;
    }

    public void setSeller_level(String seller_level) {
        this.seller_level = seller_level;
    }

    public String getConsumer_level() {
        return consumer_level;
    }

    public void setConsumer_level(String consumer_level) {
        this.consumer_level = consumer_level;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIs_seven_day_refund() {
        return is_seven_day_refund;
    }

    public void setIs_seven_day_refund(String is_seven_day_refund) {
        this.is_seven_day_refund = is_seven_day_refund;
    }

    public String getIs_securied_transaction() {
        return is_securied_transaction;
    }

    public void setIs_securied_transaction(String is_securied_transaction) {
        this.is_securied_transaction = is_securied_transaction;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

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

    public JSONArray getShop_agreement() {
        return shop_agreement;
    }

    public void setShop_agreement(JSONArray shop_agreement) {
        this.shop_agreement = shop_agreement;
    }
}
