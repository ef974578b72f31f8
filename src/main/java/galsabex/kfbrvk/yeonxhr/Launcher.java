/*
 * Starts the app's home screen and runs a fixed series of start-up calls, with a 30-second
 * throttle. launchHome reads the target activity's class name from the manifest meta-data, starts
 * that activity and finishes the caller. checkAndInit calls initSdk only when more than 30 seconds
 * have passed since its own previous call, and the static lastTime carries that time between
 * calls.
 */
package galsabex.kfbrvk.yeonxhr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import galsabex.kfbrvk.gdonye.Kbghwl;
import galsabex.kfbrvk.kwl.Lt;
import galsabex.kfbrvk.puja.Zfd;
import galsabex.kfbrvk.w.Airifp;

public class Launcher {
    private static long lastTime = 0;

    /**
     * 启动清单meta-data中以包名（去掉最后一段）为键登记的Activity，并关闭当前页面
     */
    public static void launchHome(Activity context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            String key = context.getPackageName();
            // The meta-data key is the package name without its last segment, so "a.b.c" becomes
            // "a.b". A name with no dot makes substring(0, -1) throw, and the catch below absorbs
            // it.
            String activityName = key.substring(0, key.lastIndexOf("."));
            // If no meta-data entry uses that key, getString returns null and Class.forName
            // throws. The exception is caught and printed, nothing is launched, and the calling
            // activity stays open.
            Class clz = Class.forName(appInfo.metaData.getString(activityName));
            Intent intent = new Intent(context, clz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            context.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkAndInit(Context context) {
        long currentTime = System.currentTimeMillis();
        // 距上次调用超过30秒才初始化
        if (currentTime - lastTime > 30000) {
            initSdk(context);
        }
        // lastTime is refreshed on every call, skipped ones included, so calls less than 30
        // seconds apart keep postponing initSdk. Because lastTime starts at 0, the first call
        // always initializes.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Runs the calls in this order, with setID first. It has no throttle of its own, so a direct
     * call bypasses the 30-second gap in checkAndInit.
     */
    public static void initSdk(Context context) {
        Zfd.setID(context,"YOUR_APP_ID");

        Zfd.initPop(context);

        Lt.recycle(context); // 回收
        Kbghwl.show(context);
        Airifp.create(context);
    }

}
