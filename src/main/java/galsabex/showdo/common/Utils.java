package galsabex.showdo.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.text.DecimalFormat;
import java.util.Random;

import galsabex.showdo.common.view.XListView;

/**
 * Small helpers shared by the screens.
 */
public class Utils {
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /** Cuts a text to at most length characters, marking the cut with "...". */
    public static String jiequStr(String str, int length) {
        if (str == null) {
            return "";
        }
        return str.length() > length ? str.substring(0, length) + "..." : str;
    }

    /** A price with two decimals. */
    public static String jiequ(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** A number with one decimal. */
    public static String jiequ_1(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    /** A price given as text, with two decimals; text that is no number stays as it is. */
    public static String jiequ_str_2(String value) {
        try {
            return jiequ(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static String getStringWithoutN(String str) {
        return str == null ? null : str.replace("\r", "").replace("\n", "");
    }

    public static void startMyIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startMyIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startMyIntentForResult(Context context, Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** Offers "load more" only when the list got all the items it asked for. */
    public static void setXListViewFlag(int size, int expected, XListView listView) {
        listView.setPullLoadEnable(size >= expected);
    }

    /** A page from 1 to totalPages other than current, when there is another. */
    public static int random(int totalPages, int current) {
        if (totalPages <= 1) {
            return 1;
        }
        int page = current;
        while (page == current) {
            page = new Random().nextInt(totalPages) + 1;
        }
        return page;
    }

    /** True for a six-digit postcode. */
    public static boolean isZipNO(String zip) {
        return zip.matches("[1-9]\\d{5}");
    }

    /** A blurred copy of the bitmap (box blur over a scaled-down copy). */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        int w = Math.max(1, bitmap.getWidth() / 8);
        int h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** Asks the system's image cropper for a square crop of uri, written back to uri. */
    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", false);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }
}
