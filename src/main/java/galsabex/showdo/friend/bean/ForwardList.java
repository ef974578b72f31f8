/*
 * Pairs a user id with an avatar and serves as the element type of CircleListMsg's forwardLists.
 */
package galsabex.showdo.friend.bean;

public class ForwardList {
    private int user_id;
    private String avatar;

    public ForwardList() {
    }

    /**
     * Fills both fields at once; the no-argument constructor leaves user_id at 0 and avatar null.
     */
    public ForwardList(int user_id, String avatar) {
        this.user_id = user_id;
        this.avatar = avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
