/*
 * Plain holder for one share-video search hit: cover image, title, uploader name, play and message
 * counts, and the video id. SearchNorProAdapter draws the image, title, name and both counts into
 * a row, and passes the id as the normal_video_id extra when the row is tapped.
 */
package galsabex.showdo.search.bean;

public class SearchNormalModel {
    private String normal_image;
    /**
     * Counts are ints and read as zero when never set.
     */
    private int normal_message_count;
    private String normal_name;
    private int normal_play_count;
    /**
     * Kept as a String and passed on unchanged as an intent extra.
     */
    private String normal_video_id;
    private String normal_video_title;

    public String getNormal_image() {
        return normal_image;
    }

    public void setNormal_image(String normal_image) {
        this.normal_image = normal_image;
    }

    public int getNormal_message_count() {
        return normal_message_count;
    }

    public void setNormal_message_count(int normal_message_count) {
        this.normal_message_count = normal_message_count;
    }

    public String getNormal_name() {
        return normal_name;
    }

    public void setNormal_name(String normal_name) {
        this.normal_name = normal_name;
    }

    public int getNormal_play_count() {
        return normal_play_count;
    }

    public void setNormal_play_count(int normal_play_count) {
        this.normal_play_count = normal_play_count;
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
}
