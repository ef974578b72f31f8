/*
 * Checks the share sheet and the share-target picker. ShareActivity must first receive a forward
 * URL from the server, and only then does a tap on a platform hand a title, text or URL to
 * ShareSDK's Platform. Platform's static lastShared and lastSharedPlatform fields record that
 * hand-off for the assertions. ShareDialogActivity answers its caller with a result code and sets
 * Constants.ITEM_ID.
 */
package galsabex.showdo.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import cn.sharesdk.framework.Platform;
import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShareDialogActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.normal.listener.ShareActivity;

/** The share sheet (ShareSDK stand-in) and the share-target picker. */
public class ShareTest extends AppTest {

    @Before
    public void reset() {
        // These static fields outlive a single test, so they are cleared before each one;
        // otherwise assertNull could fail because of an earlier share.
        Platform.lastShared = null;
        Platform.lastSharedPlatform = null;
    }

    /** The share sheet has its forward URL once the stand-in's reply has been handled. */
    static boolean hasForwardUrl(ShareActivity share) {
        try {
            // The private field result is read by reflection and is set only after the server's
            // reply is handled. A missing or inaccessible field becomes an AssertionError, so the
            // test fails instead of waiting forever.
            Field result = ShareActivity.class.getDeclaredField("result");
            result.setAccessible(true);
            return result.get(share) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void videoShareFromTheDetailCarriesTheForwardUrl() {
        NormalDetailActivity detail = NormalDetailTest.open("13800000001", "1");
        detail.findViewById(R.id.normal_detail_share).performClick();
        final ShareActivity share = next(detail, ShareActivity.class);
        // The wait must come before the tap: tapping earlier shares nothing, as the video without
        // a forward URL shows.
        waitFor(() -> hasForwardUrl(share));
        share.findViewById(R.id.publish_weixin_layout).performClick();
        assertEquals("Wechat", Platform.lastSharedPlatform);
        assertEquals("夏天穿搭分享", Platform.lastShared.getTitle());
        // The shared URL carries the video's id in its path and the sharer's user id as uid.
        assertEquals("http://127.0.0.1:8765/share/normal/1?uid=1", Platform.lastShared.getUrl());
    }

    @Test
    public void productShareCarriesTheForwardUrl() {
        MainActivity main = signedIn("13800000003");
        // share_type "2" with product_id shares a product, while share_type "1" with normal_id
        // shares a video.
        main.startActivity(new Intent(main, ShareActivity.class).putExtra("product_id", "2").putExtra("share_type", "2"));
        final ShareActivity share = next(main, ShareActivity.class);
        waitFor(() -> hasForwardUrl(share));
        share.findViewById(R.id.publish_weibo_layout).performClick();
        assertEquals("SinaWeibo", Platform.lastSharedPlatform);
        // For Weibo the title and URL are joined by a space into the text.
        assertEquals("帆布包 http://127.0.0.1:8765/share/product/2?uid=3", Platform.lastShared.getText());
    }

    @Test
    public void aVideoWithoutAForwardUrlIsNotShared() {
        MainActivity main = signedIn("13800000003");
        // Video 9 gets no forward URL, so the tap hands nothing to Platform. The test does not
        // wait, because no reply will set one.
        main.startActivity(new Intent(main, ShareActivity.class).putExtra("normal_id", "9").putExtra("share_type", "1"));
        ShareActivity share = next(main, ShareActivity.class);
        share.findViewById(R.id.publish_weixin_layout).performClick();
        assertNull(Platform.lastShared);
    }

    @Test
    public void pickerReturnsThePlatformForItsCaller() {
        MainActivity main = launch(MainActivity.class);
        ShareDialogActivity picker = Robolectric.buildActivity(ShareDialogActivity.class,
                new Intent(main, ShareDialogActivity.class)).setup().get();
        picker.findViewById(R.id.share_dialog_weixin).performClick();
        // Without a type extra, the WeChat choice answers 1002 and sets ITEM_ID to 2.
        assertEquals(1002, Shadows.shadowOf(picker).getResultCode());
        assertEquals(2, Constants.ITEM_ID);
        assertTrue(picker.isFinishing());

        picker = Robolectric.buildActivity(ShareDialogActivity.class,
                new Intent(main, ShareDialogActivity.class).putExtra("type", 2)).setup().get();
        picker.findViewById(R.id.share_dialog_qq).performClick();
        assertEquals(2004, Shadows.shadowOf(picker).getResultCode());
        assertEquals(5, Constants.ITEM_ID);
    }
}
