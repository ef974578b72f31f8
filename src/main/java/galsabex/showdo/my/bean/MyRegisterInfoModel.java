/*
 * Holds a user's avatar, nick name and int user id through plain accessors; user_id reads 0 when
 * never set.
 */
package galsabex.showdo.my.bean;

public class MyRegisterInfoModel {
    private String avatar;
    private String nick_name;
    private int user_id;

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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
