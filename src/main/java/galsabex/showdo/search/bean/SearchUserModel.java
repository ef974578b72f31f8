/*
 * Plain holder for one user search hit. SearchUserNewAdapter reads the avatar, nickname, fan count
 * and user id; the remaining int fields are carried but not read by that adapter and are zero when
 * absent.
 */
package galsabex.showdo.search.bean;

public class SearchUserModel {
    private String avatar;
    private int fans_count;
    private int friend_shop_count;
    private int if_vip;
    private int is_faved;
    private String nick_name;
    /**
     * A String id handed to SpanClickListener when the user's row is tapped.
     */
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFriend_shop_count() {
        return friend_shop_count;
    }

    public void setFriend_shop_count(int friend_shop_count) {
        this.friend_shop_count = friend_shop_count;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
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
