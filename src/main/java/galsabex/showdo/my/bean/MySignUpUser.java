/*
 * Holds a user's int id, nick name and avatar through plain accessors; these are the same three
 * fields as MyRegisterInfoModel, in a different order.
 */
package galsabex.showdo.my.bean;

public class MySignUpUser {
    private int user_id;
    private String nick_name;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
