package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;

import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.InterfaceConstants;

/**
 * Requests of API 2.1.0, posted to the unified endpoint with request_url naming the action.
 * Each reply reaches the caller's Handler: on success what is the request's status and obj the
 * UTF-8 body; on failure what is 100 and obj the no-network hint.
 */
public class ShowHttpHelper2_1 extends HttpHelperBase {
    private static class ShowHttpHelper2_1Holder {
        private static final ShowHttpHelper2_1 instance = new ShowHttpHelper2_1();
    }

    public static ShowHttpHelper2_1 getInstance() {
        return ShowHttpHelper2_1Holder.instance;
    }

    /** A request to the unified endpoint: the common fields and the action it names. */
    private RequestParams newParams(String request_url) {
        return newParams("2.1.0", request_url);
    }

    /** All video labels; answered with status, parsed by ShowParser2_1.parseSortMsg(json, 0). */
    public void get_all_labels(Context context, Handler handler, int status) {
        post(HostAddress.getNewUrl(), newParams(InterfaceConstants.LABEL_LSIT), handler, status);
    }

    /** All product types; answered with status, parsed by ShowParser2_1.parseSortMsg(json, 1). */
    public void product_type(Context context, Handler handler, int status) {
        post(HostAddress.getNewUrl(), newParams(InterfaceConstants.PRODUCT_TYPE2_1), handler, status);
    }

    /** One page of a label's videos; normal_type "1" hottest first, "2" newest first. */
    public void label_normal_list(Context context, Handler handler, String type_id, int current_page, int item_count,
                                  String normal_type, int status) {
        RequestParams params = newParams(InterfaceConstants.LABEL_NORMAL_LIST);
        params.put("type_id", type_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("normal_type", normal_type);
        post(HostAddress.getNewUrl(), params, handler, status);
    }
    /** The signed-in user's vouchers: reply what status (ShowParser2_1.parseVoucherMsg), failure what 100. */
    public void getvoucher(android.content.Context context, Handler handler, String auth_token, int status) {
        RequestParams params = newParams("user/getvoucher");
        params.put("auth_token", auth_token);
        post(HostAddress.getNewUrl(), params, handler, status);
    }

    /** The recommended apps: reply what status (ShowParser2_1.parseRcommendApplicationUser), failure what 100. */
    public void recommend_application_list(Handler handler, int status) {
        post(HostAddress.getNewUrl(), newParams("user/recommend_application"), handler, status);
    }

    /** A page of the square's recommendations for the phone type. */
    public void recommend_product_list(Handler handler, int current_page, int item_count, int phone_type, int status) {
        RequestParams params = newParams(InterfaceConstants.RECOMMEND_LIST);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("phone_type", phone_type);
        post(HostAddress.getNewUrl(), params, handler, status);
    }
}
