/*
 * Turns JSON response strings into the app's message beans for discovery lists, the main page, the
 * follow feed, comments, product details, counters and login. Most parse methods follow one
 * pattern: null or empty text returns early, fastjson parses the rest, and the top-level code
 * picks the branch. Code 0 fills the bean and builds its lists item by item, and any other code
 * copies only the code and message. Every value read goes through the static checkNull helper. The
 * load-more methods take the message from an earlier page, reparse the new text with the matching
 * first-page method, and append its items to the list already held.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.friend.bean.FollowListMsg;
import galsabex.showdo.friend.bean.FollowModel;
import galsabex.showdo.my.bean.FavCount;
import galsabex.showdo.my.bean.MainPageAllModel;
import galsabex.showdo.my.bean.MainPageAllMsg;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.normal.bean.AddNormalMsg;
import galsabex.showdo.normal.bean.NormalCommentModel1_9;
import galsabex.showdo.normal.bean.NormalCommentMsg1_9;
import galsabex.showdo.normal.bean.NormalCommentUser;
import galsabex.showdo.normal.bean.NormalSonCommentModel1_9;
import galsabex.showdo.normal.bean.NormalSonCommentMsg1_9;
import galsabex.showdo.normal.bean.ZanCount;
import galsabex.showdo.product.bean.ForwardUser;
import galsabex.showdo.product.bean.ProductDetailMsg;
import galsabex.showdo.product.bean.ProductImgModel;
import galsabex.showdo.product.bean.ProductTypeModel;
import galsabex.showdo.square.bean.DiscoverHotestDouModel;
import galsabex.showdo.square.bean.DiscoverHotestDouMsg;
import galsabex.showdo.square.bean.DiscoverHotestDouUser;
import galsabex.showdo.square.bean.DiscoverHotestNormalVideoModel;
import galsabex.showdo.square.bean.DiscoverHotestNormalVideoMsg;
import galsabex.showdo.square.bean.DiscoverHotestProductModel;
import galsabex.showdo.square.bean.DiscoverHotestProductMsg;
import galsabex.showdo.square.bean.DiscoverNormalRecommendModel;
import galsabex.showdo.square.bean.DiscoverNormalRecommendMsg;
import galsabex.showdo.square.bean.DiscoverTodayXiukeModel;
import galsabex.showdo.square.bean.DiscoverTodayXiukeMsg;

/**
 * One instance serves every caller, because the class keeps no per-call data. The private
 * constructor below leaves getInstance as the only way to obtain that instance.
 */
public class ShowParser1_9 {
    private ShowParser1_9() {
    }

    /**
     * The JVM initializes this holder class once, on the first call to getInstance. The single
     * instance is therefore created lazily and without explicit locking.
     */
    private static class ShowParser1_9Holder {
        private static final ShowParser1_9 instance = new ShowParser1_9();
    }

    /**
     * All parse methods use this one helper to read values out of parsed objects. It is the only
     * field they touch; every other piece of data lives in local variables of each call.
     */
    private static FastJsonWithNull checkNull = new FastJsonWithNull();

    public static ShowParser1_9 getInstance() {
        return ShowParser1_9Holder.instance;
    }

    /**
     * Only null and the zero-length string count as empty, so a string of spaces is passed on to
     * the JSON parser. Every parse method except get_follow_list calls this before parsing.
     */
    public boolean isStrEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Builds the hottest-items page, which mixes products and short videos in one list. Example:
     * code 0, total_page_count 3 and a list of one type 1 item and one type 2 item give a message
     * with code 0, page count 3 and two models. The first model is filled from the product_* keys
     * and the second from the normal_video_* keys.
     */
    public DiscoverHotestProductMsg parseHotestProduct(
            String content) {
        DiscoverHotestProductMsg discoverHotestProductMsg = new DiscoverHotestProductMsg();
        // Null or empty input returns the new message without setting any field, including the
        // code.
        if (isStrEmpty(content)) {
            return discoverHotestProductMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        // The code is read first and decides every later step; item fields are read only when it
        // is 0.
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                discoverHotestProductMsg.setCode(0);
                // The page count is copied on both success and failure. No other list parser here
                // reads total_page_count.
                discoverHotestProductMsg.setTotal_page_count(checkNull.getIntValue(jsonObject, "total_page_count"));
                List<DiscoverHotestProductModel> discoverHotestProductModels = new ArrayList<>();
                // The list is attached to the message before the loop fills it, so every item
                // added below is reachable through the message. A code 0 response with an empty
                // array still yields an empty list, not an unset one.
                discoverHotestProductMsg.setDiscoverHotestProductModels(discoverHotestProductModels);
                JSONArray list = jsonObject.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    DiscoverHotestProductModel discoverHotestProductModel = new DiscoverHotestProductModel();
                    discoverHotestProductModels.add(discoverHotestProductModel);
                    JSONObject modelJson = list.getJSONObject(i);
                    // Counts and type are set for every item whatever its type. An item whose type
                    // is neither 1 nor 2 stays in the list with only these three fields filled.
                    discoverHotestProductModel.setComment_count(checkNull.getIntValue(modelJson, "comment_count"));
                    discoverHotestProductModel.setVideo_play_count(checkNull.getIntValue(modelJson, "video_play_count"));
                    discoverHotestProductModel.setType(checkNull.getIntValue(modelJson, "type"));
                    // Type 1 maps product keys and type 2 maps short-video keys onto the same id,
                    // title and head_img fields. A reader of the model can use those three without
                    // knowing the source keys, and checks type only for fields that exist for one
                    // kind, such as min_price or normal_labels.
                    switch (checkNull.getIntValue(modelJson, "type")) {
                        case 1:
                            discoverHotestProductModel.setId(checkNull.getString(modelJson, "product_id"));
                            discoverHotestProductModel.setTitle(checkNull.getString(modelJson, "product_name"));
                            discoverHotestProductModel.setHead_img(checkNull.getString(modelJson, "product_head_image"));
                            discoverHotestProductModel.setMin_price(checkNull.getString(modelJson, "min_price"));
                            discoverHotestProductModel.setProduct_total(checkNull.getIntValue(modelJson, "product_total"));
                            discoverHotestProductModel.setProduct_category(checkNull.getString(modelJson, "product_category"));
                            break;
                        case 2:
                            discoverHotestProductModel.setId(checkNull.getString(modelJson, "normal_video_id"));
                            discoverHotestProductModel.setTitle(checkNull.getString(modelJson, "normal_video_title"));
                            discoverHotestProductModel.setHead_img(checkNull.getString(modelJson, "normal_video_head_image"));
                            // The labels are stored as the raw JSONArray taken from the item, not
                            // converted into beans.
                            discoverHotestProductModel.setNormal_labels(modelJson.getJSONArray("normal_labels"));
                            break;
                    }
                }
                break;
            // For any non-zero code no list is set; the code, page count and server message are
            // copied as they arrive.
            default:
                discoverHotestProductMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                discoverHotestProductMsg.setTotal_page_count(checkNull.getIntValue(jsonObject, "total_page_count"));
                discoverHotestProductMsg.setMessage(checkNull.getString(jsonObject, "message"));
                break;
        }
        return discoverHotestProductMsg;
    }

    /**
     * Short-video-only form of the hottest list: every item is mapped with the same keys, with no
     * type switch. This is also the first-page parser that parseHotestNormalVideoList_loadmore
     * calls for each further page.
     */
    public DiscoverHotestNormalVideoMsg parseHotestNormalVideoList(
            String content) {
        DiscoverHotestNormalVideoMsg discoverHotestNormalVideoMsg = new DiscoverHotestNormalVideoMsg();
        if (isStrEmpty(content)) {
            return discoverHotestNormalVideoMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                discoverHotestNormalVideoMsg.setCode(0);
                List<DiscoverHotestNormalVideoModel> discoverHotestNormalVideoModels = new ArrayList<>();
                discoverHotestNormalVideoMsg.setDiscoverHotestNormalVideoModels(discoverHotestNormalVideoModels);
                // The array is taken from the list key; each entry's labels are kept as a raw
                // JSONArray, as in parseHotestProduct.
                JSONArray list = jsonObject.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    DiscoverHotestNormalVideoModel discoverHotestNormalVideoModel = new DiscoverHotestNormalVideoModel();
                    discoverHotestNormalVideoModels.add(discoverHotestNormalVideoModel);
                    JSONObject modelJson = list.getJSONObject(i);
                    discoverHotestNormalVideoModel.setComment_count(checkNull.getIntValue(modelJson, "comment_count"));
                    discoverHotestNormalVideoModel.setNormal_video_head_image(checkNull.getString(modelJson, "normal_video_head_image"));
                    discoverHotestNormalVideoModel.setNormal_video_id(checkNull.getString(modelJson, "normal_video_id"));
                    discoverHotestNormalVideoModel.setNormal_video_title(checkNull.getString(modelJson, "normal_video_title"));
                    discoverHotestNormalVideoModel.setVideo_play_count(checkNull.getIntValue(modelJson, "video_play_count"));
                    discoverHotestNormalVideoModel.setNormal_labels(modelJson.getJSONArray("normal_labels"));
                }
                break;
            // Non-zero codes copy code and message without decoding; only the load-more variant
            // passes the message through ShowDoTools.decode.
            default:
                discoverHotestNormalVideoMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                discoverHotestNormalVideoMsg.setMessage(checkNull.getString(jsonObject, "message"));
        }

        return discoverHotestNormalVideoMsg;
    }

    /**
     * Appends a further page to the message returned for an earlier page and returns that same
     * object. Example: a message holding 10 models and a code 0 page of 5 items ends with code 0
     * and 15 models, the new five after the first ten in server order. The earlier list is
     * extended in place, so the caller needs a message whose list was set, as a successful
     * first-page parse does.
     */
    public DiscoverHotestNormalVideoMsg parseHotestNormalVideoList_loadmore(
            DiscoverHotestNormalVideoMsg discoverHotestNormalVideoMsg, String content) {
        // Unlike the first-page parser, empty input marks the message as failed with code 2 and
        // the fixed parse-error text. The models already held stay in place.
        if (isStrEmpty(content)) {
            discoverHotestNormalVideoMsg.setCode(2);
            discoverHotestNormalVideoMsg.setMessage("解析错误");
            return discoverHotestNormalVideoMsg;
        }

        JSONObject jsonObject = JSON.parseObject(content);
        // The text is parsed here only to read the code. On success it is parsed again inside
        // parseHotestNormalVideoList, which builds a fresh message whose models are then copied
        // across.
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                discoverHotestNormalVideoMsg.setCode(0);
                discoverHotestNormalVideoMsg.getDiscoverHotestNormalVideoModels().addAll(parseHotestNormalVideoList(content).getDiscoverHotestNormalVideoModels());
                break;
            // On failure the earlier models are kept and only the code and decoded message change,
            // so the items shown so far survive a failed page.
            default:
                discoverHotestNormalVideoMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                discoverHotestNormalVideoMsg.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
        }
        return discoverHotestNormalVideoMsg;
    }


    /**
     * Reads recommendation entries, each with an id, an image and an integer type. A code 0
     * response without a list is accepted: fastjson returns null for a missing key, and the null
     * check below then leaves the message with an empty list.
     */
    public DiscoverNormalRecommendMsg parseNormalVideoRecommend(
            String content) {
        DiscoverNormalRecommendMsg discoverNormalRecommendMsg = new DiscoverNormalRecommendMsg();
        if (isStrEmpty(content)) {
            return discoverNormalRecommendMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                discoverNormalRecommendMsg.setCode(0);
                JSONArray list = jsonObject.getJSONArray("list");
                List<DiscoverNormalRecommendModel> discoverNormalRecommendModels = new ArrayList<>();
                discoverNormalRecommendMsg.setDiscoverNormalRecommendModels(discoverNormalRecommendModels);
                // Without this check a code 0 response lacking the list key would reach
                // list.size() with a null array.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject modelJson = list.getJSONObject(i);
                        DiscoverNormalRecommendModel discoverNormalRecommendModel = new DiscoverNormalRecommendModel();
                        discoverNormalRecommendModels.add(discoverNormalRecommendModel);
                        discoverNormalRecommendModel.setRecommend_id(checkNull.getString(modelJson, "recommend_id"));
                        discoverNormalRecommendModel.setRecommend_image(checkNull.getString(modelJson, "recommend_image"));
                        discoverNormalRecommendModel.setRecommend_type(checkNull.getIntValue(modelJson, "recommend_type"));

                    }
                }
                break;
            default:
                discoverNormalRecommendMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                discoverNormalRecommendMsg.setMessage(checkNull.getString(jsonObject, "message"));

        }
        return discoverNormalRecommendMsg;
    }

    /**
     * Reads today's Xiuke entries as avatar and user id pairs in server order. Non-zero codes copy
     * code and message, and empty input returns the bare message.
     */
    public DiscoverTodayXiukeMsg parseTodeyXiuke(String content) {
        DiscoverTodayXiukeMsg discoverTodayXiukeMsg = new DiscoverTodayXiukeMsg();
        if (isStrEmpty(content)) {
            return discoverTodayXiukeMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                discoverTodayXiukeMsg.setCode(0);
                List<DiscoverTodayXiukeModel> discoverTodayXiukeModels = new ArrayList<>();
                discoverTodayXiukeMsg.setDiscoverTodayXiukeModels(discoverTodayXiukeModels);
                // Each array entry becomes one DiscoverTodayXiukeModel, added to the list before
                // its two fields are set.
                JSONArray list = jsonObject.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    DiscoverTodayXiukeModel discoverTodayXiukeModel = new DiscoverTodayXiukeModel();
                    discoverTodayXiukeModels.add(discoverTodayXiukeModel);
                    JSONObject modelJson = list.getJSONObject(i);
                    discoverTodayXiukeModel.setAvatar(checkNull.getString(modelJson, "avatar"));
                    discoverTodayXiukeModel.setUser_id(checkNull.getString(modelJson, "user_id"));
                }
                break;
            default:
                discoverTodayXiukeMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                discoverTodayXiukeMsg.setMessage(checkNull.getString(jsonObject, "message"));

        }

        return discoverTodayXiukeMsg;
    }

    /**
     * Reads a list whose items are either a product (type 0) or a group of users (type 1).
     * Example: an item with type 1 and a users array of three objects gets three
     * DiscoverHotestDouUser beans, each with id, avatar, nick name and play count, while its
     * product fields stay unset. Here the product type is 0, not 1 as in parseHotestProduct.
     */
    public DiscoverHotestDouMsg parseHotestDouProduct(
            String content) {
        DiscoverHotestDouMsg discoverHotestDouMsg = new DiscoverHotestDouMsg();
        if (isStrEmpty(content)) {
            return discoverHotestDouMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                discoverHotestDouMsg.setCode(0);
                List<DiscoverHotestDouModel> discoverHotestDouModels = new ArrayList<>();
                discoverHotestDouMsg.setDiscoverHotestDouModels(discoverHotestDouModels);
                JSONArray list = jsonObject.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    DiscoverHotestDouModel discoverHotestDouModel = new DiscoverHotestDouModel();
                    discoverHotestDouModels.add(discoverHotestDouModel);
                    JSONObject modelJson = list.getJSONObject(i);
                    // The type is read once into a local and used both for the model and for the
                    // switch. An item of any other type keeps only its type.
                    int type = checkNull.getIntValue(modelJson, "type");
                    discoverHotestDouModel.setType(type);
                    switch (type) {
                        case 0:
                            discoverHotestDouModel.setMin_price(checkNull.getString(modelJson, "min_price"));
                            discoverHotestDouModel.setProduct_id(checkNull.getString(modelJson, "product_id"));
                            discoverHotestDouModel.setProduct_name(checkNull.getString(modelJson, "product_name"));
                            discoverHotestDouModel.setProduct_head_image(checkNull.getString(modelJson, "product_head_image"));
                            discoverHotestDouModel.setProduct_total(checkNull.getIntValue(modelJson, "product_total"));
                            break;
                        case 1:
                            // The user list is created and attached before the inner loop, so a
                            // type 1 item with an empty users array gets an empty list.
                            JSONArray userList = modelJson.getJSONArray("users");
                            List<DiscoverHotestDouUser> discoverHotestDouUsers = new ArrayList<>();
                            discoverHotestDouModel.setUsers(discoverHotestDouUsers);
                            for (int j = 0; j < userList.size(); j++) {
                                JSONObject userJson = userList.getJSONObject(j);
                                DiscoverHotestDouUser discoverHotestDouUser = new DiscoverHotestDouUser();
                                discoverHotestDouUsers.add(discoverHotestDouUser);
                                discoverHotestDouUser.setUser_id(checkNull.getString(userJson, "user_id"));
                                discoverHotestDouUser.setAvatar(checkNull.getString(userJson, "avatar"));
                                discoverHotestDouUser.setNick_name(checkNull.getString(userJson, "nick_name"));
                                discoverHotestDouUser.setPlay_count(checkNull.getIntValue(userJson, "play_count"));
                            }
                            break;
                    }
                }

                break;
            default:
                discoverHotestDouMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                discoverHotestDouMsg.setMessage(checkNull.getString(jsonObject, "message"));

        }
        return discoverHotestDouMsg;
    }

    /**
     * Builds a user's main-page feed of products and short videos. Unlike parseHotestProduct, ids
     * are read with getIntValue and stored as numbers, and video URLs, publish date and status are
     * also kept. Publish date, type, status and play count are set for every item before the type
     * switch.
     */
    public MainPageAllMsg parseMainPageAllMsg(String content) {
        MainPageAllMsg mainPageAllMsg = new MainPageAllMsg();
        if (isStrEmpty(content)) {
            return mainPageAllMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                mainPageAllMsg.setCode(0);
                List<MainPageAllModel> mainPageAllModels = new ArrayList<>();
                mainPageAllMsg.setModels(mainPageAllModels);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.size(); i++) {
                    MainPageAllModel model = new MainPageAllModel();
                    mainPageAllModels.add(model);
                    JSONObject modelJson = jsonArray.getJSONObject(i);
                    model.setPublish_date(checkNull.getString(modelJson, "publish_date"));
                    model.setType(checkNull.getIntValue(modelJson, "type"));
                    model.setStatus(checkNull.getIntValue(modelJson, "status"));
                    model.setVideo_play_count(checkNull.getIntValue(modelJson, "video_play_count"));
                    // Example: a type 2 item with normal_video_id 42 yields a model with id 42,
                    // its title as name, its video URL and its comment count. Its min_price and
                    // product_total stay unset.
                    switch (checkNull.getIntValue(modelJson, "type")) {
                        case 1:
                            model.setId(checkNull.getIntValue(modelJson, "product_id"));
                            model.setName(checkNull.getString(modelJson, "product_name"));
                            model.setHead_img(checkNull.getString(modelJson, "product_head_image"));
                            model.setVideo(checkNull.getString(modelJson, "product_video"));
                            model.setMin_price(checkNull.getString(modelJson, "min_price"));
                            model.setProduct_category(checkNull.getString(modelJson, "product_category"));
                            model.setProduct_total(checkNull.getIntValue(modelJson, "product_total"));
                            break;
                        case 2:
                            model.setId(checkNull.getIntValue(modelJson, "normal_video_id"));
                            model.setName(checkNull.getString(modelJson, "normal_video_title"));
                            model.setVideo(checkNull.getString(modelJson, "normal_video"));
                            model.setHead_img(checkNull.getString(modelJson, "normal_video_head_image"));
                            model.setComment_count(checkNull.getIntValue(modelJson, "comment_count"));
                            break;
                    }
                }
                break;
            default:
                mainPageAllMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                mainPageAllMsg.setMessage(checkNull.getString(jsonObject, "message"));
                break;
        }
        return mainPageAllMsg;
    }

    /**
     * Builds the follow feed. Each item carries its publisher in a nested user object, whose
     * certification object holds the three vip flags. Both branches read user and then
     * certification, and copy those values onto the flat FollowModel. The publish_date value is
     * stored through setUser_data.
     */
    public FollowListMsg parseFollowList(
            String content) {
        FollowListMsg followListMsg = new FollowListMsg();
        if (isStrEmpty(content)) {
            return followListMsg;
        }
        JSONObject jsonFollowList = JSON.parseObject(content);
        // The code is read inline here rather than into a local, and read again in the default
        // branch to copy it.
        switch (checkNull.getIntValue(jsonFollowList, "code")) {
            case 0:
                followListMsg.setCode(0);
                List<FollowModel> models_1 = new ArrayList<>();
                followListMsg.setModels(models_1);
                // Every array entry becomes one FollowModel, added to models_1 before its fields
                // are filled.
                JSONArray jsonArray = jsonFollowList.getJSONArray("list");
                for (int i = 0; i < jsonArray.size(); i++) {
                    FollowModel followModel = new FollowModel();
                    models_1.add(followModel);
                    JSONObject follow_item = jsonArray.getJSONObject(i);
                    followModel.setComment_count(checkNull.getIntValue(follow_item, "comment_count"));
                    followModel.setVideo_play_count(checkNull.getIntValue(follow_item, "video_play_count"));
                    followModel.setType(checkNull.getIntValue(follow_item, "type"));
                    followModel.setUser_data(checkNull.getString(follow_item, "publish_date"));
                    // Type 1 takes product keys, including min_price read as a double through
                    // getDouble. Type 2 takes short-video keys and the raw labels array. Any other
                    // type keeps only counts, type and date, with no publisher fields.
                    switch (checkNull.getIntValue(follow_item, "type")) {
                        case 1:
                            /**action type 1 为商品*/
                            followModel.setId(checkNull.getString(follow_item, "product_id"));
                            followModel.setName(checkNull.getString(follow_item, "product_name"));
                            followModel.setHead_image(checkNull.getString(follow_item, "product_head_image"));
                            followModel.setMin_price(checkNull.getDouble(follow_item, "min_price"));
                            followModel.setProduct_total(checkNull.getIntValue(follow_item, "product_total"));
                            followModel.setProduct_category(checkNull.getString(follow_item, "product_category"));
                            followModel.setUser_data(checkNull.getString(follow_item, "publish_date"));

                            //解析别人信息
                            JSONObject modelUser = follow_item.getJSONObject("user");
                            // The publisher's id, nick name and avatar are copied onto the item
                            // itself, so a feed row needs no separate user object.
                            followModel.setUser_id(checkNull.getString(modelUser, "user_id"));
                            followModel.setUser_name(checkNull.getString(modelUser, "nick_name"));
                            followModel.setUser_image(checkNull.getString(modelUser, "avatar"));
                            JSONObject certification = modelUser.getJSONObject("certification");
                            followModel.setIf_vip(checkNull.getIntValue(certification, "if_vip"));
                            followModel.setIf_official_vip(checkNull.getIntValue(certification, "if_official_vip"));
                            followModel.setIf_celebrity_vip(checkNull.getIntValue(certification, "if_celebrity_vip"));
                            break;

                        case 2:
                            /**type 2 为短视频*/
                            followModel.setId(checkNull.getString(follow_item, "normal_video_id"));
                            followModel.setName(checkNull.getString(follow_item, "normal_video_title"));
                            followModel.setHead_image(checkNull.getString(follow_item, "normal_video_head_image"));
                            followModel.setNormal_labels(follow_item.getJSONArray("normal_labels"));
                            followModel.setUser_data(checkNull.getString(follow_item, "publish_date"));

                            //解析别人信息
                            JSONObject modelUser2 = follow_item.getJSONObject("user");
                            // Same publisher and certification mapping as the product branch, read
                            // through separate locals scoped to this case.
                            followModel.setUser_id(checkNull.getString(modelUser2, "user_id"));
                            followModel.setUser_name(checkNull.getString(modelUser2, "nick_name"));
                            followModel.setUser_image(checkNull.getString(modelUser2, "avatar"));
                            JSONObject certification2 = modelUser2.getJSONObject("certification");
                            followModel.setIf_vip(checkNull.getIntValue(certification2, "if_vip"));
                            followModel.setIf_official_vip(checkNull.getIntValue(certification2, "if_official_vip"));
                            followModel.setIf_celebrity_vip(checkNull.getIntValue(certification2, "if_celebrity_vip"));
                            break;
                    }
                }
                break;
            default:
                followListMsg.setCode(checkNull.getIntValue(jsonFollowList, "code"));
                followListMsg.setMessage(checkNull.getString(jsonFollowList, "message"));
                break;
        }
        return followListMsg;
    }

    /**
     * Load-more counterpart of parseFollowList, with the same contract as
     * parseHotestNormalVideoList_loadmore. Empty input sets code 2 and the parse-error text. Code
     * 0 appends the newly parsed models to the existing list. Any other code keeps the list and
     * sets the code and the decoded message.
     */
    public FollowListMsg parseFollowListMore(
            FollowListMsg followListMsg, String content) {
        if (isStrEmpty(content)) {
            followListMsg.setCode(2);
            followListMsg.setMessage("解析错误");
            return followListMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                followListMsg.setCode(0);
                // parseFollowList parses the text a second time and builds a fresh FollowListMsg.
                // Only its models are taken and appended.
                followListMsg.getModels().addAll(parseFollowList(content).getModels());
                break;
            default:
                followListMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                followListMsg.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
                break;
        }
        return followListMsg;
    }

    /**
     * Builds a page of top-level comments with the total count and, for each comment, its author
     * and an optional list of replies. Example: a comment whose sub_comments holds two replies,
     * one with target_user_info, yields two reply models. Only the reply that named a target gets
     * a target user.
     */
    public NormalCommentMsg1_9 parseNormalCommentMsg1_9(
            String content) {
        NormalCommentMsg1_9 normalCommentMsg1_9 = new NormalCommentMsg1_9();
        if (isStrEmpty(content)) {
            return normalCommentMsg1_9;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                normalCommentMsg1_9.setCode(0);
                List<NormalCommentModel1_9> normalCommentModel1_9s = new ArrayList<>();
                normalCommentMsg1_9.setCommentModel1_9s(normalCommentModel1_9s);
                // The total comes from the response's total key, not from the number of items in
                // this page's list.
                normalCommentMsg1_9.setTotal(checkNull.getIntValue(jsonObject, "total"));
                JSONArray list = jsonObject.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    NormalCommentModel1_9 normalCommentModel1_9 = new NormalCommentModel1_9();
                    normalCommentModel1_9s.add(normalCommentModel1_9);
                    JSONObject modelJson = list.getJSONObject(i);
                    // The top-level add_time is read as a long, while replies below read add_time
                    // as a string, so the two models hold the time in different forms.
                    normalCommentModel1_9.setAdd_time(checkNull.getLong(modelJson, "add_time"));
                    // The model's comment count comes from the sub_comments_count key, the number
                    // the server reports. It is not the size of the sub_comments array included
                    // here.
                    normalCommentModel1_9.setComment_count(checkNull.getIntValue(modelJson, "sub_comments_count"));
                    normalCommentModel1_9.setContent(checkNull.getString(modelJson, "content"));
                    normalCommentModel1_9.setDeep(checkNull.getIntValue(modelJson, "deep"));
                    normalCommentModel1_9.setId(checkNull.getString(modelJson, "id"));
                    normalCommentModel1_9.setPid(checkNull.getString(modelJson, "pid"));
                    normalCommentModel1_9.setRoot_id(checkNull.getString(modelJson, "root_id"));
                    normalCommentModel1_9.setZan_count(checkNull.getIntValue(modelJson, "zan_count"));
                    JSONObject userJson = modelJson.getJSONObject("user_info");
                    NormalCommentUser normalCommentUser = new NormalCommentUser();
                    normalCommentModel1_9.setUser_info(normalCommentUser);
                    normalCommentUser.setAvatar(checkNull.getString(userJson, "avatar"));
                    normalCommentUser.setNick_name(checkNull.getString(userJson, "nick_name"));
                    normalCommentUser.setUser_id(checkNull.getString(userJson, "user_id"));
                    // When a comment has no sub_comments key, no reply list is set on its model,
                    // so it keeps whatever the model holds by default. An empty array gives an
                    // empty list.
                    JSONArray sonCommentList = modelJson.getJSONArray("sub_comments");
                    if (sonCommentList != null) {
                        List<NormalSonCommentModel1_9> normalSonCommentModel1_9s = new ArrayList<>();
                        normalCommentModel1_9.setSonCommentModel1_9s(normalSonCommentModel1_9s);
                        for (int j = 0; j < sonCommentList.size(); j++) {
                            JSONObject sonModelJson = sonCommentList.getJSONObject(j);
                            NormalSonCommentModel1_9 sonModel1_9 = new NormalSonCommentModel1_9();
                            normalSonCommentModel1_9s.add(sonModel1_9);
                            JSONObject userJson_son = sonModelJson.getJSONObject("user_info");
                            NormalCommentUser normalCommentUser_son = new NormalCommentUser();
                            sonModel1_9.setUser_info(normalCommentUser_son);
                            normalCommentUser_son.setAvatar(checkNull.getString(userJson_son, "avatar"));
                            normalCommentUser_son.setNick_name(checkNull.getString(userJson_son, "nick_name"));
                            normalCommentUser_son.setUser_id(checkNull.getString(userJson_son, "user_id"));
                            // The target user is built only when target_user_info is present, so
                            // replies without it keep no target user.
                            JSONObject target_user_info_json = sonModelJson.getJSONObject("target_user_info");
                            if (target_user_info_json != null) {
                                NormalCommentUser target_user_info = new NormalCommentUser();
                                sonModel1_9.setTarget_user_info(target_user_info);
                                target_user_info.setAvatar(checkNull.getString(target_user_info_json, "avatar"));
                                target_user_info.setNick_name(checkNull.getString(target_user_info_json, "nick_name"));
                                target_user_info.setUser_id(checkNull.getString(target_user_info_json, "user_id"));
                            }

                            // Reply fields are copied after both user objects, in the same key set
                            // used by parseNormalSonCommentMsg1_9.
                            sonModel1_9.setAdd_time(checkNull.getString(sonModelJson, "add_time"));
                            sonModel1_9.setContent(checkNull.getString(sonModelJson, "content"));
                            sonModel1_9.setDeep(checkNull.getIntValue(sonModelJson, "deep"));
                            sonModel1_9.setId(checkNull.getString(sonModelJson, "id"));
                            sonModel1_9.setPid(checkNull.getString(sonModelJson, "pid"));
                            sonModel1_9.setRoot_id(checkNull.getString(sonModelJson, "root_id"));
                        }
                    }
                }
                break;
            default:
                normalCommentMsg1_9.setCode(checkNull.getIntValue(jsonObject, "code"));
                normalCommentMsg1_9.setMessage(checkNull.getString(jsonObject, "message"));
        }
        return normalCommentMsg1_9;
    }

    /**
     * Load-more for comment pages. Empty input sets code 2 and the parse-error text. Code 0
     * reparses the text with parseNormalCommentMsg1_9 and appends only its comments, so the total
     * stored from the first page is not updated. Other codes keep the comments and set the code
     * and the decoded message.
     */
    public NormalCommentMsg1_9 loadmoreComment(NormalCommentMsg1_9 normalCommentMsg1_9, String content) {
        if (isStrEmpty(content)) {
            normalCommentMsg1_9.setCode(2);
            normalCommentMsg1_9.setMessage("解析错误");
            return normalCommentMsg1_9;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {

            case 0:
                normalCommentMsg1_9.setCode(0);
                normalCommentMsg1_9.getCommentModel1_9s().addAll(parseNormalCommentMsg1_9(content).getCommentModel1_9s());
                break;
            default:
                normalCommentMsg1_9.setCode(checkNull.getIntValue(jsonObject, "code"));
                normalCommentMsg1_9.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
        }
        return normalCommentMsg1_9;
    }

    /**
     * Reads the result of adding a comment. Code 0 keeps cid and the server's message, and other
     * codes keep code and message, so message is set in both cases.
     */
    public AddNormalMsg parseAddNormalMsg(
            String content) {
        AddNormalMsg addNormalMsg = new AddNormalMsg();
        if (isStrEmpty(content)) {
            return addNormalMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                addNormalMsg.setCode(0);
                addNormalMsg.setCid(checkNull.getString(jsonObject, "cid"));
                addNormalMsg.setMessage(checkNull.getString(jsonObject, "message"));
                break;
            default:
                addNormalMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                addNormalMsg.setMessage(checkNull.getString(jsonObject, "message"));
        }
        return addNormalMsg;
    }


    /**
     * Reads a zan count, kept as a string in the form the response holds it, from a code 0
     * response. Other codes copy code and message, and empty input returns the bare bean.
     */
    public ZanCount parseZanCount(String content) {
        ZanCount zanCount = new ZanCount();
        if (isStrEmpty(content)) {
            return zanCount;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                zanCount.setCode(0);
                zanCount.setZan_count(checkNull.getString(jsonObject, "zan_count"));
                break;
            default:
                zanCount.setCode(checkNull.getIntValue(jsonObject, "code"));
                zanCount.setMessage(checkNull.getString(jsonObject, "message"));
        }
        return zanCount;
    }

    /**
     * Builds one product detail from a single top-level object; empty input gives code 2 and the
     * parse-error text. Product fields come from the top level, seller fields and the agreement
     * array from the nested user object, and the seller's vip flags from user.certification. Three
     * optional arrays then fill the type, image and forward-user lists.
     */
    public ProductDetailMsg product_detail(
            String content) {
        ProductDetailMsg productDetailMsg = new ProductDetailMsg();
        if (isStrEmpty(content)) {
            productDetailMsg.setCode(2);
            productDetailMsg.setMessage("解析错误");
            return productDetailMsg;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {

            case 0:
                productDetailMsg.setCode(0);
                productDetailMsg.setProduct_id(checkNull.getString(jsonObject, "product_id"));
                productDetailMsg.setProduct_name(checkNull.getString(jsonObject, "product_name"));
                productDetailMsg.setVideo_play_count(checkNull.getIntValue(jsonObject, "video_play_count"));
                productDetailMsg.setProduct_description(checkNull.getString(jsonObject, "product_description"));
                productDetailMsg.setHeader_image(checkNull.getString(jsonObject, "header_image"));
                productDetailMsg.setHeader_image_32(checkNull.getString(jsonObject, "header_image_32"));

                // The URL from the product_video_stream key is stored as the product video; the
                // https URL is kept in its own field.
                productDetailMsg.setProduct_video(checkNull.getString(jsonObject, "product_video_stream"));
                productDetailMsg.setProduct_video_https(checkNull.getString(jsonObject, "product_video_https"));
                productDetailMsg.setIs_faved(checkNull.getIntValue(jsonObject, "is_faved"));
                JSONObject user = jsonObject.getJSONObject("user");
                productDetailMsg.setUser_id(checkNull.getString(user, "user_id"));
                productDetailMsg.setNick_name(checkNull.getString(user, "nick_name"));
                productDetailMsg.setGender(checkNull.getString(user, "gender"));
                productDetailMsg.setAvatar(checkNull.getString(user, "avatar"));

                // is_faved appears twice: at the top level for the product and inside user for the
                // seller. The two values go to different fields.
                productDetailMsg.setSeller_is_faved(checkNull.getIntValue(user, "is_faved"));
                productDetailMsg.setFans_count(checkNull.getIntValue(user, "fans_count"));
                productDetailMsg.setFriend_shop_count(checkNull.getIntValue(user, "friend_shop_count"));
                // The shop agreement array is stored as the raw JSONArray from the user object.
                productDetailMsg.setShop_agreement(user.getJSONArray("shop_agreement"));

                JSONObject certification = user.getJSONObject("certification");
                productDetailMsg.setIf_vip(checkNull.getIntValue(certification, "if_vip"));
                productDetailMsg.setIf_celebrity_vip(checkNull.getIntValue(certification, "if_celebrity_vip"));
                productDetailMsg.setIf_official_vip(checkNull.getIntValue(certification, "if_official_vip"));


                productDetailMsg.setMin_price(checkNull.getString(jsonObject, "min_price"));
                productDetailMsg.setComment_count(checkNull.getIntValue(jsonObject, "comment_count"));
                productDetailMsg.setProduct_delivery_price(checkNull.getString(jsonObject, "product_delivery_price"));

                productDetailMsg.setPublish_date(checkNull.getString(jsonObject, "publish_date"));
                productDetailMsg.setIs_on_market(checkNull.getIntValue(jsonObject, "is_on_market"));

                productDetailMsg.setStatus(checkNull.getString(jsonObject, "status"));
                productDetailMsg.setSystem_type_id(checkNull.getString(jsonObject, "system_type_id"));
                // forward_charge is the only value in this class read through getFloat.
                productDetailMsg.setForward_charge(checkNull.getFloat(jsonObject, "forward_charge"));
                productDetailMsg.setSystem_type_name(checkNull.getString(jsonObject, "system_type_name"));
                // Each optional array is read only when present and non-empty. Entries are
                // appended through the message's own getters, so the message must provide these
                // lists itself. A missing array leaves them as the message was constructed.
                JSONArray product_type = jsonObject.getJSONArray("product_type");
                if (product_type != null && product_type.size() > 0) {
                    for (int i = 0; i < product_type.size(); i++) {
                        JSONObject product_type_tmp = product_type.getJSONObject(i);
                        ProductTypeModel type_item = new ProductTypeModel();
                        type_item.setType_id(checkNull.getString(product_type_tmp, "type_id"));
                        type_item.setType_name(checkNull.getString(product_type_tmp, "type_name"));
                        type_item.setType_price(checkNull.getString(product_type_tmp, "type_price"));
                        type_item.setStock(checkNull.getIntValue(product_type_tmp, "stock"));
                        productDetailMsg.getProduct_type().add(type_item);
                    }
                }
                JSONArray product_image = jsonObject.getJSONArray("product_image");
                if (product_image != null && product_image.size() > 0) {
                    for (int i = 0; i < product_image.size(); i++) {
                        JSONObject product_image_tmp = product_image.getJSONObject(i);
                        ProductImgModel image_item = new ProductImgModel();
                        image_item.setHeight(checkNull.getIntValue(product_image_tmp, "height"));
                        image_item.setWidth(checkNull.getIntValue(product_image_tmp, "width"));
                        // The image URL comes from the image key; width and height are kept as
                        // integers beside it.
                        image_item.setImgUrl(checkNull.getString(product_image_tmp, "image"));
                        productDetailMsg.getProduct_image().add(image_item);
                    }
                }

                // Forward users are read from the forward_user_list key; each entry keeps only its
                // user id and avatar.
                JSONArray forward_user = jsonObject.getJSONArray("forward_user_list");
                if (forward_user != null && forward_user.size() > 0) {
                    for (int i = 0; i < forward_user.size(); i++) {
                        JSONObject forward_user_tmp = forward_user.getJSONObject(i);
                        ForwardUser forward_user_item = new ForwardUser();
                        forward_user_item.setUser_id(checkNull.getString(forward_user_tmp, "user_id"));
                        forward_user_item.setAvatar(checkNull.getString(forward_user_tmp, "avatar"));
                        productDetailMsg.getForward_user().add(forward_user_item);
                    }
                }
                break;
            default:
                productDetailMsg.setCode(checkNull.getIntValue(jsonObject, "code"));
                // Failure messages are decoded through ShowDoTools.decode here, as in the
                // load-more methods.
                productDetailMsg.setMessage(ShowDoTools.decode(checkNull.getString(jsonObject, "message")));
        }
        return productDetailMsg;
    }

    /**
     * Builds a page of replies to one comment, with the same field mapping as the replies inside
     * parseNormalCommentMsg1_9. The difference is that user_info is optional here, so a reply
     * without it gets no user model.
     */
    public NormalSonCommentMsg1_9 parseNormalSonCommentMsg1_9(
            String content) {
        NormalSonCommentMsg1_9 sonCommentMsg1_9 = new NormalSonCommentMsg1_9();
        if (isStrEmpty(content)) {
            return sonCommentMsg1_9;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                sonCommentMsg1_9.setCode(0);
                List<NormalSonCommentModel1_9> sonCommentModel1_9s = new ArrayList<>();
                sonCommentMsg1_9.setSonCommentModel1_9s(sonCommentModel1_9s);
                JSONArray list = jsonObject.getJSONArray("list");
                // Each entry is added to the list first and then filled, so the list order matches
                // the array order.
                for (int j = 0; j < list.size(); j++) {
                    JSONObject sonModelJson = list.getJSONObject(j);
                    NormalSonCommentModel1_9 sonModel1_9 = new NormalSonCommentModel1_9();
                    sonCommentModel1_9s.add(sonModel1_9);
                    JSONObject userJson_son = sonModelJson.getJSONObject("user_info");
                    if (userJson_son != null) {
                        NormalCommentUser normalCommentUser_son = new NormalCommentUser();
                        sonModel1_9.setUser_info(normalCommentUser_son);
                        normalCommentUser_son.setAvatar(checkNull.getString(userJson_son, "avatar"));
                        normalCommentUser_son.setNick_name(checkNull.getString(userJson_son, "nick_name"));
                        normalCommentUser_son.setUser_id(checkNull.getString(userJson_son, "user_id"));
                    }
                    JSONObject target_user_info_json = sonModelJson.getJSONObject("target_user_info");
                    if (target_user_info_json != null) {
                        NormalCommentUser target_user_info = new NormalCommentUser();
                        sonModel1_9.setTarget_user_info(target_user_info);
                        target_user_info.setAvatar(checkNull.getString(target_user_info_json, "avatar"));
                        target_user_info.setNick_name(checkNull.getString(target_user_info_json, "nick_name"));
                        target_user_info.setUser_id(checkNull.getString(target_user_info_json, "user_id"));
                    }

                    sonModel1_9.setAdd_time(checkNull.getString(sonModelJson, "add_time"));
                    sonModel1_9.setContent(checkNull.getString(sonModelJson, "content"));
                    sonModel1_9.setDeep(checkNull.getIntValue(sonModelJson, "deep"));
                    sonModel1_9.setId(checkNull.getString(sonModelJson, "id"));
                    sonModel1_9.setPid(checkNull.getString(sonModelJson, "pid"));
                    sonModel1_9.setRoot_id(checkNull.getString(sonModelJson, "root_id"));
                }
                break;
            default:
                sonCommentMsg1_9.setCode(checkNull.getIntValue(jsonObject, "code"));
                sonCommentMsg1_9.setMessage(checkNull.getString(jsonObject, "message"));

        }
        return sonCommentMsg1_9;
    }

    /**
     * On code 0, reads the favorite_normal and favorite_product counts as integers. Other codes
     * copy code and message.
     */
    public FavCount parseFavcount(String content) {
        FavCount favCount = new FavCount();
        if (isStrEmpty(content)) {
            return favCount;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        int code = checkNull.getIntValue(jsonObject, "code");
        switch (code) {
            case 0:
                favCount.setCode(0);
                favCount.setFavorite_normal(checkNull.getIntValue(jsonObject, "favorite_normal"));
                favCount.setFavorite_product(checkNull.getIntValue(jsonObject, "favorite_product"));
                break;
            default:
                favCount.setCode(checkNull.getIntValue(jsonObject, "code"));
                favCount.setMessage(checkNull.getString(jsonObject, "message"));
                break;
        }
        return favCount;
    }

    /**
     * Maps a login response. Codes 0 and 1 both fill the full user record, including vip flags,
     * levels, trade flags and the auth, chat and phone values, and differ only in the code stored.
     * The caller tells the two apart by that code. Empty input gives code 2 and the parse-error
     * text.
     */
    public MyLoginMsg third_login(String content) {
        MyLoginMsg model = new MyLoginMsg();
        if (isStrEmpty(content)) {
            model.setCode(2);
            model.setMsg("解析错误");
            return model;
        }
        JSONObject jo = JSON.parseObject(content);

        switch (checkNull.getIntValue(jo, "code")) {
            case 0:
                model.setCode(0);
                model.setUser_id(checkNull.getString(jo, "user_id"));
                model.setAvatar(checkNull.getString(jo, "avatar"));
                model.setNick_name(checkNull.getString(jo, "nick_name"));
                model.setIf_vip(checkNull.getIntValue(jo, "if_vip"));
                model.setIf_official_vip(checkNull.getIntValue(jo, "if_official_vip"));
                model.setIf_celebrity_vip(checkNull.getIntValue(jo, "if_celebrity_vip"));
                model.setSeller_level(checkNull.getString(jo, "seller_level"));
                model.setConsumer_level(checkNull.getString(jo, "consumer_level"));
                model.setIs_seven_day_refund(checkNull.getString(jo, "is_seven_day_refund"));
                model.setIs_securied_transaction(checkNull.getString(jo, "is_securied_transaction"));
                model.setAuth_token(checkNull.getString(jo, "auth_token"));
                model.setChat_token(checkNull.getString(jo, "chat_token"));
                model.setPhone_number(checkNull.getString(jo, "phone_number"));
                break;
            // Same field mapping as code 0; only the stored code differs.
            case 1:
                model.setCode(1);
                model.setUser_id(checkNull.getString(jo, "user_id"));
                model.setAvatar(checkNull.getString(jo, "avatar"));
                model.setNick_name(checkNull.getString(jo, "nick_name"));
                model.setIf_vip(checkNull.getIntValue(jo, "if_vip"));
                model.setIf_official_vip(checkNull.getIntValue(jo, "if_official_vip"));
                model.setIf_celebrity_vip(checkNull.getIntValue(jo, "if_celebrity_vip"));
                model.setSeller_level(checkNull.getString(jo, "seller_level"));
                model.setConsumer_level(checkNull.getString(jo, "consumer_level"));
                model.setIs_seven_day_refund(checkNull.getString(jo, "is_seven_day_refund"));
                model.setIs_securied_transaction(checkNull.getString(jo, "is_securied_transaction"));
                model.setAuth_token(checkNull.getString(jo, "auth_token"));
                model.setChat_token(checkNull.getString(jo, "chat_token"));
                model.setPhone_number(checkNull.getString(jo, "phone_number"));
                break;
            default:
                //code!=0或者1时，为失败
                model.setCode(checkNull.getIntValue(jo, "code"));
                // Any other code is a failure: the server's message key is copied into msg, and no
                // user field is set.
                model.setMsg(checkNull.getString(jo, "message"));
        }
        return model;

    }

    /**
     * Returns the unionid value from the response, or null for empty input. The key is read
     * directly with fastjson rather than through checkNull, so a missing key also gives null.
     */
    public String getUnionidJSON(String content) {
        String unionid = null;
        if (isStrEmpty(content)) {
            return unionid;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        unionid = jsonObject.getString("unionid");
        return unionid;

    }

    /**
     * Returns the user_array entry as a string read through checkNull, leaving any parsing of its
     * elements to the caller.
     */
    public String get_follow_list(String content) {
        JSONObject jsonObject = JSON.parseObject(content);
        String result = checkNull.getString(jsonObject, "user_array");
        return result;
    }
}
