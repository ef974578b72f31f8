// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (the SDK is not served here).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ platform: its name and its share parameters. */
public class QQ {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
