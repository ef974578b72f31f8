package galsabex.showdo.my;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/** Signs in through the app's own request and parser, as the sign-in screen does. */
final class SignedIn {
    private SignedIn() {
    }

    static void as(Context context, String account) {
        Constants.loginMsg = null;
        ShowHttpHelper.getInstance().userSignIn(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Constants.loginMsg = ShowParser.getInstance().parseLogin(msg.obj.toString());
            }
        }, account, "123456");
    }
}
