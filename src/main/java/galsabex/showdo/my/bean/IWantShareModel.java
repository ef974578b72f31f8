/*
 * Holds one product entry for a share listing. It carries the product id and name, images, price
 * and forward charge as floats, a forward count, a latest-date value, and sale and play counts
 * kept as text. The class declares no constructor, so instances start from Java defaults (0 and
 * null) and are filled through setters. Each accessor is a plain field read or write.
 */
package galsabex.showdo.my.bean;

public class IWantShareModel {
    private String product_id;
    private String product_name;
    private String product_head_image;
    /**
     * Prices are floats, so decimal amounts are approximations; 0.1 is not stored exactly, and
     * sums of many prices can drift from the expected decimal total.
     */
    private float min_price;
    private float forward_charge;
    /**
     * Forward count is an int while the sale and play counts below are Strings, so only this count
     * can be used in arithmetic without parsing.
     */
    private int forward_count;
    /**
     * A long with no unit conversion here; the getter returns the number exactly as set.
     */
    private long product_latest_date;
    private String header_image_32;
    /**
     * Sale and play counts are text, so a value like "1.2k" can be stored. Sorting them compares
     * strings, not numbers, so "9" sorts after "10".
     */
    private String total_sale_count;
    private String video_play_count;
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

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public float getMin_price() {
        return min_price;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public float getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(float forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public long getProduct_latest_date() {
        return product_latest_date;
    }

    public void setProduct_latest_date(long product_latest_date) {
        this.product_latest_date = product_latest_date;
    }

    public String getHeader_image_32() {
        return header_image_32;
    }

    public void setHeader_image_32(String header_image_32) {
        this.header_image_32 = header_image_32;
    }

    public String getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(String total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public String getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(String video_play_count) {
        this.video_play_count = video_play_count;
    }
}
