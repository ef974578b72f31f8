package galsabex.showdo.cart.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds a whole cart reply: code and message, the cart's total count, total price and all-selected
 * flag, the rows as ProductCartInfo, and a map from integer keys to strings.
 */
public class ShoppingCartMsg {
    private int code;
    private String message;
    private int total_count;
    /**
     * total_price is text, like the row prices, and must be parsed before any arithmetic.
     */
    private String total_price;
    private boolean total_selected;
    /**
     * Both collections start empty rather than null; the setters replace them with the objects
     * they are given.
     */
    private List<ProductCartInfo> productCartInfos = new ArrayList<>();
    /**
     * userSizeList is a HashMap keyed by Integer, not a list, even though its name ends in List.
     */
    private HashMap<Integer,String> userSizeList = new HashMap<>();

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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public boolean getTotal_selected() {
        return total_selected;
    }

    public void setTotal_selected(boolean total_selected) {
        this.total_selected = total_selected;
    }

    public List<ProductCartInfo> getProductCartInfos() {
        return productCartInfos;
    }

    public void setProductCartInfos(List<ProductCartInfo> productCartInfos) {
        this.productCartInfos = productCartInfos;
    }

    public HashMap<Integer,String> getUserSizeList() {
        return userSizeList;
    }

    public void setUserSizeList(HashMap<Integer,String> userSizeList) {
        this.userSizeList = userSizeList;
    }
}
