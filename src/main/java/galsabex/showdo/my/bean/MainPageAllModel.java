/*
 * A flat holder for one page-feed entry. It keeps price, category and product-total fields side by
 * side with video and play-count fields, plus shared id, name, image, date, status and type.
 * Nothing here ties a field to a type value, so each reader decides which fields apply to an
 * entry.
 */
package galsabex.showdo.my.bean;

public class MainPageAllModel {
    private int comment_count;
    private String head_img;
    private int id;
    /**
     * min_price is a String while the counts are ints, so a price keeps the exact form it was
     * given and needs parsing before arithmetic.
     */
    private String min_price;
    private String name;
    private String product_category;
    private int product_total;
    /**
     * publish_date is a String here, while MyCollectionModel stores its publish_date as a long, so
     * code reading both models must convert dates differently.
     */
    private String publish_date;
    /**
     * status and type are raw ints with no values defined in this class; when unset, both read as
     * 0.
     */
    private int status;
    private int type;
    private String video;
    private int video_play_count;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }
}
