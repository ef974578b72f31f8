// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform (the SDK is not served here).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** The SinaWeibo platform: its name and its share parameters. */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
