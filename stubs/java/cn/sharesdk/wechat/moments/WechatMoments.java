// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (the SDK is not served here).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** The WechatMoments platform: its name and its share parameters. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
    }
}
