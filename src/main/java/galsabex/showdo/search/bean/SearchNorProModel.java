package galsabex.showdo.search.bean;

/**
 * One row of the search list: a product (type 1) or a share video (type 2), the other model null.
 */
public class SearchNorProModel {
    private int type;
    private SearchNormalModel normalModel;
    private SearchProductModel productModel;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchNormalModel getNormalModel() {
        return normalModel;
    }

    public void setNormalModel(SearchNormalModel normalModel) {
        this.normalModel = normalModel;
    }

    public SearchProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(SearchProductModel productModel) {
        this.productModel = productModel;
    }
}
