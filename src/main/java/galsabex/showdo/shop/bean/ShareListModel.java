/*
 * Holds one entry of ShareListMsg's share_list: a user id, avatar, nick name and a forward_money
 * amount, set either through the four-argument constructor or through the setters.
 */
package galsabex.showdo.shop.bean;

public class ShareListModel {
    private String user_id;
    private String avatar;
    private String nick_name;
    /**
     * A double, so it is 0.0 when the empty constructor is used and the setter is never called;
     * ShareUserProductListModel has a field of the same name for its own entries.
     */
    private double forward_money;

    public ShareListModel() {
    }

    public ShareListModel(String user_id, String avatar, String nick_name, double forward_money) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.forward_money = forward_money;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public double getForward_money() {
        return forward_money;
    }

    public void setForward_money(double forward_money) {
        this.forward_money = forward_money;
    }
}
