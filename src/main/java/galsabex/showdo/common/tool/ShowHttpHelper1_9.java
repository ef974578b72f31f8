package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import galsabex.showdo.R;
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.ShowDoApplication;

/**
 * Requests of API 1.9.0, posted to the unified endpoint with request_url naming the action.
 * Each reply reaches the caller's Handler: on success what is the request's status and obj the
 * UTF-8 body; on failure what is 100 and obj the no-network hint.
 */
public class ShowHttpHelper1_9 {
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
    private AsyncHttpClient client = new AsyncHttpClient();

    private static class ShowHttpHelper1_9Holder {
        private static final ShowHttpHelper1_9 instance = new ShowHttpHelper1_9();
    }

    public ShowHttpHelper1_9() {
        client.setTimeout(30 * 1000);
    }

    public static ShowHttpHelper1_9 getInstance() {
        return ShowHttpHelper1_9Holder.instance;
    }

    /** Posts params to url; a null handler ignores the reply. */
    private void post(String url, RequestParams params, final Handler handler, final int status) {
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "SuccessResult:\n" + result);
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = status;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = hintNetDontWork;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /** A request to the unified endpoint: the common fields and the action it names. */
    private RequestParams newParams(String request_url) {
        RequestParams params = new RequestParams();
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", "1.9.0");
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
        return params;
    }

    /** Sends a sign-up SMS code to the phone: reply what status (ShowParser.getReturnMsg), failure what 100. */
    public void registSend(Context context, Handler handler, String phone, int status) {
        RequestParams params = newParams("sms/registSend");
        params.put("mobile", phone);
        post(HostAddress.getNewUrl(), params, handler, status);
    }
}
