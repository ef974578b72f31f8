/*
 * Holds one IM message entry: the avatar and nickname shown with it, its text content and the id
 * of the user it is aimed at. The fields are set either through the four-argument constructor or
 * through setters.
 */
package galsabex.showdo.im.bean;

public class IMMsgModel {
    private String avatar;
    private String nick_name;
    private String content;
    private String target_user_id;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public IMMsgModel() {
    }

    /**
     * Arguments go in field order: avatar, nickname, content, then target user id; swapping two
     * strings still compiles but mislabels the entry.
     */
    public IMMsgModel(String avatar, String nick_name, String content, String target_user_id) {
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.content = content;
        this.target_user_id = target_user_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
