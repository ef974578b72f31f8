/*
 * Pairs an image string with a group_item_id, filled either through the two-argument constructor,
 * which takes image first and the id second, or through the setters.
 */
package galsabex.showdo.square.bean;

public class HotGroupImgs {
    private String image;
    private String group_item_id;

    public HotGroupImgs() {
    }

    public HotGroupImgs(String image, String group_item_id) {
        this.image = image;
        this.group_item_id = group_item_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGroup_item_id() {
        return group_item_id;
    }

    public void setGroup_item_id(String group_item_id) {
        this.group_item_id = group_item_id;
    }
}
