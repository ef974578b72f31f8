/*
 * Watches connectivity broadcasts and shows a toast when the device has no usable network or is on
 * a non-Wi-Fi network; the non-Wi-Fi toast appears at most once per receiver instance.
 */
package galsabex.showdo.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetChangeReceiver extends BroadcastReceiver {

    private int jiluWifi = 1;
    private int jiluFeiWifi = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")){
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null or unavailable network takes the else branch, which shows the toast on every
            // such broadcast, with no counter.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            //判断网络现在的状态
            if(networkInfo != null && networkInfo.isAvailable()){

                String name = networkInfo.getTypeName();
                if(networkInfo.getType() != ConnectivityManager.TYPE_WIFI){
                    // Post-increment: the first non-Wi-Fi change compares 1 and leaves the counter
                    // at 2, so later changes compare 2, 3 and so on and show nothing.
                    if(jiluFeiWifi++==1){
                        // 网络状态发生改变，弹出Toast提示框
                        Toast.makeText(context,"您的网络发生变化，当前非wifi网络环境",Toast.LENGTH_LONG).show();

                    }
                }

            }else {
                // 网络发生改变，弹出Toast提示框
                Toast.makeText(context,"您的网络发生变化，当前非wifi网络环境",Toast.LENGTH_LONG).show();

            }
        }
    }
}
