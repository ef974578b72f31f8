/*
 * Holds one search response: a code, a message and separate lists of share videos, products and
 * users.
 */
package galsabex.showdo.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchMsg {
    private int code;
    private String message;
    /**
     * Each list starts empty rather than null, so a kind missing from a reply reads as size zero
     * unless a setter stores null.
     */
    private List<SearchNormalModel> listNormal = new ArrayList<>();
    private List<SearchProductModel> listProduct = new ArrayList<>();
    private List<SearchUserModel> listUser = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SearchNormalModel> getListNormal() {
        return listNormal;
    }

    public void setListNormal(List<SearchNormalModel> listNormal) {
        this.listNormal = listNormal;
    }

    public List<SearchProductModel> getListProduct() {
        return listProduct;
    }

    public void setListProduct(List<SearchProductModel> listProduct) {
        this.listProduct = listProduct;
    }

    public List<SearchUserModel> getListUser() {
        return listUser;
    }

    public void setListUser(List<SearchUserModel> listUser) {
        this.listUser = listUser;
    }
}
