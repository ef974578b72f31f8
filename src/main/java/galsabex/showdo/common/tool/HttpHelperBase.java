package galsabex.showdo.common.tool;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;

/**
 * What ShowHttpHelper, ShowHttpHelper1_9 and ShowHttpHelper2_1 share: each reply reaches the
 * caller's Handler; on success what is the request's status and obj the UTF-8 body, on failure
 * what is 100 and obj the no-network hint.
 */
abstract class HttpHelperBase {
    protected String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
    protected AsyncHttpClient client = new ShowAsyncHttpClient();

    HttpHelperBase() {
        client.setTimeout(30 * 1000);
    }

    /** Posts params to url; a null handler ignores the reply. */
    protected void post(String url, RequestParams params, final Handler handler, final int status) {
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

    /** A request to the unified endpoint: the common fields, the API version and the action. */
    protected RequestParams newParams(String version, String request_url) {
        RequestParams params = new RequestParams();
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
        return params;
    }
}
