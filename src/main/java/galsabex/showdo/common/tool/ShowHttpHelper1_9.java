package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;

import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.InterfaceConstants;

/**
 * Requests of API 1.9.0, posted to the unified endpoint with request_url naming the action.
 * Each reply reaches the caller's Handler: on success what is the request's status and obj the
 * UTF-8 body; on failure what is 100 and obj the no-network hint.
 */
public class ShowHttpHelper1_9 extends HttpHelperBase {
    private static class ShowHttpHelper1_9Holder {
        private static final ShowHttpHelper1_9 instance = new ShowHttpHelper1_9();
    }

    public static ShowHttpHelper1_9 getInstance() {
        return ShowHttpHelper1_9Holder.instance;
    }

    /** A request to the unified endpoint: the common fields and the action it names. */
    private RequestParams newParams(String request_url) {
        return newParams("1.9.0", request_url);
    }

    /** Sends a sign-up SMS code to the phone: reply what status (ShowParser.getReturnMsg), failure what 100. */
    public void registSend(Context context, Handler handler, String phone, int status) {
        RequestParams params = newParams("sms/registSend");
        params.put("mobile", phone);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 1.9 评论列表: root comments of a video with their first replies (comment/get_comment_list). */
    public void get_comment_list(Handler handler, String normal_video_id, int current_page, int item_count, int status) {
        RequestParams params = newParams("comment/get_comment_list");
        params.put("normal_video_id", normal_video_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 1.9 发表评论: a root comment, or a reply under root_id to target_cid of target_uid. */
    public void add_normal_video_comment(Handler handler, String auth_token, String normal_video_id, String content, String root_id,
                                         String target_cid, String target_uid, int status) {
        RequestParams params = newParams("comment/add_normal_video_comment");
        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);
        params.put("content", content);
        params.put("root_id", root_id);
        params.put("target_cid", target_cid);
        params.put("target_uid", target_uid);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /**
     * 1.9 剩余回复: the replies of root_id after last_id. The reply comes back as what 13 with the
     * row position in arg1; failure as 100.
     */
    public void get_remaining_comments(final Handler handler, String normal_video_id, String root_id, String last_id, int item_count,
                                       final int position) {
        RequestParams params = newParams("comment/get_remaining_comments");
        params.put("normal_video_id", normal_video_id);
        params.put("root_id", root_id);
        params.put("last_id", last_id);
        params.put("item_count", item_count);
        post(HostAddress.getNewUrl(), params, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Message reply = Message.obtain(msg);
                reply.arg1 = position;
                handler.sendMessage(reply);
            }
        }, 13);
    }

    /** 1.9 举报: a comment (id) of a video, report type 1..7 with free text for 7. */
    public void report_add(Context context, Handler handler, String auth_token, String id, int type, int normal_video_id, int status,
                           String content) {
        RequestParams params = newParams("report/add");
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", type);
        params.put("normal_video_id", normal_video_id);
        params.put("content", content);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 1.9 点赞: likes the video, or takes the like back when already given. */
    public void zan_done(Handler handler, String auth_token, String normal_video_id, int status) {
        RequestParams params = newParams("zan/done");
        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 1.9 点赞数. */
    public void zan_count(Handler handler, String normal_video_id, int status) {
        RequestParams params = newParams("zan/count");
        params.put("normal_video_id", normal_video_id);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 1.9 商品详情 (product/product_detail); auth_token may be "". */
    public void product_detail(Context context, Handler handler, String product_id, int item_count, String auth_token, int status) {
        RequestParams params = newParams("product/product_detail");
        params.put("product_id", product_id);
        params.put("item_count", item_count);
        params.put("auth_token", auth_token);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 1.9 关注动态 (index/follow_list): products and videos of the users one follows, newest first. */
    public void follow_list(Handler handler, String auth_token, int current_page, int item_count, int status) {
        RequestParams params = newParams(galsabex.showdo.common.InterfaceConstants.FOLLOW_LIST);
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** A user's products and videos together (user/user_all_video) → ShowParser1_9.parseMainPageAllMsg. */
    public void user_all_video(Handler handler, String auth_token, String user_id, int current_page, int item_count, int status) {
        RequestParams params = newParams("user/user_all_video");
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** The hottest page of products (type 1) or videos (type 2). */
    public void hotest_product(Context context, Handler handler, int current_page, int type, int status) {
        RequestParams params = newParams(InterfaceConstants.HOTEST_PRODUCT);
        params.put("current_page", current_page);
        params.put("type", type);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** The banner's recommended videos. */
    public void normal_video_recommend(Handler handler, int status) {
        post(HostAddress.getNewUrl(), newParams(InterfaceConstants.NORMAL_VIDEO_RECOMMEND), handler, status);
    }

    /** Today's xiuke (hot users). */
    public void todey_xiuke(Handler handler, int status) {
        post(HostAddress.getNewUrl(), newParams(InterfaceConstants.TODEY_XIUKE), handler, status);
    }

    /** A page of the hottest normal videos. */
    public void hotest_normal_video_list(Handler handler, int current_page, int item_count, int status) {
        RequestParams params = newParams(InterfaceConstants.HOTEST_NORMAL_VIDEO_LIST);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** A page of the hottest products with rows of hot users. */
    public void hotest_dou_product(Handler handler, int current_page, int item_count, int status) {
        RequestParams params = newParams(InterfaceConstants.HOTEST_DOU_PRODUCT);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** 购物车列表: what 2 → ShowParser.parseShoppingCart. */
    public void ShoppingCart(Handler handler, String auth_token, int type) {
        RequestParams params = newParams("cart/shopping_cart");
        params.put("auth_token", auth_token);
        params.put("type", type);
        post(HostAddress.getNewUrl(), params, handler, 2);
    }
}
