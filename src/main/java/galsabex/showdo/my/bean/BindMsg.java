package galsabex.showdo.my.bean;

public class BindMsg {
    private int code;
    private int if_qq;
    private int if_wechat;
    private int if_weibo;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
