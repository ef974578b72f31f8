/*
 * Holds one video detail reply as a plain bean: the reply code and message, the uploader's profile
 * and VIP flags, the video fields (title, video, head images, play count), forwarding users and
 * charge, follow and fan counts, topic, labels, product links and two raw JSON arrays. Each field
 * is read and written through its own getter and setter with no checks. The nickname getter is the
 * exception: it runs the stored value through Utils.getStringWithoutN. The two plain List fields
 * and productLinks start as empty lists, while the String and JSONArray fields stay null until
 * set.
 */
package galsabex.showdo.normal.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.product.bean.ForwardUser;

/**
 * Function:普通视频消息
 * Module ：galsabex.showdo.normal.bean
 */
public class NormalMsg {

    private int code;
    private String message;
    /**
     * Kept as an int flag and exposed through two getters, getIs_faved and is_faved, which both
     * read this one field.
     */
    private int is_faved;

    private String user_id;
    private String nick_name;
    private String avatar;
    /**
     * Coordinates are kept as strings, not numbers, so no parsing or range check happens in this
     * class.
     */
    private String longitude;
    private String latitude;

    //视频播放总量
    private int video_play_count;
    private String normal_video_title;
    private String normal_video;
    private String normal_video_head_image;
    private String normal_video_head_image_32;

    //转发人员列表信息
    private int forward_count; //转发人数
    /**
     * Starts empty, so getForward_user only returns null if setForward_user was given null. The
     * setter keeps the caller's list by reference, so the caller's later changes show here.
     */
    private List<ForwardUser> forward_user = new ArrayList<>();
    /**
     * Held as a float and passed through the getter and setter unchanged.
     */
    private float forward_charge;

    //关注 粉丝
    private int attention_count;
    private int fans_count;

    //专题集合相关
    private String topic_id;
    private String topic_name;

    //标签列表
    private List<NormalLabelModel2_1> labelMoodel2_1s = new ArrayList<>();
    /**
     * This field has no access modifier, so classes in this package can reach it directly as well
     * as through getProductLinks. It is typed ArrayList rather than List, and so are its getter
     * and setter.
     */
    ArrayList<MyPageVideoModelSerializable> productLinks = new ArrayList<>();
    /**
     * A fastjson JSONArray kept unparsed; it stays null until setShop_agreement runs.
     */
    private JSONArray shop_agreement;

    /**
     * The status and VIP markers are plain ints. This class gives their values no meaning and does
     * not check them.
     */
    private int status;
    private int if_vip;//是否是VIP用户
    private int if_celebrity_vip;//是否是名人VIP用户
    private int if_official_vip;//是否是官方VIP用户

    private String description;//用户简介
    private String gender;//用户性别

    public JSONArray getShop_agreement() {
        return shop_agreement;
    }

    public void setShop_agreement(JSONArray shop_agreement) {
        this.shop_agreement = shop_agreement;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public void setAttention_count(int attention_count) {
        this.attention_count = attention_count;
    }

    /**
     * A favourite flag separate from is_faved, with its own getter and setter; setting one never
     * changes the other.
     */
    private int seller_is_faved;

    public int getSeller_is_faved() {
        return seller_is_faved;
    }

    public void setSeller_is_faved(int seller_is_faved) {
        this.seller_is_faved = seller_is_faved;
    }

    /**
     * Like shop_agreement, this is an unparsed fastjson array that stays null until it is set.
     */
    private JSONArray internal_products;
    private int comment_count;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Returns the same is_faved field as getIs_faved, so both names always give the same value.
     */
    public int is_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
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

    /**
     * Does not return the stored name as is: each call passes it through Utils.getStringWithoutN,
     * while setNick_name stores the raw value. A set followed by a get may therefore not give back
     * the same string.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public String getNormal_video_title() {
        return normal_video_title;
    }

    public void setNormal_video_title(String normal_video_title) {
        this.normal_video_title = normal_video_title;
    }

    public String getNormal_video() {
        return normal_video;
    }

    public void setNormal_video(String normal_video) {
        this.normal_video = normal_video;
    }

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<NormalLabelModel2_1> getLabelMoodel2_1s() {
        return labelMoodel2_1s;
    }

    /**
     * Replaces the list by reference; passing null makes getLabelMoodel2_1s return null from then
     * on.
     */
    public void setLabelMoodel2_1s(List<NormalLabelModel2_1> labelMoodel2_1s) {
        this.labelMoodel2_1s = labelMoodel2_1s;
    }

    public ArrayList<MyPageVideoModelSerializable> getProductLinks() {
        return productLinks;
    }

    public void setProductLinks(ArrayList<MyPageVideoModelSerializable> productLinks) {
        this.productLinks = productLinks;
    }

    public JSONArray getInternal_products() {
        return internal_products;
    }

    public void setInternal_products(JSONArray internal_products) {
        this.internal_products = internal_products;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    /**
     * A title separate from normal_video_title; neither getter falls back on the other when its
     * own field is null.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ForwardUser> getForward_user() {
        return forward_user;
    }

    public void setForward_user(List<ForwardUser> forward_user) {
        this.forward_user = forward_user;
    }

    public float getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(float forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getNormal_video_head_image_32() {
        return normal_video_head_image_32;
    }

    public void setNormal_video_head_image_32(String normal_video_head_image_32) {
        this.normal_video_head_image_32 = normal_video_head_image_32;
    }
}
