/*
 * Describes one product video with ten fields: ids, names, two image Strings, a float price, two
 * counts, a play count and two long dates. There are two constructors: a no-argument one that
 * leaves every field at its default, and one that fills six fields. All ten fields also have plain
 * setters.
 */
package galsabex.showdo.my.bean;

public class OtherPageVideoModel {
    private long create_date;
    private int forward_count;
    /**
     * Separate from product_head_image; the six-argument constructor sets only that one, so this
     * stays null there until setHead_image runs.
     */
    private String head_image;
    private String product_id;
    private String product_name;
    /**
     * A float, so prices are approximate; 0.0f when never set.
     */
    private float product_price;
    private int total_sale_count;
    private int video_play_count;
    private String product_head_image;
    private long publish_date;

    /**
     * Leaves every field at its default, for code that fills the object through setters.
     */
    public OtherPageVideoModel() {
    }

    /**
     * Fills six of the ten fields; create_date, head_image, product_price and video_play_count
     * keep 0, null, 0.0f and 0 until their setters run. Argument order matters for the two
     * trailing ints: new OtherPageVideoModel("p1", "Mug", img, 0L, 3, 5) gives a forward count of
     * 3 and a total sale count of 5.
     */
    public OtherPageVideoModel(String product_id, String product_name, String product_head_image, long publish_date, int forward_count, int total_sale_count) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_head_image = product_head_image;
        this.publish_date = publish_date;
        this.forward_count = forward_count;
        this.total_sale_count = total_sale_count;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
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

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public int getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(int total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }
}
