/*
 * One person in SharePeopleMsg's list: identity, avatar, and a forward count with a forward
 * charge.
 */
package galsabex.showdo.my.bean;

public class SharePeopleModel {
    private String avatar;
    /**
     * Held as a float, so amounts are binary approximations: 0.1 set here reads back as 0.1f, not
     * exactly one tenth, and sums of many such values drift.
     */
    private float forward_charge;
    private int forward_count;
    private String nick_name;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(float forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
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
