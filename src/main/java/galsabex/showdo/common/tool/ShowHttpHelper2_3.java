/*
 * Sends the app's 2.3 API calls as HTTP POST requests and hands each reply back to the caller
 * through an Android Handler. Every public method fills a RequestParams, posts it on the shared
 * asynchronous client and returns at once. Later, the success callback decodes the body as UTF-8
 * and sends it as msg.obj, with msg.what set to the caller's returnStatus. The failure callback
 * goes through returnErrorContent, which sends the network hint under what 100. All methods except
 * get_forward_list first call prepareParams and post to HostAddress.getNewUrl(), so the server
 * learns the endpoint from the request_url field rather than from the address.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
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

public class ShowHttpHelper2_3 {

    /**
     * Read from the application's string resources when the helper is built, so
     * ShowDoApplication.getInstance() must already return the running application before the first
     * getInstance() call here. Every failure reply carries this same text.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(
            R.string.hint_net_dont_work);
    /**
     * One client carries every request this class sends; the constructor sets its timeout.
     */
    private AsyncHttpClient client = new ShowAsyncHttpClient();
    private SyncHttpClient syncHttpClient;

    /**
     * The JVM initializes this nested class once, on the first getInstance() call, so the shared
     * helper is created lazily and concurrent first calls still receive the same object.
     */
    private static class ShowHttpHelper2_3Holder {
        private static final ShowHttpHelper2_3 instance = new ShowHttpHelper2_3();
    }

    /**
     * The constructor is public, so code may also make separate helpers, each with its own
     * clients; 30 * 1000 is milliseconds, giving both clients a 30-second timeout.
     */
    public ShowHttpHelper2_3() {
        client.setTimeout(30 * 1000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30 * 1000);
    }

    public static ShowHttpHelper2_3 getInstance() {
        return ShowHttpHelper2_3Holder.instance;
    }

    /**
     * Turns a failed request into a Handler message: a returnStatus of 0 becomes 100, errorCode is
     * only logged, and obj is the network hint, never the server body. Every caller in this class
     * passes 100, so failures arrive with what == 100; a caller that also uses 100 as its own
     * returnStatus can tell success from failure only by the obj text.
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
     * Adds the fields most requests share: network type and SIM operator from ShowDoTools, the API
     * version, the send time in epoch milliseconds, and request_url, which names the route because
     * these requests all go to the one getNewUrl() address.
     */
    private void prepareParams(RequestParams params, String version, String request_url) {
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
    }

    /**
     * 获取话题列表
     *
     * @param handler
     * @param auth_token
     * @param topic_name
     * @param returnStatus
     */
    public void get_topic_list(final Handler handler, String auth_token, String topic_name,
                               final int returnStatus) {
        RequestParams params = new RequestParams();
        prepareParams(params, "2.3.0", "topic/get_topic_list");
        // auth_token and topic_name must be non-null, since isEmpty() on null throws before
        // anything is sent; an empty string simply leaves the field out of the request.
        if (!auth_token.isEmpty()) {
            params.put("auth_token", auth_token);
        }

        if (!topic_name.isEmpty()) {
            params.put("topic_name", topic_name);
        }
        // post returns immediately; the callbacks below run later, once the response or failure
        // arrives.
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // UTF-8 is always supported by Java, but the String constructor declares
                    // UnsupportedEncodingException; if it were thrown, no message would be sent
                    // and the handler would get no reply.
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "=16.1-2.3 获取话题列表==\n" + result);
                    Message msg = new Message();
                    // Using the caller's returnStatus as what lets one Handler tell apart replies
                    // from several requests it started.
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
                // The HTTP status is passed only for logging; the hint message always goes out
                // with what 100.
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    public void get_topic_normal_video_list(final Handler handler, int current_page, int item_count,
                                            String auth_token, String topic_name, int type, final int returnStatus) {
        RequestParams params = new RequestParams();
        prepareParams(params, "2.3.0", "topic/get_topic_normal_video_list");
        // Unlike get_topic_list, auth_token and topic_name are always sent, even when empty.
        params.put("auth_token", auth_token);
        params.put("topic_name", topic_name);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("type", type);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "16.2 - 2.3 查看日常话题==\n" + result);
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
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    public void get_forward_list(final Handler handler, String auth_token, int current_page,
                                 int type, int item_count, final int returnStatus) {
        // This request skips prepareParams and posts to
        // HostAddress.getPayUrl("get_forward_list.json") instead of getNewUrl(), so it carries
        // none of the shared fields. get_forward_list_2_3 sends request_url "pay/get_forward_list"
        // through getNewUrl() and takes its int arguments in a different order (type before
        // current_page), so calls to the two are easy to mix up.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("type", type);
        client.post(HostAddress.getPayUrl("get_forward_list.json"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody, "utf-8");
                            Log.i("app_log", "6.2 分佣明细==\n" + result);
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
                        returnErrorContent(handler, statusCode, 100);
                    }
                });
    }

    /**
     * 6.3-2.3	分佣排行榜
     *
     * @param handler
     * @param current_page
     * @param item_count
     * @param returnStatus
     */
    public void forward_ranking_list(final Handler handler, int current_page, int item_count,
                                     final int returnStatus) {
        RequestParams params = new RequestParams();
        // The ranking request sends no auth_token, only the paging fields on top of the shared
        // ones.
        prepareParams(params, "2.3.0", "forward/forward_ranking_list");
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "6.3-2.3 分佣排行榜==\n" + result);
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
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /**
     * 6.2-2.3	分佣明细(我的)
     *
     * @param handler
     * @param auth_token
     * @param type
     * @param current_page
     * @param item_count
     * @param returnStatus
     */
    public void get_forward_list_2_3(final Handler handler, String auth_token, int type,
                                     int current_page, int item_count, final int returnStatus) {
        RequestParams params = new RequestParams();
        prepareParams(params, "2.3.0", "pay/get_forward_list");
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("auth_token", auth_token);
        params.put("type", type);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "6.2-2.3 分佣明细（我的）==\n" + result);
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
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /**
     * Places an order: address_id, the caller's list, charges and total price go out as given,
     * with order_source fixed at 1 and h5 at false.
     */
    public void order_2_3(final Context context, final Handler handler, String auth_token,
                          int address_id, String list, String total_delivery_charge,
                          String total_price, String voucher_sn, int order_entrance, final int returnStatus) {
        RequestParams params = new RequestParams();
        prepareParams(params, "2.3.0", "user/order");
        params.put("auth_token", auth_token);
        params.put("address_id", address_id);
        params.put("order_source", 1);

        params.put("order_entrance", order_entrance);
        params.put("list", list);
        params.put("h5", false);
        params.put("total_delivery_charge", total_delivery_charge);
        params.put("total_price", total_price);

        // The voucher field is sent only for a non-null, non-empty code, so an order without a
        // voucher carries no voucher_sn key at all.
        if (voucher_sn != null && !"".equals(voucher_sn)) {
            params.put("voucher_sn", voucher_sn);
        }
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log", "5.0-2.3 下单 ==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }
}
