/*
 * One row of a commission ranking: a user's id, name and avatar, a forward count and a forward
 * total amount.
 */
package galsabex.showdo.my.bean;

public class CommissionRankingModel {
    private String avatar;
    private int forward_count;
    /**
     * The total is a String, not a number, so it keeps the format it was given and must be parsed
     * before any arithmetic.
     */
    private String forward_total_amount;
    private int user_id;
    private String user_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getForward_total_amount() {
        return forward_total_amount;
    }

    public void setForward_total_amount(String forward_total_amount) {
        this.forward_total_amount = forward_total_amount;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
