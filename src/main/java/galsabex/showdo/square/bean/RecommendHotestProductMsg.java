/*
 * Wraps an int code, a String message and a list of SquareRecommendModel that starts empty; the
 * getter returns the live list and the setter replaces it with the caller's own, so changes show
 * on both sides.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendHotestProductMsg {
    private int code;
    private String message;
    private List<SquareRecommendModel> squareRecommendModels = new ArrayList<>();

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

    public List<SquareRecommendModel> getSquareRecommendModels() {
        return squareRecommendModels;
    }

    public void setSquareRecommendModels(List<SquareRecommendModel> squareRecommendModels) {
        this.squareRecommendModels = squareRecommendModels;
    }
}
