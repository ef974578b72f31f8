/*
 * Holds the poster of a SortNormalModel: avatar, nickname and user id.
 */
package galsabex.showdo.group.bean;

public class User {
    private String avatar;
    private String nick_name;
    /**
     * user_id is a String here but an int in ForwardList and ForwardUserMsg, so matching ids
     * across these types needs a conversion.
     */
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
