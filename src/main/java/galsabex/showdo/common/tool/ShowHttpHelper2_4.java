/*
 * Sends three 2.4 calls that act on a single normal item by normal_id: taking it off the shelves,
 * putting it back, and asking to lift a ban. Each call builds its fields through prepareParams
 * with version 2.4.0, adds auth_token and normal_id, and posts them on the shared asynchronous
 * client to HostAddress.getNewUrl(). The reply comes back through the caller's Handler: on
 * success, the UTF-8 body under the caller's returnStatus; on failure, the network hint under what
 * 100 from returnErrorContent.
 */
package galsabex.showdo.common.tool;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import galsabex.showdo.R;
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.ShowDoApplication;

public class ShowHttpHelper2_4 {

    /**
     * Loaded from string resources at construction, so the application instance must exist before
     * the first getInstance(); it is the obj of every failure message.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(
            R.string.hint_net_dont_work);
    private AsyncHttpClient client = new ShowAsyncHttpClient();
    private SyncHttpClient syncHttpClient;

    /**
     * Class initialization runs once, on first use of getInstance(), so every caller shares one
     * helper and one client.
     */
    private static class ShowHttpHelper2_4Holder {
        private static final ShowHttpHelper2_4 instance = new ShowHttpHelper2_4();
    }

    /**
     * 30 * 1000 milliseconds gives both clients a 30-second timeout.
     */
    public ShowHttpHelper2_4() {
        client.setTimeout(30 * 1000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30 * 1000);
    }

    public static ShowHttpHelper2_4 getInstance() {
        return ShowHttpHelper2_4Holder.instance;
    }

    /**
     * A returnStatus of 0 would become 100, but all three callers pass 100 already; errorCode only
     * reaches the log, never the handler.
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
     * request_url carries the route, such as "normal/off_shelves_normal_video", since every
     * request here shares the getNewUrl() address; request_time is the epoch milliseconds when the
     * fields are built.
     */
    private void prepareParams(RequestParams params, String version, String request_url) {
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
    }

    /**
     * 4.54 - 2.4	日常下架
     *
     * @param handler
     * @param auth_token
     * @param normal_id
     * @param returnStatus
     */
    public void off_shelves_normal_video(final Handler handler, String auth_token,
                                         String normal_id, final int returnStatus) {
        RequestParams params = new RequestParams();
        prepareParams(params, "2.4.0", "normal/off_shelves_normal_video");

        // Both fields are added without any emptiness check, unlike the optional fields in the 2.3
        // topic list call.
        params.put("auth_token", auth_token);
        params.put("normal_id", normal_id);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // If UTF-8 decoding threw, the catch would only print the trace and the
                    // handler would get no message.
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "4.54 - 2.4 日常下架==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // 返回错误
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /**
     * 4.55 - 2.4	日常上架
     *
     * @param handler
     * @param auth_token
     * @param normal_id
     * @param returnStatus
     */
    public void re_on_shelves_normal_video(final Handler handler, String auth_token,
                                           String normal_id, final int returnStatus) {
        RequestParams params = new RequestParams();
        prepareParams(params, "2.4.0", "normal/re_on_shelves_normal_video");
        params.put("auth_token", auth_token);
        params.put("normal_id", normal_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "4.55 - 2.4 日常上架==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // 返回错误
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /**
     * 4.56 - 2.4	申请解除日常禁用
     *
     * @param handler
     * @param auth_token
     * @param normal_id
     * @param returnStatus
     */
    public void cancel_normal_ban(final Handler handler, String auth_token, String normal_id,
                                  final int returnStatus) {
        RequestParams params = new RequestParams();
        // This route sits under product/, unlike the normal/ routes of the two shelf calls, though
        // all three post to the same address.
        prepareParams(params, "2.4.0", "product/cancel_normal_ban");
        params.put("auth_token", auth_token);
        params.put("normal_id", normal_id);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "4.56 - 2.4 申请解除日常禁用==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // 返回错误
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }
}
