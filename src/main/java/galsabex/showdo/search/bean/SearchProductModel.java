/*
 * Plain holder for one product search hit. SearchNorProAdapter shows its image, name and price,
 * and sends product_id as the product_id extra on tap. That adapter does not read the play and
 * message counts.
 */
package galsabex.showdo.search.bean;

public class SearchProductModel {
    /**
     * Stored as a float, so a price such as 0.1 is not held exactly; it is shown through a string
     * resource format.
     */
    private float price;
    private String product_id;
    private String product_image;
    private int product_message_count;
    private String product_name;
    private int product_play_count;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getProduct_message_count() {
        return product_message_count;
    }

    public void setProduct_message_count(int product_message_count) {
        this.product_message_count = product_message_count;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_play_count() {
        return product_play_count;
    }

    public void setProduct_play_count(int product_play_count) {
        this.product_play_count = product_play_count;
    }
}
