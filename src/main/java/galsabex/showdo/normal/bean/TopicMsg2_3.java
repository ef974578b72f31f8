/*
 * Wraps a code and message with a list of TopicModel2_3 entries of the kind MyTopicAdapter
 * displays. The list starts as an empty ArrayList, so getTopicModel2_3List() is non-null until a
 * caller sets null.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicMsg2_3 {
    private int code;
    private String message;
    private List<TopicModel2_3> topicModel2_3List = new ArrayList<>();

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

    public List<TopicModel2_3> getTopicModel2_3List() {
        return topicModel2_3List;
    }

    public void setTopicModel2_3List(List<TopicModel2_3> topicModel2_3List) {
        this.topicModel2_3List = topicModel2_3List;
    }
}
