/*
 * Holds one short-video entry: its string id, title and cover image address, its comment and play
 * counts, and its labels as a fastjson JSONArray. It has only the implicit no-argument constructor
 * plus plain getters and setters, so it is filled one field at a time. Counts that are never set
 * read 0, and unset strings or labels read null. The labels setter stores the given array object
 * itself, and the getter returns that same object.
 */
package galsabex.showdo.square.bean;

import com.alibaba.fastjson.JSONArray;

public class DiscoverHotestNormalVideoModel {

    private String normal_video_id;
    private String normal_video_title;
    private String normal_video_head_image;
    private int comment_count;
    private int video_play_count;
    private JSONArray normal_labels;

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

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public JSONArray getNormal_labels() {
        return normal_labels;
    }

    public void setNormal_labels(JSONArray normal_labels) {
        this.normal_labels = normal_labels;
    }
}
