/*
 * Sends the app's HTTP POST requests for orders, returns, account binding, certification, sign-up
 * and a courier lookup, and passes each response body back to an android.os.Handler that the
 * caller supplies, as a Message. Most methods build RequestParams and stamp them through
 * prepareParams with shared metadata, including the server route under request_url. They then post
 * to HostAddress.getNewUrl() through one shared AsyncHttpClient. In onSuccess the body is decoded
 * as UTF-8 and sent as msg.obj, with what set to the caller's returnStatus, or to 0 where a method
 * takes none. Failures send what=100 with a localized network-error text, so receivers tell the
 * outcome by what. Some methods also show a progress dialog in onStart and close it in onFinish.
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
import galsabex.showdo.my.auth_agree.OfficialContentBean;

/**
 * Http请求的帮助工具-----2.0
 */
public class ShowHttpHelper2_0 {
    /**
     * Read once, when the instance is constructed, so ShowDoApplication.getInstance() must already
     * return the application by then. Every failure message carries this same string as msg.obj,
     * and it is not re-read later if resources change.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
    /**
     * Shared by every request method below. It is created as a ShowAsyncHttpClient and held
     * through its AsyncHttpClient type, so whatever that subclass adds applies to every post in
     * this class.
     */
    private AsyncHttpClient client;
    /**
     * Blocking client, created alongside the async one with the same timeout.
     */
    private SyncHttpClient syncHttpClient;

    /**
     * The constructor is public, so instances other than the holder's singleton can be created,
     * and each one gets its own pair of clients.
     */
    public ShowHttpHelper2_0() {
        client = new ShowAsyncHttpClient();
        // setTimeout takes milliseconds, so 30000 gives a 30-second limit. A request that runs out
        // of time ends in onFailure, which the callbacks below turn into a what=100 message.
        client.setTimeout(30000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30000);
    }

    /**
     * Initialization-on-demand holder. The JVM builds instance only when getInstance first touches
     * this nested class, and class initialization runs exactly once, even if several threads call
     * getInstance at the same time.
     */
    private static class ShowHttpHelper2_0Holder {
        private static final ShowHttpHelper2_0 instance = new ShowHttpHelper2_0();
    }

    /**
     * Returns the lazily created shared instance. Repeated calls return the same object, so they
     * share the same clients and the same captured hint text.
     */
    public static ShowHttpHelper2_0 getInstance() {
        return ShowHttpHelper2_0Holder.instance;
    }

    /**
     * Builds the standard failure message. A returnStatus of 0 is mapped to 100, so a failure can
     * never arrive as what=0. Every caller in this class passes 100 anyway, so every failure
     * arrives as what=100 with hintNetDontWork as obj.
     */
    private void returnErrorContent(Handler handler, int statusCode, int returnStatus) {
        if (returnStatus == 0) {
            returnStatus = 100;
        }
        // The HTTP statusCode reaches only the log, never the handler, so a receiver cannot tell a
        // timeout from a server error. A caller should also avoid choosing 100 as its own
        // returnStatus, or success and failure would share the same what and differ only in the
        // obj text.
        Log.i("app_log", "error code=" + statusCode);
        Message msg = new Message();
        msg.what = returnStatus;
        msg.obj = hintNetDontWork;
        // sendMessage queues the message on the handler's Looper thread, so the receiver's
        // handleMessage runs there, after this callback has returned.
        handler.sendMessage(msg);
    }

    /**
     * Adds the metadata that every request to the app server carries: network type, SIM operator
     * name, API version, send time and the server route. Every method posts to the same
     * HostAddress.getNewUrl(), so request_url is what selects the endpoint. For example,
     * cancel_order passes "order/cancel_order" here.
     */
    private void prepareParams(RequestParams params, String version, String request_url) {
        // Both ShowDoTools values are read on every call, so they reflect the device state at the
        // moment the request is built.
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        // System.currentTimeMillis() gives milliseconds since the Unix epoch, taken when the
        // parameters are built, not when the post actually leaves the device.
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
    }

    /*
    * 2.12-2.0   取消订单
    * */
    public void cancel_order(final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Cancels an order by sending auth_token and order_id under route order/cancel_order, API
        // version 2.0.0. The body is forwarded as a raw string, and all interpretation is left to
        // the handler.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/cancel_order");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        // loopj calls onSuccess and onFailure on the thread that created this response handler
        // when that thread has a Looper. Calling this method from the main thread therefore keeps
        // the callbacks there as well.
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    // new String(bytes, "utf-8") declares UnsupportedEncodingException, although
                    // UTF-8 is always available on Java. This broad catch also absorbs a
                    // NullPointerException from a null body; in that case only a stack trace is
                    // printed and the handler receives no message at all.
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.12-2.0 取消订单==\n" + result);
                    Message msg = new Message();
                    // what carries the caller's returnStatus, so a single Handler can serve
                    // several requests and switch on it. obj is the undecoded body text.
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
    * 2.13-2.0   延长收获期
    * */
    public void extend_delivery_time(final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Asks the server to extend an order's delivery window. It sends the same two fields as
        // cancel_order under route order/extend_delivery_time, and results reach the handler the
        // same way.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/extend_delivery_time");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.13-2.0延长收获期==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // The failure code is a fixed 100, independent of returnStatus, so the handler
                // sees the same what for every failed request of every kind.
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.14-2.0   申请退货接口  （买家）
    * */
    public void apply_return_goods(final Context context, final Handler handler, final String auth_token, final String order_id, String back_reason_id, String back_reason, float back_price, int back_way, String back_express_number, String back_express_company, String back_reason_video_header_image_qn, String back_reason_image_qn, String back_reason_video_qn, final int returnStatus) {
        // Buyer's return request. The token, order id, reason text and reason id, price and return
        // way are always sent. Each shipping and media field further down is added only when it is
        // present.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/apply_return_goods");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("back_reason", back_reason);
        params.put("back_reason_id", back_reason_id);
        params.put("back_price", back_price);
        params.put("back_way", back_way);
        // All five optional checks follow the same rule: null and "" are treated alike, and the
        // key is left out of the form. For example, back_express_number "" with a non-empty
        // back_express_company sends only back_express_company.
        if (back_express_number != null && !"".equals(back_express_number)) {
            params.put("back_express_number", back_express_number);
        }
        if (back_express_company != null && !"".equals(back_express_company)) {
            params.put("back_express_company", back_express_company);
        }
        if (back_reason_image_qn != null && !"".equals(back_reason_image_qn)) {
            params.put("back_reason_image_qn", back_reason_image_qn);
        }
        if (back_reason_video_qn != null && !"".equals(back_reason_video_qn)) {
            params.put("back_reason_video_qn", back_reason_video_qn);
        }
        if (back_reason_video_header_image_qn != null && !"".equals(back_reason_video_header_image_qn)) {
            params.put("back_reason_video_header_image_qn", back_reason_video_header_image_qn);
        }
        // loopj calls onStart before the request is sent and onFinish after onSuccess or
        // onFailure, so the loading dialog spans the whole request. context is used only to show
        // that dialog.
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The loading text comes from a string resource, unlike get_return_reason, which
                // passes a fixed literal.
                ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.14-2.0 申请退货接口 （买家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Dismissing here hides the dialog before the failure message is queued. onFinish
                // still runs afterwards and calls dismissprogressDialog again.
                ShowDoTools.dismissprogressDialog();
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.15-2.0   退货详情接口 （买家）
    * */
    public void back_detail(final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Fetches return details for one order on the buyer side, via route order/back_detail. No
        // dialog is shown, so the caller handles any loading state itself.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/back_detail");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.15-2.0 退货详情接口 （买家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.16-2.0   退货流程接口 （买家）
    * */
    public void back_process(final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Fetches return-flow data for one order via route order/back_process. Fields and result
        // delivery are the same as in back_detail.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/back_process");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.16-2.0 退货流程接口 （买家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.17-2.0   取消退货接口（买家）
    * */
    public void cancle_back(final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Withdraws the buyer's return request. The route string is sent verbatim as request_url,
        // so it must keep the exact spelling the server expects.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/cancle_back");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.17-2.0 取消退货接口（买家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.18-2.0   退货投诉接口（买家）
    * */
    public void back_complain(final Handler handler, String auth_token, String order_id, String contact_num, final int returnStatus) {
        // Buyer complaint about a return. It adds contact_num to the token and order id and sends
        // them under route order/back_complain.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/back_complain");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("contact_num", contact_num);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.18-2.0 退货投诉接口（买家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.19-2.0   同意退货接口（卖家）
    * */
    public void agree_back(final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Seller accepts a return, sending auth_token and order_id under route order/agree_back.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/agree_back");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.19-2.0 同意退货接口（卖家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
           * 2.20-2.0   拒绝退货接口（卖家）
    * */
    public void refuse_back(final Handler handler, String auth_token, String order_id, String refuse_reason, final int returnStatus) {
        // Seller rejects a return. refuse_reason is sent along with the token and order id under
        // route order/refuse_back.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/refuse_back");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("refuse_reason", refuse_reason);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.20-2.0 拒绝退货接口（卖家）==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
           * 2.21-2.0   获取退货原因
    * */
    public void get_return_reason(final Context context, final Handler handler, final int returnStatus) {
        // Loads the return reasons. No auth_token or any other field is added, so the request
        // carries only the prepareParams metadata.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/get_return_reason");
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Unlike apply_return_goods, the dialog text here is a literal string rather than
                // a string resource.
                ShowDoTools.showProgressDialog(context, "获取退货原因中...");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.21-2.0 获取退货原因==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // As in apply_return_goods, the dialog is hidden before the failure message, and
                // onFinish follows afterwards.
                ShowDoTools.dismissprogressDialog();
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }


    /*
     * 1.68-2.0   第一次收钱给弹窗提示去认证 user/need_to_get_auth
     */
    public void need_to_get_auth(final Handler handler, String auth_token, final int returnStatus) {
        // Asks the server whether the user should be prompted to get certified, sending only
        // auth_token under route user/need_to_get_auth.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/need_to_get_auth");
        params.put("auth_token", auth_token);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // result starts as null and is assigned inside the try. Only
                // UnsupportedEncodingException is caught here, so a NullPointerException from a
                // null body propagates out of onSuccess instead of being swallowed, as it would be
                // in the order methods above.
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.68-2.0 第一次收钱给弹窗提示去认证 user/need_to_get_auth===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
        * 1.1 -2.0   注册
    */
    public void sign_up(final Handler handler, String phone_number, String password, String code, final int returnStatus) {
        // Registers an account with phone number, password and verification code, with code passed
        // as a String. No auth_token is sent.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/sign_up");
        params.put("phone_number", phone_number);
        params.put("password", password);
        params.put("code", code);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.1 -2.0 注册关注数据===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
        * 1.40 -2.0   绑定页
        * */
    public void bind(final Handler handler, String auth_token, final int returnStatus) {
        // Fetches the binding-page data for the logged-in user, sending only auth_token.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/bind");
        params.put("auth_token", auth_token);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.40 - 2.0 绑定页===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
        * 1.41 -2.0   绑定账号
        * */
    public void bind_third_account(final Handler handler, String auth_token, int bind_type, String bind_user_id, String bind_user_name, final int returnStatus) {
        // Links an external account. bind_type is sent as a number together with the external
        // bind_user_id and bind_user_name.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/bind_third_account");
        params.put("auth_token", auth_token);
        params.put("bind_type", bind_type);
        params.put("bind_user_id", bind_user_id);
        params.put("bind_user_name", bind_user_name);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.41 - 2.0 绑定账号===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
    * 1.69-2.0   绑定手机号
    * */
    public void bind_phone_number(final Handler handler, String auth_token, String mobile, String phonePassword, String smsCode, final int returnStatus) {
        // Binds a phone number. The keys differ from the Java parameter names: smsCode is sent as
        // smsCode, and phonePassword goes out as mobile_password. Renaming a key string therefore
        // changes what the server receives.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/bind_phone_number");
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("auth_token", auth_token);
        params.put("mobile_password", phonePassword);
        Log.i("1.69-2.0 绑定手机号===auth_token", mobile);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.69-2.0 绑定手机号===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
            * 2.12-2.0   取消订单
            * */
    public void cancel_order(final Context context, final Handler handler, String auth_token, String order_id, final int returnStatus) {
        // Overload of cancel_order that sends the same route and fields. The difference is in the
        // catch: only UnsupportedEncodingException is caught here, so a null body is not absorbed
        // the way it is in the two-argument version.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/cancel_order");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.12-2.0 取消订单===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
        * 4.48 -2.0   申请解除商品禁用
        * */
    public void cancel_product_ban(final Handler handler, String auth_token, int product_id, final int returnStatus) {
        // Requests that a product's ban be lifted. product_id is an int here and is put as a
        // number.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "product/cancel_product_ban");
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "4.48 - 2.0 申请解除商品禁用===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }
        });
    }

    /*
          * 1.12-2.0   个人认证
          * */
    public void auth_personal(final Context context, final Handler handler, String auth_token, String nick_name, String true_name, String id_serial, String phone_number, String QQ_WX_id, String bank_card_type, String bank_card_id, String bank_card_location, int bank_card_name, String bank_card_sub_name, String frontImg, String backImg, final int returnStatus) {
        // Personal certification form, where every field is put unconditionally. Parameter names
        // and keys do not map one to one: QQ_WX_id goes out as wx_id, frontImg as id_front_image
        // and backImg as id_back_image. bank_card_name is an int, while the other bank fields are
        // Strings.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/auth_personal");
        params.put("auth_token", auth_token);
        params.put("nick_name", nick_name);
        params.put("true_name", true_name);
        params.put("id_serial", id_serial);
        params.put("phone_number", phone_number);
        params.put("wx_id", QQ_WX_id);
        params.put("bank_card_type", bank_card_type);
        params.put("bank_card_id", bank_card_id);
        params.put("bank_card_location", bank_card_location);
        params.put("bank_card_name", bank_card_name);
        params.put("bank_card_sub_name", bank_card_sub_name);
        params.put("id_front_image", frontImg);
        params.put("id_back_image", backImg);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.12-2.0 个人认证===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }

            // The dialog callbacks are declared after onFailure here, but loopj calls them by
            // lifecycle rather than declaration order: onStart first and onFinish last.
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });

    }

    /*
          * 1.59-2.0   达人认证
          * */
    public void auth_celebrity_certification(final Context context, final Handler handler, String auth_token, String nick_name, String true_name, String id_serial, String phone_number, String QQ_WX_id, String bank_card_type, String bank_card_id, String bank_card_location, int bank_card_name, String bank_card_sub_name, String id_front_image, String id_back_image, String baidu_link, String news_link, String weibo_link, String other, String identity_image_qn, final int returnStatus) {
        // Celebrity certification. It sends the same base keys as auth_personal and adds
        // baidu_link, news_link, weibo_link, other and identity_image_qn, all put as given,
        // without any emptiness checks.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/auth_celebrity_certification");
        params.put("auth_token", auth_token);
        params.put("nick_name", nick_name);
        params.put("true_name", true_name);
        params.put("id_serial", id_serial);
        params.put("phone_number", phone_number);
        params.put("wx_id", QQ_WX_id);
        params.put("bank_card_type", bank_card_type);
        params.put("bank_card_id", bank_card_id);
        params.put("bank_card_location", bank_card_location);
        params.put("bank_card_name", bank_card_name);
        params.put("bank_card_sub_name", bank_card_sub_name);
        params.put("id_front_image", id_front_image);
        params.put("id_back_image", id_back_image);
        params.put("baidu_link", baidu_link);
        params.put("news_link", news_link);
        params.put("weibo_link", weibo_link);
        params.put("other", other);
        params.put("identity_image_qn", identity_image_qn);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", " 1.59-2.0 达人认证===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });

    }

    /*
    * 1.60-2.0   官方账号认证
    * */
    public void upload_official_certification(final Context context, final Handler handler, String auth_token, OfficialContentBean contents, final int returnStatus) {
        // Official account certification. contents must not be null, because its getters run right
        // away, before any request is made.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/upload_official_certification");
        params.put("auth_token", auth_token);
        // Getter names and keys differ: getWechat becomes wx_id, getBank_type becomes
        // bank_card_type, getBank_id becomes bank_card_id, getBank_location becomes
        // bank_card_location, getBank_name becomes bank_card_name, and getSub_bank_name becomes
        // bank_card_sub_name.
        params.put("nick_name", contents.getNick_name());
        params.put("true_name", contents.getTrue_name());
        params.put("id_serial", contents.getId_serial());
        params.put("phone_number", contents.getPhone_number());
        params.put("wx_id", contents.getWechat());
        params.put("bank_card_type", contents.getBank_type());
        params.put("bank_card_id", contents.getBank_id());
        params.put("bank_card_location", contents.getBank_location());
        params.put("bank_card_name", contents.getBank_name());
        params.put("bank_card_sub_name", contents.getSub_bank_name());
        // 营业执照图片URL
        params.put("enterprise_business_license_qn", contents.getOfficial_license());
        // 税务登记证图片URL
        params.put("enterprise_tax_registration_certificate_qn", contents.getOfficial_tax());
        // 组织机构代码证书图片URL
        params.put("organization_code_certificate_qn", contents.getOfficial_organization());
        // 银行开户许可证图片URL
        params.put("bank_account_permits_qn", contents.getOfficial_bank_licensing());
        // 商标注册证书图片URL
        params.put("trademark_registration_qn", contents.getOfficial_trademark());
        // 出品检测报告图片URL
        params.put("product_test_report_qn", contents.getOfficial_commodity_inspection());
        // 法人信息
        params.put("corporate_identity_qn", contents.getOfficial_corporate());

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.6.0-2.0 官方认证===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, statusCode, 100);
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });

    }

    /*
            注册
     */
    public void SignUpInfo2(final Context context, final Handler handler, String phone_number, String password, int code, final int returnStatus) {
        // Posts to the same user/sign_up route as sign_up, but takes code as an int and shows a
        // progress dialog. Its failure path is written inline instead of going through
        // returnErrorContent.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "user/sign_up");
        params.put("phone_number", phone_number);
        params.put("password", password);
        // An int is sent as its decimal text, so a code with leading zeros loses them. For
        // example, "012345" parsed to int becomes 12345 and is sent as "12345".
        params.put("code", code);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String replyStr = null;
                try {
                    replyStr = new String(bytes, "utf-8");
                    // Calling toString() on a String returns the same string, so the log shows the
                    // body unchanged.
                    Log.i("app_log", "关注资料:\n" + replyStr.toString());
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = replyStr;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Builds the same message that returnErrorContent would send, what=100 with
                // hintNetDontWork, but without logging the status code.
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "数据请求中");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 快递100查询
     *
     */
    public void express(final Context context, final Handler handler, final String type, final String postid, final int returnStatus) {
        // Courier tracking lookup. Unlike the other methods, it calls neither prepareParams nor
        // HostAddress, and it sends only type and postid.
        RequestParams params = new RequestParams();

        Log.i("快递100查询", type + ":" + postid);
        params.put("type", type);
        params.put("postid", postid);
        // The target is an absolute literal URL, so changing the server host through HostAddress
        // does not affect this call.
        client.post("http://www.kuaidi100.com/query", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "快递100查询===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The parameter named i is the HTTP status code, and returnErrorContent uses it
                // only for logging.
                returnErrorContent(handler, i, 100);
            }
        });
    }

    /*
    * 2.3-2.0卖家 查看订单详情     订单详情/get_order_detail
    * */
    public void get_order_detail(final Context context, final Handler handler, String auth_token, String order_id) {
        // Seller-side order details. It takes no returnStatus, so success always arrives as
        // what=0; the handler must treat 0 as success and 100 as failure.
        RequestParams params = new RequestParams();
        prepareParams(params, "2.0.0", "order/get_order_detail");
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "2.3-2.0 订单详情(卖家)===\n" + result);
                    Message msg = new Message();
                    // A success can never collide with a failure, because returnErrorContent is
                    // only ever passed 100 and would map 0 to 100 anyway.
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, i, 100);
            }
        });
    }

    /*
* 1.32-2.1转发列表
* */
    public void forward_user_list(final Handler handler, String auth_token, String product_id, int type) {
        // Fetches the list of users who forwarded a product. It is the only method here that
        // stamps version 2.1.0. product_id is a String here, unlike cancel_product_ban's int, and
        // type is sent as a number.
        RequestParams requestParams = new RequestParams();
        prepareParams(requestParams, "2.1.0", "user/forward_user_list");
        requestParams.put("auth_token", auth_token);
        requestParams.put("product_id", product_id);
        requestParams.put("type", type);
        client.post(HostAddress.getNewUrl(), requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = null;
                try {
                    result = new String(bytes, "utf-8");
                    Log.i("app_log", "1.32-2.1转发列表===\n" + result);
                    Message msg = new Message();
                    // As in get_order_detail, success uses a fixed what=0 because no returnStatus
                    // is passed in.
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failure still arrives as what=100 with the hint text, so what alone tells
                // success from failure here.
                returnErrorContent(handler, i, 100);
            }
        });
    }



}
