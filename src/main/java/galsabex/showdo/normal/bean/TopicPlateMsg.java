/*
 * Wraps a code and message with a list of TopicPlateModel entries. The list starts as an empty
 * ArrayList, so its getter returns a usable list until a caller replaces it, and
 * setTopicPlateModels stores the given reference without copying.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicPlateMsg {
    private int code;
    private String message;
    private List<TopicPlateModel> topicPlateModels = new ArrayList<>();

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

    public List<TopicPlateModel> getTopicPlateModels() {
        return topicPlateModels;
    }

    public void setTopicPlateModels(List<TopicPlateModel> topicPlateModels) {
        this.topicPlateModels = topicPlateModels;
    }
}
