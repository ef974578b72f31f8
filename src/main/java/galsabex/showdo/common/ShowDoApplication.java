/*
 * Holds the one application object and its preferences in static fields that onCreate sets, so
 * getInstance and getPreferences return null until the system has created the application.
 * onCreate also starts the image loader and push. The wake lock and the WeChat API object are
 * created on first request and then reused.
 */
package galsabex.showdo.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up the image loader and push, and holds the app's preferences.
 */
public class ShowDoApplication extends Application {
    private static ShowDoApplication instance;
    private static Preferences preferences;
    private PowerManager.WakeLock wakeLock;
    private IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so any code reached from the steps below already
        // finds the instance.
        instance = this;
        // All settings live in the private preferences file "showdo", which Preferences wraps.
        preferences = new Preferences(getSharedPreferences("showdo", Context.MODE_PRIVATE));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
    }

    public static ShowDoApplication getInstance() {
        return instance;
    }

    public static Preferences getPreferences() {
        return preferences;
    }

    public void resumePush() {
        // Restarts push delivery after it has been stopped.
        JPushInterface.resumePush(this);
    }

    /** Push messages for this user reach this device under the alias. */
    public void setAlias(String alias) {
        JPushInterface.setAlias(this, alias);
    }

    public PowerManager.WakeLock getWakeLoc() {
        // Created once and reused, so every caller acquires and releases the same lock.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // While held, this lock type keeps the screen on and bright; acquiring and releasing
            // it is up to the caller.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "showdo:recorder");
        }
        return wakeLock;
    }

    /** The WeChat API object the payment calls go through. */
    public IWXAPI getWxApi() {
        if (wxApi == null) {
            // Created with a null app id, so no app id is attached here.
            wxApi = WXAPIFactory.createWXAPI(this, null);
        }
        return wxApi;
    }

    /** A folder under the app's cache, e.g. "/camera". */
    public File getCacheDir(String sub) {
        // Resolves a child of Context.getCacheDir() without creating it: getCacheDir("/camera")
        // names the folder camera under the cache directory.
        return new File(getCacheDir(), sub);
    }

    /** The app's stored settings, read and written by key. */
    public static class Preferences {
        private final SharedPreferences sp;

        Preferences(SharedPreferences sp) {
            this.sp = sp;
        }

        public String getStringValue(String key, String defValue) {
            // Returns defValue when the key is missing.
            return sp.getString(key, defValue);
        }

        public int getIntValue(String key, int defValue) {
            return sp.getInt(key, defValue);
        }

        public boolean getBooleanValue(String key, boolean defValue) {
            return sp.getBoolean(key, defValue);
        }

        public void setStringValue(String key, String value) {
            // apply writes to disk in the background, but a read right after already sees the new
            // value.
            sp.edit().putString(key, value).apply();
        }

        public void setIntValue(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }
    }
}
