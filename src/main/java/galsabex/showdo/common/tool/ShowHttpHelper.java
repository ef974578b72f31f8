package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import galsabex.showdo.R;
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowDoApplication;

/**
 * The app's first request set: form posts to the path-routed ".json" endpoints.
 * Each reply reaches the caller's Handler: on success what is the request's status and obj the
 * UTF-8 body; on failure what is 100 and obj the no-network hint.
 */
public class ShowHttpHelper extends HttpHelperBase {
    private static class ShowHttpHelperHolder {
        private static final ShowHttpHelper instance = new ShowHttpHelper();
    }

    public static ShowHttpHelper getInstance() {
        return ShowHttpHelperHolder.instance;
    }

    /** Signs in with account and password: reply what 0 (ShowParser.parseLogin), failure what 100. */
    public void userSignIn(Context context, Handler handler, String account, String password) {
        RequestParams params = new RequestParams();
        params.put("user_name", account);
        params.put("password", password);
        post(HostAddress.getUserUrl2("sign_in.json"), params, handler, 0);
    }

    /** Sends the signed-in user's id, token and this device's id; the reply is not read. */
    public void putDeviceInfo(String auth_token, String user_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        params.put("device_id", Settings.Secure.getString(
                ShowDoApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        post(HostAddress.getUserUrl2("put_device_info.json"), params, null, 0);
    }

    /** 获取商品规格: what 0 → ShowParser.parseCircleBuy. */
    public void GetProductModel(Handler handler, String product_id) {
        RequestParams params = new RequestParams();
        params.put("product_id", product_id);
        post(HostAddress.getProductUrl2("get_product_model.json"), params, handler, 0);
    }

    /** 加入购物车: what 10 → ShowParser.parseAddShoppingCart. */
    public void AddShoppingCart(Handler handler, String auth_token, String product_id, int count, int type_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("count", count);
        params.put("type_id", type_id);
        post(HostAddress.getCartUrl2("add_shopping_cart.json"), params, handler, 10);
    }

    /** 购物车列表: what 2 → ShowParser.parseShoppingCart. */
    public void ShoppingCart(Handler handler, String auth_token, int type) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("type", type);
        post(HostAddress.getCartUrl2("shopping_cart.json"), params, handler, 2);
    }

    /** 保存一个商品的选中状态: what 30. */
    public void Select_Product_Shopping_Cart(Handler handler, String auth_token, String product_id, int product_type_id, boolean is_selected) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("product_type_id", product_type_id);
        params.put("is_selected", is_selected);
        post(HostAddress.getCartUrl2("select_product_shopping_cart.json"), params, handler, 30);
    }

    /** 保存一个店家全部商品的选中状态: what 30. */
    public void Select_User_Shopping_Cart(Handler handler, String auth_token, int user_id, boolean is_selected) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        params.put("is_selected", is_selected);
        post(HostAddress.getCartUrl2("select_user_shopping_cart.json"), params, handler, 30);
    }

    /** 全部选中(is_selected 1)或全部取消(0): what 40. */
    public void Select_All_Product_Shopping_Cart(Handler handler, String auth_token, int is_selected) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("is_selected", is_selected);
        post(HostAddress.getCartUrl2("select_all_product_shopping_cart.json"), params, handler, 40);
    }

    /** 获取转发地址: the forward URL of a video (type "2") or a product (type "1"). */
    public void getForwardUrl(Context context, Handler handler, String id, String auth_token, String type, int status) {
        ShowHttpHelperNew.getInstance().get_forward_url(context, handler, id, auth_token, Integer.parseInt(type), status);
    }

    /** 关注: follows the user; the reply comes back as what 7. */
    public void fellowSeller(Context context, Handler handler, String auth_token, String user_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        post(HostAddress.getUserUrl2("fellow_seller.json"), params, handler, 7);
    }

    /** 取消关注: unfollows the user; the reply comes back as what 8. */
    public void delFellowSeller(Context context, Handler handler, String auth_token, String user_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        post(HostAddress.getUserUrl2("del_fellow_seller.json"), params, handler, 8);
    }

    /** An upload token for the file key at the upload store (qiniu/get_up_token.json): reply what status (ShowParser.parseUpToken), failure what 100. */
    public void getUpToken(Handler handler, String key, int status, int type) {
        RequestParams params = new RequestParams();
        params.put("key", key);
        params.put("type", type);
        post(ShowDoApplication.getInstance().getString(R.string.host_address)
                + galsabex.showdo.common.InterfaceConstants.QINIU + galsabex.showdo.common.InterfaceConstants.GET_UP_TOKEN, params, handler, status);
    }

    /** Uploads file under key with the upload token: what status with obj = the file's URL; failure what 100. */
    public void QNUpload(Context context, final Handler handler, java.io.File file, String key, String token,
                         final int status, int type) {
        RequestParams params = new RequestParams();
        params.put("key", key);
        params.put("token", token);
        try {
            params.put("file", file);
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        }
        client.post(ShowDoApplication.getInstance().getString(R.string.host_address)
                + galsabex.showdo.common.InterfaceConstants.QINIU + "upload", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                Message msg = new Message();
                try {
                    com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(new String(binaryData, "utf-8"));
                    if (result.getIntValue("code") == 0) {
                        msg.what = status;
                        msg.obj = result.getString("url");
                    } else {
                        msg.what = 100;
                        msg.obj = result.getString("message");
                    }
                } catch (Exception e) {
                    msg.what = 100;
                    msg.obj = hintNetDontWork;
                }
                handler.sendMessage(msg);
            }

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
     * 聊天用户信息 (userMsgInfo.json), fetched on the calling thread for the IM user info provider:
     * the reply text (ShowParser.parseUserInfo), or null when the request fails.
     */
    public String userMsgInfo(String user_id) {
        final String[] result = new String[1];
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        new com.loopj.android.http.SyncHttpClient().post(HostAddress.getUserUrl2(InterfaceConstants.USER_MSG_INFO), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                result[0] = new String(binaryData, java.nio.charset.Charset.forName("utf-8"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("app_log", "error code=" + statusCode);
            }
        });
        return result[0];
    }

    /**
     * One page of a product type's products; product_type "1" hottest, "2" newest, "3" price
     * ascending, "4" price descending.
     */
    public void typeProductList(Handler handler, String type_id, int current_page, int item_count,
                                String product_type, int status) {
        RequestParams params = new RequestParams();
        params.put("type_id", type_id);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        params.put("product_type", product_type);
        post(HostAddress.getProductUrl2(InterfaceConstants.TYPE_PRODUCT_LIST), params, handler, status);
    }

    /** The signed-in user's page header (profile.json) → ShowParser.parseProfile. */
    public void profile(Handler handler, String auth_token, int status) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        post(HostAddress.getUserUrl2("profile.json"), params, handler, status);
    }

    /** Another user's page header (other_profile.json) → ShowParser.parseOtherProfile. */
    public void otherProfile(Handler handler, String auth_token, String user_id, int status) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        post(HostAddress.getProductUrl2("other_profile.json"), params, handler, status);
    }

    /** The signed-in user's fans (fan_users.json) → ShowParser.parseFansMsg. */
    public void fanUsers(Handler handler, String auth_token, int current_page, int item_count, int status) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getUserUrl2("fan_users.json"), params, handler, status);
    }

    /** The users the signed-in user follows (favorite_users.json) → ShowParser.parseFavoriteUsers. */
    public void favoriteUsers(Handler handler, String auth_token, int current_page, int item_count, int status) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        post(HostAddress.getUserUrl2("favorite_users.json"), params, handler, status);
    }

    /** Payment info for buying now: productInfo as ShowParser.PaymentProductInfo builds it; reply what 20. */
    public void GetPaymentInfo(Context context, Handler handler, String auth_token, String productInfo) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("product_info", productInfo);
        post(HostAddress.getPayUrl2("get_payment_info.json"), params, handler, 20);
    }

    /** Payment info for the selected cart lines; reply what 30. */
    public void Get_Payment_Info_Shopping_Cart(Context context, Handler handler, String auth_token) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        post(HostAddress.getCartUrl2("get_payment_info_shopping_cart.json"), params, handler, 30);
    }

    /** WeChat prepay id for the trade; reply what 70. */
    public void unifiedorder(Context context, Handler handler, String trade_id) {
        RequestParams params = new RequestParams();
        params.put("trade_id", trade_id);
        post(HostAddress.getPayUrl("unifiedorder.json"), params, handler, 70);
    }

    /** UnionPay transaction number (tn) for the trade; reply what 40. */
    public void unionpay(Context context, Handler handler, String auth_token, String trade_id, String total_price) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("trade_id", trade_id);
        params.put("total_price", total_price);
        post(HostAddress.getPayUrl("unionpay.json"), params, handler, 40);
    }

    /** The user's addresses; reply what 10. */
    public void AddressList(Handler handler, String auth_token) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        post(HostAddress.getUserUrl2("address_list.json"), params, handler, 10);
    }

    /** location is the region ids as ShowParser.AddressArray builds them; reply what 0. */
    public void AddAddress(Handler handler, String auth_token, String name, String location, String address,
                           String post_code, String phone_number) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("name", name);
        params.put("location", location);
        params.put("address", address);
        params.put("post_code", post_code);
        params.put("phone_number", phone_number);
        post(HostAddress.getUserUrl2("add_address.json"), params, handler, 0);
    }

    /** A null location keeps the address's region; reply what 1. */
    public void EditAddress(Handler handler, String auth_token, int address_id, String name, String location,
                            String address, String post_code, String phone_number) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("address_id", address_id);
        params.put("name", name);
        params.put("location", location);
        params.put("address", address);
        params.put("post_code", post_code);
        params.put("phone_number", phone_number);
        post(HostAddress.getUserUrl2("edit_address.json"), params, handler, 1);
    }

    /** Makes the address the default one; reply what 20. */
    public void DefaultAddress(Handler handler, String auth_token, int address_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("address_id", address_id);
        post(HostAddress.getUserUrl2("default_address.json"), params, handler, 20);
    }

    /** Deletes the address; reply what 30. */
    public void DelAddress(Handler handler, String auth_token, int address_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("address_id", address_id);
        post(HostAddress.getUserUrl2("del_address.json"), params, handler, 30);
    }

    /** A new trade for the user's unpaid order (pay_type as the caller gives it); reply what 50. */
    public void SettleAccounts(Context context, Handler handler, String auth_token, String order_id, int pay_type) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("pay_type", pay_type);
        post(HostAddress.getPayUrl2(InterfaceConstants.SETTLE_ACCOUNTS), params, handler, 50);
    }

    /** Takes the seller's product off the shelf (del_product.json); reply what 5 → ShowParser.parseDeleteMsg. */
    public void DelProduct(Handler handler, String auth_token, int product_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        post(HostAddress.getProductUrl2(InterfaceConstants.DEL_PRODUCT), params, handler, 5);
    }

    /** The seller's product groups; reply what 12 → ShowParser.parseGetUserProductGroupMsg. */
    public void GetUserProductGroup(Handler handler, String auth_token) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        post(HostAddress.getProductUrl2(InterfaceConstants.GET_USER_PRODUCT_GROUP), params, handler, 12);
    }

    /** Deletes one of the seller's product groups; reply what 14 → ShowParser.parseDeleteGroupMsg. */
    public void DelUserProductGroup(Handler handler, String auth_token, String group_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("group_id", group_id);
        post(HostAddress.getProductUrl2(InterfaceConstants.DEL_USER_PRODUCT_GROUP), params, handler, 14);
    }

    /** The buyer confirms receipt of a shipped order; reply what 15 → ShowParser.parsePostRemarkMsg. */
    public void ConfirmFinishOrder(Handler handler, String auth_token, String order_id) {
        RequestParams params = new RequestParams();
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        post(HostAddress.getOrderUrl2(InterfaceConstants.CONFIRM_FINISH_ORDER), params, handler, 15);
    }
}
