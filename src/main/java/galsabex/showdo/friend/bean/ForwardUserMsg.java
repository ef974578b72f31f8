/*
 * Holds one user row of ForwardMsg: id, avatar, nickname, favourite flag and sales count.
 */
package galsabex.showdo.friend.bean;

public class ForwardUserMsg {
    private int user_id;
    private String avatar;
    private String nick_name;
    /**
     * An int, not a boolean as in CircleListMsg; this class gives its values no meaning, so
     * callers decide which numbers count as favourited.
     */
    private int is_faved;
    private int sales;

    public ForwardUserMsg() {
    }

    /**
     * Takes the five values in field order; with the no-argument constructor the ints start at 0
     * and the strings at null.
     */
    public ForwardUserMsg(int user_id, String avatar, String nick_name, int is_faved, int sales) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.is_faved = is_faved;
        this.sales = sales;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
