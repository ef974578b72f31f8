/*
 * Holds one entry of the discover hot list: id, cover image, play and comment counts, lowest
 * price, title, product total, category, labels as a fastjson JSONArray, and an int type. It has
 * only the implicit no-argument constructor, and each field has a plain getter and setter. Unset
 * numbers therefore read 0 and unset strings or labels read null. The lowest price is kept as a
 * String, so any arithmetic on it needs parsing first. DiscoverHotestProductMsg carries a list of
 * these, which SquareDiscoverFragment hands to its adapter.
 */
package galsabex.showdo.square.bean;

import com.alibaba.fastjson.JSONArray;

public class DiscoverHotestProductModel {
    private String id;
    private String head_img;
    private int video_play_count;
    private int comment_count;
    private String min_price;//最低价格
    private String title;
    private int product_total;
    private String product_category;
    private JSONArray normal_labels;
    private int type;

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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
