/*
 * Turns the JSON bodies sent back by the app's server into the app's result beans, and builds the
 * few JSON strings the app sends back. Nearly every parse method takes the same path. It starts
 * with a fresh bean, which it returns unchanged for null or empty text. Otherwise it parses the
 * text with fastjson, switches on the integer code field, copies fields through the shared
 * checkNull helper on code 0, and stores a fixed or ShowDoTools.decode message for error codes.
 * The load-more methods append a new page to a bean the caller already holds, and parseADBMsg
 * reads a local SQLite table instead of JSON. parseLogin and parseThirdlogin also write the user
 * id and chat token into Constants, and parseProductContent needs the raw list text that
 * parsePayMsg saved earlier.
 */
package galsabex.showdo.common.tool;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.address.AssetsDatabaseManager;
import galsabex.showdo.address.bean.AddAddressMsg;
import galsabex.showdo.address.bean.AddMsg;
import galsabex.showdo.address.bean.AddressDBMsg;
import galsabex.showdo.address.bean.AddressListMsg;
import galsabex.showdo.address.bean.DMsg;
import galsabex.showdo.cart.bean.ProductCartInfo;
import galsabex.showdo.cart.bean.SelectMsg;
import galsabex.showdo.cart.bean.ShoppingCartMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.friend.bean.AddShoppingCartMsg;
import galsabex.showdo.friend.bean.CircleListMsg;
import galsabex.showdo.friend.bean.CircleMsg;
import galsabex.showdo.friend.bean.CircleSkuMsg;
import galsabex.showdo.friend.bean.ForwardList;
import galsabex.showdo.friend.bean.ForwardMsg;
import galsabex.showdo.friend.bean.ForwardUserMsg;
import galsabex.showdo.friend.bean.ModelListMsg;
import galsabex.showdo.friend.bean.PayMsg;
import galsabex.showdo.friend.bean.PaylistMsg;
import galsabex.showdo.friend.bean.SettleAccountsMsg;
import galsabex.showdo.friend.bean.UnionpayMsg;
import galsabex.showdo.group.bean.ProductListModel;
import galsabex.showdo.group.bean.ProductListMsg;
import galsabex.showdo.im.bean.IMMsgBean;
import galsabex.showdo.im.bean.IMMsgCustomBean;
import galsabex.showdo.im.bean.IMMsgModel;
import galsabex.showdo.my.bean.AuthenticationModel;
import galsabex.showdo.my.bean.BindMsg;
import galsabex.showdo.my.bean.Fans;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.my.bean.ModifyMsg;
import galsabex.showdo.my.bean.MyForwardMsg;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.bean.MyOrderDetailModel;
import galsabex.showdo.my.bean.MyOrderDetailMsg;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.my.bean.MyPageFavoriteProductModel;
import galsabex.showdo.my.bean.MyPageFavoriteProductMsg;
import galsabex.showdo.my.bean.MyPageFavoriteUserModel;
import galsabex.showdo.my.bean.MyPageFavoriteUserMsg;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.my.bean.MyRegisterInfoModel;
import galsabex.showdo.my.bean.MyRegisterInfoMsg;
import galsabex.showdo.my.bean.MyRegisterMsg;
import galsabex.showdo.my.bean.MyGalsabexMsg;
import galsabex.showdo.my.bean.NotificationSetting;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.bean.OtherPageShareModel;
import galsabex.showdo.my.bean.OtherPageShareMsg;
import galsabex.showdo.my.bean.OtherPageVideoModel;
import galsabex.showdo.my.bean.OtherPageVideoMsg;
import galsabex.showdo.my.bean.Setting;
import galsabex.showdo.my.voucher.bean.VoucherModel;
import galsabex.showdo.pay.bean.BankListMsg;
import galsabex.showdo.pay.bean.CurrentCardMsg;
import galsabex.showdo.pay.bean.MoneyInfoMsg;
import galsabex.showdo.pay.bean.WeChatMsg;
import galsabex.showdo.product.bean.AddStandardModel;
import galsabex.showdo.product.bean.ForwardProductBean;
import galsabex.showdo.product.bean.TypeModel;
import galsabex.showdo.product.bean.TypeMsg;
import galsabex.showdo.shop.bean.AuthenticationMsg;
import galsabex.showdo.shop.bean.CommonMsg;
import galsabex.showdo.shop.bean.DeleteMsg;
import galsabex.showdo.shop.bean.ForwardChargeInfoModel;
import galsabex.showdo.shop.bean.ForwardChargeInfoMsg;
import galsabex.showdo.shop.bean.GetLogisticsCompany;
import galsabex.showdo.shop.bean.GetLogisticsListMsg;
import galsabex.showdo.shop.bean.GetUserProductGroupModel;
import galsabex.showdo.shop.bean.GetUserProductGroupMsg;
import galsabex.showdo.shop.bean.GroupOfProductModel;
import galsabex.showdo.shop.bean.GroupOfProductMsg;
import galsabex.showdo.shop.bean.OrderDetailModel;
import galsabex.showdo.shop.bean.OrderDetailMsg;
import galsabex.showdo.shop.bean.PostLogisticsInfo;
import galsabex.showdo.shop.bean.PostRemarkMsg;
import galsabex.showdo.shop.bean.ProductManageModel;
import galsabex.showdo.shop.bean.ProductManageMsg;
import galsabex.showdo.shop.bean.ShareListModel;
import galsabex.showdo.shop.bean.ShareListMsg;
import galsabex.showdo.shop.bean.ShareUserProductListModel;
import galsabex.showdo.shop.bean.ShopManageMsg;
import galsabex.showdo.square.bean.BannerImgs;
import galsabex.showdo.square.bean.HotGroupImgs;

/**
 * Holds no instance fields; the only shared state is the static checkNull helper that every field
 * read goes through. One instance therefore serves every caller, and getInstance is the only way
 * to reach it because the constructor is private.
 */
public class ShowParser {
    /*JSON工具类*/
    private static FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * Private, so the holder class below is the only place an instance is created.
     */
    private ShowParser() {

    }

    /**
     * The nested holder is initialized only on the first getInstance call. The JVM's
     * class-initialization rules make that single creation happen once, even when several threads
     * call getInstance at the same moment, with no locking written here.
     */
    private static class ShowParserHolder {
        private final static ShowParser instance = new ShowParser();
    }

    /**
     * Returns the one instance held by ShowParserHolder; every call after the first returns the
     * same object.
     */
    public static ShowParser getInstance() {
        return ShowParserHolder.instance;
    }

    /**
     * 判断json是否为空
     */
    public boolean isStrEmpty(String json) {
        // Only null and the zero-length string count as empty. A string of spaces returns false,
        // so callers go on and hand it to JSON.parseObject. The ternary just restates the boolean
        // expression, so the result is the same as the condition itself.
        return (json == null) || ("".equals(json)) ? true : false;
    }

    /*解析热卖组头item的图片数据*/
    private List<HotGroupImgs> parseGroupContent(JSONObject obj) {
        // Reads the object as if it were an array keyed by one-based string indexes. For an object
        // of size 3 the loop asks for the keys "1", "2" and "3", so the keys must run upward from
        // "1" with no gaps for each lookup to find its entry; keys such as "0" or "a" are never
        // read.
        List<HotGroupImgs> result = new ArrayList<HotGroupImgs>();
        for (int i = 0; i < obj.size(); i++) {
            JSONObject temp = obj.getJSONObject(Integer.toString(i + 1));
            result.add(new HotGroupImgs(checkNull.getString(temp, "image"), checkNull.getString(temp, "group_item_id")));
        }
        return result;
    }

    /*广场页面轮播图解析*/
    public List<BannerImgs> square_header(String json) {
        // Returns an empty list for empty input. Otherwise each element of the list array becomes
        // one banner made from its id and recommend_image, with 0 always passed as the second
        // constructor argument. No code is checked first, so a non-empty body must carry a list
        // array for array.size() to work.
        List<BannerImgs> result = new ArrayList<BannerImgs>();
        if (!isStrEmpty(json)) {
            JSONObject array_json = JSON.parseObject(json);
            JSONArray array = array_json.getJSONArray("list");
            for (int i = 0; i < array.size(); i++) {
                JSONObject temp = array.getJSONObject(i);
               BannerImgs res = new  BannerImgs(checkNull.getString(temp, "id"), 0, checkNull.getString(temp, "recommend_image"));
                result.add(res);
            }
        }
        return result;
    }

    /*登录信息解析*/
    public MyLoginMsg parseLogin(String json) {
        // On code 0 the bean is filled field by field, and its Setting and NotificationSetting
        // objects are created and linked to the result before any nested JSON is read. Any other
        // code keeps only the code and the message passed through ShowDoTools.decode, leaving
        // every user field at its default.
        MyLoginMsg result = new MyLoginMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    result.setAvatar(checkNull.getString(obj, "avatar"));
                    result.setNick_name(checkNull.getString(obj, "nick_name"));
                    result.setSeller_level(checkNull.getString(obj, "seller_level"));
                    result.setConsumer_level(checkNull.getString(obj, "consumer_level"));
                    result.setAuth_token(checkNull.getString(obj, "auth_token"));
                    result.setChat_token(checkNull.getString(obj, "chat_token"));
                    result.setIs_securied_transaction(checkNull.getString(obj, "is_securied_transaction"));
                    result.setIs_seven_day_refund(checkNull.getString(obj, "is_seven_day_refund"));
                    result.setPhone_number(checkNull.getString(obj, "phone_number"));
                    result.setShopping_package_count(checkNull.getString(obj, "shopping_package_count"));
                    result.setIf_vip(checkNull.getIntValue(obj, "if_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(obj, "if_official_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(obj, "if_celebrity_vip"));
                    Setting setting = new Setting();
                    result.setSetting(setting);
                    NotificationSetting notificationSetting = new NotificationSetting();
                    setting.setNotificationSetting(notificationSetting);
                    // Each nested level is fetched as a string through checkNull and parsed again
                    // with JSON.parseObject. It is two hops, setting and then
                    // notification_setting, from the top object down to the four notification
                    // flags read below.
                    JSONObject settingObj = JSON.parseObject(checkNull.getString(obj, "setting"));
                    JSONObject notification_setting = JSON.parseObject(checkNull.getString(settingObj, "notification_setting"));
                    notificationSetting.setNotification_detail(checkNull.getIntValue(notification_setting, "notification_detail"));
                    notificationSetting.setNotification_immediate(checkNull.getIntValue(notification_setting, "notification_immediate"));
                    notificationSetting.setNotification_order(checkNull.getIntValue(notification_setting, "notification_order"));
                    notificationSetting.setNotification_system(checkNull.getIntValue(notification_setting, "notification_system"));
                    /*将user_id及chat_token存起来*/
                    Constants.USER_ID = checkNull.getString(obj, "user_id");
                    Constants.USER_CHAT_TOKEN = checkNull.getString(obj, "chat_token");
                    break;
                default:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
            }
        }
        return result;
    }

    /*注册信息解析*/
    public MyRegisterMsg parseRegister(String json) {
        // Code 0 carries the auth token and user id. Codes 1, 2 and 3 get fixed Chinese messages
        // for a user name already taken, a phone number already registered and an invalid phone
        // number. Any other code falls back to the server's message through ShowDoTools.decode, so
        // every non-empty response ends with a code and, on failure, a message.
        MyRegisterMsg result = new MyRegisterMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setAuth_token(checkNull.getString(obj, "auth_token"));
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    break;
                case 1:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("用户名已注册");
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("手机号已经注册过！");
                    break;
                case 3:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("非法手机号");
                    break;
                default:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
            }
        }
        return result;
    }

    /*解析朋友圈*/
    public CircleMsg parseCircle(String json) {
        // Reads one page of the feed. Only codes 0 and 2 are handled; any other code leaves the
        // bean with its default code and no message, and an empty body leaves the entry list
        // untouched.
        CircleMsg result = new CircleMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:/*返回参数格式0*/
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    // The list is parsed only when its text is neither empty nor the literal
                    // false, which covers a response whose list is false instead of an array.
                    // Calling isEmpty on the result expects checkNull.getString to hand back a
                    // non-null string for the list key.
                    if (!checkNull.getString(obj, "list").isEmpty() && !checkNull.getString(obj, "list").equals("false")) {
                        JSONArray array = JSON.parseArray(checkNull.getString(obj, "list"));
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            // The type field picks the layout. Type 0 is a product post with
                            // prices, forwarders and a favourite flag. Type 1 is a plain video
                            // whose id, title, video and head image are stored in the product
                            // fields of the same bean, plus a play count. Entries of any other
                            // type are skipped and never reach the list.
                            switch (checkNull.getIntValue(temp, "type")) {
                                case 0:
                                    CircleListMsg msg = new CircleListMsg();
                                    msg.setType(0);
                                    msg.setUser_id(checkNull.getString(temp, "user_id"));
                                    msg.setNick_name(checkNull.getString(temp, "nick_name"));
                                    msg.setProduct_description(checkNull.getString(temp, "product_description"));
                                    msg.setProduct_id(checkNull.getString(temp, "product_id"));
                                    msg.setProduct_name(checkNull.getString(temp, "product_name"));
                                    msg.setHeader_image(checkNull.getString(temp, "product_head_image"));
                                    msg.setProduct_video(checkNull.getString(temp, "product_video"));
                                    msg.setAvatar(checkNull.getString(temp, "avatar"));
                                    msg.setMin_price(checkNull.getString(temp, "min_price"));
                                    msg.setMax_price(checkNull.getString(temp, "max_price"));
                                    msg.setForward_count(checkNull.getIntValue(temp, "forward_count"));
                                    msg.setPublish_date(checkNull.getString(temp, "publish_date"));
                                    msg.setForward_charge(checkNull.getString(temp, "forward_charge"));
                                    msg.setIs_faved(checkNull.getBoolean(temp, "is_faved"));
                                    // A forward_user_list whose text is "0" means nobody has
                                    // forwarded the post. Any other value is read as an array of
                                    // user id and avatar pairs, each appended to the bean's
                                    // forward list in array order.
                                    if (!checkNull.getString(temp, "forward_user_list").equals("0")) {
                                        JSONArray array1 = temp.getJSONArray("forward_user_list");
                                        for (int j = 0; j < array1.size(); j++) {
                                            JSONObject tmp = array1.getJSONObject(j);
                                            msg.getForwardLists().add(new ForwardList(checkNull.getIntValue(tmp, "user_id"), checkNull.getString(tmp, "avatar")));
                                        }
                                    }
                                    result.getListMsgs().add(msg);
                                    break;
                                case 1:
                                    CircleListMsg msg1 = new CircleListMsg();
                                    msg1.setType(1);
                                    msg1.setUser_id(checkNull.getString(temp, "user_id"));
                                    msg1.setNick_name(checkNull.getString(temp, "nick_name"));
                                    msg1.setAvatar(checkNull.getString(temp, "avatar"));
                                    msg1.setProduct_id(checkNull.getString(temp, "normal_video_id"));
                                    msg1.setProduct_name(checkNull.getString(temp, "normal_video_title"));
                                    msg1.setProduct_video(checkNull.getString(temp, "normal_video"));
                                    msg1.setHeader_image(checkNull.getString(temp, "normal_head_image"));
                                    msg1.setForward_count(checkNull.getIntValue(temp, "forward_count"));
                                    msg1.setVideo_play_count(checkNull.getIntValue(temp, "video_play_count"));
                                    result.getListMsgs().add(msg1);
                                    break;
                            }
                        }
                    }
                    break;
                // Code 2 marks the end of paging and gets a fixed message saying the list has
                // reached its end; no entries are read.
                case 2:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("列表已到头！");
                    break;
            }
        }
        return result;
    }

    /*解析加入购物车*/
    public AddShoppingCartMsg parseAddShoppingCart(String json) {
        // Maps codes 0, 1 and 2 to fixed messages for success, a full cart and a product that does
        // not exist. Other codes leave the bean with its defaults and no message.
        AddShoppingCartMsg result = new AddShoppingCartMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMsg("加入成功");
                    break;
                case 1:
                    result.setCode(1);
                    result.setMsg("购物车内商品数已达到上限");
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg("该商品不存在");
                    break;
            }
        }
        return result;
    }

    /*解析发布商品返回的product_id*/
    public String parseCreateProductId(String json) {
        // Returns the id field of the response, or an empty string when the input is null or
        // empty. No code is checked, so an error body yields whatever checkNull returns for the
        // missing id.
        String result = "";
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            result = checkNull.getString(obj, "id");
        }
        return result;
    }

    /*解析购买数据*/
    public CircleSkuMsg parseCircleBuy(String json) {
        // Only code 0 fills the bean; other codes leave it at its defaults. The product's data
        // sits in a list object that is fetched as text and parsed again with JSON.parseObject.
        CircleSkuMsg result = new CircleSkuMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    JSONObject listObj = JSON.parseObject(checkNull.getString(obj, "list"));
                    // The product_id value is stored through setOrder_id, so callers read the
                    // product id from the order id field of CircleSkuMsg.
                    result.setOrder_id(checkNull.getString(listObj, "product_id"));
                    result.setProduct_name(checkNull.getString(listObj, "product_name"));
                    result.setHeader_image(checkNull.getString(listObj, "product_head_image"));
                    result.setProduct_type(checkNull.getString(listObj, "product_type"));
                    // Prices are read as doubles here, while most other methods in this class keep
                    // prices as strings.
                    result.setMin_price(checkNull.getDouble(listObj, "min_price"));
                    result.setProduct_delivery_price(checkNull.getDouble(listObj, "product_delivery_price"));
                    // product_type is stored as text above and, when that text is not empty, is
                    // also read as an array. Each entry becomes a ModelListMsg with its type id,
                    // type name, stock and price, appended in array order.
                    if (!checkNull.getString(listObj, "product_type").isEmpty()) {
                        JSONArray array = listObj.getJSONArray("product_type");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            result.getModellist().add(new ModelListMsg(checkNull.getIntValue(temp, "type_id"), checkNull.getString(temp, "type_name"),
                                    checkNull.getIntValue(temp, "stock"), checkNull.getDouble(temp, "type_price")));
                        }
                    }
                    break;
            }
        }
        return result;
    }

    /*解析通用接口返回数据*/
    public ReturnMsgModel getReturnMsg(String json) {
        // Copies code, normal_id, product_id and the decoded message whatever the code is, so
        // callers have to branch on the code themselves before trusting the id fields.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            result.setCode(checkNull.getIntValue(obj, "code"));
            result.setNormal_id(checkNull.getString(obj, "normal_id"));
            result.setProduct_id(checkNull.getString(obj, "product_id"));
            result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
        }
        return result;
    }

    /*处理发布商品中的标准数据*/
    public String codePublishProduct(List<AddStandardModel> content) {
        // Serializes each spec row into one JSON object holding type_name, price and stock, in
        // list order. An empty list yields an empty array, and a null list throws when the loop
        // starts.
        JSONArray array = new JSONArray();
        for (AddStandardModel tmp : content) {
            JSONObject temp = new JSONObject();
            // type_id is written only when the row has one, so rows with a null id go out without
            // that key while the others carry it.
            if(tmp.getType_id()!=null) {
                temp.put("type_id", tmp.getType_id());
            }
            temp.put("type_name", tmp.getType());
            temp.put("price", tmp.getPrice());
            temp.put("stock", tmp.getCount());
            array.add(temp);
        }
        return array.toString();
    }

    /*处理发布单独设置的数据*/
    public String codePublishSingle(String price, String count, String type_name) {
        // Wraps one price, stock count and type name into a one-element array. It is the same
        // shape codePublishProduct gives for a single row with no type_id, so the server sees one
        // format either way.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("type_name", type_name);
        object.put("price", price);
        object.put("stock", count);
        array.add(object);
        return array.toString();
    }

    /*购物车信息解析*/
    public ShoppingCartMsg parseShoppingCart(String json) {
        // Flattens the shops and their products into one list of ProductCartInfo, and records for
        // each shop user id where that shop's products start and how many there are. lastUserSize
        // is the running count of products placed so far. It only changes for shops whose product
        // array is present.
        ShoppingCartMsg result = new ShoppingCartMsg();
        int lastUserSize = 0;
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    result.setTotal_count(checkNull.getIntValue(obj, "total_count"));
                    result.setTotal_price(checkNull.getString(obj, "total_price"));
                    result.setTotal_selected(checkNull.getBoolean(obj, "toatl_selected"));
                    if (!checkNull.getString(obj, "list").isEmpty() && !checkNull.getString(obj, "list").equals("false")) {
                        JSONArray array = obj.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp1 = array.getJSONObject(i);
                            // Each list entry is replaced by its nested user object, which holds
                            // the shop fields and that shop's product array.
                            tmp1 = JSON.parseObject(checkNull.getString(tmp1, "user"));
                            JSONArray arr = tmp1.getJSONArray("product");
                            String secondString;
                            // A shop with no product array adds no items and no userSizeList
                            // entry, and it does not move the running count.
                            if (arr != null) {
                                int first = 0;
                                for (int j = 0; j < arr.size(); j++) {
                                    if (j == 0) {
                                        // first is the index in the flattened list where this
                                        // shop's first product lands. It is taken before any of
                                        // the shop's products are added and copied onto every item
                                        // of that shop. With a first shop of 2 products, the
                                        // second shop's items all get 2.
                                        first = result.getProductCartInfos().size();
                                    }
                                    JSONObject tmp2 = arr.getJSONObject(j);
                                    ProductCartInfo item = new ProductCartInfo();
                                    item.setUser_id(checkNull.getIntValue(tmp1, "user_id"));
                                    item.setNick_name(checkNull.getString(tmp1, "nick_name"));
                                    item.setAvatar(checkNull.getString(tmp1, "avatar"));
                                    item.setShop_total_count(checkNull.getIntValue(tmp1, "shop_total_count"));
                                    item.setShop_total_price(checkNull.getString(tmp1, "shop_total_price"));
                                    item.setUser_is_selected(checkNull.getBoolean(tmp1, "is_selected"));
                                    // Each item also keeps the shop's whole product array as text.
                                    // The shop's totals, nick name, avatar and selection flag are
                                    // repeated on every product of the same shop.
                                    item.setProduct(checkNull.getString(tmp1, "product"));
                                    item.setProduct_id(checkNull.getString(tmp2, "product_id"));
                                    item.setProduct_name(checkNull.getString(tmp2, "product_name"));
                                    item.setProduct_image(checkNull.getString(tmp2, "product_image"));
                                    item.setProduct_price(checkNull.getString(tmp2, "product_price"));
                                    item.setProduct_type(checkNull.getString(tmp2, "product_type"));
                                    item.setProduct_type_id(checkNull.getIntValue(tmp2, "product_type_id"));
                                    item.setProduct_status(checkNull.getIntValue(tmp2, "product_status"));
                                    item.setProduct_stock(checkNull.getIntValue(tmp2, "product_stock"));
                                    item.setProduct_user_id(checkNull.getIntValue(tmp2, "product_user_id"));
                                    item.setProduct_count(checkNull.getIntValue(tmp2, "product_count"));
                                    item.setProduct_is_selected(checkNull.getBoolean(tmp2, "is_select"));
                                    // Only the first product of each shop has firstlist set, which
                                    // marks where each shop's run of items begins.
                                    item.setFirstlist(j == 0);
                                    item.setFirstPosition(first);
                                    item.setSid(checkNull.getString(tmp2, "sid"));
                                    item.setIs_on_market(checkNull.getIntValue(tmp2,"is_on_market"));
                                    result.getProductCartInfos().add(item);
                                }
                                // userSizeList maps user id to "start,count". With shops of 2, 3
                                // and 1 products, the first gets "0,2" and lastUserSize becomes 2,
                                // the second "2,3" and 5, and the third "5,1" and 6. The first
                                // branch writes i, which is 0 there, so both branches give the
                                // same start as first.
                                if (i == 0) {
                                    secondString = i + "," + arr.size();
                                    lastUserSize = arr.size();
                                } else {
                                    secondString = (lastUserSize) + "," + arr.size();
                                    lastUserSize += arr.size();
                                }
                                // A later shop with the same user id replaces the earlier entry,
                                // since Map.put keeps one value per key.
                                result.getUserSizeList().put(checkNull.getIntValue(tmp1, "user_id"), secondString);
                            }
                        }
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
            }
        }
        return result;
    }

    /*支付信息解析*/
    public PayMsg parsePayMsg(String json) {
        // Builds the checkout view: totals, the delivery address, one PaylistMsg per product
        // grouped by shop, and the voucher list. Code 2 gets a fixed message that the product does
        // not exist; other codes leave the defaults.
        PayMsg result = new PayMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setTotal_count(checkNull.getIntValue(obj, "total_count"));
                    result.setTotal_price(checkNull.getString(obj, "total_price"));
                    result.setTotal_delivery_charge(checkNull.getString(obj, "total_delivery_charge"));
                    result.setShop_type(checkNull.getString(obj, "shop_type"));
                    // reserver_info is treated as an address only when its text contains a brace.
                    // Anything else, such as false or an empty value, sets Reserve_info to 0 and
                    // leaves the address fields unset, so callers check that flag before showing
                    // an address.
                    if (checkNull.getString(obj, "reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(obj, "reserver_info"));
                        result.setReserve_info(1);
                        result.setInfoId(checkNull.getIntValue(obj1, "id"));
                        result.setInfoName(checkNull.getString(obj1, "name"));
                        result.setInfoTel(checkNull.getString(obj1, "phone_number"));
                        result.setInfoAddress(checkNull.getString(obj1, "address"));
                        result.setInfoLocation(checkNull.getString(obj1, "location"));
                    } else {
                        result.setReserve_info(0);
                    }
                    if (!checkNull.getString(obj, "list").isEmpty() && !checkNull.getString(obj,"list").equals("false")) {
                        JSONArray array = obj.getJSONArray("list");
                        // The raw list text is kept on the bean because parseProductContent later
                        // parses it again to build the order content sent with shop remarks.
                        result.setList(checkNull.getString(obj, "list"));
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp1 = array.getJSONObject(i);
                            JSONObject tmp3 = JSON.parseObject(checkNull.getString(tmp1,"user"));
                            // first is reset for each shop and, as in parseShoppingCart, becomes
                            // the flattened index of that shop's first product. Each PaylistMsg
                            // also gets a flag for being the shop's first product and one for its
                            // last, j == arr.size() - 1. For a shop of 3 products the pair runs
                            // (true,false), (false,false), (false,true).
                            int first = 0;
                            if(!checkNull.getString(tmp3, "product").isEmpty()) {
                                JSONArray arr = tmp3.getJSONArray("product");
                                for (int j = 0; j < arr.size(); j++) {
                                    if (j == 0) {
                                        first = result.getPaylistMsgs().size();
                                    }
                                    JSONObject tmp2 = arr.getJSONObject(j);
                                    result.getPaylistMsgs().add(new PaylistMsg(checkNull.getIntValue(tmp3,"user_id"), checkNull.getString(tmp3, "nick_name"),
                                            checkNull.getString(tmp3, "avatar"), checkNull.getString(tmp3, "shop_total_price"), checkNull.getIntValue(tmp3, "shop_total_count"),
                                            checkNull.getString(tmp3, "shop_delivery_charge"), checkNull.getIntValue(tmp2, "id"), checkNull.getString(tmp2, "product_name"),
                                            checkNull.getString(tmp2, "product_image"), checkNull.getIntValue(tmp2, "type_id"), checkNull.getString(tmp2, "product_type"),
                                            checkNull.getIntValue(tmp2, "product_status"), checkNull.getIntValue(tmp2, "product_stock"), checkNull.getIntValue(tmp2, "product_count"),
                                            checkNull.getString(tmp2,"product_delivery_price"),checkNull.getString(tmp2,"product_price"),checkNull.getFloat(tmp2,"forward_charge"),
                                            checkNull.getString(tmp3, "shop_type"), checkNull.getIntValue(tmp2,"is_on_market"),j==0,j==arr.size()-1, first));
                                }
                            }
                        }
                    }
                    // Vouchers are read only when present and not false. Otherwise
                    // setVoucherModels is never called, so the bean keeps whatever voucher list it
                    // was created with.
                    if(!checkNull.getString(obj,"vouchers").isEmpty() && !checkNull.getString(obj,"vouchers").equals("false")){
                        JSONArray voucherList = obj.getJSONArray("vouchers");
                        List<VoucherModel> models = new ArrayList<>();
                        result.setVoucherModels(models);
                        for(int i=0;i<voucherList.size();i++){
                            VoucherModel model = new VoucherModel();
                            JSONObject modelJson =  voucherList.getJSONObject(i);
                            model.setVoucher_sn(checkNull.getString(modelJson,"voucher_sn"));
                            model.setVoucher_amount(checkNull.getString(modelJson,"voucher_amount"));
                            model.setVoucher_description(checkNull.getString(modelJson,"voucher_description"));
                            models.add(model);
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("商品不存在");
                    break;
            }
        }
        return result;
    }

    /*生成商品信息串*/
    public String PaymentProductInfo(String id, int count, int type_id) {
        // Builds a one-product order string. For id "12", count 2 and type 5 the array holds one
        // object with product_id "12", product_count 2 and product_type_id 5.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("product_id", id);
        object.put("product_count", count);
        object.put("product_type_id", type_id);
        array.add(object);
        return array.toString();
    }

    /*我的---解析我的页面资料*/
    public MyPageMsg parseProfile(String json) {
        // Fills the profile on code 0. Any other code stores the code and decoded message, so
        // every non-empty response ends with a code on the bean.
        MyPageMsg result = new MyPageMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setNick_name(checkNull.getString(object, "nick_name"));
                    result.setGender(checkNull.getString(object, "gender"));
                    result.setAvatar(checkNull.getString(object, "avatar"));
                    result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
                    result.setIf_authentication(checkNull.getIntValue(object, "if_authentication"));
                    result.setShop_header(checkNull.getString(object,"shop_header"));
                    result.setOpen_date(checkNull.getString(object, "open_date"));
                    result.setProvince(checkNull.getString(object, "province"));
                    result.setHeader_video(checkNull.getString(object, "header_video"));
                    result.setIf_wechat(checkNull.getIntValue(object, "if_wechat"));
                    result.setIf_weibo(checkNull.getIntValue(object, "if_weibo"));
                    result.setSignature(checkNull.getString(object, "signature"));
                    result.setFavorite_product_count(checkNull.getIntValue(object, "favorite_product_count"));
                    result.setFriend_shop_count(checkNull.getIntValue(object, "friend_shop_count"));
                    result.setShare_count(checkNull.getIntValue(object, "share_count"));
                    result.setVideo_count(checkNull.getIntValue(object, "video_count"));
                    result.setFans_count(checkNull.getIntValue(object, "fans_count"));
                    result.setNormal_count(checkNull.getIntValue(object, "normal_count"));
                    result.setHeader_video_id(checkNull.getString(object, "header_video_id"));
                    // shop_agreement is handed over as the fastjson JSONArray itself, read
                    // straight from the object without checkNull, so the bean holds fastjson's
                    // type rather than a list of beans.
                    result.setShop_agreement(object.getJSONArray("shop_agreement"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /*我的---------解析用户首页头部视频*/
    public MyPageVideoMsg parseUserVideo(String json) {
        // Code 0 stores only the code on the bean. Code 2 also stores the decoded message, and any
        // other code leaves the defaults.
        MyPageVideoMsg result = new MyPageVideoMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    if (!checkNull.getString(object, "list").isEmpty()) {
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            array.getJSONObject(i);
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }


    /*我的---------解析我的商品收藏*/
    public MyPageFavoriteProductMsg parseFavoriteProducts(String json) {
        // A code of -1 is ruled out before the switch, and codes other than 0 and 2 also fall
        // through with no change, so both end with the defaults. Code 0 needs a list array, since
        // it is read without a null check.
        MyPageFavoriteProductMsg result = new MyPageFavoriteProductMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            if (checkNull.getIntValue(object, "code") != -1) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0:
                        result.setCode(checkNull.getIntValue(object, "code"));
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            MyPageFavoriteProductModel item = new MyPageFavoriteProductModel();
                            // Type 1 entries are products with a minimum price. Type 2 entries are
                            // plain videos whose id, title, head image and video come from
                            // normal_video keys into the same fields. An entry of any other type
                            // is still added to the list, with its type and fields at the bean's
                            // defaults.
                            switch (checkNull.getIntValue(tmp,"type")) {
                                case 1:
                                    item.setType(1);
                                    item.setId(checkNull.getString(tmp, "product_id"));
                                    item.setHeader_image(checkNull.getString(tmp, "product_head_image"));
                                    item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                    item.setProduct_min_price(checkNull.getFloat(tmp, "min_price"));
                                    // The publish date is read as a long, not as a string, so
                                    // callers format it themselves.
                                    item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                    item.setProduct_video(checkNull.getString(tmp, "product_video"));
                                    item.setVideo_play_count(checkNull.getIntValue(tmp, "video_play_count"));
                                    break;
                                case 2:
                                    item.setType(2);
                                    item.setId(checkNull.getString(tmp,"normal_video_id"));
                                    item.setProduct_name(checkNull.getString(tmp,"normal_video_title"));
                                    item.setHeader_image(checkNull.getString(tmp,"normal_video_head_image"));
                                    item.setPublish_date(checkNull.getLong(tmp,"publish_date"));
                                    item.setProduct_video(checkNull.getString(tmp,"normal_video"));
                                    item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                    break;
                            }
                            result.getList().add(item);
                        }
                        break;
                    case 2:
                        result.setCode(checkNull.getIntValue(object, "code"));
                        result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                }
            }
        }
        return result;
    }

    /*我的---------解析我的用户收藏*/
    public MyPageFavoriteUserMsg parseFavoriteUsers(String json) {
        // Code 0 needs a list array, since its size is read with no null check. Each entry becomes
        // one user model, with the VIP flags and counts passed in constructor order; fans_count
        // and friend_shop_count stay strings.
        MyPageFavoriteUserMsg result = new MyPageFavoriteUserMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject tmp = array.getJSONObject(i);
                        result.getList().add(new MyPageFavoriteUserModel(checkNull.getString(tmp, "user_id"), checkNull.getString(tmp, "avatar"),
                                checkNull.getString(tmp, "nick_name"), checkNull.getIntValue(tmp, "if_vip"), checkNull.getIntValue(tmp, "is_faved"),
                                checkNull.getString(tmp, "signature"), checkNull.getIntValue(tmp, "if_official_vip"), checkNull.getIntValue(tmp, "if_celebrity_vip"),
                                checkNull.getString(tmp, "fans_count"), checkNull.getString(tmp, "friend_shop_count")));
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /*我的---------------加载更多用户收藏*/
    public MyPageFavoriteUserMsg loadMoreFavoriteUsers(MyPageFavoriteUserMsg input, String json) {
        // Appends the next page to the bean the caller already holds and returns that same object.
        // The body is parsed here for the code, and again inside parseFavoriteUsers for the
        // entries, so the text is parsed twice per call.
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    input.setCode(0);
                    input.getList().addAll(parseFavoriteUsers(json).getList());
                    break;
                case 2:
                    // On code 2 the earlier pages stay in the list, and only the code and message
                    // change.
                    input.setCode(2);
                    input.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return input;
    }

    /*-----------------------------------我的-账户设置-------------------------------*/
    /*修改资料返回结果*/
    public ModifyMsg parseModifyInfo(String json) {
        // Stores the code and message for any code. Unlike most methods here, the message is kept
        // as received, without ShowDoTools.decode.
        ModifyMsg result = new ModifyMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setCode(checkNull.getIntValue(object, "code"));
            result.setMessage(checkNull.getString(object, "message"));
        }
        return result;
    }

    /*------------------------我的页的用户信息------------------------------*/
    public MyGalsabexMsg paseInfo(String json) {
        // Reads the profile with no code check, so an error body still yields a bean with default
        // fields. if_wechat and if_weibo become true only for the exact string "1"; any other text
        // gives false.
        MyGalsabexMsg result = new MyGalsabexMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setUser_id(checkNull.getString(object, "user_id"));
            result.setAvatar(checkNull.getString(object, "avatar"));
            result.setNick_name(checkNull.getString(object, "nick_name"));
            result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
            result.setIf_wechat(checkNull.getString(object, "if_wechat").equals("1") ? true : false);
            result.setIf_weibo(checkNull.getString(object, "if_weibo").equals("1") ? true : false);
            result.setMobile(checkNull.getString(object, "mobile"));
            result.setAddress(checkNull.getString(object, "address"));
            result.setAge(checkNull.getString(object, "age"));
            result.setGender(checkNull.getString(object, "gender"));
            result.setAll_count(checkNull.getIntValue(object, "all_count"));
            result.setUnpay_count(checkNull.getIntValue(object, "unpay_count"));
            result.setUnreceive_count(checkNull.getIntValue(object, "unreceive_count"));
            result.setComplete_count(checkNull.getIntValue(object, "complete_count"));
            result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
            result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
            result.setOrder_payment_wait_count(checkNull.getString(object, "order_payment_wait_count"));
        }
        return result;
    }

    /**
     * Reads the same bean as paseInfo but from a differently shaped response. The order total
     * comes from all_order_count instead of all_count, province replaces address and age, and
     * signature and shop_agreement are added. No code is checked here either.
     */
    public MyGalsabexMsg paseInfo2(String json) {
        MyGalsabexMsg result = new MyGalsabexMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setUser_id(checkNull.getString(object, "user_id"));
            result.setAvatar(checkNull.getString(object, "avatar"));
            result.setNick_name(checkNull.getString(object, "nick_name"));
            result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
            result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
            result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
            result.setIf_wechat(checkNull.getString(object, "if_wechat").equals("1") ? true : false);
            result.setIf_weibo(checkNull.getString(object, "if_weibo").equals("1") ? true : false);
            result.setMobile(checkNull.getString(object, "mobile"));
            result.setProvince(checkNull.getString(object, "province"));
            result.setGender(checkNull.getString(object, "gender"));
            result.setAll_count(checkNull.getIntValue(object, "all_order_count"));
            result.setUnpay_count(checkNull.getIntValue(object, "unpay_count"));
            result.setUnreceive_count(checkNull.getIntValue(object, "unreceive_count"));
            result.setComplete_count(checkNull.getIntValue(object, "complete_count"));
            result.setSignature(checkNull.getString(object, "signature"));
            result.setOrder_payment_wait_count(checkNull.getString(object,"order_payment_wait_count"));
            result.setShop_agreement(object.getJSONArray("shop_agreement"));
        }
        return result;
    }

    /**
     * 加载认证界面信息
     */
    public AuthenticationModel authenticationPerview(String json, int type) {
        // data is fetched before the code is checked, so on code 0 the response must carry a data
        // object. The basic and bank sections are always copied, and type chooses which further
        // section is read.
        AuthenticationModel model = new AuthenticationModel();
        if (!isStrEmpty(json)) {
            JSONObject root = JSON.parseObject(json);
            JSONObject data = root.getJSONObject("data");
            switch (checkNull.getIntValue(root, "code")) {
                case 0:
                    model.setCode(0);
                    JSONObject basicObject = data.getJSONObject("basic_info");
                    JSONObject bankObject = data.getJSONObject("bank_info");
                    JSONObject cardObject = data.getJSONObject("card_info");
                    JSONObject celebrityObject = data.getJSONObject("celebrity_info");
                    JSONObject officialObject = data.getJSONObject("official_info");
                    model.setNickname(checkNull.getString(basicObject, "nickname"));
                    model.setReal_name(checkNull.getString(basicObject, "real_name"));
                    model.setCard_number(checkNull.getString(basicObject, "card_number"));
                    model.setPhone_number(checkNull.getString(basicObject, "phone_number"));
                    model.setQq_or_wechat_number(checkNull.getString(basicObject, "qq_or_wechat_number"));
                    model.setBank_type(checkNull.getString(bankObject, "bank_type"));
                    model.setBank_card_number(checkNull.getString(bankObject, "bank_card_number"));
                    model.setBank_open_area(checkNull.getString(bankObject, "bank_open_area"));
                    model.setBank_name(checkNull.getString(bankObject, "bank_name"));
                    model.setBank_branch(checkNull.getString(bankObject, "bank_branch"));
                    // Type 1 adds the ID card images. Type 2 adds the card images plus the
                    // celebrity links and identity image. Type 3 adds the seven official document
                    // images. Any other type reads only basic and bank info; type 3, for example,
                    // never reads card_info even when it is present.
                    if (type == 1) {
                        model.setCard_front_image(checkNull.getString(cardObject, "card_front_image"));
                        model.setCard_back_image(checkNull.getString(cardObject, "card_back_image"));
                    } else if (type == 2) {
                        model.setCard_front_image(checkNull.getString(cardObject, "card_front_image"));
                        model.setCard_back_image(checkNull.getString(cardObject, "card_back_image"));
                        model.setBaidu_link(checkNull.getString(celebrityObject, "baidu_link"));
                        model.setNews_link(checkNull.getString(celebrityObject, "news_link"));
                        model.setWeibo_link(checkNull.getString(celebrityObject, "weibo_link"));
                        model.setOther(checkNull.getString(celebrityObject, "other"));
                        model.setIdentity_image_qn(checkNull.getString(celebrityObject, "identity_image_qn"));
                    } else if (type == 3) {
                        model.setEnterprise_business_license_qn(checkNull.getString(officialObject, "enterprise_business_license_qn"));
                        model.setEnterprise_tax_registration_certificate_qn(checkNull.getString(officialObject, "enterprise_tax_registration_certificate_qn"));
                        model.setOrganization_code_certificate_qn(checkNull.getString(officialObject, "organization_code_certificate_qn"));
                        model.setBank_account_permits_qn(checkNull.getString(officialObject, "bank_account_permits_qn"));
                        model.setTrademark_registration_qn(checkNull.getString(officialObject, "trademark_registration_qn"));
                        model.setProduct_test_report_qn(checkNull.getString(officialObject, "product_test_report_qn"));
                        model.setCorporate_identity_qn(checkNull.getString(officialObject, "corporate_identity_qn"));
                    }
                    break;
                default:
                    // Error messages here are stored as received, without ShowDoTools.decode.
                    model.setCode(checkNull.getIntValue(root,"code"));
                    model.setMessage(checkNull.getString(root,"message"));
                    break;
            }
        }
        return model;
    }

    /*------------------------------other page------------------------------*/
    public OtherPageMsg parseOtherProfile(String json) {
        // The presence of a code key marks an error response. A profile body carries no code, so a
        // body without one is taken as success and its code set to 0. For {"code":2,...} the
        // result has code 2 and the decoded message; a body with nick_name but no code fills the
        // profile.
        OtherPageMsg result = new OtherPageMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            if (object.containsKey("code")) {
                result.setCode(checkNull.getIntValue(object, "code"));
                result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
            } else {
                result.setCode(0);
                result.setNick_name(checkNull.getString(object, "nick_name"));
                result.setAvatar(checkNull.getString(object, "avatar"));
                result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
                result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
                result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
                result.setIf_authentication(checkNull.getIntValue(object, "if_authentication"));
                result.setOpen_date(checkNull.getString(object, "open_date"));
                result.setProvince(checkNull.getString(object, "province"));
                result.setHeader_video(checkNull.getString(object, "header_video"));
                result.setIf_wechat(checkNull.getIntValue(object, "if_wechat"));
                result.setIf_weibo(checkNull.getIntValue(object, "if_weibo"));
                result.setSignature(checkNull.getString(object, "signature"));
                result.setShare_count(checkNull.getIntValue(object, "share_count"));
                result.setVideo_count(checkNull.getIntValue(object, "video_count"));
                result.setShop_header(checkNull.getString(object, "shop_header"));
                result.setFans_count(checkNull.getIntValue(object, "fans_count"));
                result.setIs_faved(checkNull.getBoolean(object, "is_faved"));
                result.setNormal_count(checkNull.getIntValue(object, "normal_count"));
                result.setFav_count(checkNull.getIntValue(object, "fav_count"));
                result.setHeader_video_id(checkNull.getString(object, "header_video_id"));
            }
        }
        return result;
    }

    /**
     * Lists another user's products, each with id, name, head image, publish date as a long,
     * forward count and total sales. Code -1 is filtered before the switch, and the code 2 message
     * is stored without ShowDoTools.decode.
     */
    public OtherPageVideoMsg parseOtherProductList(String json) {
        OtherPageVideoMsg result = new OtherPageVideoMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            if (checkNull.getIntValue(object, "code") != -1) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0:
                        result.setCode(checkNull.getIntValue(object, "code"));
                        // An empty list text skips the entries; it expects checkNull.getString to
                        // give a non-null string, since isEmpty is called on it.
                        if (!checkNull.getString(object, "list").isEmpty()) {
                            JSONArray array = object.getJSONArray("list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                result.getList().add(new OtherPageVideoModel(checkNull.getString(tmp, "product_id"),
                                        checkNull.getString(tmp, "product_name"), checkNull.getString(tmp, "product_head_image"),
                                        checkNull.getLong(tmp, "publish_date"), checkNull.getIntValue(tmp, "forward_count"),
                                        checkNull.getIntValue(tmp,"total_sale_count")));
                            }
                        }
                        break;
                    case 2:
                        result.setCode(checkNull.getIntValue(object, "code"));
                        result.setMessage(checkNull.getString(object, "message"));
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Code 0 needs a list array, since its size is read without a null check. Each entry becomes
     * an OtherPageShareModel filled through its setters.
     */
    public OtherPageShareMsg parseOtherShareList(String json) {
        OtherPageShareMsg result = new OtherPageShareMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject tmp = array.getJSONObject(i);
                        OtherPageShareModel item = new OtherPageShareModel();
                        item.setProduct_id(checkNull.getString(tmp, "product_id"));
                        item.setProduct_name(checkNull.getString(tmp, "product_name"));
                        item.setProduct_head_image(checkNull.getString(tmp, "product_head_image"));
                        item.setPublish_date(checkNull.getLong(tmp,"publish_date"));
                        // A forward_count whose text contains false becomes 0; any other value is
                        // read as an int through checkNull.
                        item.setForward_count(checkNull.getString(tmp,"forward_count").contains("false") ? 0 : checkNull.getIntValue(tmp,"forward_count"));
                        result.getList().add(item);
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /*--------------------------地址管理-------------------------------*/
    /*1.地址列表解析*/
    public List<AddressListMsg> parseAddressList(String json){
        // Returns a plain list instead of a bean, so an error code and an empty address book both
        // give an empty list. Only code 0 reads entries, and only when the list key is not null.
        List<AddressListMsg> result = new ArrayList<AddressListMsg>();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    if(object.get("list")!=null) {
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.add(new AddressListMsg(checkNull.getIntValue(tmp, "id"), checkNull.getString(tmp, "name"), checkNull.getString(tmp, "phone_number"),
                                    checkNull.getBoolean(tmp, "is_default"), checkNull.getString(tmp, "post_code"), checkNull.getString(tmp, "location"), checkNull.getString(tmp, "address")));
                        }
                    }
                    break;
            }
        }
        return result;
    }

    /*2.新增地址返回的数据解析*/
    public AddMsg parseAddMsg(String json){
        // After an add, the server sends back the whole address list, which is copied into the
        // bean in order. Code 2 gets a fixed message that adding failed, and code 0 needs a list
        // array.
        AddMsg result = new AddMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0;i<array.size();i++){
                        JSONObject tmp = array.getJSONObject(i);
                        result.getAddAddressMsg().add(new AddAddressMsg(checkNull.getIntValue(tmp,"id"),checkNull.getString(tmp,"name"),checkNull.getString(tmp,"phone_number"),checkNull.getBoolean(tmp,"is_default"),checkNull.getString(tmp,"post_code"),checkNull.getString(tmp,"location"),checkNull.getString(tmp,"address")));
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("添加失败");
                    break;
            }
        }
        return  result;
    }

    /*3.编辑地址结果*/
    public AddMsg parseEditMsg(String json){
        // Same reading as parseAddMsg. The only difference is the fixed code 2 message, which says
        // editing failed.
        AddMsg result = new AddMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0;i<array.size();i++){
                        JSONObject tmp = array.getJSONObject(i);
                        result.getAddAddressMsg().add(new AddAddressMsg(checkNull.getIntValue(tmp,"id"),checkNull.getString(tmp,"name"),checkNull.getString(tmp,"phone_number"),checkNull.getBoolean(tmp,"is_default"),checkNull.getString(tmp,"post_code"),checkNull.getString(tmp,"location"),checkNull.getString(tmp,"address")));
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("编辑失败");
                    break;
            }
        }
        return result;
    }

    /*4.设置默认地址返回结果*/
    public DMsg parseDefaultAddress(String json){
        // Code 0 sets a fixed success message and reads the updated address list, which must be
        // present since it is read with no null check. Code 2 sets a fixed failure message.
        DMsg result = new DMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setMsg("设置默认地址成功");
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0;i<array.size();i++){
                        JSONObject tmp = array.getJSONObject(i);
                        result.getAddressListMsgs().add(new AddressListMsg(checkNull.getIntValue(tmp, "id"), checkNull.getString(tmp, "name"), checkNull.getString(tmp, "phone_number"),
                                checkNull.getBoolean(tmp, "is_default"), checkNull.getString(tmp, "post_code"), checkNull.getString(tmp, "location"), checkNull.getString(tmp, "address")));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg("设置默认地址失败");
                    break;
            }
        }
        return result;
    }

    /*编辑、添加地址更新数据处理*/
    public String AddressArray(int provinceId, int cityId, int districtId, int streetId) {
        // Puts the four region ids into a JSON array in province, city, district, street order.
        // Arguments 1, 2, 3 and 4 give the string [1,2,3,4].
        JSONArray array = new JSONArray();
        array.add(provinceId);
        array.add(cityId);
        array.add(districtId);
        array.add(streetId);
        return array.toString();
    }

    /**
     * 删除收货地址
     */
    public DMsg parseDelAddress(String json){
        // Code 0 sets a fixed success message and copies the remaining addresses only when the
        // list is not null.
        DMsg result = new DMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("删除成功");
                    JSONArray array =  object.getJSONArray("list");
                    if(array!=null){
                        for(int i=0;i<array.size();i++){
                            JSONObject tmp = array.getJSONObject(i);
                            result.getAddressListMsgs().add(new AddressListMsg(checkNull.getIntValue(tmp,"id"),
                                    checkNull.getString(tmp,"name"),
                                    checkNull.getString(tmp,"phone_number"),
                                    checkNull.getBoolean(tmp,"is_default"),
                                    checkNull.getString(tmp,"post_code"),
                                    checkNull.getString(tmp,"location"),
                                    checkNull.getString(tmp,"address")));
                        }
                    }
                    break;
                case 2:
                    // Code 2 gets a fixed message that the address does not exist. It is the last
                    // case, so the missing break has no effect.
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("收货地址不存在");
            }
        }
        return result;
    }

    /*区域数据库取出数据*/
    public List<AddressDBMsg> parseADBMsg() {
        // Reads from the database named location.db obtained from AssetsDatabaseManager, not from
        // JSON. Each row of the locations table whose upid is 1 becomes one AddressDBMsg with its
        // name, loid and upid. Columns are looked up by name on each row, and the cursor is closed
        // once every row has been read.
        List<AddressDBMsg> result = new ArrayList<AddressDBMsg>();
        SQLiteDatabase db = AssetsDatabaseManager.getManager().getDatabase("location.db");
        Cursor cursor = db.rawQuery("select * from locations where upid=?",new String[]{"1"});
        while (cursor.moveToNext()){
            result.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")),cursor.getInt(cursor.getColumnIndex("loid")),cursor.getInt(cursor.getColumnIndex("upid"))));
        }
        cursor.close();
        return result;
    }

    /*获取图片上传的uptoken*/
    public  String parseUpToken(String json){
        // Returns the uptoken as received on code 0 and an empty string otherwise. getUpToken
        // reads the same key but decodes it and also keeps the code.
        String result = "";
        if (!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result = checkNull.getString(object,"uptoken");
                    break;
            }
        }
        return  result;
    }

    /*搜索用户返回数据*/
    public SelectMsg parseSelectUserMsg(String json){
        // Only the code matters: 0 and 2 get fixed success and failure messages, no search results
        // are read from the body, and other codes leave the defaults.
        SelectMsg result = new SelectMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("成功");
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("失败");
                    break;
            }
        }
        return result;
    }

    /*搜索商品返回数据*/
    public SelectMsg parseSelectProductMsg(String json){
        // Reads the same two codes in the same way as parseSelectUserMsg, with the same fixed
        // messages.
        SelectMsg result = new SelectMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("成功");
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("失败");
                    break;
            }
        }
        return result;
    }

    /*----------------------------------注册返回的我的页已关注列表-----------------------------*/
    public MyRegisterInfoMsg parseMyRegisterInfo(String json){
        // Logs the whole parsed object first. On code 0 it always sets a new list, which is empty
        // when user_array is missing. Codes 2 and 3 get fixed messages for a user name already
        // taken and a wrong image format.
        MyRegisterInfoMsg result = new MyRegisterInfoMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            Log.d("object",object.toString());
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    List<MyRegisterInfoModel> models = new ArrayList<MyRegisterInfoModel>();
                    JSONArray array = object.getJSONArray("user_array");
                    if(array!=null){
                        for(int i=0;i<array.size();i++){
                            JSONObject tmp = array.getJSONObject(i);
                            MyRegisterInfoModel item = new MyRegisterInfoModel();
                            item.setUser_id(checkNull.getIntValue(tmp,"user_id"));
                            item.setAvatar(checkNull.getString(tmp,"avatar"));
                            item.setNick_name(checkNull.getString(tmp,"nick_name"));
                            models.add(item);
                        }
                    }
                    result.setList(models);
                    // Logs each followed user's nick name; appending "" makes the argument a
                    // String even when the nick name is null.
                    for (int i=0;i<result.getList().size();i++){
                        Log.d("关注数据",result.getList().get(i).getNick_name()+"");
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg("用户名已注册");
                    break;
                case 3:
                    result.setCode(3);
                    result.setMsg("图片格式不正确");
                    break;
            }
        }
        return result;
    }

    // 生成商品信息串
    public String parseProductContent(PayMsg payMsg, Map<Integer, String> remarks) {
        // Builds the order content from the list text saved by parsePayMsg, so it must run after
        // parsePayMsg has stored a list. Each shop's user object gets a shop_remark taken from
        // remarks by that shop's user id; for a shop with no entry in the map, get returns null
        // and that null is what gets put. The objects come from a fresh parse, so payMsg itself
        // stays unchanged.
        JSONArray resultArr = new JSONArray();
        JSONArray array = JSON.parseArray(payMsg.getList());
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            JSONObject tmp = object.getJSONObject("user");
            tmp.put("shop_remark", remarks.get(checkNull.getIntValue(tmp, "user_id")));
            tmp.getJSONArray("product");
            resultArr.add(tmp);
        }
        String result = resultArr.toString();
        // Logs the finished content under the tag app_log before returning it.
        Log.i("app_log","list内容=====\n"+result);
        return result;
    }

    /*------------------解析分享列表--------------*/
    public ForwardMsg parseForwardMsg(String json){
        // Code 0 reads each forwarder's user id, avatar, nick name, favourite flag and sales when
        // the list is not null. Code 2 gets a fixed message that the forward list could not be
        // fetched.
        ForwardMsg result = new ForwardMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    JSONArray array = object.getJSONArray("list");
                    if(array!=null){
                        for(int i=0;i<array.size();i++){
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(new ForwardUserMsg(checkNull.getIntValue(tmp,"user_id"),checkNull.getString(tmp,"avatar"),
                                    checkNull.getString(tmp,"nick_name"),checkNull.getIntValue(tmp,"is_faved"),checkNull.getIntValue(tmp,"sales")));
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("获取转发列表错误");
                    break;
            }
        }
        return result;
    }

    /*解析粉丝列表*/
    public FansMsg parseFansMsg(String json){
        // Code 0 copies each fan into a Fans bean when the list is present. On code 2 the message
        // is kept as received, without ShowDoTools.decode.
        FansMsg result = new FansMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    JSONArray array = object.getJSONArray("list");
                    if(array!=null){
                        for(int i=0;i<array.size();i++){
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(new Fans(checkNull.getString(tmp,"user_id"),checkNull.getString(tmp,"avatar"),
                                    checkNull.getString(tmp,"nick_name"),checkNull.getIntValue(tmp,"is_faved"),checkNull.getString(tmp,"signature"),
                                    checkNull.getIntValue(tmp,"if_vip"),checkNull.getIntValue(tmp,"if_official_vip"),
                                    checkNull.getIntValue(tmp,"if_celebrity_vip"),checkNull.getString(tmp,"fans_count"),checkNull.getString(tmp,"friend_shop_count")));
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /*商品管理列表*/
    public ProductManageMsg parseProductManageMsg(String json){
        // Code 0 with list text containing false leaves the list empty and the code at 0. Code 2
        // stores only the code.
        ProductManageMsg result  = new ProductManageMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    if(checkNull.getString(object,"list").contains("false")){
                    }else {
                        JSONArray array = object.getJSONArray("list");
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                String publish_date = checkNull.getString(tmp,"publish_date");
                                // publish_date arrives as text holding a number. Integer.parseInt
                                // turns it into an int for ShowDoTools.getTimeStamp, so a value
                                // that is not a whole number, or lies outside the int range,
                                // throws NumberFormatException. An empty date is passed on
                                // unchanged.
                                if(publish_date!=null && !"".equals(publish_date)){
                                    publish_date = ShowDoTools.getTimeStamp(Integer.parseInt(publish_date));
                                }
                                ProductManageModel item = new ProductManageModel();
                                item.setProduct_head_image(checkNull.getString(tmp, "product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                item.setProduct_id(checkNull.getIntValue(tmp, "product_id"));
                                item.setPublish_date(publish_date);
                                item.setMin_price(checkNull.getString(tmp, "min_price"));
                                item.setSales(checkNull.getIntValue(tmp, "sales"));
                                item.setStock(checkNull.getIntValue(tmp, "stock"));
                                item.setForward_charge(checkNull.getString(tmp,"forward_charge"));
                                item.setHtml5_url(checkNull.getString(tmp,"html5_url"));
                                item.setProduct_description(checkNull.getString(tmp,"product_description"));
                                item.setStatus(checkNull.getIntValue(tmp,"status"));
                                result.getList().add(item);
                            }
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    break;
            }
        }
        return result;
    }
    /*用于加载更多时数据的解析*/
    public ProductManageMsg LoadMoreProductManageMsg(ProductManageMsg result,String json){
        // Appends to the bean the caller passes in and returns it. Items here are made with the
        // ten-argument constructor, which takes no status, while parseProductManageMsg sets status
        // through a setter.
        if(!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    if(checkNull.getString(object,"list").contains("false")){

                    }else {
                        JSONArray array = object.getJSONArray("list");
                        if(array!=null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                String publish_date = checkNull.getString(tmp,"publish_date");
                                if(publish_date!=null && !"".equals(publish_date)){
                                    publish_date = ShowDoTools.getTimeStamp(Integer.parseInt(publish_date));
                                }
                                result.getList().add(new ProductManageModel(checkNull.getString(tmp,"product_head_image"),
                                        checkNull.getString(tmp,"product_name"),checkNull.getIntValue(tmp,"product_id"),
                                        publish_date,checkNull.getString(tmp,"min_price"),checkNull.getIntValue(tmp,"sales"),checkNull.getIntValue(tmp,"stock"),
                                        checkNull.getString(tmp,"forward_charge"),checkNull.getString(tmp,"html5_url"),checkNull.getString(tmp,"product_description")));

                            }
                        }
                    }
                    break;
                case 2:
                    result.setCode(2);
                    break;
            }
        }
        return result;
    }

    //商品下架解析
    public DeleteMsg parseDeleteMsg(String json){
        // Maps codes 0, 2 and 3 to fixed messages for a product taken off sale, a failed attempt
        // and a product that does not exist.
        DeleteMsg result = new DeleteMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("下架成功");
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("下架失败");
                    break;
                case 3:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("商品不存在");
                    break;
            }
        }
        return result;
    }

    //删除分组
    public DeleteMsg parseDeleteGroupMsg(String json){
        // Maps codes 0, 2 and 3 to fixed messages for a deleted group, a failed delete and a group
        // that does not exist.
        DeleteMsg result= new DeleteMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("删除分组成功");
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("删除分组失败");
                    break;
                case 3:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("分组不存在");
                    break;
            }
        }
        return  result;
    }


    //商品分组解析
    public GetUserProductGroupMsg parseGetUserProductGroupMsg(String json){
        // Code 0 copies each group's id, name and content count when the list is present; code 2
        // stores only the code.
        GetUserProductGroupMsg result = new GetUserProductGroupMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    JSONArray array = object.getJSONArray("list");
                    if(array!=null){
                        for(int i=0;i<array.size();i++){
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(new GetUserProductGroupModel(checkNull.getString(tmp,"group_id"),
                                    checkNull.getString(tmp,"group_name"),
                                    checkNull.getIntValue(tmp,"group_content_count")));
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    break;
            }
        }
        return result;
    }

    /*卖家各类订单数量解析*/
    public Map<Integer,Integer> SellerOrder(String json){
        // Returns counts keyed 0 to 4 from the response keys "0" to "4". For
        // {"code":0,"0":3,"1":1,...} the map holds 0=3, 1=1 and so on. Any other code, or empty
        // input, gives an empty map, so callers must not expect all five keys.
        Map<Integer,Integer> result = new HashMap<Integer,Integer>();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.put(0,checkNull.getIntValue(object,"0"));
                    result.put(1,checkNull.getIntValue(object,"1"));
                    result.put(2,checkNull.getIntValue(object,"2"));
                    result.put(3,checkNull.getIntValue(object,"3"));
                    result.put(4,checkNull.getIntValue(object,"4"));
                    break;
            }
        }
        return result;
    }

    //我的订单列表解析
    public MyOrderMsg parseMyOrderList(String json){
        // Reads only the code, and on code 2 the message as received.
        MyOrderMsg result = new MyOrderMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /*-----加载更多时解析-----*/
    public MyOrderMsg loadMoreMyOrderList(MyOrderMsg input,String json){
        // Parses the body once for the code and again through parseMyOrderList, then appends that
        // result's list to the caller's bean. On code 2 the message is decoded here, while
        // parseMyOrderList keeps it raw.
        if(!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    input.setCode(0);
                    input.getList().addAll(parseMyOrderList(json).getList());
                    break;
                case 2:
                    input.setCode(2);
                    input.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return input;
    }
    /*-------------------订单详情------------------------*/
    //订单详情解析
    public OrderDetailMsg parseOrderDetailMsg(String json){
        // The response has three sections, reserver_info, payment_info and product_info, each read
        // only when its text contains a brace. A section sent as false or empty leaves its own
        // fields unset while the other sections are still read.
        OrderDetailMsg result = new OrderDetailMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    if(checkNull.getString(object,"reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(object, "reserver_info"));
                        result.setAddress_id(checkNull.getIntValue(obj1, "id"));
                        result.setName(checkNull.getString(obj1, "name"));
                        result.setPhone_number(checkNull.getString(obj1, "phone_number"));
                        result.setAddress(checkNull.getString(obj1, "address"));
                        result.setLocation(checkNull.getString(obj1, "location"));
                        result.setCustomer_remark(checkNull.getString(obj1,"customer_remark"));
                        result.setAvatar(checkNull.getString(obj1,"avatar"));
                    }
                    if(checkNull.getString(object,"payment_info").contains("{")){
                        JSONObject obj2 = JSON.parseObject(checkNull.getString(object,"payment_info"));
                        result.setOrder_id(checkNull.getIntValue(obj2,"order_id"));
                        result.setUser_name(checkNull.getString(obj2,"user_name"));
                        result.setShop_type(checkNull.getString(obj2,"shop_type"));
                        result.setOrder_status(checkNull.getIntValue(obj2,"order_status"));
                        result.setRemark(checkNull.getString(obj2,"remark"));
                        result.setOrder_time(checkNull.getString(obj2,"order_time"));
                        result.setPay_time(checkNull.getString(obj2,"pay_time"));
                        result.setDelivery_time(checkNull.getString(obj2,"delivery_time"));
                        result.setHours_closed(checkNull.getString(obj2,"hours_closed"));
                        result.setMins_closed(checkNull.getString(obj2,"mins_closed"));
                        result.setLogistics_name(checkNull.getString(obj2,"logistics_name"));
                        result.setLogistics_number(checkNull.getString(obj2,"logistics_number"));
                        result.setPay_method(checkNull.getIntValue(obj2, "pay_method"));
                        result.setReturn_order_status(checkNull.getIntValue(obj2,"return_order_status"));
                    }
                    if(checkNull.getString(object,"product_info").contains("{")){
                        JSONObject obj3 = JSON.parseObject(checkNull.getString(object,"product_info"));
                        result.setDelivery_price(checkNull.getString(obj3,"delivery_price"));
                        result.setTotal_price(checkNull.getString(obj3,"total_price"));
                        result.setTotal_forward_charge(checkNull.getString(obj3, "total_forward_charge"));
                        // The name field of product_info is stored as payments_name.
                        result.setPayments_name(checkNull.getString(obj3,"name"));
                        result.setShop_total_count(checkNull.getIntValue(obj3,"total_count"));
                        // The product list is skipped when empty or false, the same guard used for
                        // lists elsewhere in this class.
                        if(!checkNull.getString(obj3,"product_list").isEmpty() && !checkNull.getString(obj3,"product_list").equals("false")) {
                            JSONArray array = obj3.getJSONArray("product_list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                OrderDetailModel item = new OrderDetailModel();
                                item.setProduct_id(checkNull.getString(tmp, "product_id"));
                                item.setProduct_head_image(checkNull.getString(tmp, "product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                item.setTotal_count(checkNull.getIntValue(tmp, "total_count"));
                                item.setForward_charge(checkNull.getString(tmp,"forward_charge"));
                                item.setProduct_price(checkNull.getString(tmp, "product_price"));
                                item.setProduct_type(checkNull.getString(tmp, "product_type"));
                                item.setIs_on_market(checkNull.getIntValue(tmp,"is_on_market"));
                                item.setStock_enough(checkNull.getIntValue(tmp,"stock_enough"));
                                result.getList().add(item);
                            }
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    break;

            }
        }
        return result;
    }

    //我的页的订单
    public  Map<Integer,Integer> myOrder(String json){
        // Same reading as SellerOrder: counts under keys "0" to "4" on code 0, an empty map
        // otherwise.
        Map<Integer,Integer> result =new HashMap<Integer,Integer>();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
             switch (checkNull.getIntValue(object,"code")){
                 case 0:
                     result.put(0,checkNull.getIntValue(object,"0"));
                     result.put(1,checkNull.getIntValue(object,"1"));
                     result.put(2,checkNull.getIntValue(object,"2"));
                     result.put(3,checkNull.getIntValue(object,"3"));
                     result.put(4,checkNull.getIntValue(object,"4"));
                     break;
             }
        }
        return result;
    }
    /*-------------------物流公司列表解析--------------*/
    public GetLogisticsListMsg parseGetLogisticsListMsg(String json){
        // Code 0 reads each company's id and name, skipping a list that is empty, false or null;
        // code 2 stores only the code.
        GetLogisticsListMsg result = new GetLogisticsListMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    if(!checkNull.getString(object,"list").isEmpty() && !checkNull.getString(object,"list").equals("false")) {
                        JSONArray array = object.getJSONArray("list");
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                result.getList().add(new GetLogisticsCompany(checkNull.getIntValue(tmp, "logistics_id"),
                                        checkNull.getString(tmp, "logistics_name")));
                            }
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    break;
            }
        }
        return result;
    }

    /*----------------提交物流信息返回结果解析-----------*/
    public PostLogisticsInfo parsePostLogisticsInfo(String json){
        // Any non-zero code stores the code and the decoded message; code 0 stores only the code.
        PostLogisticsInfo result = new PostLogisticsInfo();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    //增加备注返回的结果
    public PostRemarkMsg parsePostRemarkMsg(String json){
        // Stores only the code, whatever it is; no message is kept.
        PostRemarkMsg result = new PostRemarkMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    break;
            }
        }
        return result;
    }

    /*----------------商城管理页解析-----------------------*/
    public ShopManageMsg parseShopManageMsg(String json){
        // Reads html5_url with no code check, so an error body gives a bean with whatever
        // checkNull returns for the missing key.
        ShopManageMsg result = new ShopManageMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            result.setHtml5_url(checkNull.getString(object,"html5_url"));
        }
        return result;
    }

    /*------------------------银联支付信息解析---------------*/
    public UnionpayMsg parseUnionpayMsg(String json){
        // Here list is a single object, not an array, holding delivery_charge and the total, which
        // is read from the key totoal_price as it stands. Each of the two sections is read only
        // when its text contains a brace.
        UnionpayMsg result = new UnionpayMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    if(checkNull.getString(object,"reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(object, "reserver_info"));
                        result.setName(checkNull.getString(obj1, "name"));
                        result.setPhone_number(checkNull.getString(obj1, "phone_number"));
                        result.setAddress(checkNull.getString(obj1, "address"));
                        result.setLocation(checkNull.getString(obj1,"location"));
                    }
                    if(checkNull.getString(object,"list").contains("{")){
                        JSONObject obj2 = JSON.parseObject(checkNull.getString(object, "list"));
                        result.setDelivery_charge(checkNull.getString(obj2, "delivery_charge"));
                        result.setTotal_price(checkNull.getString(obj2,"totoal_price"));
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    break;

            }
        }
        return result;
    }

    /*-----------------聊天列表的解析----------------------*/
    public IMMsgBean parseIMList(String json){
        // Code 0 needs a list array and turns each entry into an IMMsgModel with avatar, nick
        // name, content and target user id. Code 2 stores the decoded message.
        IMMsgBean result = new IMMsgBean();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0;i<array.size();i++){
                        JSONObject tmp = array.getJSONObject(i);
                        result.getList().add(new IMMsgModel(checkNull.getString(tmp,"avatar"),checkNull.getString(tmp,"nick_name"),
                                checkNull.getString(tmp,"content"),checkNull.getString(tmp,"target_user_id")));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /**
     * Walks the info array but keeps only the last entry: each pass overwrites avatar, nick name
     * and user id. For two entries the bean ends with the second's values, and an empty array
     * leaves them unset.
     */
    public IMMsgCustomBean parseIMsgCustom(String json){
        IMMsgCustomBean result = new IMMsgCustomBean();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    JSONArray jsonObject = object.getJSONArray("info");
                    for(int i=0;i<jsonObject.size();i++){
                        JSONObject jsonObject1 = jsonObject.getJSONObject(i);
                        result.setAvatar(checkNull.getString(jsonObject1,"avatar"));
                        result.setNick_name(checkNull.getString(jsonObject1, "nick_name"));
                        result.setUser_id(checkNull.getString(jsonObject1,"user_id"));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

 /*-----------我的订单详情---------*/
    public MyOrderDetailMsg parseMyOrderDetailMsg(String json){
        // Like parseOrderDetailMsg but with two sections, and here the order fields, totals and
        // product list all come from product_info. Any non-zero code stores the code and the
        // decoded message.
        MyOrderDetailMsg result = new MyOrderDetailMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    if(checkNull.getString(object,"reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(object, "reserver_info"));
                        result.setAddress_id(checkNull.getIntValue(obj1, "id"));
                        result.setName(checkNull.getString(obj1, "name"));
                        result.setPhone_number(checkNull.getString(obj1, "phone_number"));
                        result.setAddress(checkNull.getString(obj1, "address"));
                        result.setLocation(checkNull.getString(obj1,"location"));
                    }
                    if(checkNull.getString(object,"product_info").contains("{")) {
                        JSONObject obj2 = JSON.parseObject(checkNull.getString(object, "product_info"));
                        result.setOrder_id(checkNull.getIntValue(obj2, "order_id"));
                        result.setOrder_status(checkNull.getIntValue(obj2, "order_status"));
                        result.setRemark(checkNull.getString(obj2, "remark"));
                        result.setOrder_time(checkNull.getString(obj2, "order_time"));
                        result.setPay_time(checkNull.getString(obj2, "pay_time"));
                        result.setDelivery_time(checkNull.getString(obj2, "delivery_time"));
                        result.setLogistics_name(checkNull.getString(obj2, "logistics_name"));
                        result.setLogistics_number(checkNull.getString(obj2, "logistics_number"));
                        result.setRemark(checkNull.getString(obj2, "remark"));
                        result.setShop_total_count(checkNull.getIntValue(obj2, "shop_total_count"));
                        result.setShop_delivery_charge(checkNull.getString(obj2, "shop_delivery_charge"));
                        result.setShop_total_price(checkNull.getString(obj2, "shop_total_price"));
                        result.setTotal_price(checkNull.getString(obj2, "total_price"));
                        result.setAvatar(checkNull.getString(obj2, "avatar"));
                        result.setNick_name(checkNull.getString(obj2, "nick_name"));
                        result.setUser_id(checkNull.getIntValue(obj2, "user_id"));
                        result.setFinish_time(checkNull.getString(obj2,"finish_time"));
                        result.setReturn_order_status(checkNull.getIntValue(obj2,"return_order_status"));
                        result.setPay_method(checkNull.getIntValue(obj2, "pay_method"));
                        result.setExtend_delivery_time(checkNull.getIntValue(obj2, "extend_delivery_time"));
                        result.setReuturn_range(checkNull.getString(obj2,"reuturn_range"));
                        result.setVoucher_description(checkNull.getString(obj2,"voucher_description"));
                        // The voucher amount is read as a double, while the other money fields of
                        // this bean stay strings.
                        result.setVoucher_amount(checkNull.getDouble(obj2,"voucher_amount"));
                        result.setVoucher_description(checkNull.getString(obj2,"voucher_description"));
                        // Each product becomes a MyOrderDetailModel carrying its market, stock and
                        // comment flags, skipped entirely when the list is empty or false.
                        if(!checkNull.getString(obj2,"product_list").isEmpty() && !checkNull.getString(obj2,"product_list").equals("false")) {
                            JSONArray array = obj2.getJSONArray("product_list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                result.getMyOrderDetaillist().add(new MyOrderDetailModel(checkNull.getIntValue(tmp, "product_id"),
                                        checkNull.getString(tmp, "product_head_image"), checkNull.getString(tmp, "product_name"),
                                        checkNull.getIntValue(tmp, "total_count"), checkNull.getString(tmp, "product_type"),
                                        checkNull.getString(tmp, "product_price"),
                                        checkNull.getIntValue(tmp,"is_on_market"),checkNull.getIntValue(tmp,"stock_enough"),checkNull.getIntValue(tmp,"is_comment")));
                            }
                        }
                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }


        }
        return result;
    }

    /**
     * Code 0 copies each group's id and name when the list is present. Code 2 gets a fixed message
     * that there are no groups yet.
     */
    public GroupOfProductMsg parseGroupOfProductMsg(String json){
        GroupOfProductMsg result = new GroupOfProductMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    JSONArray array = object.getJSONArray("list");
                    if(array!=null){
                        for(int i=0;i<array.size();i++){
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(new GroupOfProductModel(checkNull.getString(tmp,"group_id"),
                                    checkNull.getString(tmp,"group_name")));
                        }
                    }
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg("暂无分组");
                    break;
            }
        }
        return result;
    }
    /*-----------------------------------广场解析----------------------------------*/
    public TypeMsg parseTypeMsg(String json){
        // A body with no code key is treated as a failed request: code 2 and a fixed message
        // saying the request failed. Code 0 needs a list array of categories.
        TypeMsg result = new TypeMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            if(object.containsKey("code")) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0:
                        result.setCode(0);
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            result.getList().add(new TypeModel(checkNull.getString(temp, "id"), checkNull.getString(temp, "name"), checkNull.getString(temp, "image"),
                                    checkNull.getString(temp, "user_id"), checkNull.getString(temp, "avatar")));
                        }
                        break;
                    case 2:
                        result.setCode(2);
                        result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                }
            }else {
                result.setCode(2);
                result.setMessage("请求错误");
            }
        }
       return result;
    }

    /**
     * Returns a Rong IM UserInfo rather than an app bean, and null for empty input or any code
     * other than 0 and 2, so callers must handle null. Code 0 reads nick name and avatar from the
     * list object, decoding the name and parsing the avatar as a Uri. Code 2 gives a placeholder
     * name saying the user does not exist, and no portrait.
     */
    public UserInfo parseUserInfo(String user_id,String json){
        UserInfo result = null;
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    JSONObject tmp = object.getJSONObject("list");
                    result = new UserInfo(user_id,ShowDoTools.decode(checkNull.getString(tmp,"nick_name")),
                            Uri.parse(checkNull.getString(tmp,"avatar")));
                    break;
                case 2:
                    result = new UserInfo(user_id,"用户不存在",null);
                    break;
            }
        }
        return result;
    }

     //获取银联交易流水号

    public ReturnMsgModel parseUnionpayTN(String json){
        // On code 0 the transaction number in tn comes back through the message field, undecoded.
        // Code 2 puts the decoded error message in the same field, so callers must check the code
        // before using it.
        ReturnMsgModel result = new ReturnMsgModel();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setMessage(checkNull.getString(object,"tn"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;

            }
        }
        return result;
    }

    //微信统一下单
    public WeChatMsg unifiedorder(String json){
        // Code 0 keeps the prepay_id from the server; code 2 stores the decoded message. Other
        // codes leave the defaults.
        WeChatMsg result = new WeChatMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setPrepay_id(checkNull.getString(object,"prepay_id"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    //获取转发佣金信息
    public ForwardChargeInfoMsg parseForwardChargeInfoMsg(String json){
        // Code 0 stores the total forward charge and, when the list key is present, one model per
        // product with its sales and charge totals. Code 2 stores the decoded message.
        ForwardChargeInfoMsg result = new ForwardChargeInfoMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setTotal_forward_charge(checkNull.getString(object,"total_forward_charge"));
                    if(object.get("list")!=null) {
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(new ForwardChargeInfoModel(checkNull.getString(tmp, "product_id"), checkNull.getString(tmp, "product_head_image"),
                                    checkNull.getString(tmp, "product_name"), checkNull.getString(tmp, "product_type"), checkNull.getString(tmp, "price"),
                                    checkNull.getIntValue(tmp, "sales_count"), checkNull.getString(tmp, "forward_charge"), checkNull.getString(tmp, "sales_total"),
                                    checkNull.getString(tmp, "forward_total")));
                        }
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return  result;
    }

    //加载更多返利商品管理列表
    public ForwardChargeInfoMsg parseLoadForwardCharge(ForwardChargeInfoMsg result,String json){
        // Appends the next page to the caller's bean by parsing the body again through
        // parseForwardChargeInfoMsg. Code 2 sets a fixed end-of-list message instead of the
        // server's.
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(parseForwardChargeInfoMsg(json).getList());
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg("列表已到头");
                    break;
            }
        }
        return result;
    }


    //通用返回的msg和code
    public CommonMsg parseCommonMsg(String json){
        // Codes 0, 2, 3 and 4 all store the code and the decoded message. Code 1 and any other
        // code leave the defaults, while parseCommonMsg1 does the same copy for every code.
        CommonMsg result = new CommonMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                case 3:
                    result.setCode(3);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                case 4:
                    result.setCode(4);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return  result;
    }

    /**
     * Copies the code and the decoded message whatever the code is.
     */
    public CommonMsg parseCommonMsg1(String json){
        CommonMsg result = new CommonMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            result.setCode(checkNull.getIntValue(object,"code"));
            result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));

        }
        return  result;
    }

    /*----------------结算解析-------------*/
    public SettleAccountsMsg parseSettleAccountsMsg(String json){
        // Code 0 keeps the trade id. Codes 2 through 5 store the code and decoded message, and
        // other codes leave the defaults.
        SettleAccountsMsg result = new SettleAccountsMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setTrade_id(checkNull.getString(object,"trade_id"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
                case 3:
                    result.setCode(3);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
                case 4:
                    result.setCode(4);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
                case 5:
                    result.setCode(5);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return  result;
    }

    //绑定信息
    public BindMsg parseBindMsg(String json){
        // Code 0 copies the WeChat, Weibo and QQ binding flags as ints. Any other code stores the
        // code and decoded message.
        BindMsg result = new BindMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setIf_wechat(checkNull.getIntValue(object,"if_wechat"));
                    result.setIf_weibo(checkNull.getIntValue(object,"if_weibo"));
                    result.setIf_qq(checkNull.getIntValue(object, "if_qq"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /*第三方登录解析*/
    public MyLoginMsg parseThirdlogin(String json){
        // Reads fewer fields than parseLogin: no phone number, cart count or settings. Code 3
        // returns only the user id, with no tokens, and Constants is written only on code 0.
        MyLoginMsg result = new MyLoginMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    result.setAvatar(checkNull.getString(obj, "avatar"));
                    result.setNick_name(checkNull.getString(obj, "nick_name"));
                    result.setSeller_level(checkNull.getString(obj, "seller_level"));
                    result.setConsumer_level(checkNull.getString(obj, "consumer_level"));
                    result.setAuth_token(checkNull.getString(obj, "auth_token"));
                    result.setChat_token(checkNull.getString(obj, "chat_token"));
                    result.setIs_securied_transaction(checkNull.getString(obj,"is_securied_transaction"));
                    result.setIs_seven_day_refund(checkNull.getString(obj,"is_seven_day_refund"));
                    result.setIf_vip(checkNull.getIntValue(obj,"if_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(obj,"if_celebrity_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(obj,"if_official_vip"));
                    /*将user_id及chat_token存起来*/
                    Constants.USER_ID = checkNull.getString(obj, "user_id");
                    Constants.USER_CHAT_TOKEN = checkNull.getString(obj, "chat_token");
                    break;
                case 2:
                    result.setCode(2);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                case 3:
                    result.setCode(3);
                    result.setUser_id(checkNull.getString(obj,"user_id"));
                    break;

            }
        }
        return result;
    }

    /*---------------------分类商品列表解析---------------*/
    public ProductListMsg parseTypeProductList(String json){
        // Code 0 needs a list array; each entry becomes a ProductListModel with product, seller
        // and price fields kept as strings. Code 2 stores the decoded message.
        ProductListMsg result = new ProductListMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0;i<array.size();i++){
                        JSONObject item = array.getJSONObject(i);
                        result.getList().add(new ProductListModel(checkNull.getString(item,"product_id"),checkNull.getString(item,"product_name"),checkNull.getString(item,"product_head_image"),
                                checkNull.getString(item,"user_id"),checkNull.getString(item, "nick_name"),checkNull.getString(item, "avatar"),
                                checkNull.getString(item, "min_price"),checkNull.getString(item, "forward_charge")));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    /*-------------------------------认证中心解析--------------------*/
    public AuthenticationMsg parseAuthenticationMsg(String json){
        // The flags are read from keys whose names differ from the setters: seven_day_refund,
        // securied_transaction and is_consumer_protection feed the refund, transaction and
        // guarantee fields. The list object is read only when present.
        AuthenticationMsg result = new AuthenticationMsg();
        if (!isStrEmpty(json)){
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    result.setCode(0);
                    if(obj.get("list")!=null){
                        JSONObject tmp = obj.getJSONObject("list");
                        result.setIf_vip(checkNull.getIntValue(tmp,"if_vip"));
                        result.setIs_seven_day_refund(checkNull.getIntValue(tmp,"seven_day_refund"));
                        result.setIs_securied_transaction(checkNull.getIntValue(tmp,"securied_transaction"));
                        result.setIs_customer_guarantee(checkNull.getIntValue(tmp,"is_consumer_protection"));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }
        return  result;
    }

    //零钱余额
    public MoneyInfoMsg parseMoneyInfoMsg(String json){
        // Code 0 keeps balance, total and transfer_money as strings; code 2 stores the decoded
        // message.
        MoneyInfoMsg result = new MoneyInfoMsg();
        if (!isStrEmpty(json)){
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    result.setCode(0);
                    result.setBalance(checkNull.getString(obj,"balance"));
                    result.setTotal(checkNull.getString(obj,"total"));
                    result.setTransfer_money(checkNull.getString(obj,"transfer_money"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }
        return  result;
    }

    //当前所用的银行卡
    public CurrentCardMsg parseCurrentCardMsg(String json){
        // Code 0 fills the card details. Codes 2 to 5 store the decoded message, and code 3 also
        // keeps true_name. Codes above 5 leave the defaults.
        CurrentCardMsg result = new CurrentCardMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    result.setBank_name(checkNull.getString(obj, "bank_name"));
                    result.setTrue_name(checkNull.getString(obj, "true_name"));
                    result.setCard_number(checkNull.getString(obj, "card_number"));
                    result.setBank_image(checkNull.getString(obj, "bank_image"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                case 3:
                    result.setCode(3);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    result.setTrue_name(checkNull.getString(obj,"true_name"));
                    break;
                case 4:
                    result.setCode(4);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                case 5:
                    result.setCode(5);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
            }
        }return result;

    }

    /*银行列表*/
    public List<BankListMsg> parseBankListMsg(String json){
        // Reads bank ids and names with no code check, only when the list key is present, so an
        // error body gives an empty list.
        List<BankListMsg> result = new ArrayList<BankListMsg>();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            if(object.get("list")!=null){
                JSONArray array = object.getJSONArray("list");
                for(int i=0;i<array.size();i++){
                    JSONObject tmp = array.getJSONObject(i);
                    result.add(new BankListMsg(checkNull.getIntValue(tmp,"bank_id"),checkNull.getString(tmp, "bank_name")));
                }
            }
        }
        return result;
    }

    /*------------------解析分享用户列表----------------------*/
    public ShareListMsg parseShareListMsg(String json){
        // Code 0 needs a list array; each sharer becomes a ShareListModel with forward_money read
        // as a double. Code 2 stores the decoded message.
        ShareListMsg result = new ShareListMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0; i < array.size(); i++){
                        JSONObject item = array.getJSONObject(i);
                        result.getShare_list().add(new ShareListModel(checkNull.getString(item,"user_id"),checkNull.getString(item,"avatar"),checkNull.getString(item,"nick_name"),
                                checkNull.getDouble(item,"forward_money")));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessge(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    /* 加载更多时解析*/
    public ShareListMsg parseLoadShareListMsg(ShareListMsg result,String json){
        // Appends sharers straight to the caller's bean in one parse, rather than parsing again
        // through parseShareListMsg, and returns that bean.
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0; i < array.size(); i++){
                        JSONObject item = array.getJSONObject(i);
                        result.getShare_list().add(new ShareListModel(checkNull.getString(item,"user_id"),checkNull.getString(item,"avatar"),checkNull.getString(item,"nick_name"),
                                checkNull.getDouble(item,"forward_money")));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessge(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    /*解析分享用户的商品列表*/
    public ShareListMsg parseShareUserProductListMsg(String json){
        // Uses the same ShareListMsg bean as the sharer list but fills share_detail_list, with
        // prices and charges read as doubles and order_data kept as text.
        ShareListMsg result = new ShareListMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    JSONArray array = object.getJSONArray("list");
                    for(int i=0; i < array.size(); i++){
                        JSONObject item = array.getJSONObject(i);
                        result.getShare_detail_list().add(new ShareUserProductListModel(checkNull.getString(item,"product_id"),checkNull.getString(item,"product_head_image"),
                                checkNull.getString(item,"product_name"),checkNull.getDouble(item,"min_price"),checkNull.getDouble(item,"forward_money"),
                                checkNull.getDouble(item,"forward_charge"),checkNull.getString(item,"order_data")));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessge(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    /*--------------------------我的转发---------------------------------*/
    //1.解析代码
    public MyForwardMsg parseMyForwardMsg(String json){
        // A body with no code key is treated as a failed request with a fixed message. Code 0
        // reads the money amounts as doubles and the binding and authentication flags as ints.
        MyForwardMsg result = new MyForwardMsg();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            if(object.containsKey("code")) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0:
                        result.setCode(0);
                        result.setFreeze_money(checkNull.getDouble(object, "freeze_money"));
                        result.setMoney_in_pool(checkNull.getDouble(object, "money_in_pool"));
                        result.setMoney_out_pool(checkNull.getDouble(object, "money_out_pool"));
                        result.setUser_binding_info(checkNull.getIntValue(object, "user_binding_info"));
                        result.setIf_authentication(checkNull.getIntValue(object,"if_authentication"));
                        result.setTransfer_money(checkNull.getDouble(object,"transfer_money"));
                        break;
                    case 2:
                        result.setCode(2);
                        result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                }
            }else{
                result.setCode(2);
                result.setMessage("请求错误");
            }
        }
       return result;
    }

    /*根据用户分享的商品id返回商品连接*/
    public ReturnMsgModel getForWardProductUrl(String json){
        // The url is returned through the message field, undecoded, on code 0; code 2 puts the
        // decoded error there instead.
        ReturnMsgModel result = new ReturnMsgModel();
        if(!isStrEmpty(json)){
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")){
                case 0:
                    result.setCode(0);
                    result.setMessage(checkNull.getString(object,"url"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }
        return result;
    }

    // 获取转发链接
    public ReturnMsgModel getForWardUrl(String json) {
        // Reads the same keys in the same way as getForWardProductUrl, with the url in the message
        // field on code 0.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMessage(checkNull.getString(object, "url"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

       //转发
       public ForwardProductBean forwardProduct(String json) {
           // Both branches keep the message as received, without ShowDoTools.decode. Only code 0
           // reads the forward id and forward item id.
           ForwardProductBean result = new ForwardProductBean();
           if (!isStrEmpty(json)) {
               JSONObject object = JSON.parseObject(json);
               switch (checkNull.getIntValue(object, "code")) {
                   case 0:
                       result.setCode(0);
                       result.setMsg(checkNull.getString(object,"message"));
                       result.setForward_id(checkNull.getIntValue(object,"forward_id"));
                       result.setForward_item_id(checkNull.getIntValue(object,"forward_item_id"));
                       break;
                   default:
                       result.setCode(checkNull.getIntValue(object, "code"));
                       result.setMsg(checkNull.getString(object, "message"));
                       break;
               }
           }
           return result;
       }

    /**
     * Code 0 decodes the uptoken and returns it in the message field; code 2 puts the decoded
     * error there, so the code tells which one the field holds.
     */
    public ReturnMsgModel getUpToken(String json) {
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"uptoken")));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return  result;
    }
}
