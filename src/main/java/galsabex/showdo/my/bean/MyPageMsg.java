/*
 * Carries the data for the current user's own page. It holds a response code and message, profile
 * text, shop header and open date, a header video with its id, several counters, and VIP,
 * authentication and linked-account markers as ints. It also holds a fastjson JSONArray of shop
 * agreements. With no constructor, every String and the JSONArray start as null and every int
 * starts at 0 until a setter runs. getNick_name alone changes what it returns, by passing the name
 * through Utils.getStringWithoutN.
 */
package galsabex.showdo.my.bean;

import com.alibaba.fastjson.JSONArray;

import galsabex.showdo.common.Utils;

public class MyPageMsg
{
    /**
     * This getter and its setter sit above the field declarations. They read and write
     * header_video_id, which is declared further down next to header_video.
     */
    public String getHeader_video_id()
    {
        return header_video_id;
    }

    public void setHeader_video_id(String header_video_id)
    {
        this.header_video_id = header_video_id;
    }
    private String gender;
    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    /**
     * The if_ flags here are ints, while MyGalsabexMsg keeps if_wechat and if_weibo as booleans.
     * Code that reads both classes needs a separate check for each.
     */
    private int normal_count;
    /**
     * The authentication marker is an int like the other if_ fields, and its setter stores any
     * value without checking it.
     */
    private int if_authentication;
    /**
     * Holds whatever array reference setShop_agreement receives, with no copy made; it is null on
     * a new instance.
     */
    private JSONArray shop_agreement;

    public int getNormal_count()
    {
        return normal_count;
    }

    public void setNormal_count(int normal_count)
    {
        this.normal_count = normal_count;
    }

    public int getIf_authentication()
    {
        return if_authentication;
    }

    public void setIf_authentication(int if_authentication)
    {
        this.if_authentication = if_authentication;
    }

    public JSONArray getShop_agreement()
    {
        return shop_agreement;
    }

    public void setShop_agreement(JSONArray shop_agreement)
    {
        this.shop_agreement = shop_agreement;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    private String signature;

    public int getFans_count()
    {
        return fans_count;
    }

    public void setFans_count(int fans_count)
    {
        this.fans_count = fans_count;
    }

    private int fans_count;

    /**
     * code and message sit in the same object as the profile fields, so one instance carries both
     * the response status and the page data.
     */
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
    private int if_vip;

    public int getIf_vip()
    {
        return if_vip;
    }

    public void setIf_vip(int if_vip)
    {
        this.if_vip = if_vip;
    }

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

    private String avatar;

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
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

    /**
     * open_date is kept as a String, so this class does no date parsing or formatting; the value
     * comes back exactly as it was set.
     */
    private String open_date;

    public String getOpen_date()
    {
        return open_date;
    }

    public void setOpen_date(String open_date)
    {
        this.open_date = open_date;
    }

    /**
     * The counters for favourite products, friend shops, shares, videos, fans and normal_count are
     * plain ints with no bound checks, so a negative value passes through the setters unchanged.
     */
    private int favorite_product_count;

    public int getFavorite_product_count()
    {
        return favorite_product_count;
    }

    public void setFavorite_product_count(int favorite_product_count)
    {
        this.favorite_product_count = favorite_product_count;
    }

    private int friend_shop_count;

    public int getFriend_shop_count()
    {
        return friend_shop_count;
    }

    public void setFriend_shop_count(int friend_shop_count)
    {
        this.friend_shop_count = friend_shop_count;
    }

    private int share_count;

    public int getShare_count()
    {
        return share_count;
    }

    public void setShare_count(int share_count)
    {
        this.share_count = share_count;
    }

    private int video_count;

    public int getVideo_count()
    {
        return video_count;
    }

    public void setVideo_count(int video_count)
    {
        this.video_count = video_count;
    }

    private String province;

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    private String header_video;
    private String header_video_id;
    public String getHeader_video()
    {
        return header_video;
    }

    public void setHeader_video(String header_video)
    {
        this.header_video = header_video;
    }

    /**
     * Because these markers are ints, their accessors use the get prefix. Callers therefore write
     * getIf_wechat() on this class but isIf_wechat() on MyGalsabexMsg.
     */
    private int if_wechat;
    private int if_weibo;
    private int if_celebrity_vip;

    public int getIf_celebrity_vip()
    {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip)
    {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    public int getIf_wechat()
    {
        return if_wechat;
    }

    public void setIf_wechat(int if_wechat)
    {
        this.if_wechat = if_wechat;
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

    public int getIf_weibo()
    {
        return if_weibo;
    }

    public void setIf_weibo(int if_weibo)
    {
        this.if_weibo = if_weibo;
    }
}
