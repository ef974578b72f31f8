/*
 * Shows and edits the signed-in user's profile: the avatar with a blurred backdrop, nickname,
 * gender, area, signature, and the phone, WeChat, Weibo and QQ binding rows. On a fresh start it
 * requests the profile with what 0 on handler, and fillContent fills the views and then asks for
 * the binding state with what 2. Editing screens report back through onActivityResult, and a
 * picked or shot photo is cropped, gets an upload token (what 10) and is uploaded (what 12).
 * Leaving compares the screen with myGalsabexMsg and calls save only on a difference and a long
 * enough nickname; save's reply arrives on modifyHandler, which closes the screen. Third-party
 * binding runs through ShareSDK callbacks, UIHandler and a bind_third_account request answered as
 * what 3, and state shared with other screens sits in Constants (loginMsg, UP_FILE, CART_COUNT).
 */
package galsabex.showdo.my.person_info_center;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressDBForPersonInfoModifyActivity;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.LoginUtil;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ImageAsyncTask;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.media.MediaPhotoActivity;
import galsabex.showdo.media.SelectPhotoDialogActivity;
import galsabex.showdo.media.bean.PhotoSerializable;
import galsabex.showdo.my.bean.BindMsg;
import galsabex.showdo.my.bean.ModifyMsg;
import galsabex.showdo.my.bean.MyGalsabexMsg;

public class MyPersonInfoActivity extends ShowBaseActivity implements Handler.Callback, PlatformActionListener{
    private static final String TAG = "MyPersonInfoActivity";
    /**
     * Photo currently being processed. It is set from the album pick, the camera output file or
     * data.getData(), passed to Utils.cropImageUri, and read again when request 50 or 60 returns.
     */
    private Uri imageUri;
    private Activity activity;
    /**
     * Carries Constants.SELECT_IMG_LIST to MediaPhotoActivity in chooseAlbum.
     */
    private PhotoSerializable photoSerializable;

    private MyGalsabexMsg myGalsabexMsg;
    /**
     * Assigned only from the area picker's result (request 3) and sent by save; it keeps the int
     * default 0 if no area was picked in this instance.
     */
    private int loid1;
    private String name1;
    /**
     * Empty while the signature label shows the whole text; getSignature reads this field instead
     * of the label only when it is non-empty.
     */
    private String sign = ""; // 签名
    private String nickName = ""; // 昵称 (当长度大于十五时,点击返回结果为此)
    /**
     * Fixed when the activity is constructed, so every token request and upload in one instance
     * uses the same key "avatar/<user_id>_<currentTime>.jpg".
     */
    private long currentTime = System.currentTimeMillis();

    /**
     * avatar_Url holds the server avatar after fillContent, or the value from the upload reply
     * (what 12); the back handling compares it with myGalsabexMsg.getAvatar() to decide whether
     * anything changed.
     */
    private String avatar_Url = "", nick_name = "", gender = "", area = "", signature = "";
    private String phone_content = "",  wechat_content = "",
            weibo_content = "",  qq_content = "";
    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;
    @InjectView(R.id.my_page_avatar)
    ImageView my_page_avatar;
    @InjectView(R.id.my_galsabex_personinfo_avatar_bg)
    ImageView my_galsabex_personinfo_avatar_bg;
    @InjectView(R.id.my_galsabex_personinfo_nickname)
    TextView my_galsabex_personinfo_nickname;
    @InjectView(R.id.my_galsabex_personinfo_qrcode)
    TextView my_galsabex_personinfo_qrcode;
    @InjectView(R.id.my_galsabex_personinfo_gender)
    TextView my_galsabex_personinfo_gender;
    @InjectView(R.id.my_galsabex_bind_wechat_content)
    TextView my_galsabex_bind_wechat_content;
    @InjectView(R.id.my_galsabex_bind_QQ_content)
    TextView my_galsabex_bind_QQ_content;
    @InjectView(R.id.my_galsabex_personinfo_address)
    TextView my_galsabex_personinfo_address;
    @InjectView(R.id.my_galsabex_bind_phone_content)
    TextView my_galsabex_bind_phone_content;
    @InjectView(R.id.my_galsabex_personinfo_sign)
    TextView my_galsabex_personinfo_sign;
    @InjectView(R.id.my_galsabex_personinfo_area)
    TextView my_galsabex_personinfo_area;
    @InjectView(R.id.my_galsabex_bind_weibo_content)
    TextView my_galsabex_bind_weibo_content;

    private Context context;
    private Bitmap bitmap = null;
    /**
     * Assigned only here, so the in-app picker branches (MediaPhotoActivity, result code 1 with
     * "resultSelect") are the ones taken over the system ACTION_GET_CONTENT ones; also passed to
     * ImageAsyncTask.
     */
    private boolean ifImgSource = true;

    /**
     * Latest binding state, null until a what 2 reply is parsed or the bundle restores it. Each
     * binding click handler acts only when it is non-null and its getIf_ value is 0.
     */
    private BindMsg bind_result;
    /**
     * Set by the binding click handlers to 0 (WeChat), 1 (Weibo) or 2 (QZone) and sent with
     * bind_third_account once authorization completes.
     */
    private int bind_type = -1;
    private String bind_user_id;
    private String bind_user_name;

    /**
     * Receives save's reply. For what 0 it parses a ModifyMsg and toasts its message, and for 100
     * it toasts the text in obj; both then call finish(), and any other what is ignored.
     */
    private Handler modifyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ModifyMsg modifyMsg = ShowParser.getInstance().parseModifyInfo(msg.obj.toString());
                    ShowDoTools.showTextToast(MyPersonInfoActivity.this, modifyMsg.getMessage());
                    finish();
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyPersonInfoActivity.this, msg.obj.toString());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /** 做个人信息数据处理用到的handler */
    private Handler handler = new Handler() {

        // Dispatches on what: 0 full profile, 2 binding state, 3 third-party bind reply, 4 profile
        // used for the avatar only, 10 upload token, 12 upload finished, 13 show the blurred
        // bitmap, 1000 delayed token request, 100 error text. The same handler goes into every
        // request, so the what given to a request picks the branch that handles its reply.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // bind_result is kept even on failure; code 0 fills the four binding rows, and
                    // any other code toasts the server message.
                    bind_result =  ShowParser2_0.getInstance().bind(msg.obj.toString());
                    switch (bind_result.getCode()) {
                        case 0:
                            my_galsabex_bind_phone_content.setText(bind_result.getPhone_number());
                            my_galsabex_bind_wechat_content.setText(bind_result.getWechat_name());
                            my_galsabex_bind_weibo_content.setText(bind_result.getWeibo_name());
                            my_galsabex_bind_QQ_content.setText(bind_result.getQq_name());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, bind_result.getMessage());
                            break;
                    }
                    break;
                case 3:
                    // On success the binding state is requested again with what 2, so the rows
                    // show the newly bound account; the server message is toasted in both cases.
                    ReturnMsgModel bind_third_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (bind_third_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, bind_third_result.getMessage());
                            ShowHttpHelper2_0.getInstance().bind(
                                    handler,
                                    Constants.loginMsg.getAuth_token(),
                                    2);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, bind_third_result.getMessage());
                            break;
                    }
                    break;
                case 0:
                    // fillContent both fills the views and starts the binding request, so binding
                    // rows always follow the profile.
                    myGalsabexMsg = ShowParser.getInstance().paseInfo2(msg.obj.toString());
                    fillContent();

                    break;
                case 1000:
                    // is_get_info allows a single token request per instance. While
                    // Constants.loginMsg is still null, for example while the login started in
                    // onCreate runs, the message re-posts itself every 200 ms, and removeMessages
                    // drops any queued copy once the request has gone out.
                    if (!is_get_info) {
                        if (Constants.loginMsg != null) {
                            ShowHttpHelper.getInstance().getUpToken(
                                    handler,
                                    "avatar/" + Constants.loginMsg.getUser_id() + "_" + currentTime + ".jpg",
                                    10,
                                    0);
                            is_get_info = true;
                            handler.removeMessages(1000);
                        } else {
                            handler.sendEmptyMessageDelayed(1000, 200);
                        }
                    }
                    break;
                case 4:
                    // Updates only the avatar, its backdrop and the shared login info's avatar;
                    // nickname, gender, area and signature labels are left as they are.
                    myGalsabexMsg = ShowParser.getInstance().paseInfo2(msg.obj.toString());
                    ImageLoader.getInstance().displayImage(myGalsabexMsg.getAvatar(), my_page_avatar);
                    // Decoding and blurring run on a worker thread, sized to the backdrop's
                    // measured width and height; the result goes into the shared bitmap field and
                    // message 13 makes the main thread show it. On an exception the stack trace is
                    // printed and the backdrop stays as it was.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bitmap = Utils.blurBitmap(
                                        ShowDoTools.getSmallBitmapFromUrl(myGalsabexMsg.getAvatar(),
                                                my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                                my_galsabex_personinfo_avatar_bg.getMeasuredHeight()),
                                        context);
                                    handler.sendEmptyMessage(13);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    Constants.loginMsg.setAvatar(myGalsabexMsg.getAvatar());
                    break;
                case 10:
                    // The token is kept globally in InterfaceConstants.QN_TOKEN. An empty token
                    // only shows a toast; otherwise a progress dialog opens and Constants.UP_FILE
                    // is uploaded under the same key as the token request, with the reply arriving
                    // as what 12, where the dialog is dismissed.
                    InterfaceConstants.QN_TOKEN = ShowParser.getInstance().parseUpToken(msg.obj.toString());
                    if (InterfaceConstants.QN_TOKEN.isEmpty()){
                        ShowDoTools.showTextToast(context, "上传");
                    }else{
                        ShowDoTools.showProgressDialog(context, "头像上传中");
                        ShowHttpHelper.getInstance().QNUpload(context, handler,
                                Constants.UP_FILE,
                                "avatar/" + Constants.loginMsg.getUser_id() + "_" + currentTime + ".jpg",
                                InterfaceConstants.QN_TOKEN,
                                12,
                                0);
                    }
                    break;
                case 11:
                    if (msg.obj != null) {
                        String string = msg.obj.toString();
                        if (!string.equals("0")) {
                        }
                    }
                    break;
                case 12:
                    // The reply text becomes avatar_Url, so it no longer matches the server avatar
                    // and leaving the screen goes through save. The local file is shown directly
                    // rather than downloaded again.
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, "头像上传完成");
                    avatar_Url = msg.obj.toString();
                    ImageLoader.getInstance().displayImage("file://" + Constants.UP_FILE.getPath(), my_page_avatar);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Decodes from the plain local path of the uploaded file, sized to
                                // the backdrop.
                                bitmap = Utils.blurBitmap(
                                        ShowDoTools.getSmallBitmapFromFileUrl(Constants.UP_FILE.getPath(),
                                                my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                                my_galsabex_personinfo_avatar_bg.getMeasuredHeight()),
                                        context);
                                handler.sendEmptyMessage(13);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case 13:
                    // Runs on the main thread; bitmap was written by one of the worker threads
                    // before it posted 13.
                    my_galsabex_personinfo_avatar_bg.setImageBitmap(bitmap);
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyPersonInfoActivity.this, msg.obj.toString());
                    break;
                default:break;
            }
        };
    };

    /**
     * Becomes true after the first token request from case 1000 and is never reset, so that branch
     * sends at most one request per instance.
     */
    private boolean is_get_info = false;

    private LoginUtil loginUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personinfo);
        // Must run before any annotated view field is touched; every later step in onCreate uses
        // them.
        ButterKnife.inject(this);
        loginUtil = new LoginUtil(this);
        context = this;
        activity = this;
        photoSerializable = new PhotoSerializable();
        avatar_Url = "";
        // Started before the branch below, so it runs on fresh and restored starts alike.
        new ImageAsyncTask(ifImgSource, context).execute();

        // Restored start: values come from the bundle written by onSaveInstanceState and no
        // profile request is sent. myGalsabexMsg and bind_result come back too, so the
        // back-handling comparison and the binding clicks keep working; login is started again if
        // Constants.loginMsg is null.
        if (savedInstanceState !=null){
            avatar_Url = "";
            if (Constants.loginMsg == null) {
                loginUtil.login();
            }
            nick_name = savedInstanceState.getString("nick_name");
            gender = savedInstanceState.getString("gender");
            area = savedInstanceState.getString("area");
            signature = savedInstanceState.getString("signature");
            phone_content = savedInstanceState.getString("phone_content");
            wechat_content = savedInstanceState.getString("wechat_content");
            weibo_content = savedInstanceState.getString("weibo_content");
            qq_content = savedInstanceState.getString("qq_content");
            avatar_Url = savedInstanceState.getString("avatar_Url");
            myGalsabexMsg = (MyGalsabexMsg) savedInstanceState.getSerializable("myGalsabexMsg");
            // Restoring UP_FILE from the bundle lets the avatar chosen before recreation be shown
            // and uploaded again.
            Constants.UP_FILE = (File) savedInstanceState.getSerializable("up_file");
            bind_result = (BindMsg) savedInstanceState.getParcelable("bind_result");
            if (Constants.UP_FILE != null) {//表示已经指定过头像
                ImageLoader.getInstance().displayImage("file://" + Constants.UP_FILE.getPath(), my_page_avatar);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bitmap = Utils.blurBitmap(
                                    ShowDoTools.getSmallBitmapFromUrl("file://" + Constants.UP_FILE.getPath(),
                                            my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                            my_galsabex_personinfo_avatar_bg.getMeasuredHeight()),
                                    context);
                            handler.sendEmptyMessage(13);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            // onSaveInstanceState always stores "" under "avatar_Url", so after a restore this
            // posts 1000 whenever an avatar file was picked. That requests a new token and uploads
            // Constants.UP_FILE again.
            if ((avatar_Url == null || "".equals(avatar_Url)) && Constants.UP_FILE != null) {
                handler.sendEmptyMessage(1000);
            }
            // Gender, area and binding rows were saved as displayed, so they are shown unchanged.
            my_galsabex_personinfo_gender.setText(gender);
            my_galsabex_personinfo_area.setText(area);
            String display_content = signature;
            // The signature is saved whole. One longer than 15 characters is shown as its first 13
            // characters plus "...", and sign keeps the full text, as nickName does.
            if (display_content.length() > 15) {
                display_content = display_content.substring(0, 13) + "...";
                sign = signature;
            }

            // Same rule as the signature: a 20-character nickname "abcdefghijklmnopqrst" is shown
            // as "abcdefghijklm..." while nickName keeps all 20 characters.
            String display_nickname = nick_name;
            if (display_nickname.length() > 15) {
                display_nickname = display_nickname.substring(0, 13) + "...";
                nickName = nick_name;
            }
            my_galsabex_personinfo_nickname.setText(display_nickname);
            my_galsabex_personinfo_sign.setText(display_content);
            my_galsabex_bind_phone_content.setText(phone_content);
            my_galsabex_bind_wechat_content.setText(wechat_content);
            my_galsabex_bind_weibo_content.setText(weibo_content);
            my_galsabex_bind_QQ_content.setText(qq_content);
        } else { // 默认
            // Fresh start: the profile is requested only when logged in. Without login,
            // myGalsabexMsg stays null and leaving simply finishes.
            if (Constants.loginMsg != null) {
                ShowHttpHelperNew.getInstance().info2(this, handler, Constants.loginMsg.getAuth_token(), 0);
            }
        }
        // The cart badge is set here only when CART_COUNT is non-empty; onResume also posts it
        // through setCartCount.
        if (!"".equals(Constants.CART_COUNT)){
            my_gouwudai_count.setText(Constants.CART_COUNT);
        }
    }

    /**
     * Gender, area and binding rows are saved as displayed. Nickname and signature are saved
     * whole and shortened again on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("nick_name", getNickName());
        outState.putString("gender", my_galsabex_personinfo_gender.getText().toString());
        outState.putString("area", my_galsabex_personinfo_area.getText().toString());
        outState.putString("signature", getSignature());
        // Saved so a recreated instance can show the chosen file and, through message 1000, upload
        // it.
        outState.putSerializable("up_file", Constants.UP_FILE);
        outState.putString("phone_content", my_galsabex_bind_phone_content.getText().toString());
        outState.putString("wechat_content", my_galsabex_bind_wechat_content.getText().toString());
        outState.putString("weibo_content", my_galsabex_bind_weibo_content.getText().toString());
        outState.putString("qq_content", my_galsabex_bind_QQ_content.getText().toString());
        // Saved so the binding click handlers still see the binding state after recreation.
        outState.putParcelable("bind_result", bind_result);
        outState.putString("avatar_Url", "");
        outState.putSerializable("myGalsabexMsg", myGalsabexMsg);
        super.onSaveInstanceState(outState);
    }

    /**
     * 我的收货地址
     */
    @OnClick(R.id.my_galsabex_personinfo_address)
    void clickAddress() {
        Intent intent = new Intent(this, AddressListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_back)
    void clickBack() {
        // Without a loaded profile there is nothing to compare, so the screen closes at once. If
        // nickname, gender, area, signature and avatar all equal the profile it also just closes;
        // for example, changing only the area fails the check. A trimmed nickname label under 2
        // characters blocks saving: if the server nickname is also under 2 characters a dialog
        // offers leaving or staying (that listener does nothing itself), otherwise a toast appears
        // and the screen stays; a valid nickname leads to save, whose reply closes the screen.
        if (myGalsabexMsg == null) {
            finish();
            return;
        }
        signature = getSignature();
        nick_name = getNickName();
        if (nick_name.equals(myGalsabexMsg.getNick_name())
                && (my_galsabex_personinfo_gender.getText().toString().equals(myGalsabexMsg.getGender()))
                && (my_galsabex_personinfo_area.getText().toString().equals(myGalsabexMsg.getProvince()))
                && (signature.equals(myGalsabexMsg.getSignature()))
                && (avatar_Url.equals(myGalsabexMsg.getAvatar()))) {
            finish();
        } else {
            if (my_galsabex_personinfo_nickname.getText().toString().trim().length() < 2) {
                if (myGalsabexMsg.getNick_name().length() < 2) {
                    CustomAlertDialog dialog = new CustomAlertDialog(context);
                    dialog.builder().setMsg("昵称不能少于两个字")
                            .setTitle(context.getString(R.string.wenxintishi))
                            .setPositiveButton("退出编辑页面", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).setNegativeButton("重新编辑昵称", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    ShowDoTools.showTextToast(this, "昵称不能少于两个字");
                }
            } else {
                save();
            }
        }
    }

    @OnClick(R.id.my_gouwudai)
    void intoCart() {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Mirrors clickBack step for step, so a change to one should be made in both.
        // super.onBackPressed is not called; the screen closes only through the finish calls here
        // or through modifyHandler after save.
        if (myGalsabexMsg == null) {
            finish();
            return;
        }
        signature = getSignature();
        nick_name = getNickName();
        if (nick_name.equals(myGalsabexMsg.getNick_name())
                && (my_galsabex_personinfo_gender.getText().toString().equals(myGalsabexMsg.getGender()))
                && (my_galsabex_personinfo_area.getText().toString().equals(myGalsabexMsg.getProvince()))
                && (signature.equals(myGalsabexMsg.getSignature()))
                && (avatar_Url.equals(myGalsabexMsg.getAvatar()))) {
            finish();
        } else {
            if (my_galsabex_personinfo_nickname.getText().toString().trim().length() < 2) {
                if (myGalsabexMsg.getNick_name().length() < 2) {
                    CustomAlertDialog dialog = new CustomAlertDialog(context);
                    dialog.builder().setMsg("昵称不能少于两个字")
                            .setTitle(context.getString(R.string.wenxintishi))
                            .setPositiveButton("退出编辑页面", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).setNegativeButton("重新编辑昵称", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    ShowDoTools.showTextToast(this, "昵称不能少于两个字");
                }
            } else {
                save();
            }
        }
    }

    @OnClick(R.id.my_galsabex_personinfo_qrcode_click_view)
    void clickQR() {
        // Passes the server profile values, not the edited labels, to QRActivity.
        Intent intent = new Intent(this, QRActivity.class);
        intent.putExtra("avatar", myGalsabexMsg.getAvatar());
        intent.putExtra("name", myGalsabexMsg.getNick_name());
        intent.putExtra("area", myGalsabexMsg.getProvince());
        intent.putExtra("user_id", myGalsabexMsg.getUser_id());
        Utils.startMyIntent(this, intent);
    }

    @OnClick(R.id.my_page_avatar)
    void clickAvtar() {
        // The choice made in SelectPhotoDialogActivity returns as request 10: result code 1 opens
        // the camera, 2 the album.
        Intent avatarIntent = new Intent(activity, SelectPhotoDialogActivity.class);
        startActivityForResult(avatarIntent, 10);
    }

    /**
     * Posts CART_COUNT on handler as what 11.
     */
    public void setCartCount() {
        Message msg = new Message();
        msg.obj = Constants.CART_COUNT;
        msg.what = 11;
        handler.sendMessage(msg);
    }

    @OnClick(R.id.my_galsabex_personinfo_nickname_click_view)
    void clickNickname() {
        // Accounts whose getIf_official_vip() is 1 get a toast instead of the editor. The editor
        // receives the server nickname, not the edited label, and its result returns as request 1.
        if (Constants.loginMsg.getIf_official_vip() != 1){
            Intent nickintent = new Intent(this, MyPersonInfoModifyActivity.class);
            nickintent.putExtra("flag", "nickname");
            nickintent.putExtra("nickname", myGalsabexMsg.getNick_name());
            startActivityForResult(nickintent, 1);
        } else {
            ShowDoTools.showTextToast(this, getString(R.string.cannot_edit));
        }
    }

    @OnClick(R.id.my_galsabex_personinfo_gender_click_view)
    void clickGender() {
        // The editor receives the server gender; a result code of 0 with "result" replaces the
        // label.
        Intent genderntent = new Intent(this, MyPersonInfoModifyActivity.class);
        genderntent.putExtra("flag", "gender");
        genderntent.putExtra("gender", myGalsabexMsg.getGender());
        startActivityForResult(genderntent, 2);
    }

    @OnClick(R.id.my_galsabex_personinfo_area_click_view)
    void clickArea() {
        // Opens the area picker with location_flag 0; only a result code of 20 is used, carrying
        // loid1 and name1.
        Intent areaIntent = new Intent(this, AddressDBForPersonInfoModifyActivity.class);
        areaIntent.putExtra("location_flag", 0);
        startActivityForResult(areaIntent, 3);
    }

    @OnClick(R.id.my_galsabex_personinfo_sign_click_view)
    void clickSign() {
        // Unlike the nickname, the signature editor gets the current edited full text from
        // getSignature.
        Intent signIntent = new Intent(this, MyPersonInfoModifyActivity.class);
        signIntent.putExtra("flag", "sign");
        signIntent.putExtra("sign", getSignature());
        startActivityForResult(signIntent, 4);
    }

    /**
     * Sends the edited full values; the gender label equal to "男" is sent as "1", and any other
     * text as "0". The reply goes to modifyHandler, which toasts it and closes the screen.
     */
    private void save() {
        String auth_token = Constants.loginMsg.getAuth_token();
        String gender = "";
        if (my_galsabex_personinfo_gender.getText() != null) {
            if (my_galsabex_personinfo_gender.getText().equals("男")){
                gender = "1";
            } else {
                gender = "0";
            }
        } // 为空, 都不填写
        signature = getSignature();
        nick_name = getNickName();
        Log.i(TAG, nick_name + ":" + gender + ":" + loid1 + ":" + signature + ":" + avatar_Url);
        // Only the first branch sends avatar_Url; the second sends "" in the avatar position with
        // every other argument unchanged.
        if (avatar_Url != myGalsabexMsg.getAvatar()) {
            ShowHttpHelperNew.getInstance().modifyInfo(
                    this,
                    modifyHandler,
                    auth_token,
                    nick_name,
                    loid1,
                    gender,
                    signature,
                    avatar_Url);
        } else {
            ShowHttpHelperNew.getInstance().modifyInfo(
                    this,
                    modifyHandler,
                    auth_token,
                    nick_name,
                    loid1,
                    gender,
                    signature,
                    "");
        }
    }

    /**
     * An empty label gives "". Otherwise sign wins when non-empty: with sign "" and a label
     * "hello" the result is "hello", and with a shortened label the full text kept in sign is
     * returned. This depends on sign being reset to "" whenever the label gets unshortened text,
     * as request 4 does.
     */
    private String getSignature() {
        String signature = "";
        if (!my_galsabex_personinfo_sign.getText().toString().equals("")){
            if (sign.equals("")){
                signature = my_galsabex_personinfo_sign.getText().toString();
            } else {
                signature = sign;
            }
        }
        return signature;
    }

    /**
     * Same rule as getSignature, using nickName and the nickname label.
     */
    private String getNickName() {
        String nick_name = "";
        if (!my_galsabex_personinfo_nickname.getText().toString().equals("")){
            if (nickName.equals("")){
                nick_name = my_galsabex_personinfo_nickname.getText().toString();
            } else {
                nick_name = nickName;
            }
        }
        return nick_name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Routes by request code: 0 album pick, 1 nickname, 2 gender, 3 area, 4 signature, 10
        // photo source, 11 camera, 23 phone binding, and 50 and 60, the last argument given to
        // Utils.cropImageUri after the camera and album picks. super is called afterwards for
        // every code.
        switch (requestCode) {
            case 0 :
                if (data != null) {
                    if (ifImgSource){
                        if (resultCode == 1){
                            String uriStr = data.getStringExtra("resultSelect");
                            //判断字符前面是否添加了file://
                            imageUri = Uri.fromFile(new File(uriStr.replace("file://", "")));
                            Utils.cropImageUri(activity, imageUri, 150, 150, 60);
                        }
                    } else {
                        if (resultCode == RESULT_OK){
                            imageUri = data.getData();
                            Utils.cropImageUri(activity, imageUri, 150, 150, 60);
                        }
                    }
                }
                break;
            case 1:
                switch (resultCode) {
                    case 0:
                        // nickName is cleared first so a short new nickname is not overridden by
                        // an earlier full one. A 16-character result is shown as its first 13
                        // characters plus "..." and kept whole in nickName.
                        String result_value = data.getStringExtra("result").trim();
                        nickName = "";
                        if (result_value.length() > 15) {
                            nickName = data.getStringExtra("result");
                            result_value = result_value.substring(0, 13) + "...";
                        }
                        my_galsabex_personinfo_nickname.setText(result_value);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (resultCode) {
                    case 0:
                        // The returned gender text is shown as-is and compared with the profile
                        // when leaving.
                        String result_value = data.getStringExtra("result");
                        my_galsabex_personinfo_gender.setText(result_value);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                if (20 == resultCode) {
                    // loid1 is kept for save, and name1 is shown in the area row.
                    loid1 = data.getExtras().getInt("loid1");
                    name1 = data.getExtras().getString("name1");
                    my_galsabex_personinfo_area.setText(name1);
                }
                break;
            case 4:
                switch (resultCode) {
                    case 0:
                        String result_value = data.getStringExtra("result");
                        // Same shortening as the nickname, without trimming; sign is cleared first
                        // so an earlier long signature does not linger.
                        sign = "";
                        if (result_value.length() > 15) {
                            sign = data.getStringExtra("result");
                            result_value = result_value.substring(0, 13) + "...";
                        }
                        my_galsabex_personinfo_sign.setText(result_value);
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                // Code 1 starts the camera with request 11 and code 2 the album with request 0;
                // any other code, such as a dismissed dialog, does nothing.
                switch (resultCode) {
                    case 1:
                        chooseCamera(11);
                        break;
                    case 2:
                        chooseAlbum(0);
                        break;
                    default:
                        break;
                }
                break;
            case 11:
                // Crops the file that chooseCamera created; any exception during this step shows
                // an error toast.
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (imageUri != null) {
                            Utils.cropImageUri(activity, imageUri, 150, 150, 50);
                        }
                    }
                } catch (Exception e) {
                    ShowDoTools.showTextToast(activity,"系统出错，请返回主界面，重试");
                    e.printStackTrace();
                }
                break;
            case 23:
                switch (resultCode) {
                    case 1:
                        if(data != null){
                            // Result code 1 carries the bound phone number, which is written to
                            // the row without requesting the binding state again.
                            String phone = data.getStringExtra("phone");
                            my_galsabex_bind_phone_content.setText(phone);
                        }
                        break;
                    default:break;
                }
                break;
            case 50:
                if (resultCode == RESULT_OK) {
                    // UP_FILE is not changed here, so the upload started by what 10 sends the file
                    // UP_FILE already points to, the one chooseCamera created.
                    Constants.AVATAR_IMG = imageUri.toString();
                    ShowHttpHelper.getInstance().getUpToken(
                            handler,
                            "avatar/" + Constants.loginMsg.getUser_id() + "_" + currentTime + ".jpg",
                            10,
                            0);
                }
                break;
            case 60:
                if(resultCode == RESULT_OK) {

                    Constants.AVATAR_IMG = imageUri.toString();
                    Constants.UP_FILE = new File(imageUri.getPath().replace("file://",""));
                    ShowHttpHelper.getInstance().getUpToken(
                            handler,
                            "avatar/" + Constants.loginMsg.getUser_id() + "_" + currentTime + ".jpg",
                            10,
                            0);
                }
                break;
            default:break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Posts the cart count each time the screen comes to the front.
        super.onResume();
        setCartCount();
    }

    /**
     * Runs on the main thread after handler case 0 sets myGalsabexMsg. avatar_Url is set to the
     * server avatar so an unchanged screen compares equal when leaving; long nickname and
     * signature are shortened as in onCreate, and the binding state is requested last with what 2.
     */
    public void fillContent(){
        ImageLoader.getInstance().displayImage(myGalsabexMsg.getAvatar(), my_page_avatar);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = Utils.blurBitmap(
                            ShowDoTools.getSmallBitmapFromUrl(myGalsabexMsg.getAvatar(),
                                    my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                    my_galsabex_personinfo_avatar_bg.getMeasuredHeight()),
                            context);
                    handler.sendEmptyMessage(13);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        avatar_Url = myGalsabexMsg.getAvatar();
        Constants.loginMsg.setAvatar(myGalsabexMsg.getAvatar());
        String display_nickname = myGalsabexMsg.getNick_name();
        if (display_nickname.length() > 15) {
            display_nickname = display_nickname.substring(0, 13) + "...";
            nickName = myGalsabexMsg.getNick_name();
        }
        my_galsabex_personinfo_nickname.setText(display_nickname);
        my_galsabex_personinfo_gender.setText(myGalsabexMsg.getGender());
        my_galsabex_personinfo_area.setText(myGalsabexMsg.getProvince());
        String display_content = myGalsabexMsg.getSignature();
        if (display_content.length() > 15){
            display_content = display_content.substring(0, 13) + "...";
            sign = myGalsabexMsg.getSignature();
        }
        my_galsabex_personinfo_sign.setText(display_content);
        ShowHttpHelper2_0.getInstance().bind(handler, Constants.loginMsg.getAuth_token(), 2 );
    }

    /**
     * 摄像头
     */
    private void chooseCamera(int location) {
        // Makes sure the "/camera" cache directory exists, replacing a plain file of that name
        // with a directory, and then names a new file after the current time. The camera starts
        // only when createNewFile returns true; UP_FILE and imageUri both point at that file,
        // which the camera fills through the "output" extra, and the result returns under
        // location.
        Constants.UP_FILE = ShowDoApplication.getInstance().getCacheDir("/camera");
        if (!Constants.UP_FILE.exists()){
            Constants.UP_FILE.mkdirs();
        } else {
            if (Constants.UP_FILE.isFile()){
                Constants.UP_FILE.delete();
                Constants.UP_FILE.mkdirs();
            }
        }
        Constants.UP_FILE = new File(Constants.UP_FILE.getPath(), System.currentTimeMillis() + ".jpg");
        try {
            if (Constants.UP_FILE.createNewFile()){
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                imageUri = Uri.fromFile(Constants.UP_FILE);
                intent.putExtra("output", imageUri);
                startActivityForResult(intent, location);
            }
        } catch (ActivityNotFoundException anfe) {
            ShowDoTools.showTextToast(context, getString(R.string.no_carema));
        } catch (IOException e) {
            ShowDoTools.showTextToast(context, "系统出错，请返回主界面，重试");
            e.printStackTrace();
        }
    }

    /**
     * 相册
     */
    private void chooseAlbum(int location) {
        // The in-app picker receives folder data and the current selection in the bundle plus
        // intentCode 1, idcard -1 and imgFlag 1; either picker's result returns under location,
        // which handleMessage's caller passes as 0.
        if (ifImgSource){
            photoSerializable.setList(Constants.SELECT_IMG_LIST);
            Intent intent = new Intent(this, MediaPhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("imgInfo", Constants.folderSerializable);
            bundle.putSerializable("imgSelect", photoSerializable);
            intent.putExtras(bundle);
            intent.putExtra("intentCode", 1);
            intent.putExtra("idcard", -1);
            intent.putExtra("imgFlag", 1);
            startActivityForResult(intent, location);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, location);
        }
    }

    @OnClick(R.id.my_galsabex_bind_phone_go)
    void my_galsabex_bind_phone_go() {
        // Acts only when the binding state is loaded and getIf_phone() is 0; the result returns as
        // request 23.
        if (bind_result != null && bind_result.getIf_phone() == 0) {
            Intent intent = new Intent(this, MyPersonInfoBindPhoneActivity.class);
            startActivityForResult(intent, 23);
        }
    }
    @OnClick(R.id.my_galsabex_bind_wechat_go)
    void my_galsabex_bind_wechat_go() {
        // Records a "sign_in_event" with MobclickAgent, sets bind_type to 0 and asks WeChat for
        // the user's own info with SSO turned off. The outcome arrives in onComplete, onError or
        // onCancel on this listener.
        if (bind_result != null && bind_result.getIf_wechat() == 0) {
            MobclickAgent.onEvent(context, "sign_in_event");
            bind_type = 0;
            Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
            wechat.SSOSetting(false);
            wechat.setPlatformActionListener(this);
            wechat.showUser(null);
        }
    }
    @OnClick(R.id.my_galsabex_bind_weibo_go)
    void my_galsabex_bind_weibo_go() {
        // Same flow as WeChat, with bind_type 1 and the Sina Weibo platform.
        if (bind_result != null && bind_result.getIf_weibo() == 0) {
            MobclickAgent.onEvent(context, "sign_in_event");
            bind_type = 1;
            Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
            weibo.SSOSetting(false);
            weibo.setPlatformActionListener(this);
            weibo.showUser(null);
        }
    }
    @OnClick(R.id.my_galsabex_bind_QQ_go)
    void my_galsabex_bind_QQ_go() {
        // Same flow as WeChat, with bind_type 2 and the QZone platform.
        if (bind_result != null && bind_result.getIf_qq() == 0) {
            MobclickAgent.onEvent(context, "sign_in_event");
            bind_type = 2;
            Platform qq = ShareSDK.getPlatform(context, QZone.NAME);
            qq.SSOSetting(false);
            qq.setPlatformActionListener(this);
            qq.showUser(null);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        Log.i("app_log", "user third login complete");
        // Stores the platform's user id and name for the bind request, then, only for the
        // user-info action, hands control to handleMessage through UIHandler with this as the
        // callback.
        bind_user_id = platform.getDb().getUserId();
        bind_user_name = platform.getDb().getUserName();
        if(i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only the user-info action posts an error message; the stack trace is printed for every
        // action.
        if(i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if(i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    /**
     * What codes for UIHandler and this class's handleMessage only. They overlap numerically with
     * handler's codes (2, 3, 4) but go to a different handler, so they never mix.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    /**
     * Only MSG_AUTH_COMPLETE sends a request: bind_third_account with bind_type, bind_user_id and
     * bind_user_name, answered on handler as what 3. The other codes only show toasts, and false
     * is returned for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 安全起见当用户取消、错误的时候提示一下
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                ShowDoTools.showTextToast(context, "用户信息已存在，正在跳转登录操作...");
            }
            break;
            case MSG_LOGIN: {
                ShowDoTools.showTextToast(context, "账号登录中...");
            }
            break;
            case MSG_AUTH_CANCEL: {
                ShowDoTools.showTextToast(context, "授权操作已取消");
            }
            break;
            case MSG_AUTH_ERROR: {
                ShowDoTools.showTextToast(context, "授权操作遇到错误");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                ShowHttpHelper2_0.getInstance().bind_third_account(
                        handler,
                        Constants.loginMsg.getAuth_token(),
                        bind_type,
                        bind_user_id,
                        bind_user_name,
                        3);
            }
            break;
        }
        return false;
    }

}
