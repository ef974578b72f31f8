/*
 * Turns response strings from the server into the model beans for refund details, refund progress,
 * binding, return reasons, express companies, order details and sign-up info. Each public parse
 * method first makes a new default bean and returns it unchanged when the input is null or empty.
 * Some methods let FastJsonUtil.getBean map the top-level fields and then attach a nested list
 * that they parse on their own. Others branch on the integer "code" and copy fields one by one
 * through the shared checkNull helper. One instance is reached through getInstance, and the static
 * helper is the only state shared between calls.
 */
package galsabex.showdo.common.tool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.my.bean.BindMsg;
import galsabex.showdo.my.bean.MySignUpInfo;
import galsabex.showdo.my.bean.MySignUpUser;
import galsabex.showdo.my.bean.NotificationSetting;
import galsabex.showdo.my.bean.Setting;
import galsabex.showdo.my.bean.order.BackDetailMsg;
import galsabex.showdo.my.bean.order.BackProgressModel;
import galsabex.showdo.my.bean.order.BackProgressMsg;
import galsabex.showdo.my.bean.order.ReturnReasonModel;
import galsabex.showdo.my.bean.order.ReturnReasonMsg;
import galsabex.showdo.my.order.bean.ExpressBackModel;
import galsabex.showdo.my.order.bean.ExpressBackMsg;
import galsabex.showdo.shop.bean.OrderDetailModel;
import galsabex.showdo.shop.bean.OrderDetailMsg;

/**
 * 2.0的解析
 */
public class ShowParser2_0 {

    /**
     * Static helper through which the code-branching methods read typed values (int, String,
     * double) out of parsed JSONObjects. Being static, it is shared by every call.
     */
    static private FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * Private, so the only instance is the one the holder creates.
     */
    private ShowParser2_0() {
    }

    /**
     * This implementation is Singleton Pattern for the way of getting the uniqueness
     * instance of a class.
     * There must be having a static inner class named by Holder the has a static
     * member variable to get the uniqueness instance of the class that it belongs to
     *
     * @return ShowParser2_0 instance
     */
    public static ShowParser2_0 getInstance() {
        // The holder class is initialized by the JVM once, on the first call here, which is when
        // the single instance is built.
        return ShowParser2_0Holder.instance;
    }

    /**
     * Holds the one instance, so it is created lazily on first use and not when ShowParser2_0
     * itself is loaded.
     */
    private static class ShowParser2_0Holder {
        private static final ShowParser2_0 instance = new ShowParser2_0();
    }

    /**
     * Only null and the zero-length string count as empty. A whitespace-only string such as " " is
     * passed on to the JSON parser.
     */
    public boolean isStrEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * 解析退款详情
     *
     * @param json 服务器响应的json字符串
     * @return 数据模型
     */
    public BackDetailMsg parseBackDetailMsg(String json) {
        // This default bean is what callers get back for null or empty input.
        BackDetailMsg backDetailMsg = new BackDetailMsg();
        if (!isStrEmpty(json)) {
            // The mapped bean replaces the default entirely, so nothing set by the constructor
            // above is kept.
            backDetailMsg = FastJsonUtil.getBean(json, BackDetailMsg.class);
        }
        return backDetailMsg;
    }

    /**
     * 解析退款进度
     *
     * @param json 服务器响应json字符串
     * @return 数据模型
     */
    public BackProgressMsg parseBackProgressMsg(String json) {
        BackProgressMsg backProgressMsg = new BackProgressMsg();
        if (!isStrEmpty(json)) {
            // The string is parsed twice: once here as a generic object to pull out the raw "list"
            // text, and once by getBean for the top-level fields.
            JSONObject jsonObject = JSON.parseObject(json);
            // This must come before setModels below, because it replaces the bean that the models
            // are attached to.
            backProgressMsg = FastJsonUtil.getBean(json, BackProgressMsg.class);
            String list = jsonObject.getString("list");
            List<BackProgressModel> backProgressModels = new ArrayList<>();
            if (!isStrEmpty(list)) {
                // The nested array is mapped on its own into BackProgressModel items. When "list"
                // is absent or empty the new empty list above is used instead.
                backProgressModels = FastJsonUtil.getBeans(list, BackProgressModel.class);
            }
            backProgressMsg.setModels(backProgressModels);
        }
        return backProgressMsg;
    }

    /**
     * 绑定小兜
     *
     * @param json 秀兜服务器返回的json字符串
     * @return 实例对象
     */
    public BindMsg bind(String json) {
        // Same pattern as parseBackDetailMsg: a default bean for empty input, otherwise whatever
        // getBean maps from the whole string.
        BindMsg bindMsg = new BindMsg();
        if (!isStrEmpty(json)) {
            bindMsg = FastJsonUtil.getBean(json, BindMsg.class);
        }
        return bindMsg;
    }

    /**
     * 退款原因获取
     *
     * @param json 秀兜服务器返回的json字符串
     * @return 数据模型
     */
    public ReturnReasonMsg parseReturnReasonMsg(String json) {
        ReturnReasonMsg returnReasonMsg = new ReturnReasonMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            // Only code 0 fills the reason list. Any other code copies code and message into the
            // result and leaves the models unset.
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    // On this branch the code field is never set, so it keeps the value a new
                    // ReturnReasonMsg starts with.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    List<ReturnReasonModel> returnReasonModels = new ArrayList<>();
                    returnReasonMsg.setModels(returnReasonModels);
                    // 原因以 "1" 到 "9" 为键
                    for (int i = 1; i < 10; i++) {
                        ReturnReasonModel returnReasonModel = new ReturnReasonModel();
                        returnReasonModels.add(returnReasonModel);
                        // Exactly nine models are built whatever keys "data" holds. For example, i
                        // = 3 gives reason_id 3 with its name read from data["3"].
                        returnReasonModel.setReason_id(i);
                        returnReasonModel.setReason_name(checkNull.getString(jsonObject1, String.valueOf(i)));
                    }
                    break;
                default:
                    // The code is read a second time here and not reused from the switch value, so
                    // both reads come from the same "code" field.
                    returnReasonMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    returnReasonMsg.setMessage(checkNull.getString(jsonObject, "message"));
                    break;
            }
        }
        return returnReasonMsg;
    }

    /**
     * 获取物流公司信息
     *
     * @param json 秀兜服务器返回的json字符串
     * @return 数据模型
     */
    public ExpressBackMsg parseExpressBackMsg(String json) {
        ExpressBackMsg expressBackMsg = new ExpressBackMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            // The top-level fields come from getBean and the "data" array is mapped separately, in
            // the same order as in parseBackProgressMsg: the bean first, then setModels on it.
            expressBackMsg = FastJsonUtil.getBean(json, ExpressBackMsg.class);
            String data = jsonObject.getString("data");
            List<ExpressBackModel> expressBackModels = new ArrayList<>();
            if (!isStrEmpty(data)) {
                // When "data" is absent or empty, the express list stays the new empty list, so
                // setModels always receives a list.
                expressBackModels = FastJsonUtil.getBeans(data, ExpressBackModel.class);
            }
            expressBackMsg.setModels(expressBackModels);
        }
        return expressBackMsg;
    }

    /**
     * 订单详情获取
     *
     * @param json 秀兜服务器返回的json字符串
     * @return 数据模型
     */
    public OrderDetailMsg parseOrderDetailMsg(String json) {
        OrderDetailMsg orderDetailMsg = new OrderDetailMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            // Code 0 fills the order. Code 2 stores only the code. Any other code returns the
            // default bean with nothing set, so for {"code":1} the caller sees the bean's starting
            // code and not 1.
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    orderDetailMsg.setCode(0);
                    String reserver_info = checkNull.getString(jsonObject, "reserver_info");
                    // Each section arrives as a field whose string form is tested for "{". Only an
                    // object-like value is parsed; any other value skips the section, and its
                    // fields keep their defaults.
                    if (reserver_info.contains("{")) {
                        JSONObject reserver_infos = JSON.parseObject(reserver_info);
                        // The address id is taken from the "user_id" key of the reserver section.
                        orderDetailMsg.setAddress_id(checkNull.getIntValue(reserver_infos, "user_id"));
                        orderDetailMsg.setName(checkNull.getString(reserver_infos, "name"));
                        orderDetailMsg.setPhone_number(checkNull.getString(reserver_infos, "phone_number"));
                        orderDetailMsg.setAddress(checkNull.getString(reserver_infos, "address"));
                        orderDetailMsg.setLocation(checkNull.getString(reserver_infos, "location"));
                        orderDetailMsg.setCustomer_remark(checkNull.getString(reserver_infos, "customer_remark"));
                        orderDetailMsg.setAvatar(checkNull.getString(reserver_infos, "avatar"));
                    }
                    String payment_info = checkNull.getString(jsonObject, "payment_info");
                    if (payment_info.contains("{")) {
                        JSONObject payment_infos = JSON.parseObject(payment_info);
                        orderDetailMsg.setOrder_id(checkNull.getIntValue(payment_infos, "order_id"));
                        orderDetailMsg.setUser_name(checkNull.getString(payment_infos, "user_name"));
                        orderDetailMsg.setShop_type(checkNull.getString(payment_infos, "shop_type"));
                        orderDetailMsg.setOrder_status(checkNull.getIntValue(payment_infos, "order_status"));
                        orderDetailMsg.setRemark(checkNull.getString(payment_infos, "remark"));
                        orderDetailMsg.setOrder_time(checkNull.getString(payment_infos, "order_time"));
                        orderDetailMsg.setPay_time(checkNull.getString(payment_infos, "pay_time"));
                        orderDetailMsg.setDelivery_time(checkNull.getString(payment_infos, "delivery_time"));
                        orderDetailMsg.setHours_closed(checkNull.getString(payment_infos, "hours_closed"));
                        orderDetailMsg.setMins_closed(checkNull.getString(payment_infos, "mins_closed"));
                        orderDetailMsg.setLogistics_name(checkNull.getString(payment_infos, "logistics_name"));
                        orderDetailMsg.setLogistics_number(checkNull.getString(payment_infos, "logistics_number"));
                        // pay_method and return_order_status are read as ints, unlike the time and
                        // price fields, which stay strings as sent.
                        orderDetailMsg.setPay_method(checkNull.getIntValue(payment_infos, "pay_method"));
                        orderDetailMsg.setReturn_order_status(checkNull.getIntValue(payment_infos, "return_order_status"));
                    }
                    String product_info = checkNull.getString(jsonObject, "product_info");
                    if (product_info.contains("{")) {
                        JSONObject product_infos = JSON.parseObject(product_info);
                        orderDetailMsg.setDelivery_price(checkNull.getString(product_infos, "delivery_price"));
                        orderDetailMsg.setTotal_price(checkNull.getString(product_infos, "total_price"));
                        orderDetailMsg.setTotal_forward_charge(checkNull.getString(product_infos, "total_forward_charge"));
                        // The product section's "name" key is stored as payments_name, not as a
                        // product name.
                        orderDetailMsg.setPayments_name(checkNull.getString(product_infos, "name"));
                        orderDetailMsg.setShop_total_count(checkNull.getIntValue(product_infos, "shop_total_count"));
                        // voucher_amount is the only field here read as a double. The per-item
                        // prices below stay strings.
                        orderDetailMsg.setVoucher_amount(checkNull.getDouble(product_infos, "voucher_amount"));
                        orderDetailMsg.setVoucher_description(checkNull.getString(product_infos, "voucher_description"));
                        // The product list is skipped when its string form is empty or the literal
                        // "false". Otherwise it is read as an array.
                        if (!(checkNull.getString(product_infos, "product_list").isEmpty() || checkNull.getString(product_infos, "product_list").equals("false"))) {
                            JSONArray jsonArray = product_infos.getJSONArray("product_list");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                OrderDetailModel orderDetailModel = new OrderDetailModel();
                                orderDetailModel.setProduct_id(checkNull.getString(jsonObject1, "product_id"));
                                orderDetailModel.setProduct_head_image(checkNull.getString(jsonObject1, "product_head_image"));
                                orderDetailModel.setProduct_name(checkNull.getString(jsonObject1, "product_name"));
                                // The item count comes from the "product_total_count" key.
                                orderDetailModel.setTotal_count(checkNull.getIntValue(jsonObject1, "product_total_count"));
                                orderDetailModel.setForward_charge(checkNull.getString(jsonObject1, "forward_charge"));
                                orderDetailModel.setProduct_price(checkNull.getString(jsonObject1, "product_price"));
                                orderDetailModel.setProduct_type(checkNull.getString(jsonObject1, "product_type"));
                                orderDetailModel.setIs_on_market(checkNull.getIntValue(jsonObject1, "is_on_market"));
                                orderDetailModel.setStock_enough(checkNull.getIntValue(jsonObject1, "stock_enough"));
                                // Items are appended to the list the bean already holds, in array
                                // order, so a bean reused across calls would accumulate entries.
                                orderDetailMsg.getList().add(orderDetailModel);
                            }
                        }
                    }
                    break;
                case 2:
                    // Only the code is set on this branch, so for {"code":2} the result carries
                    // code 2 and no order fields.
                    orderDetailMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    break;
                default:
                    break;
            }
        }
        return orderDetailMsg;
    }

    /**
     * 解析当前用户报名的参赛人信息
     *
     * @param json 秀兜服务器返回json字符串
     * @return 数据模型
     */
    public MySignUpInfo parseMySignUpInfo(String json) {
        MySignUpInfo mySignUpInfo = new MySignUpInfo();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            // getBean maps the top-level fields first. The users and setting set below then
            // overwrite whatever it produced for those two properties.
            mySignUpInfo = FastJsonUtil.getBean(json, MySignUpInfo.class);
            List<MySignUpUser> mySignUpUsers = new ArrayList<>();
            String user_array = jsonObject.getString("user_array");
            if (!isStrEmpty(user_array)) {
                // The "user_array" text is mapped on its own into MySignUpUser items. An absent or
                // empty value leaves the new empty list.
                mySignUpUsers = FastJsonUtil.getBeans(user_array, MySignUpUser.class);
            }
            mySignUpInfo.setUsers(mySignUpUsers);
            String setting = jsonObject.getString("setting");
            if (!isStrEmpty(setting)) {
                // The "setting" value is parsed again to reach the nested "notification_setting"
                // object.
                JSONObject jsonObject1 = JSON.parseObject(setting);
                String notification_setting = jsonObject1.getString("notification_setting");
                Setting setting1 = new Setting();
                // The notification setting is wrapped in a freshly built Setting, so any other
                // part of "setting" is not carried over.
                NotificationSetting notificationSetting = FastJsonUtil.getBean(notification_setting, NotificationSetting.class);
                setting1.setNotificationSetting(notificationSetting);
                // The setting is replaced only when "setting" is present. Otherwise the bean keeps
                // what getBean mapped.
                mySignUpInfo.setSetting(setting1);
            }
            // Writes the whole parsed response to the debug log under the tag "object".
            Log.d("object", jsonObject.toString());
        }
        return mySignUpInfo;
    }
}
