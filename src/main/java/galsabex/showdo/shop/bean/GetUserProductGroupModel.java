/*
 * Describes one product group by a String id, a name and a count, filled through the
 * three-argument constructor or the setters; GetUserProductGroupMsg holds a list of them.
 */
package galsabex.showdo.shop.bean;

public class GetUserProductGroupModel {
    private String group_id;
    private String group_name;
    /**
     * An int, so it reads 0 when the empty constructor is used and the setter is never called.
     */
    private int group_content_count;

    public GetUserProductGroupModel() {
    }

    public GetUserProductGroupModel(String group_id, String group_name, int group_content_count) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_content_count = group_content_count;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getGroup_content_count() {
        return group_content_count;
    }

    public void setGroup_content_count(int group_content_count) {
        this.group_content_count = group_content_count;
    }
}
