/*
 * Holds a product group's String id and name, the same pair GetUserProductGroupModel carries but
 * without a count; GroupOfProductMsg lists these.
 */
package galsabex.showdo.shop.bean;

public class GroupOfProductModel {
    private String group_id;
    private String group_name;

    /**
     * Leaves both fields null until the setters run.
     */
    public GroupOfProductModel() {
    }

    public GroupOfProductModel(String group_id, String group_name) {
        this.group_id = group_id;
        this.group_name = group_name;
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
}
