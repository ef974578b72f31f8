/*
 * Holds one carousel entry: a string id, a numeric type and an image address. It has a no-argument
 * constructor and one that sets all three fields. By the field comment, the type takes the same
 * four codes, 1 to 4, that SquareRecommendAdapter branches on.
 */
package galsabex.showdo.square.bean;

/**
 * 轮播图实体类
 */

public class BannerImgs {
    private String recommend_id;//推荐id
    private int recommend_type;//推荐类型，1-商品；2-短视频；3-用户；4-h5连接,
    private String recommend_image;

    public BannerImgs() {
    }

    public BannerImgs(String recommend_id, int recommend_type, String recommend_image) {
        this.recommend_id = recommend_id;
        this.recommend_type = recommend_type;
        this.recommend_image = recommend_image;
    }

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
