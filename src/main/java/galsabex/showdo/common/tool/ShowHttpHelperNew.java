/*
 * Wraps the app's HTTP API calls. Each public method builds a RequestParams from its arguments,
 * posts it with the shared asynchronous client, and turns the result into an android.os.Message
 * sent to the caller's Handler. A success carries the UTF-8 response body as msg.obj, under a what
 * code fixed per method or taken from the caller's status argument. A failure usually carries the
 * R.string.hint_net_dont_work text as msg.obj, with what 100 or 101 chosen from the status.
 * Several methods that take a Context also show a progress dialog in onStart and dismiss it in
 * onFinish.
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

/**
 * Fields hold only the hint text and the two clients, fixed at construction. Each call builds its
 * own RequestParams and its own anonymous callback, so no per-request state lives on the instance
 * and calls can overlap. Results never come back as return values; a caller must read them from
 * its Handler by the what code documented on each method.
 */
public class ShowHttpHelperNew {
    /**
     * Failure text read from resources once in the constructor and reused as msg.obj by every
     * failure path that reports a hint. A later change to the resource or to the locale does not
     * reach an instance that already exists.
     */
    private String hintNetDontWork;
    /**
     * Asynchronous client through which every request method here posts. It is created as a
     * ShowAsyncHttpClient and given a 30-second timeout before any request can use it.
     */
    private AsyncHttpClient client;
    /**
     * Blocking client set up next to the asynchronous one, with the same 30-second timeout.
     */
    private SyncHttpClient syncHttpClient;

    /**
     * Lazy-holder singleton. The JVM initializes this nested class, and so runs the constructor,
     * only on the first access to instance through getInstance. Class initialization is serialized
     * by the JVM, so concurrent first calls still see a single object.
     */
    private static class ShowHttpHelperNewHolder {
        private static final ShowHttpHelperNew instance = new ShowHttpHelperNew();
    }

    /**
     * Reads the hint through ShowDoApplication.getInstance(), so that call must already return a
     * usable object the first time this runs. The constructor is public, so code that calls new
     * directly gets a separate instance with its own pair of clients instead of the shared one.
     */
    public ShowHttpHelperNew() {
        hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
        client = new ShowAsyncHttpClient();
        // setTimeout takes milliseconds: 30 * 1000 = 30000 ms, i.e. 30 seconds. Changing one
        // client's value leaves the other as it is, because each is set separately.
        client.setTimeout(30 * 1000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30 * 1000);
    }

    /**
     * Returns the holder's single instance. The first call here triggers construction, including
     * the resource read in the constructor.
     */
    public static ShowHttpHelperNew getInstance() {
        return ShowHttpHelperNewHolder.instance;
    }

    /**
     * Shared failure path for most single-result calls: it logs the HTTP status for debugging,
     * then always sends what 100 with the hint text. The status code itself never reaches the
     * handler, so callers can't tell a timeout from a server error.
     */
    private void returnErrorContent(Handler handler, int code) {
        Log.i("app_log", "error code=" + code);
        Message msg = new Message();
        // 100 is the generic failure code. Handlers that also receive a success code of 100
        // couldn't tell the two apart, so callers choosing status values should avoid it.
        msg.what = 100;
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }

    // Common parameters for requests sent to the unified endpoint
    private void prepareParams(RequestParams params, String version, String request_url) {
        // Callers that use this post to a fixed address from HostAddress (getNewUrl,
        // getSearchTotalUrl or getCustomServiceUrl) rather than to a per-operation path. The route
        // therefore travels only as request_url, with the version beside it. These keys share one
        // RequestParams with the caller's own keys, so a caller that later put one of these five
        // names would replace the value set here.
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        // Milliseconds since the Unix epoch at the moment the params are built, not when the
        // request goes out.
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
    }

    // 搜索 ,auth_token 非必填
    public void Search(final Context context, final Handler handler, String key_word, String auth_token) {
        // Search against the index search path. Success sends what 0 with the body and failure
        // sends what 100 through returnErrorContent, with a progress dialog shown between onStart
        // and onFinish. context and handler are captured by the anonymous callback, so they must
        // stay final or effectively final.
        final RequestParams params = new RequestParams();
        params.put("key_word", key_word);
        // An auth_token that is null or "" is left out entirely rather than sent empty, so
        // anonymous searches work without a token.
        if (auth_token != null && !"".equals(auth_token)) {

            params.put("auth_token", auth_token);
        }

        // The path comes from HostAddress.getIndexUrl2 with the JSON name appended; no
        // prepareParams fields are added on this older style of request.
        client.post(HostAddress.getIndexUrl2("search.json"), params, new
                AsyncHttpResponseHandler() {

                    // Decodes the raw body as UTF-8 and hands the text on unparsed; parsing the
                    // JSON is the handler's job. UTF-8 is a charset every Java runtime must
                    // support, so the catch is not expected to run, and the message is sent only
                    // after decoding succeeds.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "搜索SuccessResult:\n" + result);
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // statusCode is passed only so returnErrorContent can log it; the handler sees
                    // what 100 and the hint whatever the code was.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                          Throwable error) {
                        returnErrorContent(handler, statusCode);
                    }

                    // The library calls onStart before sending and onFinish after either onSuccess
                    // or onFailure. Pairing show and dismiss this way closes the dialog on both
                    // outcomes.
                    @Override
                    public void onStart() {
                        ShowDoTools.showProgressDialog(context, "搜索中...");
                    }

                    @Override
                    public void onFinish() {
                        ShowDoTools.dismissprogressDialog();
                    }
                }
        );
    }

    /**
     * 个人资料获取
     *
     * @param auth_token
     * @param handler
     * @param returnstatus
     */
    public void info2(final Context context, final Handler handler, String auth_token, final int returnstatus) {
        // Fetches the profile for auth_token. Success uses the caller's returnstatus as the what
        // code, so one handler can tell several overlapping info requests apart; failure is always
        // what 100. No dialog is shown, and context is not used in this path.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        client.post(HostAddress.getUserUrl2("info.json"), params, new AsyncHttpResponseHandler() {
            // Empty lifecycle hooks: this call shows no progress UI, so a caller wanting feedback
            // must show its own.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            // Unlike most callbacks here, the catch takes any Exception. A runtime failure inside
            // the try, such as a missing body, is therefore only printed, and no message reaches
            // the handler for that response.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    Log.i("app_log", "code===" + statusCode);
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "个人资料获取SuccessResult:\n" + result);
                    Message msg = new Message();
                    msg.what = returnstatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                returnErrorContent(handler, statusCode);
            }

        });

    }

    /**
     * 个人资料修改, avatar 可选, province 为 0 时不提交
     *
     * @param handler
     * @param auth_token
     * @param nick_name
     * @param province
     * @param gender
     * @param signature
     */
    public void modifyInfo(Context context, final Handler handler, String auth_token, String nick_name, int province, String gender, String
            signature, String avatar) {
        // Submits profile edits. Success is what 0 and failure what 100; no dialog is shown.
        // nick_name, gender and signature are always sent, while province and avatar are
        // conditional as noted below.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("nick_name", nick_name);
        // A province of 0 means "unchanged": the key is omitted, so the server keeps the stored
        // value. For example province 0 sends no province field, while province 11 sends 11.
        if (province != 0)
            params.put("province", province);
        params.put("gender", gender);
        params.put("signature", signature);
        // The avatar is sent only when non-empty, so a profile edit without a new image leaves the
        // stored avatar field out of the request.
        if (avatar != null && !"".equals(avatar)) {

            params.put("avatar", avatar);
        }
        // Edits post to info_edit.json under the user path, separate from the info.json read used
        // by info2.
        client.post(HostAddress.getUserUrl2("info_edit.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    Log.i("app_log", "code===" + statusCode);
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.8-1.5个人资料修改SuccessResult:\n" + result);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 1.18-1.5 发布日常视频
     *
     * @param auth_token
     * @param normal_video_qn
     * @param normal_cover_header
     * @param normal_video_title
     * @param normal_video_content
     * @param normal_labels
     * @param internal_product_links
     * @param handler
     */
    public void uploadNormalVideo(Context context, final Handler handler, String auth_token, String normal_video_qn, String normal_cover_header, String
            normal_video_title, String normal_video_content, String normal_labels, String internal_product_links, String topic_name, String
                                          publish_normal_location) {
        // Publishes a normal video whose media and cover were already uploaded, sending their
        // references as strings. Success is what 0 and failure what 100, with a dialog between
        // onStart and onFinish. Title, content, cover, product links and topic_name are always
        // put; labels and location are conditional.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("normal_video_qn", normal_video_qn);
        params.put("normal_video_title", normal_video_title);
        params.put("normal_cover_header", normal_cover_header);
        params.put("normal_video_content", normal_video_content);
        // publish_source is fixed at 2 on every call, whatever the arguments.
        params.put("publish_source", 2);
        params.put("internal_product_links", internal_product_links);
        // Labels go out only when non-null and non-empty, so a post without labels sends no
        // normal_labels key at all.
        if (normal_labels != null && !"".equals(normal_labels))
            params.put("normal_labels", normal_labels);
        params.put("topic_name", topic_name);
        Log.i("topic_name", topic_name);

        // The location key is included only when a non-empty location string was given.
        if (publish_normal_location != null && !"".equals(publish_normal_location))
            params.put("publish_normal_location", publish_normal_location);
        client.post(HostAddress.getUserUrl2("upload_normal_video.json"), params, new AsyncHttpResponseHandler() {
            // The dialog opened here is closed by onFinish, which the library runs after both
            // success and failure.
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "发布日常");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.18-1.5 发布日常视频===\n" + result);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    /**
     * 4.33-1.5 删除购物车商品
     *
     * @param handler
     * @param auth_token
     * @param sid
     */
    public void del_product_shopping_cart(final Handler handler, String auth_token, String sid) {

        // Removes one cart entry identified by sid. There is no Context, so no dialog; success
        // arrives as what 10 and failure as what 100.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("sid", sid);
        client.post(HostAddress.getProductUrl2("del_product_shopping_cart.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.33-1.5 删除购物车商品===\n" + result);
                    Message msg = new Message();
                    // Fixed code 10 identifies a cart-deletion result in a handler that may also
                    // receive other cart responses.
                    msg.what = 10;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    /**
     * 4.37-1.5 获取日常视频详情
     *
     * @param handler
     * @param context
     * @param normal_video_id
     * @param auth_token
     * @param returnstatus
     */
    public void normalVideoDetail(Context context, final Handler handler, String normal_video_id, String auth_token, final int returnstatus) {
        // Loads one normal video's details. auth_token must be non-null, because isEmpty is called
        // on it directly; pass "" to leave it out. Success uses returnstatus as what and failure
        // is what 100, with a progress dialog meanwhile.
        RequestParams params = new RequestParams();
        params.put("normal_video_id", normal_video_id);
        // Only a non-empty token is sent, so an anonymous viewer still gets the details.
        if (!auth_token.isEmpty())
            params.put("auth_token", auth_token);

        client.post(HostAddress.getProductUrl2("normal_video_detail.json"), params, new
                AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "4.37-1.5 获取日常视频详情===\n" + result);
                            Message msg = new Message();
                            msg.what = returnstatus;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                        returnErrorContent(handler, statusCode);
                    }

                    // An empty message string is passed, so the dialog appears without text.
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

    /**
     * 4.43-1.5 修改购物车中商品的数量
     *
     * @param auth_token
     * @param sid
     * @param count
     */
    public void shopping_package_count(String auth_token, String sid, int count) {
        // Fire-and-forget quantity update: there is no handler, so the caller learns nothing about
        // the outcome. A success is only logged and a failure is ignored.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("sid", sid);
        params.put("count", count);
        client.post(HostAddress.getProductUrl2("shopping_package_count.json"), params, new
                AsyncHttpResponseHandler() {
                    // The decoded body is written to the log and then dropped.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "4.43-1.5 修改购物车中商品的数量===\n" + result);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failure is silent; no log, no message, no retry.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {

                    }
                });
    }

    /**
     * 3.3-1.5 圈子
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void circleList(final Handler handler, String auth_token, final int current_page, final int item_count, final int status) {
        // Loads one page of circle content, with current_page and item_count passed through
        // unchanged. Success carries the caller's status as what, so pagination modes can be told
        // apart; failure is always what 100.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        client.post(HostAddress.getIndexUrl2("circle_list.json"), params, new AsyncHttpResponseHandler() {

            // Success echoes status as what. For example, status 1 for "load more" returns what 1
            // with the page body.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "3.3-1.5 圈子===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    /**
     * 8.1.1 添加商品评价
     *
     * @param handler
     * @param auth_token
     * @param content
     * @param product_id
     * @param order_id
     */
    public void commentAddProduct(final Context context, final Handler handler, String auth_token, String content, String product_id, String order_id) {
        // Posts a product review tied to both product_id and order_id. Success is what 1 and
        // failure what 100, with a progress dialog while the request runs.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("content", content);
        params.put("product_id", product_id);
        params.put("order_id", order_id);
        client.post(HostAddress.getCommentUrl2("add_product_comment.json"), params, new AsyncHttpResponseHandler() {
            // The empty-text dialog is dismissed in onFinish after either outcome.
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "8.1.1 添加商品评价===\n" + result);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    /**
     * 8.1 添加评论
     *
     * @param auth_token
     * @param content
     * @param handler
     */
    public void commentAdd(final Context context, final Handler handler, String auth_token, String content, String id) {
        // Adds a comment to a normal video; the id argument is sent under the key normal_video_id.
        // Success is what 11 and failure what 100, with a progress dialog meanwhile.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("content", content);
        // The generic id parameter is used only as a normal video id here; other comment targets
        // use other methods.
        params.put("normal_video_id", id);

        client.post(HostAddress.getCommentUrl2("add_normal_video_comment.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "8.1 添加评论===\n" + result);
                    Message msg = new Message();
                    msg.what = 11;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 8.2 获取评论分页列表
     *
     * @param handler
     * @param auth_token
     * @param id
     * @param type
     * @param page
     * @param page_num
     * @param status
     */
    public void commentGet(final Handler handler, String auth_token, String id, int type, int page, int page_num, final int status) {
        // Pages through comments for id, with type, page and page_num passed through unchanged.
        // Success carries status as what, and failure maps status to a separate code in onFailure.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", type);
        params.put("page", page);
        params.put("page_num", page_num);
        client.post(HostAddress.getCommentUrl2("get.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "8.2 获取评论分页列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Failure codes depend on status: 10 becomes what 100 and 20 becomes what 101. Any
            // other status leaves what at the Message default of 0 and still sends the hint. For
            // example, status 20 succeeds as what 20 or fails as what 101.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 10:
                        msg.what = 100;
                        break;
                    case 20:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 4.41-1.5 粉丝列表 , auth_token 非必填
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void otherFanUsers(final Handler handler, String auth_token, final int user_id, final int current_page, final int item_count, final int
            status) {
        // Lists fans of user_id, one page at a time. A null or empty token is left out, so
        // logged-out viewers can call this. Success echoes status as what, and failure is always
        // what 4.
        RequestParams params = new RequestParams();
        if (auth_token != null && !"".equals(auth_token)) {

            params.put("auth_token", auth_token);
        }
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("user_id", user_id);
        client.post(HostAddress.getProductUrl2("other_fan_users.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.41 - 1.5粉丝列表SuccessResult:\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The failure code is fixed at 4 whatever status was passed, and it carries the hint
            // text as obj.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                msg.what = 4;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }


        });
    }


    /**
     * 8.3 删除评论
     *
     * @param auth_token
     * @param id
     * @param handler
     */
    public void commentDel(final Context context, final Handler handler, String auth_token, String id, String pid, int type) {
        // Deletes a comment identified by id, pid and type. Success is what 12, with a progress
        // dialog while the request runs.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("pid", pid);
        params.put("type", type);

        client.post(HostAddress.getCommentUrl2("del.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "8.3 删除评论===\n" + result);
                    Message msg = new Message();
                    msg.what = 12;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // On failure the hint reaches the handler as 100, and onFinish dismisses the
            // dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 他人收藏店铺列表(关注), auth_token 非必填
     *
     * @param handler
     * @param user_id
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void otherFavoriteUsers(final Handler handler, int user_id, String auth_token, final int current_page, final int item_count, final int
            status) {
        // Lists the shops user_id follows. The token is optional as in otherFanUsers, and success
        // echoes status as what.
        RequestParams params = new RequestParams();
        if (auth_token != null && !"".equals(auth_token)) {

            params.put("auth_token", auth_token);
        }
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("user_id", user_id);
        client.post(HostAddress.getProductUrl2("other_favorite_users.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "他人收藏店铺列表(关注)SuccessResult:\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // A message is sent only from inside a matched case: status 5 fails as what 7 and
            // status 6 as what 8. Any other status produces no message at all, so the caller never
            // hears of the failure. For example, status 5 yields what 5 on success and what 7 on
            // failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                Message msg = new Message();
                switch (status) {
                    case 5:
                        msg.what = 7;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    case 6:
                        msg.what = 8;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });
    }

    // 1.10-1.5 收藏商品
    public void add_favorite(final Context context, final Handler handler, String auth_token, String id, int type) {
        // Adds a favorite for id; type picks what kind of item it is. Success is what 30 and
        // failure what 100. The lifecycle hooks are empty, so no dialog appears even though a
        // Context is passed.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", type);

        client.post(HostAddress.getUserUrl2("add_favorite.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.10-1.5 收藏商品===\n" + result);
                    Message msg = new Message();
                    msg.what = 30;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    // 1.11-1.5 取消收藏商品
    public void del_favorite(final Context context, final Handler handler, String auth_token, String id, int type) {
        // Counterpart of add_favorite with the same id and type keys. Success is what 40, so a
        // handler receiving both can tell adding from removal, and failure is what 100.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", type);

        client.post(HostAddress.getUserUrl2("del_favorite.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.11-1.5 取消收藏商品===\n" + result);
                    Message msg = new Message();
                    msg.what = 40;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 4.40-1.5
     * 编辑日常标题
     *
     * @param handler
     * @param auth_token
     * @param normal_video_id
     * @param normal_video_title
     * @param normal_cover_header
     * @param normal_video_content
     * @param normal_labels
     * @param internal_product_links
     * @param edit_normal_location
     */
    public void edit_normal_video_title(final Context context, final Handler handler, String auth_token, String normal_video_id, String
            normal_video_title, String normal_cover_header, String normal_video_content, String normal_labels, String internal_product_links, String
            edit_normal_location, String topic_name, final int returnstatus) {
        // Edits a published normal video. Success echoes returnstatus as what and failure is what
        // 100, with a progress dialog meanwhile. Title and topic_name are always sent; the other
        // optional fields go out only when non-empty, so blank ones are not sent.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);
        params.put("normal_video_title", normal_video_title);
        // Each optional field is guarded the same way: null or "" omits the key and leaves that
        // field out of the request.
        if (normal_cover_header != null && !"".equals(normal_cover_header))
            params.put("normal_cover_header", normal_cover_header);
        if (normal_video_content != null && !"".equals(normal_video_content))
            params.put("normal_video_content", normal_video_content);
        if (normal_labels != null && !"".equals(normal_labels))
            params.put("normal_labels", normal_labels);
        if (internal_product_links != null && !"".equals(internal_product_links))
            params.put("internal_product_links", internal_product_links);
        if (edit_normal_location != null && !"".equals(edit_normal_location))
            params.put("edit_normal_location", edit_normal_location);
        if (edit_normal_location != null && !"".equals(edit_normal_location))
            params.put("edit_normal_location", edit_normal_location);
        // topic_name is sent unconditionally, unlike the other optional fields.
        params.put("topic_name", topic_name);
        // Posts to the product path even though this edits a normal video.
        client.post(HostAddress.getProductUrl2("edit_normal_video_title.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.40-1.5 编辑日常标题===\n" + result);
                    Message msg = new Message();
                    msg.what = returnstatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    // 我的商品
    public void userVideo(final Handler handler, String auth_token, final int current_page, final int item_count, final int status) {
        // Loads one page of the user's own items from user_video.json. Success echoes status as
        // what; failure maps status 0 to what 100 and status 2 to what 101.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getUserUrl2("user_video.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "我的商品SuccessResult:\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Any other status leaves what at 0 and still sends the hint. A caller using status 1
            // would therefore see failures as what 0.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 2:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }


    // 1.6.2-1.5 ,收藏商品列表
    public void favorite_products(final Handler handler, String auth_token, final int current_page, final int item_count, final int status) {
        // Loads one page of favorited products. Success echoes status, and on failure status 0
        // becomes what 100 and status 1 becomes what 101.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getUserUrl2("favorite_products.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.6.2-1.5 收藏商品列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }


            // Unmatched statuses leave what at 0 while the hint is still sent.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    //  1.6.3.2-1.5 日常列表（我的）
    public void normal_list(final Handler handler, String auth_token, final int current_page, final int item_count, final int status) {
        // Loads one page of the user's own normal videos. Success echoes status; failure maps
        // status 0 to what 100 and 1 to what 101, the same scheme as favorite_products.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getUserUrl2("normal_list.json"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "1.6.3.2-1.5 日常列表（我的）===\n" + result);
                            Message msg = new Message();
                            msg.what = status;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }


                    // For a status other than 0 or 1, failure arrives as what 0 carrying the hint.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                          Throwable error) {
                        Message msg = new Message();
                        msg.obj = hintNetDontWork;
                        switch (status) {
                            case 0:
                                msg.what = 100;
                                break;
                            case 1:
                                msg.what = 101;
                                break;
                        }
                        handler.sendMessage(msg);
                    }
                });
    }

    // 1.6.4-1.5 ， 我的分享列表
    public void share_list(final Handler handler, String auth_token, final int current_page, final int item_count, final int status) {
        // Loads one page of the user's shares. Success echoes status, and the catch takes any
        // Exception, so a runtime failure while decoding sends nothing.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getUserUrl2("share_list.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.6.4-1.5 我的分享列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only statuses 0 and 1 produce a message, as what 100 and what 101 with the hint. For
            // any other status nothing reaches the handler on failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        Message msg1 = new Message();
                        msg1.what = 100;
                        msg1.obj = hintNetDontWork;
                        handler.sendMessage(msg1);
                        break;
                    case 1:
                        Message msg2 = new Message();
                        msg2.what = 101;
                        msg2.obj = hintNetDontWork;
                        handler.sendMessage(msg2);
                        break;
                }

            }
        });
    }

    /**
     * 4.27-1.5
     * 商品管理
     *
     * @param handler
     * @param auth_token
     * @param class_type
     * @param sort_type
     */
    public void ProductManage(final Context context, final Handler handler, String auth_token, int class_type, int sort_type, final int
            current_page, final int item_count, final int status) {
        // Loads a page of the seller's products, filtered and ordered by class_type and sort_type.
        // Progress shows with the loading_ing text. Both success and failure are sent only when
        // status is 0 or 1.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("class_type", class_type);
        params.put("sort_type", sort_type);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getProductUrl2("product_manage.json"), params, new AsyncHttpResponseHandler() {

            // Both cases send the decoded body with what equal to status, 0 or 1. A status such as
            // 2 matches neither case, so a successful response is logged nowhere and dropped.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    switch (status) {
                        case 0:
                            String result0 = new String(binaryData, "utf-8");
                            Log.i("app_log", "4.27-1.5商品管理:\n" + result0);
                            Message msg0 = new Message();
                            msg0.what = 0;
                            msg0.obj = result0;
                            handler.sendMessage(msg0);
                            break;
                        case 1:
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "4.27-1.5商品管理:\n" + result);
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = result;
                            handler.sendMessage(msg1);
                            break;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Failure mirrors the success switch: status 0 gives what 100, status 1 gives what
            // 101, and any other status sends nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        Message msg1 = new Message();
                        msg1.what = 100;
                        msg1.obj = hintNetDontWork;
                        handler.sendMessage(msg1);
                        break;
                    case 1:
                        Message msg2 = new Message();
                        msg2.what = 101;
                        msg2.obj = hintNetDontWork;
                        handler.sendMessage(msg2);
                        break;
                }
            }

            // The dialog text comes from context resources, so context must be able to resolve
            // R.string.loading_ing.
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 请求 other_fan_users.json，返回结果不做处理
     *
     * @param handler
     * @param auth_token
     * @param user_id
     * @param current_page
     * @param item_count
     * @param status
     */
    public void ohter_favorite_users(final Handler handler, final String auth_token, final String user_id, final int current_page, final int
            item_count, final int status) {
        // Posts to other_fan_users.json and ignores the outcome: neither callback sends anything,
        // so handler and status have no effect on what the caller receives.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getProductUrl2("other_fan_users.json"), params, new AsyncHttpResponseHandler() {

            // Empty success and failure bodies: the response is discarded and no message, log or
            // dialog follows.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
            }
        });
    }

    /**
     * 4.42.1-1.5
     * 他人日常列表
     *
     * @param handler
     * @param user_id
     * @param current_page
     * @param item_count
     * @param status
     */
    public void other_normal_list(final Handler handler, String user_id, final int current_page, final int item_count, final int status) {
        // Loads one page of user_id's normal videos without any token. Success echoes status;
        // failure maps 0 to what 100 and 1 to what 101.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getProductUrl2("other_normal_list.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.42.1-1.5 他人日常列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // For other statuses the hint is still sent, under what 0.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.56-1.5 退出登录
     *
     * @param handler
     * @param auth_token
     */
    public void sign_out(final Handler handler, String auth_token) {
        // Ends the session for auth_token. Success is what 0 with the body. Failure sends an empty
        // what 1 with no hint text, so the handler cannot rely on msg.obj there.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);

        client.post(HostAddress.getUserUrl2("sign_out.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.56-1.5 退出登录===\n" + result);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // sendEmptyMessage(1) leaves obj null. A handler that casts msg.obj to String for what
            // 1 must check for null first.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 2.4-1.5
     * 订单列表（买家）
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param order_status
     * @param status
     */
    public void my_order_list(final Handler handler, String auth_token, final int current_page, final int item_count, final int order_status, final
    int status) {
        // Loads one page of orders as buyer, with order_status passed through as a filter. Success
        // echoes status; failure logs the code, then maps 0 to 100 and 1 to 101.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("order_status", order_status);

        client.post(HostAddress.getOrderUrl2("my_order_list.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "2.4-1.5订单列表（买家）=====\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Unmatched statuses still send the hint, with what left at 0.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 2.5-1.5
     * 我的订单
     *
     * @param handler
     * @param auth_token
     */
    public void my_order(final Handler handler, String auth_token) {
        // Fetches the user's order summary. Success is what 0, and failure is what 100 through
        // returnErrorContent, which also logs the code.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);

        client.post(HostAddress.getOrderUrl2("my_order.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "2.5-1.5我的订单====\n" + result);

                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                returnErrorContent(handler, statusCode);

            }

        });
    }

    /**
     * 1.44-1.5
     * 获取用户认证信息
     *
     * @param handler
     * @param auth_token
     */
    public void AuthenticationInfoOnePointFive(final Handler handler, String auth_token) {
        // Fetches the user's verification info. Success is what 0. Failure builds what 100 with
        // the hint directly instead of calling returnErrorContent, so no error code is logged.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);

        client.post(HostAddress.getUserUrl2("authentication_info.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.44-1.5获取用户认证信息=====\n" + result);

                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // The result equals returnErrorContent's message apart from the missing log line.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 3.1.3-1.5
     * 广场页日常列表
     *
     * @param handler
     * @param current_page
     * @param item_count
     * @param status
     */
    public void square_normal_video_list(final Handler handler, final int current_page, final int item_count, final int status) {
        // Loads one page of the public normal-video feed; no token is sent. Success echoes status,
        // and failure maps 0 to 100 and 1 to 101.
        RequestParams params = new RequestParams();
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getIndexUrl2("square_normal_video_list.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "3.1.3-1.5 广场页日常列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Any other status sends the hint with what 0.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Log.i("app_log", "error code===" + statusCode);
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 5.12-1.5
     * 余额和总收入
     *
     * @param handler
     * @param auth_token
     */
    public void MoneyInfo(final Handler handler, final String auth_token) {
        // Fetches balance and total income for auth_token from the pay path. Success is what 0 and
        // failure is what 100 with the hint.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        // Logs the resolved request URL under its own tag, so the pay address can be checked in
        // the log.
        Log.i("5.12-1.5 余额与总收入", HostAddress.getPayUrl2("money_info.json"));
        client.post(HostAddress.getPayUrl2("money_info.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "5.12-1.5 余额与总收入=====\n" + result);

                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Same message as returnErrorContent, built inline and without logging the status
            // code.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取获得的佣金
     *
     * @param handler
     * @param auth_token
     */
    public void getMyForwardMoney(Context context, final Handler handler, String auth_token) {
        // Fetches earned commission. Success is what 1, which keeps it apart from MoneyInfo's what
        // 0 when both report to one handler; failure is what 100. No dialog is shown.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);


        client.post(HostAddress.getPayUrl2("get_my_forward_money.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", " 获取获得的佣金===" + result);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Failure always sends what 100, whatever the request's outcome code.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 我的商品评价
     *
     * @param handler
     * @param auth_token
     * @param order_id
     * @param product_id
     */
    public void my_product_comment(Context context, final Handler handler, String auth_token, String order_id, String product_id) {
        // Fetches the user's review for one product in one order. Success is what 0 and failure
        // what 100, with an empty-text progress dialog.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("product_id", product_id);

        client.post(HostAddress.getCommentUrl2("my_product_comment.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "8.4 我的商品评论===" + result);

                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 商品视频播放记录
     *
     * @param id
     */
    public void normal_video_play_incr(String id) {
        // Reports one play of a normal video. There is no handler, so the outcome is only written
        // to the log.
        RequestParams params = new RequestParams();
        params.put("normal_video_id", id);

        client.post(HostAddress.getProductUrl2("normal_video_play_incr.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // Starts as null so the log line still runs if decoding throws; the log then shows
                // the literal text null.
                String result = null;
                try {
                    result = new String(binaryData, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.i("app_log", "4.35-1.5 商品视频播放记录===" + result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
            }
        });
    }

    /**
     * 4.12-1.5
     * 用户商品列表
     *
     * @param handler
     * @param user_id
     * @param current_page
     * @param item_count
     */
    public void other_product_list(final Handler handler, String user_id, final int current_page, final int item_count, final int status) {
        // Loads one page of user_id's products. Success echoes status; on failure only statuses 0
        // and 1 send anything, as what 100 and 101.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getProductUrl2("other_product_list.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.12-1.5 用户商品列表===\n" + result);

                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Any other status sends nothing on failure, leaving the caller waiting.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                switch (status) {
                    case 0:
                        msg.what = 100;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    case 1:
                        msg.what = 101;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });
    }

    /**
     * 3.2-1.6 搜索
     *
     * @param key_word
     * @param auth_token
     * @param type
     * @param current_page
     * @param item_count
     * @param status
     */
    public void search_1_6(Context context, final Handler handler, String key_word, String auth_token, int type, final int current_page, final int
            item_count, final int status) {
        // Search through the newer fixed address, with version 1.6.0 and route index/search set by
        // prepareParams. type chooses what is searched, and paging comes from current_page and
        // item_count. Success echoes status; failure and the dialog depend on status as handled
        // below.
        RequestParams params = new RequestParams();
        String version = "1.6.0";
        String res_url = "index/search";
        // Called before the specific keys so that they sit in the same RequestParams; none of them
        // reuses a prepareParams key.
        prepareParams(params, version, res_url);

        Log.i("app_log", "key_word===" + key_word);
        // Null-safe token check: null or "" both omit auth_token, unlike search_2_3, which assumes
        // non-null.
        if (auth_token != null && !auth_token.isEmpty())
            params.put("auth_token", auth_token);
        Log.i("app_log", "搜索key_word===" + key_word);
        params.put("key_word", key_word);
        params.put("type", type);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "3.2-1.6 搜索===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Failure logs the HTTP code before mapping status.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // Statuses 0 and 2 both fail as what 100, and 1 fails as what 101. For example,
                // status 2 succeeds as what 2 but fails as what 100, the same code status 0 fails
                // with. Any other status fails as what 0.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                    case 2:
                        msg.what = 100;
                        break;
                }
                handler.sendMessage(msg);
            }

            // A cancelable dialog opens only for status 1. Statuses 0 and 2 search without visible
            // progress.
            @Override
            public void onStart() {
                if (status == 1)
                    ShowDoTools.showProgressDialogCanCancel(context, "加载中...");
            }

            // Dismiss runs for every status, including those that opened no dialog in onStart.
            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 搜索，version=2.3.0
     *
     * @param handler
     * @param key_word
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void search_2_3(final Handler handler, String key_word, String auth_token, final int current_page, final int item_count, final int
            status) {
        // Search with version 2.3.0, posted to HostAddress.getSearchTotalUrl() instead of
        // getNewUrl. auth_token must be non-null because isEmpty is called on it; pass "" to omit
        // it. Nothing is logged, and no dialog is shown.
        RequestParams params = new RequestParams();
        String version = "2.3.0";
        String res_url = "index/search";
        prepareParams(params, version, res_url);

        // Only a non-empty token is sent.
        if (!auth_token.isEmpty())
            params.put("auth_token", auth_token);
        params.put("key_word", key_word);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        // Route and version still travel in the params from prepareParams, alongside this separate
        // address.
        client.post(HostAddress.getSearchTotalUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Status 0 fails as what 100 with the hint. Any other status fails as what 0, which is
            // also the success code when status is 0.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取分佣商品url
     *
     * @param id
     * @param auth_token
     * @param type
     * @param status
     */
    public void get_forward_url(Context context, final Handler handler, String id, String auth_token, int type, int status) {
        // Requests a commission link for item id, with type choosing the kind of item. Success
        // echoes status as what and failure is what 100, with an empty-text dialog. context and
        // status are captured by the callback, so they must stay effectively final.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", type);

        client.post(HostAddress.getProductUrl2("get_forward_url.json"), params, new AsyncHttpResponseHandler() {
            // The broad catch means a runtime error while decoding is only printed, and the caller
            // then gets no message.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", " 获取分佣商品url===" + result);

                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, "");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    /**
     * 上传名人认证
     *
     * @param baidubaike_url
     * @param webnews_url
     * @param weibo_url
     * @param other_platform
     * @param identity_image_qn
     */
    public void upload_celebrity_certification(final Handler handler, Context context, String auth_token, String baidubaike_url, String webnews_url,
                                               String weibo_url, String other_platform, String identity_image_qn) {
        // Submits celebrity verification. Each optional link or image reference is sent only when
        // non-empty, so any subset can be given. Success is what 0 and failure is what 100; no
        // dialog is shown.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        if (baidubaike_url != null && !"".equals(baidubaike_url))
            params.put("baidubaike_url", baidubaike_url);
        if (webnews_url != null && !"".equals(webnews_url))
            params.put("webnews_url", webnews_url);
        if (other_platform != null && !"".equals(other_platform))
            params.put("other_platform", other_platform);
        if (identity_image_qn != null && !"".equals(identity_image_qn))
            params.put("identity_image_qn", identity_image_qn);
        if (weibo_url != null && !"".equals(weibo_url))
            params.put("weibo_url", weibo_url);

        // Posts to the user path; the lifecycle hooks below are empty.
        client.post(HostAddress.getUserUrl2("upload_celebrity_certification.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.59-1.5 上传名人认证===\n" + result);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 上传官方认证
     *
     * @param enterprise_business_license_qn
     * @param enterprise_tax_registration_certificate_qn
     * @param organization_code_certificate_qn
     * @param bank_account_permits_qn
     * @param trademark_registration_qn
     * @param product_test_report_qn
     * @param corporate_identity_qn
     */
    public void upload_official_certification(final Handler handler, Context context, String auth_token, String enterprise_business_license_qn, String
            enterprise_tax_registration_certificate_qn, String organization_code_certificate_qn, String bank_account_permits_qn, String
                                                      trademark_registration_qn, String product_test_report_qn, String corporate_identity_qn) {
        // Submits business verification documents as upload references. Unlike the celebrity call,
        // every field is put without a check, including empty ones. No dialog is shown.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("enterprise_business_license_qn", enterprise_business_license_qn);
        params.put("enterprise_tax_registration_certificate_qn", enterprise_tax_registration_certificate_qn);
        params.put("organization_code_certificate_qn", organization_code_certificate_qn);
        params.put("bank_account_permits_qn", bank_account_permits_qn);
        params.put("trademark_registration_qn", trademark_registration_qn);
        params.put("product_test_report_qn", product_test_report_qn);
        params.put("corporate_identity_qn", corporate_identity_qn);

        client.post(HostAddress.getUserUrl2("upload_official_certification.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            // Success reaches the caller as what 0. A failed upload arrives as 100.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.60-1.5 上传官方认证===\n" + result);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 9.1-1.5 获取购物车数量
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param status
     */
    public void shopping_cart_number(final Handler handler, Context context, String auth_token, final int status) {
        // Fetches the cart item count. Success echoes status, while failure sends nothing and logs
        // nothing, so a handler waiting for the count keeps its previous value.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);

        client.post(HostAddress.getCartUrl2("shopping_cart_number.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            // Silent failure: no message, hint or log, so the caller gets no signal when this
            // request fails.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "9.1-1.5 获取购物车数量==\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 4.53-2.3# 获取我要分佣-最热列表，最新列表
     *
     * @param handler
     * @param context
     * @param current_page
     * @param item_count
     * @param status       返回参数的识别码
     */
    public void share_hot_list(final Handler handler, Context context, final int current_page,
                               final int item_count, final int type, final int status) {
        // Loads a hot or newest list for commission sharing, with type choosing which. The request
        // goes to the fixed address with version 2.3.0. Success echoes status; failure logs the
        // code and maps 0 to 100 and 1 to 101.
        RequestParams params = new RequestParams();
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("type", type);
        // Route string for the fixed address, given with the version by prepareParams after the
        // paging keys are set.
        String res_url = "product/share_hot_list";
        String version = "2.3.0";
        prepareParams(params, version, res_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            // Other statuses send the hint under what 0.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.53-2.3 获取我要分佣-最热列表，最新列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 4.44-1.6
     * 获取秀客榜-秀客列表（周榜，月榜）
     *
     * @param handler
     * @param context
     * @param current_page
     * @param item_count
     * @param type
     * @param status
     */
    public void share_people_list(final Handler handler, Context context, final int current_page,
                                  final int item_count, final int type, final int status) {
        // Loads a ranking page, with type choosing the weekly or monthly list, at version 1.6.0.
        // It shows a loading_ing dialog. Success echoes status, and failure maps 0 to 100 and 1 to
        // 101.
        RequestParams params = new RequestParams();
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("type", type);
        String res_url = "product/share_people_list";
        String version = "1.6.0";
        prepareParams(params, version, res_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.44-1.6 获取秀客榜-秀客列表（周榜、月榜）===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // The dialog text is read from context, so context must resolve the loading_ing
            // string.
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 1.61-1.6.0
     * 开启/关闭消息通知
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param type
     * @param status       also returned in msg.arg1
     * @param returnStatus
     */
    public void change_push_notification(final Handler handler, Context context, String auth_token, int type, final int status, final int
            returnStatus) {
        // Sets a push notification switch: type names which notification and status its new value.
        // Success goes out as what returnStatus with status copied into arg1; failure is what 100.
        // A loading dialog spans the request.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("type", type);
        // Here status is a request value rather than a handler code. The same number comes back in
        // arg1 so the handler knows which state was requested.
        params.put("status", status);
        String res_url = "user/change_push_notification";
        String version = "1.6.0";
        prepareParams(params, version, res_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            // arg1 lets one handler update a toggle without remembering the pending value. For
            // example, status 1 with returnStatus 5 yields what 5 and arg1 1. Failures carry no
            // arg1.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.61-1.6.0 开启/关闭消息通知===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.arg1 = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 1.62-1.6.0
     * 显示/不显示消息详情
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param status
     * @param returnStatus
     */
    public void change_notification_detail(final Handler handler, Context context, String auth_token, final int status, final int returnStatus) {
        // Sets whether message detail is shown. status is sent to the server and echoed as arg1,
        // and what is returnStatus; failure is what 100 with no arg1.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("status", status);
        String res_url = "user/change_notification_detail";
        String version = "1.6.0";
        prepareParams(params, version, res_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.62-1.6.0 显示/不显示消息详情===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.arg1 = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }


    /**
     * 获取用户分享列表
     *
     * @param handler
     * @param user_id
     * @param current_page
     * @param item_count
     * @param status
     */
    public void other_share_list(final Handler handler, String user_id, final int current_page, final int item_count, final int status) {
        // Loads one page of user_id's shares. Success echoes status; on failure only 0 and 1 send
        // a message, as what 100 and 101.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);

        client.post(HostAddress.getProductUrl2("other_share_list.json"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "用户分享列表=====\n" + result);
                            Message msg = new Message();
                            msg.what = status;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // A status outside 0 and 1 sends nothing on failure.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                          Throwable error) {
                        Message msg = new Message();
                        switch (status) {
                            case 0:
                                msg.what = 100;
                                msg.obj = hintNetDontWork;
                                handler.sendMessage(msg);
                                break;
                            case 1:
                                msg.what = 101;
                                msg.obj = hintNetDontWork;
                                handler.sendMessage(msg);
                                break;
                        }
                    }
                });
    }


    /**
     * 2.1-1.7
     * 订单列表（卖家）
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param order_status
     * @param status
     */
    public void order_list(final Handler handler, String auth_token, final int current_page, final int item_count, final int order_status, final
    int status) {
        // Loads one page of orders as seller at version 1.7.0, filtered by order_status. Success
        // echoes status; failure maps 0 to 100 and 1 to 101, and other values send the hint as
        // what 0.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("order_status", order_status);
        // status is also sent to the server as a request value, besides choosing the handler's
        // what code.
        params.put("status", status);
        String req_url = "order/order_list";
        String version = "1.7.0";
        prepareParams(params, version, req_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "2.1-1.7订单列表（卖家）===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 1.63-1.7
     * 删除日常视频
     *
     * @param handler
     * @param auth_token
     * @param normal_video_id
     */
    public void delete_normal_video(Context context, final Handler handler, String auth_token, String normal_video_id) {
        // Deletes a normal video at version 1.7.0. Success is what 3 and failure what 100, with an
        // empty-text dialog.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);
        String req_url = "user/delete_normal_video";
        String version = "1.7.0";
        prepareParams(params, version, req_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.63-1.7 删除日常视频===\n" + result);
                    Message msg = new Message();
                    // Fixed code 3 marks deletion, so it can share a handler with
                    // regist_normal_video_as_home_cover, which uses 4.
                    msg.what = 3;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 4.45-1.7
     * 重新上架
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param product_id
     * @param returnStatus
     */
    public void republish(final Handler handler, Context context, String auth_token, int product_id, final int returnStatus) {
        // Puts a product back on sale. The request carries version 1.6.0 in prepareParams. Success
        // echoes returnStatus, failure is what 100, and a loading_ing dialog spans the request.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        String res_url = "product/republish";
        String version = "1.6.0";
        prepareParams(params, version, res_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.45-1.7 商品重新上架===\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }

            @Override
            public void onStart() {
                ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 1.64-1.7
     * 设置当前日常为主页封面
     *
     * @param handler
     * @param auth_token
     * @param normal_video_id
     */
    public void regist_normal_video_as_home_cover(Context context, final Handler handler, String auth_token, String normal_video_id) {
        // Makes a normal video the home page cover, at version 1.7.0. Success is what 4 and
        // failure what 100, with an empty-text dialog.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);
        String req_url = "user/regist_normal_video_as_home_cover";
        String version = "1.7.0";
        prepareParams(params, version, req_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.64-1.7 设置当前日常为主页封面===\n" + result);
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 1.55-1.6
     * 消息通知列表
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void sys_message(final Handler handler, String auth_token, final int current_page, final int item_count, final int status) {
        // Loads one page of system messages at version 1.6.0. Success echoes status; failure maps
        // 0 to 100 and 1 to 101, and other values send the hint under what 0.
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        String req_url = "user/sys_message";
        String version = "1.6.0";
        prepareParams(params, version, req_url);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.55-1.6 消息通知列表===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                  Throwable error) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 4.9-1.5 商品详情
     */
    public void product_detail(Context context, final Handler handler, String auth_token, String product_id, final int status) {
        // Loads product details. auth_token must be non-null, because isEmpty is called on it;
        // pass "" to leave it out. Success echoes status and failure is what 100, with an
        // empty-text progress dialog.
        RequestParams params = new RequestParams();
        if (!auth_token.isEmpty())
            params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        // The route-style string is appended to the product path rather than sent via
        // prepareParams to the fixed address.
        client.post(HostAddress.getProductUrl2("product/product_detail"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.9-1.5 商品详情===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 4.17 - 1.7
     * 编辑商品
     */
    public void edit_product(Context context, final Handler handler, String auth_token, String product_id, String product_name, String product_type,
                             String[] product_image_array, String delivery_price, String description, String forward_charge, String
                                     system_type, String edit_product_location) {
        // Edits a product at version 1.7.0. Every field except location is put even when empty.
        // Success is fixed at what 998 and failure is what 100, with an empty-text dialog.
        RequestParams params = new RequestParams();
        String res_url = "product/edit_product";
        String version = "1.7.0";
        // Here the common fields come first and the product fields after; the keys differ, so the
        // order doesn't change what is sent.
        prepareParams(params, version, res_url);
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("product_name", product_name);
        params.put("product_type", product_type);
        // The image list is put as a String array, leaving its encoding as several values under
        // one key to RequestParams.
        params.put("product_image_array", product_image_array);
        params.put("delivery_price", delivery_price);
        params.put("description", description);
        params.put("forward_charge", forward_charge);
        params.put("system_type", system_type);
        if (edit_product_location != null && !"".equals(edit_product_location))
            params.put("edit_product_location", edit_product_location);
        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.17 - 1.7编辑商品===\n" + result);
                    Message msg = new Message();
                    // 998 is this call's fixed success code, chosen by the code independently of
                    // any caller argument.
                    msg.what = 998;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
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

    /**
     * 1.65
     * 分享回调接口
     *
     * @param handler
     */
    public void forward_callback(Context context, final Handler handler, String auth_token, int item_id, int item_type, int forward_id, int sns_id,
                                 int forward_item_id, int type, int status) {
        // Reports a completed share to the server at version 1.7.0, sending every id and type
        // unconditionally. Success echoes status and failure is what 100. No dialog is shown, and
        // context goes unused here.
        RequestParams params = new RequestParams();
        String res_url = "user/forward_callback";
        String version = "1.7.0";
        prepareParams(params, version, res_url);
        params.put("auth_token", auth_token);
        params.put("item_id", item_id);
        params.put("item_type", item_type);
        params.put("forward_id", forward_id);
        params.put("sns_id", sns_id);
        params.put("forward_item_id", forward_item_id);
        params.put("type", type);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "1.65分享回调接口===\n" + result);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }

    /**
     * 4.47 - 1.8
     * 商品彻底删除
     *
     * @param handler
     * @param auth_token
     * @param product_id
     */
    public void remove_product(final Handler handler, String auth_token, int product_id) {
        // Permanently removes a product at version 1.8.0. Success is what 8 and failure what 100;
        // there is no dialog.
        RequestParams params = new RequestParams();
        String res_url = "product/remove_product";
        String version = "1.8.0";
        prepareParams(params, version, res_url);
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);

        client.post(HostAddress.getNewUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    String result = new String(binaryData, "utf-8");
                    Log.i("app_log", "4.47 - 1.8 商品彻底删除===\n" + result);
                    Message msg = new Message();
                    msg.what = 8;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                returnErrorContent(handler, statusCode);
            }
        });
    }


    /**
     * 12.1-1.9
     * 收藏列表
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param collect_type "1" 为商品收藏，其余为日常收藏
     * @param type
     * @param status
     */
    public void favorite_products_1_9(final Handler handler, String auth_token, final int current_page, final int item_count, final String
            collect_type, int type, final int status) {
        // Loads one page of favorites at version 1.9.0. collect_type and type are both sent.
        // Success echoes status, and failure maps 0 to 100 and 2 to 101.
        RequestParams params = new RequestParams();
        String res_url = "favorite/favorite_products";
        String version = "1.9.0";
        prepareParams(params, version, res_url);
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("collect_type", collect_type);
        params.put("type", type);

        client.post(HostAddress.getNewUrl(), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            // collect_type only picks the log label here, "1" for products and
                            // anything else for normal videos. It must be non-null, because equals
                            // is called on it inside the callback.
                            if (collect_type.equals("1"))
                                Log.i("app_log", "12.1-1.9收藏商品列表===\n" + result);
                            else
                                Log.i("app_log", "12.1-1.9收藏日常列表===\n" + result);
                            Message msg = new Message();
                            msg.what = status;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // A status of 1 or any other unmatched value fails as what 0 with the hint.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                          Throwable error) {
                        Message msg = new Message();
                        msg.obj = hintNetDontWork;
                        switch (status) {
                            case 0:
                                msg.what = 100;
                                break;
                            case 2:
                                msg.what = 101;
                                break;
                        }
                        handler.sendMessage(msg);
                    }
                });
    }

    /**
     * 获取客服信息
     *
     * @param handler
     * @param status  返回参数的识别码
     */

    public void getCustomService(final Handler handler, final int status) {
        // Fetches customer service info at version 2.3.0 with no token and no caller parameters.
        // Success echoes status; failure handling is noted in the callback.
        RequestParams params = new RequestParams();
        Log.e("=======================", "我正在进行请求");
        String version = "2.3.0";
        String res_url = "vendor/get_customer_service_info";
        prepareParams(params, version, res_url);
        // Posts to HostAddress.getCustomServiceUrl() with only the prepareParams fields, since no
        // other keys are put.
        client.post(HostAddress.getCustomServiceUrl(), params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        try {
                            String result = new String(binaryData, "utf-8");
                            Log.i("app_log", "0.13-2.3 获取客服信息\n" + result);
                            Log.e("=======================", "我请求成功了");
                            Message msg = new Message();
                            msg.what = status;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                                          Throwable error) {
                        Message msg = new Message();
                        msg.obj = hintNetDontWork;
                        // Status 0 fails as what 100. Any other status fails with what left at the
                        // Message default of 0, so a failure never comes as the success code.
                        switch (status) {
                            case 0:
                                msg.what = 100;
                                Log.e("=======================", "我请求失败了");
                                break;
                        }
                        handler.sendMessage(msg);
                    }
                });
    }

}
