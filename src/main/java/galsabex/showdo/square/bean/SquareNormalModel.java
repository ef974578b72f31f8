/*
 * Holds one normal video entry: user fields avatar, nick_name and user_id, the video fields
 * normal_video, normal_video_header_image, normal_video_id and normal_video_titel, and an int
 * play_count. Only the implicit constructor exists, so all eight fields come through the setters.
 */
package galsabex.showdo.square.bean;

public class SquareNormalModel {
    private String avatar;
    private String nick_name;
    private String normal_video;
    private String normal_video_header_image;
    private String normal_video_id;
    private String normal_video_titel;
    /**
     * An int like play_count in DiscoverHotestDouUser; it reads 0 when never set.
     */
    private int play_count;
    /**
     * A String, matching user_id in DiscoverHotestDouUser and ShareListModel, so ids are compared
     * with equals rather than ==.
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

    public String getNormal_video() {
        return normal_video;
    }

    public void setNormal_video(String normal_video) {
        this.normal_video = normal_video;
    }

    public String getNormal_video_header_image() {
        return normal_video_header_image;
    }

    public void setNormal_video_header_image(String normal_video_header_image) {
        this.normal_video_header_image = normal_video_header_image;
    }

    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public String getNormal_video_titel() {
        return normal_video_titel;
    }

    public void setNormal_video_titel(String normal_video_titel) {
        this.normal_video_titel = normal_video_titel;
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
