/*
 * Holds the shared setup for 2.5 requests: a lazily created single instance, an asynchronous and a
 * synchronous client with 30-second timeouts, the network hint used for failures, and the helpers
 * that fill shared request fields and report errors through a Handler.
 */
package galsabex.showdo.common.tool;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;

public class ShowHttpHelper2_5 {

    private String hintNetDontWork = ShowDoApplication.getInstance().getString(
            R.string.hint_net_dont_work);
    private AsyncHttpClient client = new ShowAsyncHttpClient();
    private SyncHttpClient syncHttpClient;

    private static class ShowHttpHelper2_5Holder {
        private static final ShowHttpHelper2_5 instance = new ShowHttpHelper2_5();
    }

    public ShowHttpHelper2_5() {
        client.setTimeout(30 * 1000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30 * 1000);
    }

    public static ShowHttpHelper2_5 getInstance() {
        return ShowHttpHelper2_5Holder.instance;
    }

    /**
     * A failure is sent as the hint text under the caller's returnStatus, or under 100 when 0 is
     * passed; errorCode is only logged.
     */
    private void returnErrorContent(Handler handler, int errorCode, int returnStatus) {
        returnStatus = returnStatus != 0 ? returnStatus : 100;
        Log.i("app_log", "error code=" + errorCode);
        Message msg = new Message();
        msg.what = returnStatus;
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }

    /**
     * Fills the fields shared by each request: network type, SIM operator, version, send time in
     * epoch milliseconds and the route name in request_url.
     */
    private void prepareParams(RequestParams params, String version, String request_url) {
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
    }

    /**
     * 达人列表
     *
     * @param handler
     * @param current_page
     * @param page_count
     * @param returnStatus
     */
    public void talent_list(final Handler handler, int current_page, int page_count,
                            final int returnStatus) {
        RequestParams params = new RequestParams();
    }
}
