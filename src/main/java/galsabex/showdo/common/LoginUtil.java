/*
 * Restores a saved login and, once a login message exists, runs the post-login setup. That setup
 * sets the cart count, resumes push, sets the alias, uploads device info, connects to Rong IM and
 * checks whether to prompt for authentication. login() reads stored credentials from preferences
 * and asks the server to sign in, with the reply going to loginHandler; afterLogin() jumps
 * straight to the setup step. Both handlers, and the dialogs they show, use the context taken from
 * Constants.MAINACTIVITY_CONTEXT. The setup reads the shared Constants.loginMsg, which must be set
 * before message 200 is handled; connectRong then feeds rongHandler, which reacts to a login on
 * another device and to the unread count.
 */
package galsabex.showdo.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;

import galsabex.showdo.R;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.im.utils.RongCloudEvent;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.my.bean.MyLoginMsg;

/**
 * 用于用户登录，得到用户信息和融云连接等操作
 */
public class LoginUtil {

    public ShowDoApplication showDoApplication = ShowDoApplication.getInstance();
    /**
     * Set true on a successful connect and false on a connect error in connectRong.
     */
    private boolean ifRongConnect = false;//默认融云没有连接成功

    public LoginUtil(Context context) {
        //融云是否已经连接成功
        ifRongConnect = ShowDoApplication.getPreferences().getBooleanValue("ifRongConnect", false);
    }

    /**
     * Does nothing when Constants.loginMsg is already set, so calling it again after a successful
     * sign-in does not sign in a second time.
     */
    public void login() {

        if (Constants.loginMsg == null) {

            //登录类型
            int login_type = ShowDoApplication.getPreferences().getIntValue("user_login_type", 999);
            // 999 is the default returned when no login type was ever stored, meaning there is
            // nothing to restore.
            if (login_type != 999) {
                // -1 marks an account registered in the app, restored from the saved user name and
                // password; any other stored type reads the bound id, name and avatar instead.
                if (login_type == -1) {//自己注册的登录
                    //获取本地存储的用户名和密码
                    String account = ShowDoApplication.getPreferences().getStringValue("user_name", "");
                    // Both values must be non-empty; if either is "", no request is sent and
                    // loginMsg stays null.
                    String password = ShowDoApplication.getPreferences().getStringValue("password", "");

                    //如果用户名和密码都不为空
                    if (!(account.equals("")) && !(password.equals(""))) {
                        //直接通知url登录
                        ShowHttpHelper.getInstance().userSignIn(context, loginHandler, account, password);
                    }
                } else {
                    //得到本地存的用户id，昵称，头像
                    String user_id = ShowDoApplication.getPreferences().getStringValue("user_bind_id", "");
                    String user_name = ShowDoApplication.getPreferences().getStringValue("user_bind_name", "");
                    String user_avatar = ShowDoApplication.getPreferences().getStringValue("user_bind_avatar", "");

                    //判断是否为空
                    if (!(user_id.isEmpty())
                            && !(user_name.isEmpty())
                            && !(user_avatar.isEmpty())) {
                    }
                }
            }
        }
    }

    /** Runs the post-login setup (200) for a sign-in made on the sign-in screen. */
    public void afterLogin() {
        // Requires Constants.loginMsg to be set beforehand, since case 200 reads it without a null
        // check.
        loginHandler.sendEmptyMessage(200);
    }

    /**
     * Field initializers run before the constructor body, so this holds whatever
     * Constants.MAINACTIVITY_CONTEXT was when the object was built; later changes to that constant
     * are not seen here.
     */
    private Context context = Constants.MAINACTIVITY_CONTEXT;

    /**
     * 登录的Handler，根据得到的用户信息
     * 连接融云
     */
    private Handler loginHandler = new Handler() {
        // Built with the no-argument Handler constructor, so it is bound to the Looper of the
        // thread that creates this LoginUtil, and its messages and dialogs are handled on that
        // thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Sign-in reply. Code 0 stores the parsed result as the global login message and
                // starts the post-login setup (200). Any other code shows the server's message
                // and leaves it null.
                case 0:
                    MyLoginMsg result = ShowParser.getInstance().parseLogin(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            Constants.loginMsg = result;
                            System.out.println(Constants.loginMsg);
                            // Posted rather than run inline, so the setup runs on a later turn of
                            // the same looper after this message returns.
                            sendEmptyMessage(200);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, result.getMsg());
                            break;
                    }
                    break;


                // Any code other than 0 is ignored; code 0 shows a dialog whose positive button
                // only closes it and whose negative button opens MyAuthAgreeActivity.
                case 1:
                    //解析返回的Json
                    ReturnMsgModel judg_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (judg_result.getCode()) {
                        case 0:
                            //可以领取现金
                            new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(context.getString(R.string.first_get_money))
                                    .setPositiveButton(context.getString(R.string.next_time), null)
                                    .setNegativeButton(context.getString(R.string.go_auth), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            context.startActivity(new Intent(context, MyAuthAgreeActivity.class));
                                        }
                                    })
                                    .create().show();
                            break;
                        default:
                            //领取不成功

                            break;
                    }
                    break;

                // Every step here reads Constants.loginMsg, so it must be non-null when this
                // message arrives, whether it came from a sign-in reply or from afterLogin().
                case 200:
                    Constants.CART_COUNT = Constants.loginMsg.getShopping_package_count();

                    showDoApplication.resumePush();
                    //连接融云服务器
                    connectRong(Constants.loginMsg.getChat_token());
                    //不管因为什么原因，我的别名设置晚了没有关系，我就主动调用一次。
                    // 不管什么？每次就是进入应用，我都发一下别名请求
                    ShowDoApplication.getInstance().setAlias(Constants.loginMsg.getUser_id());
                    //在这里把用户id、deviceid、token上传
                    ShowHttpHelper.getInstance().putDeviceInfo(Constants.loginMsg.getAuth_token(),
                            Constants.loginMsg.getUser_id());

                    //判断是否需要提示用户通过认证
                    judg_need_auth();

                    break;
            }
        }
    };

    //是否需要认证的判断
    private void judg_need_auth() {

        //进来后就需要判断用户是否已经通过了认证
        if (Constants.loginMsg != null) {

            //需要判断是否已经认证过
            if (Constants.loginMsg.getIf_vip() != 1) {

                // Only users whose If_vip is not 1 are checked; loginHandler is passed so the
                // server's reply comes back to the same handler that took the sign-in reply.
                ShowHttpHelper2_0.getInstance().need_to_get_auth(loginHandler, Constants.loginMsg.getAuth_token(), 1);

            }
        }
    }

    /**
     * 连接融云服务器
     *
     * @param token
     */
    private void connectRong(String token) {
        Log.i("MainActivity_Chat_token", "connect");

        // onTokenIncorrect leaves ifRongConnect unchanged and does not retry; onError sets it
        // false; only onSuccess continues the setup.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                /**
                 * Token 错误。可以从下面两点检查
                 * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
                 * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
            }

            @Override
            public void onSuccess(String userid) {
                Log.i("app_log", "连接成功!!!!!!" + userid);
                RongCloudEvent.getInstance().setOtherListener();
                ifRongConnect = true;

                // Message 1 makes rongHandler read the total unread count once the connection is
                // up, on the handler's thread rather than the callback's.
                rongHandler.sendEmptyMessage(1);
                //设置连接监听状态(融云自带检测消息是否被踢下线的方法)
                RongIM.getInstance().getRongIMClient();
                // Registered after each successful connect; only KICKED_OFFLINE_BY_OTHER_CLIENT
                // leads to action, and every other status change is only logged.
                RongIMClientWrapper.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                    @Override
                    public void onChanged(ConnectionStatus connectionStatus) {
                        if (ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus) {
                            // 在其他设备登录
                            rongHandler.sendEmptyMessage(0);
                        }
                        Log.e("NormalPublishActivity", "网络状态已经变化");
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                /**
                 * 连接融云失败
                 * errorCode 错误码
                 */
                Log.i("app_log", "连接失败!!!!!!" + errorCode.getValue());

                ifRongConnect = false;
            }
        });
    }

    /**
     * Message 0 shows a dialog; confirming it disconnects and calls connectRong again with the
     * same chat token, which registers a fresh status listener on success. Message 1 reads the
     * unread count.
     */
    private Handler rongHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0://融云别的用户登录的时候的通知
                    //写一个Dialog显示给用户，用户点击确定，立刻重连
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.wenxintishi))
                            .setMessage(context.getString(R.string.rong_login))
                            .setPositiveButton(context.getString(R.string.sure), new DialogInterface.OnClickListener() {
                                // Reconnecting reads Constants.loginMsg, so it relies on the user
                                // still being logged in when the button is pressed.
                                public void onClick(DialogInterface d, int which) {
                                    //断开融云连接
                                    RongIM.getInstance().getRongIMClient().disconnect();
                                    //重连
                                    connectRong(Constants.loginMsg.getChat_token());
                                }
                            })
                            .create().show();

                    Log.e("NormalPublishActivity", "被顶号");
                    break;

                case 1://融云正常的连接的情况

                    Log.e("NormalPublishActivity", "未读信息监听事件");
                    //默认为0
                    int unread_msg = 0;
                    try {


                        // When the client is null the count stays 0 and nothing is posted.
                        if (RongIM.getInstance().getRongIMClient() != null) {
                            unread_msg = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
                        }

                        // The count is capped for display: 150 unread becomes "99", 7 stays "7",
                        // and 0 posts nothing.
                        if (unread_msg > 0) {

                            //设置未读信息显示
                            if (unread_msg > 99)//只要超出99就显示99
                                unread_msg = 99;
                            // Posted as what=2, with the capped count as a String in obj.
                            Message msg2 = new Message();
                            msg2.what = 2;
                            msg2.obj = String.valueOf(unread_msg);
                            rongHandler.sendMessage(msg2);
                        }
                    } catch (Exception e) {
                        // Any exception from the SDK calls is printed and swallowed, so a failed
                        // read posts nothing.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
