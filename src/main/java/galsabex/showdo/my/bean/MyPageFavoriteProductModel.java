/*
 * Describes one product entry: its name, image, video, lowest price, two long timestamps, a type
 * int and a play count. Each field has one getter and setter, and no checks are made on the
 * values.
 */
package galsabex.showdo.my.bean;

public class MyPageFavoriteProductModel {
    /**
     * A long with no unit fixed in this class; this and publish_date default to 0 when never set,
     * which looks the same as an explicit 0.
     */
    private long fav_date;
    private String header_image;
    private String id;
    /**
     * Float rounding applies, so a price such as 0.1 is not stored exactly.
     */
    private float product_min_price;
    private String product_name;
    private String product_video;
    private long publish_date;
    /**
     * An int whose values are not defined in this class; if unset it reads 0.
     */
    private int type;
    private int video_play_count;

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getProduct_min_price() {
        return product_min_price;
    }

    public void setProduct_min_price(float product_min_price) {
        this.product_min_price = product_min_price;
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
