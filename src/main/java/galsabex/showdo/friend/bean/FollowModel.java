/*
 * Holds a set of content fields and user fields as a mutable bean. The content fields are an int
 * type, id, name, head image, play and comment counts, minimum price, product total, category and
 * a label array; the user fields are id, name, image and data; three if_ ints follow them. Each
 * field has a plain getter and setter with no validation or conversion. toString joins all
 * seventeen fields into one line.
 */
package galsabex.showdo.friend.bean;

import com.alibaba.fastjson.JSONArray;

public class FollowModel {

    /**
     * type is stored as given; nothing here limits its range or ties it to which other fields are
     * filled.
     */
    private int type;
    private String id;
    private String name;
    private String head_image;
    private int video_play_count;
    private int comment_count;
    /**
     * min_price is a double while the counts beside it are ints, so toString prints it with a
     * decimal point, e.g. 12.0.
     */
    private double min_price;
    private int product_total;
    private String product_category;
    /**
     * The getter returns the stored fastjson JSONArray itself and the setter keeps the passed
     * reference. Changes made through either reference are therefore seen by this model.
     */
    private JSONArray normal_labels;

    /**
     * user_id is a String here, unlike the int user_id in PaylistMsg.
     */
    private String user_id;
    private String user_name;
    private String user_image;
    private String user_data;
    
    /**
     * These three ints are stored as given; the setters accept any value, not just 0 or 1.
     */
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public JSONArray getNormal_labels() {
        return normal_labels;
    }

    public void setNormal_labels(JSONArray normal_labels) {
        this.normal_labels = normal_labels;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_data() {
        return user_data;
    }

    public void setUser_data(String user_data) {
        this.user_data = user_data;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as the word null
        // inside them, e.g. id='null'. normal_labels prints through the JSONArray's own toString.
        return "FollowModel{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", head_image='" + head_image + '\'' +
                ", video_play_count=" + video_play_count +
                ", comment_count=" + comment_count +
                ", min_price=" + min_price +
                ", product_total=" + product_total +
                ", product_category='" + product_category + '\'' +
                ", normal_labels=" + normal_labels +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_image='" + user_image + '\'' +
                ", user_data='" + user_data + '\'' +
                ", if_vip=" + if_vip +
                ", if_official_vip=" + if_official_vip +
                ", if_celebrity_vip=" + if_celebrity_vip +
                '}';
    }
}
