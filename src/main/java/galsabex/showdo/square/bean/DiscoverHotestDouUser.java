/*
 * Holds one user listed under a DiscoverHotestDouModel: avatar, nick name, a String user id and an
 * int play_count. It has only the implicit no-argument constructor, so every field comes through
 * the setters, leaving the Strings null and play_count 0 otherwise.
 */
package galsabex.showdo.square.bean;

public class DiscoverHotestDouUser {
    private String avatar;
    private String nick_name;
    private int play_count;
    private String user_id;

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

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
