/*
 * Works out the pixel size once from 200dp and the screen density. For each text, it asks zxing
 * for a size-by-size module matrix and copies that matrix into an ARGB bitmap.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.common.Utils;

/** Draws a QR code of a text (zxing), black on white, 200dp square. */
public class QRUtil {
    private int size;

    public QRUtil(Context context) {
        // For example, density 3.0 gives (int)(200 * 3 + 0.5) = 600 pixels.
        size = Utils.dip2px(context, 200);
    }

    /** The QR image of url, or null when it cannot be encoded. */
    public Bitmap createQRImage(String url) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The character set is UTF-8, so text beyond Latin-1 is encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The index is row-major, y * size + x; set modules become opaque black and
                    // all others opaque white.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Null also comes back when the text is too long to fit in a QR code.
            return null;
        }
    }
}
