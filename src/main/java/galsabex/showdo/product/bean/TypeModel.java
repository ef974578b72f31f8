/*
 * Holds one listed item with id, name and image, plus the user_id and avatar of a related user.
 * The empty constructor leaves all five fields null for the setters to fill. The five-argument
 * constructor takes id, name, image, user_id and avatar in that order. Callers must keep that
 * order, since every argument is a String and a swap still compiles.
 */
package galsabex.showdo.product.bean;

public class TypeModel {
    private String id;
    private String name;
    private String image;
    private String user_id;
    private String avatar;

    public TypeModel() {
    }

    public TypeModel(String id, String name, String image, String user_id, String avatar) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.user_id = user_id;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
