// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (the SDK is not served here).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** The QZone platform: its name and its share parameters. */
public class QZone {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
