/*
 * Handles JPush broadcasts; of the actions checked, only a tapped notification leads to work, and
 * the others are only logged. For a tapped notification, the "push_type" value in the extras JSON
 * picks a screen to open or a flag to clear. Type "4" for a logged-in user also requests fresh
 * user info. That reply lands in the handler, which copies the VIP flags into Constants.loginMsg
 * and refreshes the fragment when the receiver was built with one.
 */
package galsabex.showdo.common.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.bean.MyGalsabexMsg;
import galsabex.showdo.my.fragments.MyGalsabexFragment;
import galsabex.showdo.shop.OrderListActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";//设置log的Tag容器
    private NotificationManager nm;
    private MyGalsabexMsg myGalsabexMsg;
    /**
     * Null when the no-argument constructor is used; the handler then updates Constants.loginMsg
     * only.
     */
    private MyGalsabexFragment myGalsabexFragment;

    public MyReceiver() {
    }

    public MyReceiver(MyGalsabexFragment myGalsabexFragment) {
        this.myGalsabexFragment = myGalsabexFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up once per receiver instance and cached in the field.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //JPush广播中的内容
        Bundle bundle = intent.getExtras();

        //注册JPush
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            Log.i(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            Log.i(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            Log.i(TAG, "接受到推送下来的通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            Log.i(TAG, "用户点击打开了通知");
            // Only this action reaches receivingNotification; registration, custom-message and
            // notification-received broadcasts stop at the log.
            receivingNotification(context, bundle);

        } else {

            Log.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * 接受到推送过来的通知
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.i(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.i(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.i(TAG, "extras : " + extras);

        //根据扩展字段中的push_type决定点击通知后的跳转
        try {
            // A malformed extras string throws here and lands in the catch, which logs and returns
            // without opening anything.
            JSONObject extrasJson = new JSONObject(extras);
            // optString returns "" when the key is missing, which the check below treats as no
            // push type.
            String push_type = extrasJson.optString("push_type");



            if (push_type != null && !("").equals(push_type)) {
                // A non-numeric push_type throws NumberFormatException, caught by the same catch.
                int push_type_int = Integer.parseInt(push_type);

                // Example: "102" opens OrderListActivity with into_flag 1, while "103" opens
                // MyOrderListActivity with flag 3; numbers not listed, including 4, pass through
                // the switch without action.
                switch (push_type_int) {
                    case 101://订单还没有支付的提醒订单还在进行中

                        Intent intent_nopay = new Intent(context, OrderListActivity.class);
                        // A receiver's context is not an Activity, so each launch here adds
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent_nopay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_nopay);

                        break;

                    case 102://订单支付已经成功

                        Intent intent_payed = new Intent(context, OrderListActivity.class);
                        intent_payed.putExtra("into_flag", 1);//1的话就直接进入待发货的订单
                        intent_payed.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_payed);
                        break;

                    case 103://订单已发货的提醒

                        Intent intent_delevered = new Intent(context, MyOrderListActivity.class);
                        intent_delevered.putExtra("flag", 3);//direct_type的类型
                        intent_delevered.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_delevered);
                        break;

                    case 104://订单已签收的提醒

                        Intent intent_received = new Intent(context, OrderListActivity.class);
                        intent_received.putExtra("into_flag", 3);
                        intent_received.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_received);
                        break;

                    case 12://分享晒单收获秀豆

                        Constants.if_go_flag = 0;

                        break;

                    case 14://收获秀豆通知

                        Constants.if_go_flag = 0;

                        break;

                    case 16://收获秀豆通知

                        Constants.if_go_flag = 0;

                        break;

                }

                //还需要额外的判断
                if (push_type.equals("4")) {//收获秀豆的状态
                    // Type "4" is matched as a string after the switch; the refresh runs only when
                    // a login exists, and passes the handler so its reply is handled there.
                    if (Constants.loginMsg != null) {//如果是已经登录的，要修改用户登录信息
                        ShowHttpHelperNew.getInstance().info2(context, handler, Constants.loginMsg.getAuth_token(), 0);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }

    //获取用户信息后更新VIP状态的Handler
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Expects the info reply in msg.obj and assumes Constants.loginMsg is still set
                // when the reply arrives.
                case 0:
                    //解析数据
                    myGalsabexMsg = ShowParser.getInstance().paseInfo(msg.obj.toString());
                    //重新设置VIP状态
                    Constants.loginMsg.setIf_celebrity_vip(myGalsabexMsg.getIf_celebrity_vip());
                    Constants.loginMsg.setIf_official_vip(myGalsabexMsg.getIf_official_vip());
                    Constants.loginMsg.setIf_vip(myGalsabexMsg.getIf_vip());
                    // Guarded because the fragment is set only through the one-argument
                    // constructor.
                    if (myGalsabexFragment != null) {
                        myGalsabexFragment.setVIP();
                    }
                    break;
            }
        }
    };


    //取出extra中myKey的值并提示
    private void openNotification(Context context, Bundle bundle) {
        // Shows the "myKey" value from the extras as a toast; optString gives "" when the key is
        // absent, and malformed extras are logged and ignored.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        try {
            JSONObject extrasJson = new JSONObject(extras);
            String myValue = extrasJson.optString("myKey");

            ShowDoTools.showTextToast(context, myValue);

        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }

}
