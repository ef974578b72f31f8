/*
 * Holds one video of a label list: its id, title, header image, play count, publish and update
 * times and the posting User. It has accessors only, and nothing is formatted or checked.
 */
package galsabex.showdo.group.bean;

public class SortNormalModel {
    private String normal_video_head_image;
    private String normal_video_id;
    private String normal_video_title;
    /**
     * Both times are longs, unlike the String publish_date of CircleListMsg. This class gives them
     * no unit, so formatting is left to the caller.
     */
    private long publish_date;
    private long update_date;
    /**
     * Has no default object, so user stays null until set; code reading its nickname or avatar
     * must check for null first.
     */
    private User user;
    private int video_play_count;

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public String getNormal_video_title() {
        return normal_video_title;
    }

    public void setNormal_video_title(String normal_video_title) {
        this.normal_video_title = normal_video_title;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }
}
