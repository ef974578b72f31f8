/*
 * Describes one normal video entry: its id, a publish date as a long, a cover image and title, and
 * forward and play counts. Each field with accessors has a getter/setter pair that stores and
 * returns the value as given. There is no constructor, so Strings start as null and numbers start
 * at 0.
 */
package galsabex.showdo.my.bean;

public class MyPageNormalModel
{
    private String normal_video_id;

    public String getNormal_video_id()
    {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id)
    {
        this.normal_video_id = normal_video_id;
    }

    /**
     * publish_date is a long with no unit conversion or formatting here, so whatever the setter
     * receives is returned unchanged by the getter.
     */
    private long publish_date;
    private String normal_video_head_image;
    private String normal_video_title;
    private int forward_count;
    private int status;

    private int video_play_count;

    public long getPublish_date()
    {
        return publish_date;
    }

    public void setPublish_date(long publish_date)
    {
        this.publish_date = publish_date;
    }

    public String getNormal_video_head_image()
    {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image)
    {
        this.normal_video_head_image = normal_video_head_image;
    }

    public String getNormal_video_title()
    {
        return normal_video_title;
    }

    public void setNormal_video_title(String normal_video_title)
    {
        this.normal_video_title = normal_video_title;
    }

    public int getForward_count()
    {
        return forward_count;
    }

    public void setForward_count(int forward_count)
    {
        this.forward_count = forward_count;
    }

    public int getVideo_play_count()
    {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count)
    {
        this.video_play_count = video_play_count;
    }
}
