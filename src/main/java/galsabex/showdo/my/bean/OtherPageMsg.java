/*
 * Carries the data for another user's page. It holds a response code and message, profile text,
 * shop header and open date, a header video with its id, and counts of fans, videos, shares and
 * normal items. It also holds a favourite count and flag, plus VIP, authentication and
 * linked-account markers as ints. With no constructor, Strings start as null, ints at 0 and
 * is_faved at false. getNick_name passes the name through Utils.getStringWithoutN, and is_faved()
 * is a second reader of the favourite flag.
 */
package galsabex.showdo.my.bean;

import galsabex.showdo.common.Utils;

public class OtherPageMsg
{
    /**
     * The getter and setter for header_video_id are split around the VIP fields, and both use the
     * field declared below them.
     */
    public String getHeader_video_id()
    {
        return header_video_id;
    }
    private int if_official_vip;
    public int getIf_official_vip()
    {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip)
    {
        this.if_official_vip = if_official_vip;
    }
    private int if_celebrity_vip;
    public int getIf_celebrity_vip()
    {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip)
    {
        this.if_celebrity_vip = if_celebrity_vip;
    }
    public void setHeader_video_id(String header_video_id)
    {
        this.header_video_id = header_video_id;
    }

    private String header_video_id;
    /**
     * fav_count and is_faved are separate fields with separate setters, so updating one leaves the
     * other unchanged.
     */
    private int fav_count;

    public int getFav_count()
    {
        return fav_count;
    }

    public void setFav_count(int fav_count)
    {
        this.fav_count = fav_count;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    private int code;

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    private String message;
    /**
     * Returns the same field as isIs_faved further down, so either method can be used to read the
     * flag.
     */
    public boolean is_faved()
    {
        return is_faved;
    }


    private String header_video;

    public String getHeader_video()
    {
        return header_video;
    }

    public void setHeader_video(String header_video)
    {
        this.header_video = header_video;
    }

    public boolean isIs_faved()
    {
        return is_faved;
    }

    public void setIs_faved(boolean is_faved)
    {
        this.is_faved = is_faved;
    }

    private boolean is_faved;
    private String nick_name;

    /**
     * Passes the stored name through Utils.getStringWithoutN, so the result may differ from the
     * value given to setNick_name.
     */
    public String getNick_name()
    {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public int getVideo_count()
    {
        return video_count;
    }

    public void setVideo_count(int video_count)
    {
        this.video_count = video_count;
    }

    private int video_count;

    public int getShare_count()
    {
        return share_count;
    }

    public void setShare_count(int share_count)
    {
        this.share_count = share_count;
    }

    private int share_count;

    public String getOpen_date()
    {
        return open_date;
    }

    public void setOpen_date(String open_date)
    {
        this.open_date = open_date;
    }

    private String open_date;

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    private String avatar;

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    private String province;

    public int getIf_authentication()
    {
        return if_authentication;
    }

    public void setIf_authentication(int if_authentication)
    {
        this.if_authentication = if_authentication;
    }

    private int if_authentication;
    private int if_vip;

    public int getIf_vip()
    {
        return if_vip;
    }

    public void setIf_vip(int if_vip)
    {
        this.if_vip = if_vip;
    }

    private String shop_header;

    public String getShop_header()
    {
        return shop_header;
    }

    public void setShop_header(String shop_header)
    {
        this.shop_header = shop_header;
    }

    private String signature;

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    private int fans_count;

    public int getFans_count()
    {
        return fans_count;
    }

    public void setFans_count(int fans_count)
    {
        this.fans_count = fans_count;
    }
    private int normal_count;

    public int getNormal_count()
    {
        return normal_count;
    }

    public void setNormal_count(int normal_count)
    {
        this.normal_count = normal_count;
    }
    /**
     * These linked-account markers are ints read through getIf_weibo and getIf_wechat.
     * MyGalsabexMsg, by contrast, exposes the same names as booleans through isIf_ getters.
     */
    private int if_weibo;
    public int getIf_weibo() {
        return if_weibo;
    }

    public void setIf_weibo(int if_weibo) {
        this.if_weibo = if_weibo;
    }
    private int if_wechat;
    public int getIf_wechat() {
        return if_wechat;
    }

    public void setIf_wechat(int if_wechat) {
        this.if_wechat = if_wechat;
    }
}
