/*
 * Robolectric tests for the personal info screen that MyPersonInfoActivity shows from the my tab.
 * Each test opens it through openInfo and works its editor activities with the tap, next and
 * giveBack helpers. It then checks the screen's text, a toast, or the server State records after
 * the screen is left. The cases cover nickname length rules, state restore, the area picker,
 * avatar upload from the album, phone and Weibo binding, and the QR code.
 */
package galsabex.showdo.my.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressDBForPersonInfoModifyActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.media.MediaPhotoActivity;
import galsabex.showdo.media.SelectPhotoDialogActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.MyTabTest;
import galsabex.showdo.my.person_info_center.MyPersonInfoActivity;
import galsabex.showdo.my.person_info_center.MyPersonInfoBindPhoneActivity;
import galsabex.showdo.my.person_info_center.MyPersonInfoModifyActivity;
import galsabex.showdo.my.person_info_center.QRActivity;
import galsabex.showdo.server.State;

/** The personal info screen from the my tab: profile, edits saved on leaving, avatar, phone, QR. */
public class PersonInfoTest extends MyTabTest {

    /**
     * Constants.folderSerializable is static and outlives a single test. A value left over from an
     * earlier test would let the avatar test's wait pass before its own gallery scan.
     */
    @Before
    public void noAlbumsYet() {
        Constants.folderSerializable = null;
    }

    /**
     * Returns once the nickname shows the given text, so callers act on a loaded profile; names
     * over thirteen characters must be passed in their shortened form with "...".
     */
    private static MyPersonInfoActivity openInfo(MainActivity main, String nickName) {
        MyPersonInfoActivity info = open(main, R.id.my_galsabex_person_info, MyPersonInfoActivity.class);
        waitFor(() -> nickName.equals(text(info, R.id.my_galsabex_personinfo_nickname)));
        return info;
    }

    /**
     * Types the new name, leaves the editor with its back button and gives it back to info, after
     * which info shows the edited name; the stored name is checked only after info is left.
     */
    private static void editNickname(MyPersonInfoActivity info, String nickName) {
        tap(info.findViewById(R.id.my_galsabex_personinfo_nickname_click_view));
        MyPersonInfoModifyActivity modify = next(info, MyPersonInfoModifyActivity.class);
        ((EditText) modify.findViewById(R.id.nick_name_et)).setText(nickName);
        tap(modify.findViewById(R.id.modify_back));
        giveBack(info, modify);
    }

    @Test
    public void showsProfileAndSavesNicknameAndGender() {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        assertEquals("男", text(info, R.id.my_galsabex_personinfo_gender));
        assertEquals("喜欢拍视频", text(info, R.id.my_galsabex_personinfo_sign));
        assertEquals("广东", text(info, R.id.my_galsabex_personinfo_area));

        editNickname(info, "小明同学");
        tap(info.findViewById(R.id.my_galsabex_personinfo_gender_click_view));
        MyPersonInfoModifyActivity gender = next(info, MyPersonInfoModifyActivity.class);
        // Tapping the female option sets the gender, which the reopened screen shows as 女.
        tap(gender.findViewById(R.id.female));
        tap(gender.findViewById(R.id.modify_back));
        giveBack(info, gender);
        // opening the signature editor and leaving it keeps the signature
        tap(info.findViewById(R.id.my_galsabex_personinfo_sign_click_view));
        MyPersonInfoModifyActivity sign = next(info, MyPersonInfoModifyActivity.class);
        tap(sign.findViewById(R.id.modify_back));
        giveBack(info, sign);

        // The screen must finish before it is reopened, so the second openInfo reads the saved
        // values from the server and not from the open screen.
        tap(info.findViewById(R.id.my_back));
        waitFor(info::isFinishing);
        MyPersonInfoActivity again = openInfo(main, "小明同学");
        assertEquals("女", text(again, R.id.my_galsabex_personinfo_gender));
        assertEquals("喜欢拍视频", text(again, R.id.my_galsabex_personinfo_sign));
    }

    @Test
    public void nicknameLengthIsChecked() {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        // One character is below the two-character minimum, so both the back button and
        // onBackPressed must show the toast and keep the screen open.
        editNickname(info, "明");
        tap(info.findViewById(R.id.my_back));
        assertEquals("昵称不能少于两个字", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        info.onBackPressed(); // the system back key checks the same
        assertFalse(info.isFinishing());

        // Thirty-one characters, one more than the limit of thirty.
        String tooLong = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一";
        editNickname(info, tooLong);
        // Long names show as their first thirteen characters plus "...".
        assertEquals("一二三四五六七八九十一二三...", text(info, R.id.my_galsabex_personinfo_nickname));
        // Unlike the short name, the overlong one does not block leaving: the screen finishes, the
        // toast gives the 2 to 30 range and the stored nickname stays unchanged.
        tap(info.findViewById(R.id.my_back));
        waitFor(info::isFinishing);
        assertEquals("昵称长度需为2到30个字", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", State.find("users", "user_id", "1").getString("nick_name"));
    }

    @Test
    public void shortNicknameReplacesALongOne() {
        // Sixteen characters, so the screen opens showing the shortened form; the two-character
        // name that replaces it must be saved.
        State.find("users", "user_id", "1").put("nick_name", "一二三四五六七八九十一二三四五六");
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "一二三四五六七八九十一二三...");
        editNickname(info, "小明");
        tap(info.findViewById(R.id.my_back));
        waitFor(info::isFinishing);
        assertEquals("小明", State.find("users", "user_id", "1").getString("nick_name"));
    }

    @Test
    public void signatureIsKeptOverARestore() {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        // The activity's state is saved into a bundle, and a new activity is built from the same
        // intent and that bundle, as happens when the system recreates the screen.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(info, state);
        MyPersonInfoActivity restored = Robolectric.buildActivity(MyPersonInfoActivity.class, info.getIntent())
                .setup(state).get();
        assertEquals("小明", text(restored, R.id.my_galsabex_personinfo_nickname));
        assertEquals("喜欢拍视频", text(restored, R.id.my_galsabex_personinfo_sign));
    }

    @Test
    public void longNicknameIsKeptOverARestore() {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        // Twenty characters: within the limit but longer than the thirteen shown. The restore must
        // keep the full name, not the shortened display text, for the whole name to be saved.
        String longName = "一二三四五六七八九十一二三四五六七八九十";
        editNickname(info, longName);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(info, state);
        MyPersonInfoActivity restored = Robolectric.buildActivity(MyPersonInfoActivity.class, info.getIntent())
                .setup(state).get();
        tap(restored.findViewById(R.id.my_back));
        waitFor(restored::isFinishing);
        assertEquals(longName, State.find("users", "user_id", "1").getString("nick_name"));
    }

    @Test
    public void areaFromThePickerIsSaved() {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        tap(info.findViewById(R.id.my_galsabex_personinfo_area_click_view));
        AddressDBForPersonInfoModifyActivity picker = next(info, AddressDBForPersonInfoModifyActivity.class);
        ListView regions = (ListView) picker.findViewById(R.id.list_db_address);
        // The second region row is clicked, and the screen and the user's stored province must
        // both read 浙江省.
        regions.getAdapter().getView(1, null, regions).findViewById(R.id.db_name).performClick();
        giveBack(info, picker);
        assertEquals("浙江省", text(info, R.id.my_galsabex_personinfo_area));
        tap(info.findViewById(R.id.my_back));
        waitFor(info::isFinishing);
        assertEquals("浙江省", State.find("users", "user_id", "1").getString("province"));
    }

    @Test
    public void albumPhotoBecomesTheAvatar() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album_1.png");
        // These bytes are compared with the stored upload at the end, so the avatar must reach the
        // server byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        // the device's gallery holds that one photo
        mediaStoreHolds(photo.getPath(), "Camera");
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        // The gallery scan fills Constants.folderSerializable, and the test waits for it before
        // tapping the avatar.
        waitFor(() -> Constants.folderSerializable != null);
        tap(info.findViewById(R.id.my_page_avatar));
        SelectPhotoDialogActivity source = next(info, SelectPhotoDialogActivity.class);
        tap(source.findViewById(R.id.select_photo_album));
        giveBack(info, source);
        MediaPhotoActivity gallery = next(info, MediaPhotoActivity.class);
        GridView grid = (GridView) gallery.findViewById(R.id.media_photo_grid);
        // The grid's first item is the only photo in the gallery.
        grid.performItemClick(null, 0, 0);
        giveBack(info, gallery);
        // the system cropper writes the crop over the picked file
        Intent crop = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result comes back as RESULT_OK with no data, and the upload must then finish
        // with its completion toast.
        Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> "头像上传完成".equals(ShadowToast.getTextOfLatestToast()));

        tap(info.findViewById(R.id.my_back));
        waitFor(info::isFinishing);
        String avatar = State.find("users", "user_id", "1").getString("avatar");
        // The avatar URL must name user 1 in its avatar path.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:8765/qiniu/avatar/1_"));
        // The upload key is the part of the avatar URL from "avatar/" onward, and the bytes stored
        // under it must equal the written file.
        assertArrayEquals(bytes, State.find("uploads", "key", avatar.substring(avatar.indexOf("avatar/"))).getBytes("bytes"));
    }

    @Test
    public void phoneIsBoundWithTheSmsCode() {
        MainActivity main = signedIn("wx_41");
        MyPersonInfoActivity info = openInfo(main, "微信用户");
        // Waiting for the WeChat nickname makes sure the binding rows have loaded before any of
        // them is tapped.
        waitFor(() -> "wx_nick41".equals(text(info, R.id.my_galsabex_bind_wechat_content)));
        // WeChat is bound already: its row does nothing
        tap(info.findViewById(R.id.my_galsabex_bind_wechat_go));
        tap(info.findViewById(R.id.my_galsabex_bind_phone_go));
        MyPersonInfoBindPhoneActivity bind = next(info, MyPersonInfoBindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.bind_phone_edit_phone)).setText("13900000041");
        tap(bind.findViewById(R.id.bind_phone_next));
        // The second step appears once the code has been requested, and the code is read from the
        // sms_codes record kept for that number.
        waitFor(() -> bind.findViewById(R.id.bind_phone_step2).getVisibility() == View.VISIBLE);
        String code = State.find("sms_codes", "mobile", "13900000041").getString("code");
        ((EditText) bind.findViewById(R.id.bind_phone_edit_code)).setText(code);
        ((EditText) bind.findViewById(R.id.bind_phone_edit_password)).setText("abcdef");
        tap(bind.findViewById(R.id.bind_phone_submit));
        giveBack(info, bind);
        assertEquals("13900000041", text(info, R.id.my_galsabex_bind_phone_content));

        tap(info.findViewById(R.id.my_back));
        // A newly opened screen must also show the number, which proves the binding was saved and
        // is not only on the first screen.
        MyPersonInfoActivity again = openInfo(main, "微信用户");
        waitFor(() -> "13900000041".equals(text(again, R.id.my_galsabex_bind_phone_content)));

        // the bound phone signs in with its password
        tap(again.findViewById(R.id.my_back));
        showMyTab(main, R.id.my_galsabex_sign_out);
        main.findViewById(R.id.my_galsabex_sign_out).performClick();
        // Sign-out clears Constants.loginMsg; waiting for null makes sure the sign-in below starts
        // from a signed-out state.
        waitFor(() -> Constants.loginMsg == null);
        MyLoginRegActivity login = openSignIn(main);
        ((EditText) login.findViewById(R.id.my_login_phone)).setText("13900000041");
        ((EditText) login.findViewById(R.id.my_login_password)).setText("abcdef");
        // Clearing earlier toasts means the wait below can only see the toast from this sign-in.
        ShadowToast.reset();
        login.findViewById(R.id.my_login_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboIsBoundThroughItsSdk() {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        // Waiting for the phone row makes sure the bindings have loaded before the Weibo row is
        // tapped.
        waitFor(() -> "13800000001".equals(text(info, R.id.my_galsabex_bind_phone_content)));
        tap(info.findViewById(R.id.my_galsabex_bind_weibo_go));
        waitFor(() -> "SinaWeibo user".equals(text(info, R.id.my_galsabex_bind_weibo_content)));
        // Binding Weibo must leave the WeChat row empty.
        assertEquals("", text(info, R.id.my_galsabex_bind_wechat_content));
    }

    @Test
    public void qrCodeHoldsTheUsersLink() throws Exception {
        MainActivity main = signedIn("13800000001");
        MyPersonInfoActivity info = openInfo(main, "小明");
        tap(info.findViewById(R.id.my_galsabex_personinfo_qrcode_click_view));
        QRActivity qr = next(info, QRActivity.class);
        assertEquals("小明", text(qr, R.id.name));
        // The QR bitmap's pixels go through a ZXing luminance source, a hybrid binarizer and a QR
        // reader.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The PURE_BARCODE hint tells the reader that the image holds only the code, so it reads
        // the code directly without searching the image for it; the decoded text must be the page
        // link for user 1.
        assertEquals("https://mobile.example/u/1.html",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                        Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
