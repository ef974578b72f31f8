/*
 * Carries one comment: its content, the author's nick_name and avatar, add_time, and the ids of
 * the comment, user, order and pid. Every field except add_time is a String, so ids compare as
 * text, and "7" does not equal "07".
 */
package galsabex.showdo.product.bean;

public class CommentsModel {
    /**
     * The class does not fix the unit of add_time. A value in seconds given to an API that expects
     * milliseconds lands near the epoch; for example, 1000 read as milliseconds is one second
     * after it.
     */
    private long add_time;
    private String avatar;
    private String content;
    private String id;
    private String nick_name;
    private String order_id;
    private String pid;
    private String user_id;

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
