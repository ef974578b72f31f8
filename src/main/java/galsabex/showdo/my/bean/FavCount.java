/*
 * A reply with two favourite counts, one for normal items and one for products, plus a result code
 * and a message.
 */
package galsabex.showdo.my.bean;

public class FavCount {
    private int code;
    /**
     * The counts are plain ints that default to 0, so a reply that leaves a count unset reads as
     * zero, not as absent.
     */
    private int favorite_normal;
    private int favorite_product;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFavorite_normal() {
        return favorite_normal;
    }

    public void setFavorite_normal(int favorite_normal) {
        this.favorite_normal = favorite_normal;
    }

    public int getFavorite_product() {
        return favorite_product;
    }

    public void setFavorite_product(int favorite_product) {
        this.favorite_product = favorite_product;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
