/*
 * Holds one user entry of a follower-style list. It carries the user's id, avatar, nickname, a
 * faved flag, signature, three VIP flags, and fan and shop counts. Instances come from the
 * no-argument constructor plus setters, or from the ten-argument constructor. Only getNick_name
 * transforms its value: it passes the stored nickname through Utils.getStringWithoutN, so what it
 * returns can differ from what setNick_name stored. All other getters return their fields
 * unchanged.
 */
package galsabex.showdo.my.bean;

import galsabex.showdo.common.Utils;

public class Fans {
    private String user_id;
    private String avator;
    private String nick_name;
    /**
     * Flags are ints, so an entry never given a value reads 0. Values other than 0 and 1 are not
     * rejected.
     */
    private int is_faved;
    private String signature;
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    /**
     * Both counts are Strings, so nothing here parses them or treats them as numbers; callers that
     * compare or add them must convert first.
     */
    private String fans_count;
    private String friend_shop_count;

    public Fans() {
    }

    /**
     * Parameters follow field-declaration order. Note that if_vip comes sixth, after signature,
     * whereas MyPageFavoriteUserModel's constructor puts if_vip fourth.
     */
    public Fans(String user_id, String avator, String nick_name, int is_faved, String signature, int if_vip, int if_official_vip, int if_celebrity_vip, String fans_count, String friend_shop_count) {
        this.user_id = user_id;
        this.avator = avator;
        this.nick_name = nick_name;
        this.is_faved = is_faved;
        this.signature = signature;
        this.if_vip = if_vip;
        this.if_official_vip = if_official_vip;
        this.if_celebrity_vip = if_celebrity_vip;
        this.fans_count = fans_count;
        this.friend_shop_count = friend_shop_count;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    /**
     * Returns the result of Utils.getStringWithoutN applied to the raw field rather than the field
     * itself. Serializing through this getter may therefore yield a different nickname than the
     * one set, and a null nickname is handled however that helper handles it.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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
}
