/*
 * Turns server response strings into beans for square recommendations, shop labels, vouchers, sort
 * lists, ordinary users' sort lists and recommended applications. Each public parse method makes a
 * new default bean, returns it untouched for null or empty input, and otherwise branches on the
 * integer "code". Code 0 copies the items of the "list" array field by field through the shared
 * checkNull helper. Other codes copy the code and a message, and some methods pass that message
 * through ShowDoTools.decode. One instance is reached through getInstance.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.group.bean.SortNormalModel;
import galsabex.showdo.group.bean.SortNormalMsg;
import galsabex.showdo.group.bean.User;
import galsabex.showdo.my.bean.RecommendApplicationModel;
import galsabex.showdo.my.bean.RecommendApplicationMsg;
import galsabex.showdo.my.voucher.bean.VoucherModel;
import galsabex.showdo.my.voucher.bean.VoucherMsg;
import galsabex.showdo.normal.bean.NormalLabelModel2_1;
import galsabex.showdo.normal.bean.NormalLabelMsg2_1;
import galsabex.showdo.square.bean.RecommendHotestProductMsg;
import galsabex.showdo.square.bean.SquareRecommendModel;

/**
 * 2.1的解析
 */
public class ShowParser2_1 {

    /**
     * Static helper through which every parse method reads int, long and String values out of
     * parsed objects.
     */
    static private FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * Private, so the holder's instance is the only one.
     */
    private ShowParser2_1() {
    }

    /**
     * This implementation is Singleton Pattern for the way of getting the uniqueness
     * instance of a class.
     * There must be having a static inner class named by Holder the has a static
     * member variable to get the uniqueness instance of the class that it belongs to
     *
     * @return ShowParser2_1 instance
     */
    public static ShowParser2_1 getInstance() {
        // The JVM initializes the holder class once, on the first call here, and that builds the
        // single instance.
        return ShowParser2_1Holder.instance;
    }

    /**
     * Delays building the instance until getInstance is first called.
     */
    private static class ShowParser2_1Holder {
        private static final ShowParser2_1 instance = new ShowParser2_1();
    }

    /**
     * True only for null or "". A whitespace-only string is still sent to JSON.parseObject.
     */
    public boolean isStrEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * 广场推荐产品信息获取
     *
     * @return 数据模型
     */
    public RecommendHotestProductMsg parseRecommendProduct(String json) {
        RecommendHotestProductMsg hotestProductMsg = new RecommendHotestProductMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject =  JSON.parseObject(json);
            // Code 0 is the only success path. Every other code keeps just the code and the raw
            // message.
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    // The code is set to the literal 0 and not read back from the response.
                    hotestProductMsg.setCode(0);
                    List<SquareRecommendModel> squareRecommendModels = new ArrayList<SquareRecommendModel>();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // Models are attached only when the array has at least one entry. An empty
                    // list leaves the bean's model field at whatever it starts with.
                    if (jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            SquareRecommendModel squareRecommendModel = new SquareRecommendModel();
                            JSONObject recommendObj = jsonArray.getJSONObject(i);
                            squareRecommendModel.setRecommend_id(checkNull.getString(recommendObj, "recommend_id"));
                            // type is read as an int, while recommend_id and header_image are kept
                            // as strings.
                            squareRecommendModel.setType(checkNull.getIntValue(recommendObj, "type"));
                            squareRecommendModel.setHeader_image(checkNull.getString(recommendObj, "header_image"));
                            squareRecommendModels.add(squareRecommendModel);
                        }
                        hotestProductMsg.setSquareRecommendModels(squareRecommendModels);
                    }
                    break;
                default:
                    // The message is stored as sent, with no decode step, unlike the voucher and
                    // sort parsers.
                    hotestProductMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    hotestProductMsg.setMessage(checkNull.getString(jsonObject,"message"));
                    break;
            }
        }
        return hotestProductMsg;
    }

    /**
     * app商城标签
     *
     * @param json 秀兜服务器返回json
     * @return 数据模型
     */
    public NormalLabelMsg2_1 parseLabelProduct(String json) {
        NormalLabelMsg2_1 mormalLabelMsg2_1 = new NormalLabelMsg2_1();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject =  JSON.parseObject(json);
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    mormalLabelMsg2_1.setCode(0);
                    List<NormalLabelModel2_1> normalLabelModel2_1s = new ArrayList<NormalLabelModel2_1>();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // The null check lets a success response without "list" come back with code 0
                    // and no label models.
                    if (jsonArray != null) {
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                NormalLabelModel2_1 normalLabelModel2_1 = new NormalLabelModel2_1();
                                JSONObject modelObj = jsonArray.getJSONObject(i);
                                normalLabelModel2_1.setId(checkNull.getIntValue(modelObj, "id"));
                                normalLabelModel2_1.setName(checkNull.getString(modelObj, "name"));
                                // The image comes from the plural "images" key.
                                normalLabelModel2_1.setImage(checkNull.getString(modelObj, "images"));
                                normalLabelModel2_1s.add(normalLabelModel2_1);
                            }
                            // As in parseRecommendProduct, the label list is set only when it has
                            // entries.
                            mormalLabelMsg2_1.setLabelMoodel2_1s(normalLabelModel2_1s);
                        }
                    }
                    break;
                default:
                    // Failure keeps the code and the undecoded message.
                    mormalLabelMsg2_1.setCode(checkNull.getIntValue(jsonObject, "code"));
                    mormalLabelMsg2_1.setMessage(checkNull.getString(jsonObject,"message"));
                    break;
            }
        }
        return mormalLabelMsg2_1;
    }

    /**
     * 优惠券点击获取
     *
     * @param json 秀兜服务器返回json
     * @return 实体
     */
    public VoucherMsg parseVoucherMsg(String json) {
        VoucherMsg voucherMsg = new VoucherMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject =  JSON.parseObject(json);
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    // The code is read from the response. On this branch that value is 0, which
                    // the switch has just matched.
                    voucherMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    List<VoucherModel> voucherModels = new ArrayList<>();
                    // The list is attached before it is filled, so even an empty "list" array
                    // yields a model list with no entries.
                    voucherMsg.setModels(voucherModels);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        VoucherModel voucherModel = new VoucherModel();
                        voucherModels.add(voucherModel);
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // voucher_amount is kept as a string here.
                        voucherModel.setVoucher_amount(checkNull.getString(jsonObject1, "voucher_amount"));
                        voucherModel.setVoucher_description(checkNull.getString(jsonObject1, "voucher_description"));
                        voucherModel.setVoucher_sn(checkNull.getString(jsonObject1, "voucher_sn"));
                        voucherModel.setType(checkNull.getIntValue(jsonObject1, "type"));
                        voucherModel.setStart_time(checkNull.getString(jsonObject1, "start_time"));
                        voucherModel.setEnd_time(checkNull.getString(jsonObject1, "end_time"));
                    }
                    break;
                default:
                    voucherMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    // A non-empty message is decoded. An empty one is replaced by the app's
                    // localized no_data string.
                    if (!"".equals(checkNull.getString(jsonObject, "message"))) {
                        voucherMsg.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
                    } else {
                        // Reads the string through the application context, so ShowDoApplication
                        // must already exist when a failure response is parsed.
                        voucherMsg.setMessage(ShowDoApplication.getInstance().getApplicationContext().getString(R.string.no_data));
                    }
                    break;
            }
        }
        return voucherMsg;
    }

    /**
     * 排序获取
     *
     * @param json 秀兜服务器返回json串
     * @return 数据模型
     */
    public SortMsg parseSortMsg(String json, int type) {
        // The type argument chooses which key supplies each item's name.
        SortMsg sortMsg = new SortMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject =  JSON.parseObject(json);
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    // Success keeps code 0, and models are attached only when "list" is present
                    // and non-empty.
                    sortMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    if (jsonArray != null) {
                        if (jsonArray.size() > 0) {
                            List<SortModel> sortModels = new ArrayList<>();
                            // Models are attached before the loop fills them, and only inside the
                            // size check, so an empty array leaves them unset.
                            sortMsg.setModels(sortModels);
                            for (int i = 0; i < jsonArray.size(); i++) {
                                SortModel sortModel = new SortModel();
                                sortModels.add(sortModel);
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                sortModel.setId(checkNull.getString(jsonObject1, "id"));
                                // The image comes from the "images" key.
                                sortModel.setImage(checkNull.getString(jsonObject1, "images"));
                                // type 0 reads "name". Any other value, for example 1, reads
                                // "type_name" instead.
                                if (type == 0) {
                                    sortModel.setName(checkNull.getString(jsonObject1, "name"));
                                } else {
                                    sortModel.setName(checkNull.getString(jsonObject1, "type_name"));
                                }
                            }
                        }
                    }
                    break;
                default:
                    sortMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    // The failure message always goes through ShowDoTools.decode, with no fallback
                    // text for an empty message.
                    sortMsg.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
                    break;
            }
        }
        return sortMsg;
    }

    /**
     * 普通用户排序获取
     *
     * @param json 秀兜服务器返回json串
     * @return 数据模型
     */
    public SortNormalMsg parseSortNormalMsg(String json) {
        SortNormalMsg sortNormalMsg = new SortNormalMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject =  JSON.parseObject(json);
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    // Code 0 sets the models list before the loop, so an empty "list" array gives
                    // an empty model list.
                    sortNormalMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    List<SortNormalModel> sortNormalModels = new ArrayList<>();
                    sortNormalMsg.setModels(sortNormalModels);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        SortNormalModel sortNormalModel = new SortNormalModel();
                        sortNormalModels.add(sortNormalModel);
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        sortNormalModel.setNormal_video_id(checkNull.getString(jsonObject1, "normal_video_id"));
                        sortNormalModel.setNormal_video_title(checkNull.getString(jsonObject1, "normal_video_title"));
                        sortNormalModel.setNormal_video_head_image(checkNull.getString(jsonObject1, "normal_video_head_image"));
                        // Both dates are read as longs, while the video id, title and image stay
                        // strings.
                        sortNormalModel.setUpdate_date(checkNull.getLong(jsonObject1, "update_date"));
                        sortNormalModel.setPublish_date(checkNull.getLong(jsonObject1, "publish_date"));
                        sortNormalModel.setVideo_play_count(checkNull.getIntValue(jsonObject1, "video_play_count"));
                        // Each item carries a nested "user" object, which is copied into a new
                        // User attached to that item.
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("user");
                        User user = new User();
                        user.setAvatar(checkNull.getString(jsonObject2, "avatar"));
                        user.setNick_name(checkNull.getString(jsonObject2, "nick_name"));
                        user.setUser_id(checkNull.getString(jsonObject2, "user_id"));
                        sortNormalModel.setUser(user);
                    }
                    break;
                default:
                    sortNormalMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    // Failure keeps the code and the message after ShowDoTools.decode.
                    sortNormalMsg.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
                    break;
            }
        }
        return sortNormalMsg;
    }

    /**
     * 推荐小客服获取应用列表
     *
     * @param json 秀兜服务器返回的json
     * @return 数据模型
     */
    public RecommendApplicationMsg parseRcommendApplicationUser(String json) {
        RecommendApplicationMsg applicationMsg = new RecommendApplicationMsg();
        if (!isStrEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            switch (checkNull.getIntValue(jsonObject, "code")) {
                case 0:
                    // The code is set to the literal 0 on success.
                    applicationMsg.setCode(0);
                    List<RecommendApplicationModel> list = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // The application list is attached only when the array has entries, the same
                    // rule as parseRecommendProduct.
                    if (jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            RecommendApplicationModel applicationModel = new RecommendApplicationModel();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // application_id is read as an int. Icon, name, content and
                            // download_link are kept as strings.
                            applicationModel.setApplication_id(checkNull.getIntValue(jsonObject1, "application_id"));
                            applicationModel.setApplication_icon(checkNull.getString(jsonObject1, "application_icon"));
                            applicationModel.setApplication_name(checkNull.getString(jsonObject1, "application_name"));
                            applicationModel.setApplication_content(checkNull.getString(jsonObject1, "application_content"));
                            applicationModel.setDownload_link(checkNull.getString(jsonObject1, "download_link"));
                            list.add(applicationModel);
                        }
                        applicationMsg.setList(list);
                    }
                    break;
                default:
                    // Failure copies the code and the raw message without decoding.
                    applicationMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                    applicationMsg.setMessage(checkNull.getString(jsonObject, "message"));
                    break;
            }
        }
        return applicationMsg;
    }
}
