// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (the SDK is not served here).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat platform: its name and its share parameters. */
public class Wechat {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
