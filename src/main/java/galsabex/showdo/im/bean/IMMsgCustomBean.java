/*
 * Holds one custom IM reply as plain get/set fields: a status code and message text, together with
 * a user's id, nickname and avatar. It has no logic, so any field not set stays null, or zero for
 * the code.
 */
package galsabex.showdo.im.bean;

public class IMMsgCustomBean {
    private String avatar;
    private int code;
    private String message;
    private String nick_name;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
