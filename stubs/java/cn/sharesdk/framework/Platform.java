// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the SDK is not served here). Plain: a
// share or a user lookup reaches no outside service; it is reported back as done through the
// listener the caller set, and the last share is kept for whoever looks.
package cn.sharesdk.framework;

import java.util.HashMap;

/** One share/sign-in platform (WeChat, Weibo, QQ, ...). */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** The platform name and parameters of the last share made through this stand-in. */
    public static String lastSharedPlatform;
    public static ShareParams lastShared;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void share(ShareParams params) {
        lastSharedPlatform = name;
        lastShared = params;
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
        }
    }

    public PlatformDb getDb() {
        return new PlatformDb(name);
    }

    /** What a share carries. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String titleUrl;
        private String site;
        private String siteUrl;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }

        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getUrl() { return url; }
    }
}
