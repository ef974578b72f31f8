/*
 * Pairs an int topic_id with a topic_name. MyTopicAdapter displays and reports only the name and
 * never reads the id.
 */
package galsabex.showdo.normal.bean;

public class TopicModel2_3 {
    private int topic_id;
    private String topic_name;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }
}
