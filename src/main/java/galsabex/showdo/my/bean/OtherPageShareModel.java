/*
 * Describes one shared product shown on another user's page: its product id, name, head image,
 * video, two long timestamps, a forward count, a type int and a play count. Each field is stored
 * and returned unchanged through its own getter and setter.
 */
package galsabex.showdo.my.bean;

public class OtherPageShareModel {
    /**
     * Both long dates have no unit fixed here and read 0 when never set.
     */
    private long fav_date;
    /**
     * Forward counts are not checked, so any int, including a negative one, is kept.
     */
    private int forward_count;
    private String product_head_image;
    /**
     * Named product_id here, while MyPageShareModel uses id for the same role, so code that
     * handles both must read different getters.
     */
    private String product_id;
    private String product_name;
    private String product_video;
    private long publish_date;
    /**
     * An int whose values are not defined in this class; defaults to 0.
     */
    private int type;
    private int video_play_count;

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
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
