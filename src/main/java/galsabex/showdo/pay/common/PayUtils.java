/*
 * Opens PayResultActivity with the order details held in PayConstants and then closes the calling
 * screen. Both methods send the same four string extras and differ only in the integer extra
 * "flag".
 */
package galsabex.showdo.pay.common;

import android.app.Activity;
import android.content.Intent;

import galsabex.showdo.pay.PayResultActivity;

public class PayUtils {

    public static void paySuccess(Activity activity) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        // Flag 0 marks success; payFail sends 1 to the same result screen.
        intent.putExtra("flag", 0);
        intent.putExtra("recipients", PayConstants.recipients);
        intent.putExtra("phone_number", PayConstants.phone_number);
        intent.putExtra("address", PayConstants.address);
        intent.putExtra("total_price", PayConstants.total_price);
        activity.startActivity(intent);

        // Finishing after startActivity takes the payment screen off the back stack, so Back from
        // the result screen does not return to it.
        activity.finish();



    }

    public static void payFail(Activity activity) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("recipients", PayConstants.recipients);
        intent.putExtra("phone_number", PayConstants.phone_number);
        intent.putExtra("address", PayConstants.address);
        intent.putExtra("total_price", PayConstants.total_price);
        activity.startActivity(intent);

        activity.finish();
    }
}
