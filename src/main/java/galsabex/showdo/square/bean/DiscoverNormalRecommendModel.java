/*
 * Holds one recommendation as a String recommend_id, a recommend_image and an int recommend_type;
 * DiscoverNormalRecommendMsg lists these.
 */
package galsabex.showdo.square.bean;

public class DiscoverNormalRecommendModel {
    private String recommend_id;
    private String recommend_image;
    /**
     * An int with no named values here, so the code that reads it decides what each number means;
     * 0 when unset.
     */
    private int recommend_type;

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getRecommend_image() {
        return recommend_image;
    }

    public void setRecommend_image(String recommend_image) {
        this.recommend_image = recommend_image;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }
}
