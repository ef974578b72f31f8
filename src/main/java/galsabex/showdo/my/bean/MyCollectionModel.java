/*
 * One saved favourite: the item's id, name, head image, video, min price and counts, when it was
 * saved and published, and ints that classify it. Both dates are longs, unlike the String
 * publish_date of MainPageAllModel, so they can go straight into numeric time handling. Every
 * field is plain and defaults to 0 or null until its setter is called.
 */
package galsabex.showdo.my.bean;

public class MyCollectionModel {
    /**
     * fav_date and publish_date are longs and read as 0 when never set.
     */
    private long fav_date;
    /**
     * fav_type, is_collect, status and type are plain ints whose values this class does not
     * define; a value that was never set reads as 0.
     */
    private int fav_type;
    private int is_collect;
    /**
     * min_price stays a String, so it keeps whatever format was given and must be parsed before
     * any arithmetic.
     */
    private String min_price;
    private String product_head_image;
    /**
     * product_id is the int used to identify the saved item; it is 0 when never set.
     */
    private int product_id;
    private String product_name;
    private int product_total;
    private String product_video;
    private long publish_date;
    private int status;
    private int type;
    private int video_play_count;

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
    }

    public int getFav_type() {
        return fav_type;
    }

    public void setFav_type(int fav_type) {
        this.fav_type = fav_type;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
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

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }
}
