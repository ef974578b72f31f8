/*
 * Describes one shared product: its id, name, head image, video, minimum price, a long publish
 * date, sale and share counts, a type int and a play count. Each field has its own getter and
 * setter, which store values unchanged. Counts are ints and the price is a float.
 */
package galsabex.showdo.my.bean;

public class MyPageShareModel {
    /**
     * The product id is a String here, whereas OtherPageShareModel names the same kind of value
     * product_id.
     */
    private String id;
    /**
     * A float, so prices are held only approximately, for example 9.99 becomes the nearest float
     * value.
     */
    private float min_price;
    private String product_head_image;
    private String product_name;
    /**
     * Video and head image are separate Strings, and setting one has no effect on the other.
     */
    private String product_video;
    private long publish_date;
    /**
     * Counts are not checked, so a negative or stale value is stored as given; unset counts read
     * 0.
     */
    private int total_sale_count;
    private int total_share_count;
    /**
     * An int with no defined values in this class; defaults to 0.
     */
    private int type;
    private int video_play_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getMin_price() {
        return min_price;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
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

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    public int getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(int total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public int getTotal_share_count() {
        return total_share_count;
    }

    public void setTotal_share_count(int total_share_count) {
        this.total_share_count = total_share_count;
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
