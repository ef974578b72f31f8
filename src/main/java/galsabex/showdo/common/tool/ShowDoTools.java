package galsabex.showdo.common.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import galsabex.showdo.common.ShowDoApplication;

/**
 * Toasts, progress dialogs, time texts and device facts used across the app.
 */
public class ShowDoTools {
    private static ProgressDialog progressDialog;

    public static void showTextToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** The server sends its texts plain. */
    public static String decode(String str) {
        return str;
    }

    public static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, false);
    }

    public static void showProgressDialogCanCancel(Context context, String msg) {
        showProgressDialog(context, msg, true);
    }

    private static void showProgressDialog(Context context, String msg, boolean cancelable) {
        dismissprogressDialog();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        } catch (Exception e) {
            // A context that is no activity can show no dialog.
            progressDialog = null;
        }
    }

    public static void dismissprogressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    /** How long ago a time (epoch seconds) was: "刚刚", "5分钟前", "3小时前", "2天前" or the date. */
    public static String getTimeStamp(long time) {
        long seconds = System.currentTimeMillis() / 1000 - time;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 86400 * 30) {
            return seconds / 86400 + "天前";
        }
        return getTimeFormatYMD(time);
    }

    /** Epoch seconds as date and time. */
    public static String getTimeFormat(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000));
    }

    /** Epoch seconds as a date. */
    public static String getTimeFormatYMD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000));
    }

    public static String getNetWorkType() {
        ConnectivityManager manager = (ConnectivityManager) ShowDoApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
    }

    public static String getSimOperatorName() {
        TelephonyManager manager = (TelephonyManager) ShowDoApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** Loads an image of any URL the image loader takes, scaled to about w x h. Blocks. */
    public static Bitmap getSmallBitmapFromUrl(String url, int w, int h) {
        return ImageLoader.getInstance().loadImageSync(url, new ImageSize(w, h));
    }

    /** Loads an image file, scaled down to about w x h. Blocks. */
    public static Bitmap getSmallBitmapFromFileUrl(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** True for an eleven-digit mobile number. */
    public static boolean isTelTrue(String tel) {
        return tel.matches("1[3-9]\\d{9}");
    }

    /** A new file for a video take in the app's video folder. */
    public static File getVideoFile() {
        File dir = ShowDoApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = ShowDoApplication.getInstance().getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
    }
}
