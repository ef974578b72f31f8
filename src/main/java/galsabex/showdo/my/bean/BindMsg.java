/*
 * Holds a reply about which sign-in accounts are bound: a code and message, four if_* ints, the
 * phone number and three account names. Because it is Parcelable, it can travel in an Intent or a
 * Bundle. writeToParcel and the private Parcel constructor move the ten fields in one fixed order,
 * and CREATOR is the entry point Android uses to rebuild an instance.
 */
package galsabex.showdo.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindMsg implements Parcelable {
    private int code;
    private int if_qq;
    private int if_wechat;
    private int if_weibo;
    private int if_phone;
    private String message;
    private String phone_number;
    private String wechat_name;
    private String weibo_name;
    private String qq_name;

    /**
     * The empty constructor lets a parser create the object first and then fill it through the
     * setters.
     */
    public BindMsg() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIf_qq() {
        return if_qq;
    }

    public void setIf_qq(int if_qq) {
        this.if_qq = if_qq;
    }

    public int getIf_wechat() {
        return if_wechat;
    }

    public void setIf_wechat(int if_wechat) {
        this.if_wechat = if_wechat;
    }

    public int getIf_weibo() {
        return if_weibo;
    }

    public void setIf_weibo(int if_weibo) {
        this.if_weibo = if_weibo;
    }

    public int getIf_phone() {
        return if_phone;
    }

    public void setIf_phone(int if_phone) {
        this.if_phone = if_phone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public String getWeibo_name() {
        return weibo_name;
    }

    public void setWeibo_name(String weibo_name) {
        this.weibo_name = weibo_name;
    }

    public String getQq_name() {
        return qq_name;
    }

    public void setQq_name(String qq_name) {
        this.qq_name = qq_name;
    }

    // Parcelable: MyPersonInfoActivity keeps the binding state across a restore.
    private BindMsg(Parcel in) {
        // Reads must follow writeToParcel's order exactly, five ints and then five strings; a
        // field added on one side only would shift every read after it.
        code = in.readInt();
        if_qq = in.readInt();
        if_wechat = in.readInt();
        if_weibo = in.readInt();
        if_phone = in.readInt();
        message = in.readString();
        phone_number = in.readString();
        wechat_name = in.readString();
        weibo_name = in.readString();
        qq_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads. Parcel.writeString accepts null, and
        // readString gives null back for it.
        dest.writeInt(code);
        dest.writeInt(if_qq);
        dest.writeInt(if_wechat);
        dest.writeInt(if_weibo);
        dest.writeInt(if_phone);
        dest.writeString(message);
        dest.writeString(phone_number);
        dest.writeString(wechat_name);
        dest.writeString(weibo_name);
        dest.writeString(qq_name);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static final field by its name CREATOR when it unparcels the
     * class, so the name and modifiers must stay.
     */
    public static final Creator<BindMsg> CREATOR = new Creator<BindMsg>() {
        @Override
        public BindMsg createFromParcel(Parcel in) {
            return new BindMsg(in);
        }

        @Override
        public BindMsg[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new BindMsg[size];
        }
    };
}
