/*
 * Carries the detail data for one product: a response code and message, product fields, seller
 * profile fields, and lists of types, images and forwarding users. Each field has a getter and
 * setter whose names keep the underscore spelling, so a bean mapper such as fastjson sees
 * properties named exactly like the fields. Only the nick name getter transforms its value; every
 * other accessor reads or writes the field directly. Being Serializable lets it go into a Bundle
 * or Intent extra, which works only if the list element types and the JSONArray can be serialized
 * too.
 */
package galsabex.showdo.product.bean;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.Utils;

/**
 * 产品详情相关信息
 *
 */
public class ProductDetailMsg implements Serializable {
    /**
     * The response code and message share this object with the product data. Any field absent from
     * the source keeps its default: 0 for numbers, null for strings.
     */
    private int code;
    private String message;
    private int seller_level;
    private String product_id;
    private String product_name;
    private int video_play_count;
    private String product_description;
    private String header_image;
    private String product_video;
    private String product_video_https;
    /**
     * Flags such as this one are stored as int rather than boolean. Readers compare numbers, and a
     * missing value reads as 0.
     */
    private int is_faved;
    private String user_id;
    private String nick_name;
    private String gender;
    private String avatar;
    private int seller_is_faved;
    private int fans_count;
    private int friend_shop_count;
    /**
     * Kept as a raw fastjson JSONArray instead of a typed list, so its elements are untyped JSON
     * values that callers must unpack themselves. It starts as null, unlike the three lists below.
     */
    private JSONArray shop_agreement;
    private int if_vip;
    private int if_celebrity_vip;
    private int if_official_vip;
    /**
     * Prices are held as strings, so no numeric rounding happens here. Any arithmetic on them
     * needs the caller to parse them first.
     */
    private String min_price;
    private int comment_count;
    private String product_delivery_price;
    private String publish_date;
    private int is_on_market;
    private String system_type_id;
    private String system_type_name;
    /**
     * The three lists start empty, so their getters return a non-null list until a setter stores
     * null.
     */
    private List<ProductTypeModel> product_type = new ArrayList<>();
    private List<ProductImgModel> product_image = new ArrayList<>();
    private List<ForwardUser> forward_user = new ArrayList<>();
    private String header_image_32;
    private float forward_charge;
    private int forward_count;
    private String status;
    /**
     * Title, longitude and latitude are independent strings. Nothing here checks that they agree
     * or that the coordinates parse as numbers, so callers must handle null or blank values.
     */
    private String location_title;
    private String location_longitude;
    private String location_latitude;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocation_title() {
        return location_title;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public int getSeller_is_faved() {
        return seller_is_faved;
    }

    public void setSeller_is_faved(int seller_is_faved) {
        this.seller_is_faved = seller_is_faved;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public float getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(float forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Unlike every other getter, this one returns the field filtered through
     * Utils.getStringWithoutN instead of the stored text. toString prints the unfiltered value, so
     * the two can differ.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getSeller_level() {
        return seller_level;
    }

    public void setSeller_level(int seller_level) {
        this.seller_level = seller_level;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getProduct_delivery_price() {
        return product_delivery_price;
    }

    public void setProduct_delivery_price(String product_delivery_price) {
        this.product_delivery_price = product_delivery_price;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public String getSystem_type_id() {
        return system_type_id;
    }

    public void setSystem_type_id(String system_type_id) {
        this.system_type_id = system_type_id;
    }

    public String getSystem_type_name() {
        return system_type_name;
    }

    public void setSystem_type_name(String system_type_name) {
        this.system_type_name = system_type_name;
    }

    /**
     * Like the image and forward-user getters, this returns the live list, not a copy. Adding or
     * removing items through it changes this object.
     */
    public List<ProductTypeModel> getProduct_type() {
        return product_type;
    }

    /**
     * Like the other two list setters, this stores the caller's list by reference, with no copy
     * and no null check. Passing null makes later getter calls return null, and later changes to
     * the caller's list show up here.
     */
    public void setProduct_type(List<ProductTypeModel> product_type) {
        this.product_type = product_type;
    }

    public List<ProductImgModel> getProduct_image() {
        return product_image;
    }

    public void setProduct_image(List<ProductImgModel> product_image) {
        this.product_image = product_image;
    }

    public List<ForwardUser> getForward_user() {
        return forward_user;
    }

    public void setForward_user(List<ForwardUser> forward_user) {
        this.forward_user = forward_user;
    }

    public String getHeader_image_32() {
        return header_image_32;
    }

    public void setHeader_image_32(String header_image_32) {
        this.header_image_32 = header_image_32;
    }

    public String getProduct_video_https() {
        return product_video_https;
    }

    public void setProduct_video_https(String product_video_https) {
        this.product_video_https = product_video_https;
    }

    public int getFriend_shop_count() {
        return friend_shop_count;
    }

    public void setFriend_shop_count(int friend_shop_count) {
        this.friend_shop_count = friend_shop_count;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    /**
     * Returns the stored JSONArray itself, so edits made through it change this object's agreement
     * data. It is null unless a setter or mapper has assigned it.
     */
    public JSONArray getShop_agreement() {
        return shop_agreement;
    }

    /**
     * Stores the given array by reference; null is accepted and simply replaces the current value.
     */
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

    /**
     * Prints every field. Strings are wrapped in single quotes except min_price and
     * product_delivery_price, which appear bare. The lists and the JSONArray use their own
     * toString. nick_name appears raw, not in the form getNick_name returns.
     */
    @Override
    public String toString() {
        return "ProductDetailMsg{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", seller_level=" + seller_level +
                ", product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", video_play_count=" + video_play_count +
                ", product_description='" + product_description + '\'' +
                ", header_image='" + header_image + '\'' +
                ", product_video='" + product_video + '\'' +
                ", product_video_https='" + product_video_https + '\'' +
                ", is_faved=" + is_faved +
                ", user_id='" + user_id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", gender='" + gender + '\'' +
                ", avatar='" + avatar + '\'' +
                ", seller_is_faved=" + seller_is_faved +
                ", fans_count=" + fans_count +
                ", friend_shop_count=" + friend_shop_count +
                ", shop_agreement=" + shop_agreement +
                ", if_vip=" + if_vip +
                ", if_celebrity_vip=" + if_celebrity_vip +
                ", if_official_vip=" + if_official_vip +
                ", min_price=" + min_price +
                ", comment_count=" + comment_count +
                ", product_delivery_price=" + product_delivery_price +
                ", publish_date='" + publish_date + '\'' +
                ", is_on_market=" + is_on_market +
                ", system_type_id='" + system_type_id + '\'' +
                ", system_type_name='" + system_type_name + '\'' +
                ", product_type=" + product_type +
                ", product_image=" + product_image +
                ", forward_user=" + forward_user +
                ", header_image_32='" + header_image_32 + '\'' +
                ", forward_charge=" + forward_charge +
                ", forward_count=" + forward_count +
                ", location_title='" + location_title + '\'' +
                ", location_longitude='" + location_longitude + '\'' +
                ", location_latitude='" + location_latitude + '\'' +
                '}';
    }
}
