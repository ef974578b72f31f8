/*
 * Writes one info line tagged log_app each time a broadcast reaches it, whatever the intent
 * carries, and does nothing else.
 */
package galsabex.showdo.common.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 通过xml配置广播接收者
 */
public class BroadCastReceiveByXml extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("log_app","broadcast receive by xml");
    }
}
