/*
 * Holds one category entry: an id, an image and a name, all Strings set and read through plain
 * accessors.
 */
package galsabex.showdo.group.bean;

public class SortModel {
    /**
     * The id stays a String, so ordering entries numerically needs parsing first.
     */
    private String id;
    private String image;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
