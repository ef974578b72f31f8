/*
 * Holds one user entry in the favorites list on the personal page. It carries the same kinds of
 * data as Fans: id, avatar, nickname, faved flag, signature, three VIP flags and two text counts.
 * It is built through the no-argument constructor plus setters, or through the ten-argument
 * constructor. getNick_name passes the stored nickname through Utils.getStringWithoutN; every
 * other getter returns its field unchanged.
 */
package galsabex.showdo.my.bean;

import galsabex.showdo.common.Utils;

/**
 * Description: 个人界面喜欢的用户的Model
 */

public class MyPageFavoriteUserModel {
    private String user_id;
    private String avatar;
    private String nick_name;
    private int is_faved;
    private String signature;
    private int if_official_vip;
    private int if_celebrity_vip;
    /**
     * Counts are Strings, so comparing or summing them needs parsing by the caller.
     */
    private String fans_count;
    private String friend_shop_count;
    /**
     * Declared last, but the constructor takes it as its fourth argument.
     */
    private int if_vip;

    public MyPageFavoriteUserModel() {
    }

    /**
     * The argument order differs from the field order: if_vip comes fourth, directly before
     * is_faved. Both are ints, so a call that swaps them compiles and stores the faved flag as the
     * VIP flag. For example, passing 1 and 0 meant as is_faved and if_vip sets if_vip to 1 and
     * is_faved to 0.
     */
    public MyPageFavoriteUserModel(String user_id, String avatar, String nick_name, int if_vip, int is_faved, String signature, int if_official_vip, int if_celebrity_vip, String fans_count, String friend_shop_count) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.is_faved = is_faved;
        this.signature = signature;
        this.if_official_vip = if_official_vip;
        this.if_celebrity_vip = if_celebrity_vip;
        this.fans_count = fans_count;
        this.friend_shop_count = friend_shop_count;
        this.if_vip = if_vip;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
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
     * Returns the nickname after Utils.getStringWithoutN, not the raw field, so the value read
     * back may differ from what was set.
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

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFriend_shop_count() {
        return friend_shop_count;
    }

    public void setFriend_shop_count(String friend_shop_count) {
        this.friend_shop_count = friend_shop_count;
    }
}
