/*
 * Describes one product image by imgUrl, with integer width and height that give its aspect ratio.
 * For example, an 800 by 600 image shown 400 wide needs 300 of height. Both sizes are 0 until set.
 */
package galsabex.showdo.product.bean;

public class ProductImgModel {
    private int height;
    private String imgUrl;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
