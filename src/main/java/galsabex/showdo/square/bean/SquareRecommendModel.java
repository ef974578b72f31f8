/*
 * Holds one recommendation entry: an int type, a string id and an image address.
 * SquareRecommendAdapter uses the type both as the view type and to pick the screen a tap opens,
 * and passes the id to that screen.
 */
package galsabex.showdo.square.bean;

public class SquareRecommendModel {
    private int type;
    private String recommend_id;
    private String header_image;

    public SquareRecommendModel() {
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SquareRecommendModel(String recommend_id, int type, String header_image) {
        this.recommend_id = recommend_id;
        this.type = type;
        this.header_image = header_image;
    }
}
