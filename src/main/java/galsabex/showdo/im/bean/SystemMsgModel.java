/*
 * Holds one system message entry as plain fields. It records who the entry concerns (the other
 * user's id, nickname and avatar), what it refers to (product id, refer id and header image), its
 * text, its time, a type code and a faved flag. It has no logic: unset numbers stay 0 and unset
 * strings stay null.
 */
package galsabex.showdo.im.bean;

public class SystemMsgModel {
    /**
     * A long, so values beyond the int range fit; this class does not fix the unit.
     */
    private long add_time;
    private String avatar;
    private String content;
    private String header_image;
    private String id;
    /**
     * An int flag rather than a boolean; this class puts no limit on its values.
     */
    private int is_faved;
    private String nick_name;
    private String other_uid;
    private String product_id;
    private String refer_id;
    /**
     * A numeric code whose meanings this class does not define; any int is accepted.
     */
    private int type;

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

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getOther_uid() {
        return other_uid;
    }

    public void setOther_uid(String other_uid) {
        this.other_uid = other_uid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(String refer_id) {
        this.refer_id = refer_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
