/*
 * Holds one entry of a circle list: the poster's avatar, nickname and id, a product's name,
 * description, header image, video and price range, forward and video-play counts, a favourite
 * flag, a type and the users who forwarded it. Every member is a plain getter and setter pair.
 * Nothing is computed, checked or converted, so callers must parse the string fields themselves.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleListMsg {
    private String avatar;
    /**
     * Kept as text, like the two price fields below, so any arithmetic needs the caller to parse
     * it; a null or non-numeric value is stored as given.
     */
    private String forward_charge;
    private int forward_count;
    private String header_image;
    /**
     * A boolean here, with the getter named isIs_faved; ForwardUserMsg keeps its is_faved as an
     * int, so values cannot be copied straight across between the two.
     */
    private boolean is_faved;
    private String max_price;
    private String min_price;
    private String nick_name;
    private String product_description;
    private String product_id;
    private String product_name;
    private String product_video;
    private String publish_date;
    private int type;
    private String user_id;
    private int video_play_count;
    /**
     * Starts as an empty list, so a fresh object can be looped over without a null check.
     * setForwardLists stores whatever reference it gets, null included. getForwardLists returns
     * that same list, so adding to it changes this object.
     */
    private List<ForwardList> forwardLists = new ArrayList<>();

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(String forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public boolean isIs_faved() {
        return is_faved;
    }

    public void setIs_faved(boolean is_faved) {
        this.is_faved = is_faved;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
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

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public List<ForwardList> getForwardLists() {
        return forwardLists;
    }

    public void setForwardLists(List<ForwardList> forwardLists) {
        this.forwardLists = forwardLists;
    }
}
