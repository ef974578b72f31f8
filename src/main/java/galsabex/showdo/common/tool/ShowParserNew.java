/*
 * Turns JSON response strings into bean objects for screens such as video detail, fans, comments,
 * search, orders, shares, favorites, withdrawals, system messages and product detail. Most parsers
 * follow one path: isStrEmpty rejects a null or empty string, fastjson parses the text, the shared
 * checkNull helper reads the integer "code", and code 0 copies fields into a new bean while other
 * codes copy the code and a message passed through ShowDoTools.decode. The load-more methods take
 * the bean from an earlier page, parse the same string again with the matching list parser, and
 * append its items, so one list grows page by page. A single lazily created instance is shared,
 * and it holds no per-call state.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.friend.bean.CartNumberMsg;
import galsabex.showdo.im.bean.SystemMsg;
import galsabex.showdo.im.bean.SystemMsgModel;
import galsabex.showdo.my.bean.Fans;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.my.bean.IWantShareMsg;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.my.bean.MyForwardMsg;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderModelProduct;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.my.bean.MyPageFavoriteProductModel;
import galsabex.showdo.my.bean.MyPageFavoriteProductMsg;
import galsabex.showdo.my.bean.MyPageNormalModel;
import galsabex.showdo.my.bean.MyPageNormalMsg;
import galsabex.showdo.my.bean.MyPageShareModel;
import galsabex.showdo.my.bean.MyPageShareMsg;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.my.bean.OtherPageShareModel;
import galsabex.showdo.my.bean.OtherPageShareMsg;
import galsabex.showdo.my.bean.OtherPageVideoModel;
import galsabex.showdo.my.bean.OtherPageVideoMsg;
import galsabex.showdo.my.bean.SharePeopleModel;
import galsabex.showdo.my.bean.SharePeopleMsg;
import galsabex.showdo.normal.bean.NormalCommentModel;
import galsabex.showdo.normal.bean.NormalCommentMsg;
import galsabex.showdo.normal.bean.NormalLabelModel2_1;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.pay.bean.MoneyInfoMsg;
import galsabex.showdo.product.bean.CommentsModel;
import galsabex.showdo.product.bean.ForwardUser;
import galsabex.showdo.product.bean.ProductDetailMsg;
import galsabex.showdo.product.bean.ProductImgModel;
import galsabex.showdo.product.bean.ProductTypeModel;
import galsabex.showdo.search.bean.SearchMsg;
import galsabex.showdo.search.bean.SearchNormalModel;
import galsabex.showdo.search.bean.SearchProductModel;
import galsabex.showdo.search.bean.SearchUserModel;
import galsabex.showdo.shop.bean.AuthenticationMsg;
import galsabex.showdo.shop.bean.OrderListModel;
import galsabex.showdo.shop.bean.OrderListMsg;
import galsabex.showdo.square.bean.SquareNormalModel;
import galsabex.showdo.square.bean.SquareNormalMsg;

/**
 * 接口返回数据的解析类
 */
public class ShowParserNew {
    /**
     * One static helper serves every parser, and every call on the instance uses it. All scalar
     * reads (strings, ints, longs, floats, doubles) go through it. Nested objects and arrays are
     * fetched with plain fastjson getters such as getJSONObject and getJSONArray.
     */
    private static FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * The constructor is private, so the only instance is the one created by the holder class
     * below. Callers must go through getInstance.
     */
    private ShowParserNew() {

    }

    /**
     * Holder idiom: the JVM initializes this nested class once, on the first read of instance.
     * That first read happens in getInstance, so the parser is created on first use and never
     * again.
     */
    private static class ShowParserNewHolder {
        private static final ShowParserNew instance = new ShowParserNew();
    }

    /**
     * Every call returns the same ShowParserNew. The parsers keep nothing between calls, so one
     * instance can serve all screens.
     */
    public static ShowParserNew getInstance() {

        return ShowParserNewHolder.instance;

    }

    /**
     * This is the gate every parser checks first. It is true only for null or the exact empty
     * string. A string of spaces counts as non-empty and goes on to JSON.parseObject. When the
     * gate is true, most parsers return code 2 with a fixed parse-error message.
     * normalVideoDetail, parseOtherFanUsers and a few others instead return the bean untouched.
     */
    public boolean isStrEmpty(String str) {

        boolean flag = false;

        if (str == null || "".equals(str)) {
            flag = true;
        }

        return flag;

    }

    /**
     * 普通视频播放页面
     *
     * @param str
     * @return
     */
    public NormalMsg normalVideoDetail(String str) {

        // Builds a normal video's detail: top-level counts and texts, the publisher from the
        // nested "user" object, VIP flags from "certification" inside "user", and three optional
        // arrays (forwarders, labels, linked products). A null or empty input returns this bean
        // with no code or message set. Callers therefore cannot tell that case from the bean's
        // defaults by code alone.
        NormalMsg result = new NormalMsg();

        JSONObject object, user, certification;
        int code;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);

            // Only code 0 fills video fields. Any other value, not just 2, falls to default, which
            // copies that exact code and the decoded message.
            code = checkNull.getIntValue(object, "code");

            switch (code) {
                case 0:
                    result.setCode(0);
                    // With code 0, the "user" object and its "certification" child are read
                    // through fastjson, so both are expected to be present. shop_agreement is kept
                    // as the raw JSONArray with no conversion into beans.
                    user = object.getJSONObject("user");
                    result.setUser_id(checkNull.getString(user, "user_id"));
                    result.setNick_name(checkNull.getString(user, "nick_name"));
                    result.setShop_agreement(user.getJSONArray("shop_agreement"));
                    result.setAvatar(checkNull.getString(user, "avatar"));
                    certification = user.getJSONObject("certification");
                    result.setIf_vip(checkNull.getIntValue(certification, "if_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(certification, "if_celebrity_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(certification, "if_official_vip"));

                    // The server may send the play count as the literal false, and that case maps
                    // to 0 before any numeric read. Example: "video_play_count":false makes the
                    // string compare match and stores 0. "video_play_count":37 fails the compare,
                    // takes the else branch and stores 37 through getIntValue.
                    if (checkNull.getString(object, "video_play_count").equals("false")){

                        result.setVideo_play_count(0);

                    }else {
                        result.setVideo_play_count(checkNull.getIntValue(object, "video_play_count"));
                    }

                    result.setIs_faved(checkNull.getIntValue(object, "is_faved"));
                    result.setNormal_video_title(checkNull.getString(object, "normal_video_title"));
                    // The bean's normal_video field is filled from the "normal_video_stream" key.
                    // No key named normal_video is read here.
                    result.setNormal_video(checkNull.getString(object, "normal_video_stream"));
                    result.setNormal_video_head_image(checkNull.getString(object, "normal_video_head_image"));
                    result.setNormal_video_head_image_32(checkNull.getString(object, "normal_video_head_image_32"));
                    result.setComment_count(checkNull.getIntValue(object, "comment_count"));
                    result.setFans_count(checkNull.getIntValue(object, "fans_count"));
                    result.setAttention_count(checkNull.getIntValue(object, "attention_count"));
                    result.setForward_count(checkNull.getIntValue(object, "forward_count"));
                    result.setSeller_is_faved(checkNull.getIntValue(object, "seller_is_faved"));
                    result.setDescription(checkNull.getString(object, "description"));
                    result.setStatus(checkNull.getIntValue(object, "status"));
                    result.setLatitude(checkNull.getString(object, "latitude"));
                    result.setLongitude(checkNull.getString(object, "longitude"));
                    result.setTitle(checkNull.getString(object, "title"));
                    //话题id
                    result.setTopic_id(checkNull.getString(object, "topic_id"));
                    //话题名
                    result.setTopic_name(checkNull.getString(object, "topic_name"));
                    // Forwarding users are appended to the list the bean already owns through
                    // getForward_user(). Each user keeps only user_id and avatar. An absent or
                    // empty array leaves that list as the bean built it.
                    JSONArray forward_user = object.getJSONArray("forward_user_list");

                    if (forward_user != null && forward_user.size() > 0) {
                        for (int i = 0; i < forward_user.size(); i++) {
                            JSONObject forward_user_tmp = forward_user.getJSONObject(i);
                            ForwardUser forward_user_item = new ForwardUser();
                            forward_user_item.setUser_id(checkNull.getString(forward_user_tmp, "user_id"));
                            forward_user_item.setAvatar(checkNull.getString(forward_user_tmp, "avatar"));
                            result.getForward_user().add(forward_user_item);
                        }
                    }
                    //label
                    JSONArray normal_labels_array = object.getJSONArray("normal_labels");
                    // The new label list is attached to the bean before it is filled. Because the
                    // bean holds the same list object, every label added in the loop is visible
                    // through the bean. If the array is absent or empty, setLabelMoodel2_1s is
                    // never called and the bean keeps whatever it started with.
                    if (normal_labels_array != null && normal_labels_array.size() > 0){

                        List<NormalLabelModel2_1> labelMoodel2_1s = new ArrayList<NormalLabelModel2_1>();
                        result.setLabelMoodel2_1s(labelMoodel2_1s);
                        for (int i = 0;i < normal_labels_array.size();i ++){

                            JSONObject labelJson = normal_labels_array.getJSONObject(i);

                            NormalLabelModel2_1 model = new NormalLabelModel2_1();
                            // The server keys label_id and label_name become the model's id and
                            // name. The id is read as an int.
                            model.setId(checkNull.getIntValue(labelJson,"label_id"));
                            model.setName(checkNull.getString(labelJson,"label_name"));

                            labelMoodel2_1s.add(model);

                        }

                    }
                    //关联商品
                    JSONArray internal_products_array = object.getJSONArray("internal_products");

                    // Linked products become MyPageVideoModelSerializable items that carry only
                    // head image, id and name. As with labels, the list is set on the bean first
                    // and then filled in place.
                    if (internal_products_array != null && internal_products_array.size() > 0){

                        ArrayList<MyPageVideoModelSerializable> myPageVideoModelSerializables = new ArrayList<MyPageVideoModelSerializable>();

                        result.setProductLinks(myPageVideoModelSerializables);

                        for (int i = 0;i < internal_products_array.size(); i ++){

                            JSONObject productJson = internal_products_array.getJSONObject(i);

                            MyPageVideoModelSerializable model = new MyPageVideoModelSerializable();

                            model.setProduct_head_image(checkNull.getString(productJson, "product_head_image"));
                            model.setProduct_id(checkNull.getString(productJson,"product_id"));
                            model.setProduct_name(checkNull.getString(productJson,"product_name"));
                            myPageVideoModelSerializables.add(model);
                        }

                    }

                    // The same internal_products array is also stored raw, so callers can use
                    // either the typed productLinks or the JSON. This setter runs even when the
                    // key is absent or empty, in which case it receives whatever getJSONArray
                    // returns for that key.
                    result.setInternal_products(object.getJSONArray("internal_products"));


                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    // For error codes the message goes through ShowDoTools.decode before it is
                    // stored. Most error branches in this class do the same.
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }


        }

        return result;

    }

    /**
     * 个人页面中TA的粉丝页面解析
     *
     * @param str
     * @return
     */
    public FansMsg parseOtherFanUsers(String str) {

        // Builds one page of another user's fans. Only codes 0 and 2 are handled. Any other code,
        // like an empty input, returns the bean with no code set. On code 2 the message is stored
        // as received, without the decode step that loadMoreFansUsers applies to the same field.
        FansMsg result = new FansMsg();

        JSONObject object;
        int code;
        JSONArray array;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object, "code");

            switch (code) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    array = object.getJSONArray("list");
                    // A missing "list" is tolerated. The bean's list stays empty while code
                    // remains 0.
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            // Each entry goes positionally into the Fans constructor in this
                            // order: user_id, avatar, nick_name, is_faved, signature, if_vip,
                            // if_official_vip, if_celebrity_vip, then fans_count and
                            // friend_shop_count read as strings. Reordering these arguments would
                            // silently swap fields of the same type.
                            result.getList().add(new Fans(checkNull.getString(tmp, "user_id"), checkNull.getString(tmp, "avatar"), checkNull.getString(tmp, "nick_name"), checkNull.getIntValue(tmp, "is_faved"), checkNull.getString(tmp, "signature"), checkNull.getIntValue(tmp, "if_vip"), checkNull.getIntValue(tmp, "if_official_vip"), checkNull.getIntValue(tmp, "if_celebrity_vip"), checkNull.getString(tmp, "fans_count"), checkNull.getString(tmp, "friend_shop_count")));
                        }
                    }

                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg(checkNull.getString(object, "message"));
                    break;

            }

        }

        return result;
    }

    /**
     * 个人页面中TA的粉丝页面加载更多解析
     *
     * @param input
     * @param str
     * @return
     */
    public FansMsg loadMoreFansUsers(FansMsg input, String str) {
        // Appends the next page of fans to the caller's FansMsg and returns that same object. The
        // string is parsed here only to read its code. On 0 it is parsed again by
        // parseOtherFanUsers, and that call's list is appended after the existing items. An empty
        // input, or a code other than 0 and 2, returns input unchanged.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    input.setCode(0);
                    input.getList().addAll(parseOtherFanUsers(str).getList());
                    break;
                case 2:
                    input.setCode(2);
                    // Unlike parseOtherFanUsers, this path decodes the code-2 message before
                    // storing it.
                    input.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }

        }

        return input;

    }

    /**
     * 评论解析
     *
     * @param str
     * @return
     */
    public NormalCommentMsg commentGet(String str) {
        // Parses one page of comments plus the overall total. With code 0 a "list" array is
        // expected. Each entry becomes a NormalCommentModel with id, parent pid, add_time as a
        // long, content, and the author's user_id, avatar and nick_name.
        NormalCommentMsg result = new NormalCommentMsg();

        JSONObject object, tmp;
        int code;
        JSONArray array;
        NormalCommentModel item;
        if (!isStrEmpty(str)) {
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:

                    result.setCode(0);

                    array = object.getJSONArray("list");

                    for (int i = 0; i < array.size(); i++) {
                        tmp = array.getJSONObject(i);

                        item = new NormalCommentModel();

                        item.setId(checkNull.getString(tmp, "id"));
                        item.setPid(checkNull.getString(tmp, "pid"));
                        item.setAdd_time(checkNull.getLong(tmp, "add_time"));
                        item.setContent(checkNull.getString(tmp, "content"));
                        item.setUser_id(checkNull.getString(tmp, "user_id"));
                        item.setAvatar(checkNull.getString(tmp, "avatar"));
                        item.setNick_name(checkNull.getString(tmp, "nick_name"));

                        result.getList().add(item);

                    }
                    // total is read from the top level after the loop. It is the server's count
                    // and does not depend on how many entries this page held.
                    result.setTotal(checkNull.getIntValue(object, "total"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    // Any nonzero code is copied as is, with its decoded message. The list stays
                    // empty.
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }


        } else {

            // An empty input gets code 2 and a fixed parse-error message, so callers can handle it
            // on the same branch as a server failure.
            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 获取购物车数量
     *
     * @param str
     * @return
     */
    public CartNumberMsg parseShoppingCartNumber(String str) {

        // Reads the cart count from the top-level "number" field on code 0. Other codes carry the
        // decoded message. An empty input returns the bean with no code set.
        CartNumberMsg result = new CartNumberMsg();
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");

            switch (code) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setNumber(checkNull.getIntValue(object, "number"));

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }

        }

        return result;
    }

    /**
     * 评论加载更多解析
     *
     * @param result
     * @param str
     * @return
     */
    public NormalCommentMsg loadmoreCommentGet(NormalCommentMsg result, String str) {
        // Appends the next page of comments to result and returns it. Only the list is merged. The
        // new page's total is not copied, so result keeps the total from the earlier commentGet
        // call.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    // commentGet parses the same string again. The code is already known to be 0,
                    // so that call fills its list, and those items go after the existing ones.
                    result.getList().addAll(commentGet(str).getList());
                    break;
                default:

                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }

        } else {

            // An empty input overwrites result's code and message with code 2 and the fixed
            // parse-error text. Items already in the list stay.
            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 个人页面的普通视频列表解析
     *
     * @param str
     * @return
     */
    public MyPageNormalMsg normal_list(String str) {

        // Lists the current user's normal videos for the personal page: title, head image, play
        // count, publish date as a long, forward count and id. An empty input returns the bean
        // with no code set.
        MyPageNormalMsg result = new MyPageNormalMsg();

        JSONObject object, tmp;
        JSONArray array;
        int code;
        MyPageNormalModel item;

        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object, "code");

            switch (code) {

                case 0:

                    result.setCode(0);
                    array = object.getJSONArray("list");

                    // With code 0 a "list" array is expected. Entries are added in server order.
                    for (int i = 0; i < array.size(); i++) {
                        tmp = array.getJSONObject(i);
                        item = new MyPageNormalModel();

                        item.setNormal_video_title(checkNull.getString(tmp, "normal_video_title"));
                        item.setNormal_video_head_image(checkNull.getString(tmp, "normal_video_head_image"));
                        item.setVideo_play_count(checkNull.getIntValue(tmp, "video_play_count"));
                        item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                        item.setForward_count(checkNull.getIntValue(tmp, "forward_count"));

                        item.setNormal_video_id(checkNull.getString(tmp, "normal_video_id"));
                        result.getList().add(item);

                    }

                    break;

                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }


        }

        return result;

    }

    /**
     * 个人页面的普通视频的加载更多
     *
     * @param result
     * @param str
     * @return
     */
    public MyPageNormalMsg normal_list_loadmore(MyPageNormalMsg result, String str) {

        // Same merge pattern as the other load-more methods. The code is read here, and on 0 the
        // items from normal_list are appended. Unlike normal_list, an empty input here sets code 2
        // with the parse-error text.
        JSONObject object;

        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            int code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    result.getList().addAll(normal_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }

        } else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 搜索页面的数据解析
     *
     * @param str
     * @param type
     * @return
     */
    public SearchMsg search_1_6(String str, int type) {
        // Parses search results into one of three lists chosen by type: 1 for products, 2 for
        // normal videos, 3 for users. The other two lists stay empty. Example: type 2 with three
        // entries adds three SearchNormalModel items to getListNormal() and nothing elsewhere. A
        // type outside 1 to 3 reads each entry but adds nothing, and code stays 0.
        SearchMsg result = new SearchMsg();
        JSONObject object, tmp;
        int code;
        JSONArray array;
        SearchProductModel itemProduct;
        SearchNormalModel itemNormal;
        SearchUserModel itemUser;

        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");

                    for (int i = 0; i < array.size(); i++) {
                        tmp = array.getJSONObject(i);
                        // The type is checked once per entry rather than once per page, so every
                        // entry of a page goes to the same list.
                        switch (type) {
                            case 1:
                                itemProduct = new SearchProductModel();
                                // Product keys differ from the bean's names. "id" fills
                                // product_id, "header_image" fills product_image, and
                                // "product_price" is read as a float.
                                itemProduct.setProduct_id(checkNull.getString(tmp, "id"));
                                itemProduct.setProduct_name(checkNull.getString(tmp, "product_name"));
                                itemProduct.setProduct_image(checkNull.getString(tmp, "header_image"));
                                itemProduct.setPrice(checkNull.getFloat(tmp, "product_price"));
                                itemProduct.setProduct_play_count(checkNull.getIntValue(tmp, "product_play_count"));
                                itemProduct.setProduct_message_count(checkNull.getIntValue(tmp, "product_message_count"));
                                result.getListProduct().add(itemProduct);
                                break;
                            case 2:
                                itemNormal = new SearchNormalModel();
                                itemNormal.setNormal_video_id(checkNull.getString(tmp, "normal_video_id"));
                                itemNormal.setNormal_video_title(checkNull.getString(tmp, "normal_video_title"));
                                itemNormal.setNormal_name(checkNull.getString(tmp, "normal_name"));
                                itemNormal.setNormal_play_count(checkNull.getIntValue(tmp, "normal_play_count"));
                                // The normal video's message count comes from "comment_count", and
                                // its image comes from "normal_video_head_image".
                                itemNormal.setNormal_message_count(checkNull.getIntValue(tmp, "comment_count"));
                                itemNormal.setNormal_image(checkNull.getString(tmp, "normal_video_head_image"));
                                result.getListNormal().add(itemNormal);
                                break;
                            case 3:
                                itemUser = new SearchUserModel();
                                itemUser.setUser_id(checkNull.getString(tmp, "user_id"));
                                itemUser.setNick_name(checkNull.getString(tmp, "nick_name"));
                                itemUser.setAvatar(checkNull.getString(tmp, "avatar"));
                                // User results carry VIP flag, follow state, fans count and friend
                                // shop count, all as ints.
                                itemUser.setIf_vip(checkNull.getIntValue(tmp, "if_vip"));
                                itemUser.setIs_faved(checkNull.getIntValue(tmp, "is_faved"));
                                itemUser.setFans_count(checkNull.getIntValue(tmp, "fans_count"));
                                itemUser.setFriend_shop_count(checkNull.getIntValue(tmp, "friend_shop_count"));
                                result.getListUser().add(itemUser);
                                break;

                        }

                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }


        } else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 搜索页面的加载更多数据解析
     *
     * @param result
     * @param str
     * @param type
     * @return
     */
    public SearchMsg search_1_6_loadmore(SearchMsg result, String str, int type) {

        // Appends to the list that matches type, running search_1_6 again with the same type. The
        // type must be the one used for the first page; otherwise the new items land in a
        // different list from the earlier ones. A type outside 1 to 3 sets code 0 and appends
        // nothing.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    switch (type) {
                        case 1:
                            result.getListProduct().addAll(search_1_6(str, type).getListProduct());
                            break;
                        case 2:
                            result.getListNormal().addAll(search_1_6(str, type).getListNormal());
                            break;
                        case 3:
                            result.getListUser().addAll(search_1_6(str, type).getListUser());
                            break;


                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }

        } else {

            // An empty input sets code 2 and the parse-error text on the shared result. Lists
            // already filled are kept.
            result.setCode(2);
            result.setMessage("解析错误");

        }
        return result;

    }

    /**
     * 解析退出登录数据
     * @param str
     * @return
     */
    public ReturnMsgModel parseSignOut(String str) {
        // Copies code and decoded message whatever the code is; there is no branch on success. An
        // empty input leaves the bean at its defaults.
        ReturnMsgModel result = new ReturnMsgModel();
        JSONObject object;
        if (!isStrEmpty(str)) {
            object = JSON.parseObject(str);
            result.setCode(checkNull.getIntValue(object, "code"));
            result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
        }
        return result;
    }

    /**
     * 解析返回码和提示只有这两个字段的数据
     * @param str
     * @return
     */
    public ReturnMsgModel parseCodeAndMessageOnly(String str) {
        // Performs the same steps as parseSignOut. It serves any response whose only fields are
        // code and message.
        ReturnMsgModel result = new ReturnMsgModel();
        JSONObject object;
        if (!isStrEmpty(str)) {
            object = JSON.parseObject(str);
            result.setCode(checkNull.getIntValue(object, "code"));
            result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
        }
        return result;
    }

    /**
     * 我的订单数据解析
     *
     * @param str
     * @return
     */
    public MyOrderMsg my_order_list(String str) {

        // Parses the buyer's order list. Each order has a nested "user" object (id, nickname,
        // avatar) and a "products" array. Both are read with plain fastjson getters, so with code
        // 0 every order is expected to carry them. total_price is read as a float.
        MyOrderMsg result = new MyOrderMsg();

        JSONObject object, tmp, user, productTmp;
        int code;
        JSONArray array, products;
        MyOrderModelProduct productItem;

        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object, "code");

            switch (code) {
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");

                    for (int i = 0; i < array.size(); i++) {
                        tmp = array.getJSONObject(i);
                        MyOrderModel itemModel = new MyOrderModel();
                        itemModel.setOrder_id(checkNull.getString(tmp, "order_id"));
                        itemModel.setOrder_status(checkNull.getIntValue(tmp, "order_status"));
                        itemModel.setTotal_price(checkNull.getFloat(tmp, "total_price"));
                        user = tmp.getJSONObject("user");
                        itemModel.setUser_id(checkNull.getString(user, "user_id"));
                        itemModel.setNick_name(checkNull.getString(user, "nick_name"));
                        itemModel.setAvatar(checkNull.getString(user, "avatar"));
                        // return_order_status is a separate int from order_status, so an order
                        // carries both states side by side.
                        itemModel.setReturn_order_status(checkNull.getIntValue(tmp, "return_order_status"));
                        products = tmp.getJSONArray("products");

                        // Products are added to the list owned by each order model. The server key
                        // product_specification fills the bean's product_type. Prices are floats
                        // and counts are ints.
                        for (int j = 0; j < products.size(); j++) {
                            productTmp = products.getJSONObject(j);
                            productItem = new MyOrderModelProduct();
                            productItem.setProduct_id(checkNull.getString(productTmp, "product_id"));
                            productItem.setProduct_head_image(checkNull.getString(productTmp, "product_head_image"));
                            productItem.setProduct_name(checkNull.getString(productTmp, "product_name"));
                            productItem.setProduct_type(checkNull.getString(productTmp, "product_specification"));
                            productItem.setTotal_count(checkNull.getIntValue(productTmp, "total_count"));
                            productItem.setProduct_price(checkNull.getFloat(productTmp, "product_price"));
                            productItem.setIs_on_market(checkNull.getIntValue(productTmp, "is_on_market"));
                            productItem.setIs_comment(checkNull.getIntValue(productTmp, "is_comment"));
                            itemModel.getProducts().add(productItem);
                        }

                        // An order goes into the result only after all its products are attached,
                        // so a finished order never shows a partial product list.
                        result.getList().add(itemModel);

                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }
        } else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 我的订单数据加载更多解析
     *
     * @param result
     * @param str
     * @return
     */
    public MyOrderMsg my_order_list_loadmore(MyOrderMsg result, String str) {

        // Appends the next page of orders by running my_order_list again on the same string.
        // Non-zero codes and empty input overwrite code and message, and the orders already held
        // are kept.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    result.getList().addAll(my_order_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }
        } else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;
    }

    /**
     * 我的订单数量解析
     *
     * @param str
     * @return
     */
    public Map<Integer, Integer> my_order(String str) {

        // Returns order counts keyed 0 to 4, read from top-level keys named "0" to "4". Example:
        // {"code":0,"0":2,"1":0,"2":5,"3":1,"4":0} gives {0=2, 1=0, 2=5, 3=1, 4=0}. Any nonzero
        // code, or an empty input, returns an empty map. Callers must therefore handle get()
        // returning null for every key.
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();

        JSONObject object;
        int code;

        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");

            switch (code) {
                case 0:
                    result.put(0, checkNull.getIntValue(object, "0"));
                    result.put(1, checkNull.getIntValue(object, "1"));
                    result.put(2, checkNull.getIntValue(object, "2"));
                    result.put(3, checkNull.getIntValue(object, "3"));
                    result.put(4, checkNull.getIntValue(object, "4"));
                    break;

            }


        }
        return result;
    }

    /**
     * 获取认证标志解析
     * @param str
     * @return
     */
    public AuthenticationMsg parseAuthenticationMsgOnePointFive(String str){

        // Reads certification and guarantee flags. In this response "list" is a single JSON
        // object, not an array. Codes other than 0 and 2, and an empty input, return the bean
        // without a code.
        AuthenticationMsg result = new AuthenticationMsg();
        JSONObject obj;
        int code;
        if (!isStrEmpty(str)){
            obj = JSON.parseObject(str);
            code = checkNull.getIntValue(obj,"code");

            switch (code){

                case 0:
                    result.setCode(0);
                    // If "list" is absent, code stays 0 and all four flags keep their defaults.
                    if (obj.get("list") != null){
                        JSONObject tmp = obj.getJSONObject("list");
                        result.setIf_vip(checkNull.getIntValue(tmp,"if_vip"));
                        result.setIs_seven_day_refund(checkNull.getIntValue(tmp,"is_seven_day_refund"));
                        result.setIs_securied_transaction(checkNull.getIntValue(tmp,"is_securied_transaction"));
                        // The server key is_consumer_protection fills the bean's
                        // customer-guarantee flag.
                        result.setIs_customer_guarantee(checkNull.getIntValue(tmp, "is_consumer_protection"));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }

        }
        return result;
    }

    /**
     * 解析广场普通视频列表
     *
     * @param str
     * @return
     */
    public SquareNormalMsg square_normal_video_list(String str) {

        // Parses the square's normal video feed. Each entry has a nested "user" object. The title,
        // unlike most strings in this class, is passed through ShowDoTools.decode before it is
        // stored.
        SquareNormalMsg result = new SquareNormalMsg();

        JSONObject object, tmp, user;
        int code;
        JSONArray array;
        SquareNormalModel item;

        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    // When "list" reads back as the string null, the page is treated as the end of
                    // the feed. Code becomes 2 with a fixed no-more message, and the break leaves
                    // the switch before getJSONArray runs. This overrides the code 0 set just
                    // above.
                    if (checkNull.getString(object, "list").equals("null")) {
                        result.setCode(2);
                        result.setMessage("没有更多了");
                        break;
                    }
                    array = object.getJSONArray("list");

                    for (int i = 0; i < array.size(); i++) {
                        tmp = array.getJSONObject(i);
                        item = new SquareNormalModel();
                        item.setNormal_video_id(checkNull.getString(tmp, "normal_video_id"));
                        user = tmp.getJSONObject("user");
                        item.setUser_id(checkNull.getString(user, "user_id"));
                        item.setAvatar(checkNull.getString(user, "avatar"));

                        item.setNick_name(checkNull.getString(user, "nick_name"));
                        item.setNormal_video_titel(ShowDoTools.decode(checkNull.getString(tmp, "normal_video_title")));
                        // The video URL comes from "normal_video" here, while normalVideoDetail
                        // reads "normal_video_stream".
                        item.setNormal_video(checkNull.getString(tmp, "normal_video"));
                        item.setNormal_video_header_image(checkNull.getString(tmp, "normal_video_head_image"));
                        item.setPlay_count(checkNull.getIntValue(tmp, "play_count"));

                        result.getList().add(item);

                    }


                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }


        } else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 解析申请提现中的界面的金额数据
     *
     * @param str
     * @return
     */
    public MoneyInfoMsg parseMoneyInfoMsg(String str) {

        // Withdrawal figures are kept as strings exactly as the response gives them; no arithmetic
        // or rounding happens here. Codes other than 0 and 2, and an empty input, return the bean
        // with no code set.
        MoneyInfoMsg result = new MoneyInfoMsg();
        JSONObject obj;
        int code;
        if (!isStrEmpty(str)) {

            obj = JSON.parseObject(str);
            code = checkNull.getIntValue(obj, "code");

            switch (code) {
                case 0:
                    result.setCode(0);
                    result.setCan_withdrawals_money(checkNull.getString(obj, "can_withdrawals_money"));
                    result.setTotal_withdrawals_money(checkNull.getString(obj, "total_withdrawals_money"));
                    result.setWait_withdrawals_money(checkNull.getString(obj, "wait_withdrawals_money"));
                    result.setCumulative_arrival(checkNull.getString(obj, "cumulative_arrival"));
                    result.setTotal(checkNull.getString(obj, "total"));
                    result.setTransfer_money(checkNull.getString(obj, "transfer_money"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));

                    break;

            }

        }

        return result;

    }

    /**
     * 解析广场普通视频列表加载更多
     *
     * @param result
     * @param str
     * @return
     */
    public SquareNormalMsg square_normal_video_list_loadmore(SquareNormalMsg result, String str) {

        // Appends feed items by running square_normal_video_list again. Only that call's list is
        // used. In the null-list end case it returns an empty list, and its code 2 is not copied,
        // so result ends with code 0 and no new items.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object, "code");
            switch (code) {
                case 0:
                    result.setCode(0);
                    result.getList().addAll(square_normal_video_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));

            }

        } else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 解析我的转发
     *
     * @param str
     * @return
     */
    public MyForwardMsg parseMyForwardMsg(String str) {

        // Parses forwarding earnings. A body with no "code" key at all gets code 2 and a fixed
        // request-error message, which differs from the parse-error text other parsers use.
        // money_out_pool and transfer_money are read as doubles, while the three withdrawal
        // figures stay strings. Codes other than 0 and 2 return the bean with no code set.
        MyForwardMsg result = new MyForwardMsg();
        JSONObject object;
        int code;
        if (!isStrEmpty(str)) {
            object = JSON.parseObject(str);
            if (object.containsKey("code")) {
                code = checkNull.getIntValue(object, "code");
                switch (code) {
                    case 0:
                        result.setCode(0);
                        result.setMoney_out_pool(checkNull.getDouble(object, "money_out_pool"));
                        result.setUser_binding_info(checkNull.getIntValue(object, "user_binding_info"));
                        // The response's if_vip flag fills the bean's if_authentication field.
                        result.setIf_authentication(checkNull.getIntValue(object, "if_vip"));
                        result.setTransfer_money(checkNull.getDouble(object, "transfer_money"));
                        result.setTotal_withdrawals_money(checkNull.getString(object, "total_withdrawals_money"));
                        result.setCan_withdrawals_money(checkNull.getString(object, "can_withdrawals_money"));
                        result.setWait_withdrawals_money(checkNull.getString(object, "wait_withdrawals_money"));
                        break;
                    case 2:
                        result.setCode(2);
                        result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                }
            } else {
                result.setCode(2);
                result.setMessage("请求错误");
            }


        }

        return result;

    }

    /**
     * 我的商品评论解析
     *
     * @param str
     * @return
     */
    public ReturnMsgModel my_product_comment(String str) {

        // On success the message slot holds the decoded "content" field rather than "message", so
        // callers read the comment text through getMessage(). An empty input gets code 2 and the
        // parse-error text.
        ReturnMsgModel result = new ReturnMsgModel();
        JSONObject object;
        if (!isStrEmpty(str)) {
            object = JSON.parseObject(str);
            switch (checkNull.getIntValue(object, "code")) {

                case 0:
                    result.setCode(0);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "content")));

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));

            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }
        return result;
    }

    /**
     * 我要分享---热门商品解析
     * @param str
     * @return
     */
    public IWantShareMsg share_hot_list(String str){

        // Parses hot products offered for sharing. Forward charge and min price are floats, while
        // sale count and play count are kept as strings and the latest date is a long. Error text
        // goes in through setMsg, unlike most beans here, which use setMessage.
        IWantShareMsg result = new IWantShareMsg();
        JSONObject object,tmp;
        int code;
        JSONArray array;
        IWantShareModel item;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    for (int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new IWantShareModel();
                        item.setForward_charge(checkNull.getFloat(tmp,"forward_charge"));
                        item.setForward_count(checkNull.getIntValue(tmp,"forward_count"));
                        item.setMin_price(checkNull.getFloat(tmp,"min_price"));
                        item.setProduct_head_image(checkNull.getString(tmp,"product_head_image"));
                        item.setProduct_id(checkNull.getString(tmp,"product_id"));
                        item.setProduct_name(checkNull.getString(tmp,"product_name"));
                        // header_image_32 is a second image field stored next to
                        // product_head_image, copied as received.
                        item.setHeader_image_32(checkNull.getString(tmp,"header_image_32"));
                        item.setTotal_sale_count(checkNull.getString(tmp,"total_sale_count"));
                        item.setVideo_play_count(checkNull.getString(tmp,"video_play_count"));
                        item.setProduct_latest_date(checkNull.getLong(tmp,"product_latest_date"));
                        result.getiWantShareModelList().add(item);
                    }


                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object,"message")));


            }

        }else {
            result.setCode(2);
            result.setMsg("解析错误");
        }

        return result;

    }

    /**
     * 我要分享---热门商品加载更多解析
     * @param result
     * @param str
     * @return
     */
    public IWantShareMsg share_hot_list_loadmore(IWantShareMsg result,String str){

        // Appends the next page of hot products by running share_hot_list again. Its list getter
        // is getiWantShareModelList, and both the source and target use the same getter.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getiWantShareModelList().addAll(share_hot_list(str).getiWantShareModelList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object,"message")));
            }

        }else {
            result.setCode(2);
            result.setMsg("解析错误");
        }

        return result;

    }

    /**
     * 我要分享---分享达人解析
     * @param str
     * @return
     */
    public SharePeopleMsg share_people_list(String str){

        // Parses the list of top sharers: forward charge as a float, forward count as an int, plus
        // avatar, nickname and user id. An empty input gets code 2 and the parse-error text.
        SharePeopleMsg result = new SharePeopleMsg();
        JSONObject object,tmp;
        JSONArray array;
        int code;
        SharePeopleModel item;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    for (int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new SharePeopleModel();
                        item.setForward_charge(checkNull.getFloat(tmp,"forward_charge"));
                        item.setForward_count(checkNull.getIntValue(tmp,"forward_count"));
                        item.setAvatar(checkNull.getString(tmp,"avatar"));
                        item.setNick_name(checkNull.getString(tmp,"nick_name"));
                        item.setUser_id(checkNull.getString(tmp,"user_id"));
                        result.getSharePeopleModelList().add(item);
                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 我要分享---分享达人加载更多数据解析
     * @param result
     * @param str
     * @return
     */
    public SharePeopleMsg share_people_list_loadmore(SharePeopleMsg result,String str){

        // Appends the next page of sharers from share_people_list. Non-zero codes and empty input
        // overwrite code and message, and the earlier items are kept.
        JSONObject object;
        int code;

        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getSharePeopleModelList().addAll(share_people_list(str).getSharePeopleModelList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }


        return result;

    }

    /**
     * 个人页面中对视频解析
     * @param str
     * @return
     */
    public MyPageVideoMsg user_video(String str){

        // Parses the personal page's product videos. Several numeric fields use different types:
        // product_price is a string, product_commission a float, and product_total a double.
        // status is an int copied as received.
        MyPageVideoMsg result = new MyPageVideoMsg();

        JSONObject object,tmp;
        JSONArray array;
        int code;
        MyPageVideoModel item;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    for (int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new MyPageVideoModel();
                        item.setPublish_date(checkNull.getLong(tmp,"publish_date"));
                        item.setProduct_id(checkNull.getString(tmp,"product_id"));
                        item.setProduct_head_image(checkNull.getString(tmp,"product_head_image"));
                        item.setProduct_name(checkNull.getString(tmp,"product_name"));
                        item.setProduct_price(checkNull.getString(tmp,"product_price"));
                        item.setForward_count(checkNull.getIntValue(tmp,"forward_count"));
                        item.setTotal_sale_count(checkNull.getIntValue(tmp,"total_sale_count"));
                        item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                        item.setProduct_commission(checkNull.getFloat(tmp,"product_commission"));
                        item.setStatus(checkNull.getIntValue(tmp,"status"));
                        item.setProduct_total(checkNull.getDouble(tmp,"product_total"));

                        result.getList().add(item);
                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 个人页面中对视频的加载更多
     * @param result
     * @param str
     * @return
     */
    public MyPageVideoMsg user_video_loadmore(MyPageVideoMsg result,String str){

        // Appends the next page of product videos by running user_video again, keeping the earlier
        // items first.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(user_video(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 个人页面的分享数据解析
     * @param str
     * @return
     */
    public MyPageShareMsg share_list(String str){

        // Parses a mixed list of shared products and shared normal videos, told apart by each
        // entry's "type". Both kinds fill the same MyPageShareModel fields. Example:
        // {"type":2,"normal_video_id":"9","normal_video_title":"t"} gives type 2, id "9" and
        // product_name "t". An entry with any other type is still added, with type and fields left
        // at the model's defaults.
        MyPageShareMsg result = new MyPageShareMsg();
        JSONObject object,tmp;
        JSONArray array;
        int code;
        MyPageShareModel item;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object,"code");

            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    int item_type = 0;
                    for (int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new MyPageShareModel();
                        item_type = checkNull.getIntValue(tmp,"type");
                        switch (item_type){
                            case 1:
                                item.setType(1);
                                // share_date, not publish_date, is the source of the model's
                                // publish_date for both kinds.
                                item.setPublish_date(checkNull.getLong(tmp,"share_date"));
                                item.setId(checkNull.getString(tmp,"product_id"));
                                item.setProduct_video(checkNull.getString(tmp,"product_video"));
                                item.setProduct_head_image(checkNull.getString(tmp,"product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp,"product_name"));
                                // Share count, sale count and min price are filled only for
                                // products. Normal videos leave them at defaults.
                                item.setTotal_share_count(checkNull.getIntValue(tmp,"total_share_count"));
                                item.setTotal_sale_count(checkNull.getIntValue(tmp,"total_sale_count"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                item.setMin_price(checkNull.getFloat(tmp,"min_price"));
                                break;
                            case 2:
                                item.setType(2);
                                item.setPublish_date(checkNull.getLong(tmp,"share_date"));
                                item.setId(checkNull.getString(tmp,"normal_video_id"));
                                item.setProduct_name(checkNull.getString(tmp,"normal_video_title"));
                                item.setProduct_video(checkNull.getString(tmp,"normal_video"));
                                item.setProduct_head_image(checkNull.getString(tmp,"normal_video_head_image"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                break;
                        }

                        result.getList().add(item);

                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 个人页面的分享数据加载更多
     * @param result
     * @param str
     * @return
     */
    public MyPageShareMsg share_list_loadmore(MyPageShareMsg result,String str){

        // Appends the next page of shares from share_list. Mixed product and video items keep the
        // order they had in the response.
        JSONObject object;
        int code;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object,"code");

            switch (code){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(share_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;
    }

    /**
     * 个人页面的个人收藏数据解析
     * @param str
     * @return
     */
    public MyPageFavoriteProductMsg favorite_products(String str){

        // Parses the user's favorites, products and normal videos told apart by "type", into
        // MyPageFavoriteProductModel. Both kinds keep publish_date and fav_date as separate longs.
        // As in share_list, an entry of another type is still added with default fields.
        MyPageFavoriteProductMsg result = new MyPageFavoriteProductMsg();

        JSONObject object,tmp;

        JSONArray array;

        int code;

        MyPageFavoriteProductModel item;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object,"code");

            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    int item_type = 0;
                    for(int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new MyPageFavoriteProductModel();
                        item_type = checkNull.getIntValue(tmp,"type");
                        switch (item_type){
                            case 1:
                                item.setType(1);
                                item.setId(checkNull.getString(tmp,"product_id"));
                                item.setHeader_image(checkNull.getString(tmp,"product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                // A product's minimum price is read from "min_price" as a float.
                                // Normal videos below leave it at its default.
                                item.setProduct_min_price(checkNull.getFloat(tmp,"min_price"));
                                item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                item.setProduct_video(checkNull.getString(tmp, "product_video"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                item.setFav_date(checkNull.getLong(tmp, "fav_date"));
                                break;
                            case 2:
                                item.setType(2);
                                item.setId(checkNull.getString(tmp,"normal_video_id"));
                                item.setProduct_name(checkNull.getString(tmp,"normal_video_title"));
                                item.setHeader_image(checkNull.getString(tmp,"normal_video_head_image"));
                                item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                item.setProduct_video(checkNull.getString(tmp, "normal_video"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                item.setFav_date(checkNull.getLong(tmp,"fav_date"));
                                break;
                        }

                        result.getList().add(item);

                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 个人页面的个人收藏数据加载更多
     * @param result
     * @param str
     * @return
     */
    public MyPageFavoriteProductMsg favorite_products_loadmore(MyPageFavoriteProductMsg result,String str){

        // Appends the next page of favorites by running favorite_products again.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(favorite_products(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }


        return result;

    }

    /**
     * 个人首页对差户上传的视频列表解析
     * @param str
     * @return
     */
    public OtherPageVideoMsg other_product_list(String str){

        // Parses the product videos another user has uploaded. Server keys are renamed into the
        // bean: product_head_image becomes head_image, and publish_date becomes create_date. The
        // price is read as a float.
        OtherPageVideoMsg result = new OtherPageVideoMsg();
        JSONObject object,tmp;
        int code;
        JSONArray array;
        OtherPageVideoModel item;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    for (int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new OtherPageVideoModel();
                        item.setProduct_id(checkNull.getString(tmp,"product_id"));
                        item.setProduct_name(checkNull.getString(tmp,"product_name"));
                        item.setHead_image(checkNull.getString(tmp,"product_head_image"));
                        item.setForward_count(checkNull.getIntValue(tmp,"forward_count"));
                        item.setCreate_date(checkNull.getLong(tmp,"publish_date"));
                        item.setTotal_sale_count(checkNull.getIntValue(tmp,"total_sale_count"));
                        item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                        item.setProduct_price(checkNull.getFloat(tmp, "product_price"));
                        result.getList().add(item);
                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 个人首页对差户上传的视频列表加载更多
     * @param result
     * @param str
     * @return
     */
    public OtherPageVideoMsg other_product_list_loadmore(OtherPageVideoMsg result,String str){

        // Appends the next page of another user's product videos from other_product_list.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(other_product_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 个人首页对差户分享的视频列表解析
     * @param str
     * @return
     */
    public OtherPageShareMsg other_share_list(String str){

        // Parses another user's shared items. item_type is declared once outside the loop and
        // overwritten for each entry. Products and normal videos map onto the same fields, with
        // normal_video_id going into product_id. Entries of other types are added with default
        // fields.
        OtherPageShareMsg result = new OtherPageShareMsg();
        JSONObject object,tmp;

        JSONArray array;

        int code;

        OtherPageShareModel item;
        int item_type = 0;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object,"code");

            switch (code){

                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");

                    for (int i = 0;i < array.size();i ++){
                        tmp =  array.getJSONObject(i);
                        item = new OtherPageShareModel();
                        item_type = checkNull.getIntValue(tmp,"type");
                        switch (item_type){
                            case 1:
                                item.setType(1);
                                item.setPublish_date(checkNull.getLong(tmp,"share_date"));
                                item.setProduct_id(checkNull.getString(tmp,"product_id"));
                                item.setProduct_name(checkNull.getString(tmp,"product_name"));
                                item.setProduct_video(checkNull.getString(tmp,"product_video"));
                                item.setProduct_head_image(checkNull.getString(tmp,"product_head_image"));
                                // forward_count is filled only for products. Both kinds read
                                // share_date into publish_date and also keep fav_date.
                                item.setForward_count(checkNull.getIntValue(tmp,"forward_count"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                item.setFav_date(checkNull.getLong(tmp, "fav_date"));
                                break;
                            case 2:
                                item.setType(2);
                                item.setPublish_date(checkNull.getLong(tmp,"share_date"));
                                item.setProduct_id(checkNull.getString(tmp,"normal_video_id"));
                                item.setProduct_name(checkNull.getString(tmp,"normal_video_title"));
                                item.setProduct_video(checkNull.getString(tmp,"normal_video"));
                                item.setProduct_head_image(checkNull.getString(tmp,"normal_video_head_image"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                item.setFav_date(checkNull.getLong(tmp, "fav_date"));
                                break;
                        }
                        result.getList().add(item);
                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));

                    break;


            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 个人首页对差户分享的视频列表加载更多
     * @param result
     * @param str
     * @return
     */
    public OtherPageShareMsg other_share_list_loadmore(OtherPageShareMsg result,String str){

        // Appends the next page of another user's shares by running other_share_list again.
        JSONObject object;
        int code;
        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(other_share_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 获取我的身份订单解析
     * @param str
     * @return
     */
    public OrderListMsg order_list(String str){

        // Parses the orders seen from the user's own identity: id, status, head image, nickname,
        // order date as a long, pay_money as a float, and return status. Unlike my_order_list,
        // there is no nested user or product data.
        OrderListMsg result = new OrderListMsg();

        JSONObject object,tmp;

        JSONArray array;

        int code;

        OrderListModel item;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    for (int i = 0;i < array.size();i ++){

                        tmp = array.getJSONObject(i);

                        item = new OrderListModel();

                        item.setOrder_id(checkNull.getString(tmp,"order_id"));
                        item.setOrder_status(checkNull.getIntValue(tmp,"order_status"));
                        item.setHeader_image(checkNull.getString(tmp,"header_image"));
                        item.setNick_name(checkNull.getString(tmp,"nick_name"));
                        item.setOrder_date(checkNull.getLong(tmp,"order_date"));
                        item.setPay_money(checkNull.getFloat(tmp,"pay_money"));
                        item.setReturn_order_status(checkNull.getIntValue(tmp,"return_order_status"));

                        result.getList().add(item);

                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        }else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 获取我的身份订单加载更多解析
     * @param result
     * @param str
     * @return
     */
    public OrderListMsg order_list_loadmore(OrderListMsg result,String str){

        // Appends the next page of orders from order_list, keeping earlier items first.
        JSONObject object;
        int code;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object,"code");

            switch (code){

                case 0:
                    result.setCode(0);
                    result.getList().addAll(order_list(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;

            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }

    /**
     * 解析系统消息
     * @param str
     * @return
     */
    public SystemMsg sys_message(String str){

        // Parses system messages. Each item carries a type int, ids for the message, the other
        // user and a referenced object, content, time as a long, product and user display fields,
        // and follow state. Every item is added whatever its type.
        SystemMsg result = new SystemMsg();
        JSONObject object,tmp;

        JSONArray array;

        int code;

        SystemMsgModel item;

        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    for (int i = 0;i < array.size();i ++){

                        tmp = array.getJSONObject(i);

                        item = new SystemMsgModel();

                        item.setType(checkNull.getIntValue(tmp,"type"));
                        item.setId(checkNull.getString(tmp,"id"));
                        item.setContent(checkNull.getString(tmp,"content"));
                        item.setOther_uid(checkNull.getString(tmp,"other_uid"));
                        item.setRefer_id(checkNull.getString(tmp,"refer_id"));
                        item.setAdd_time(checkNull.getLong(tmp,"add_time"));
                        item.setHeader_image(checkNull.getString(tmp,"header_image"));
                        item.setProduct_id(checkNull.getString(tmp,"product_id"));
                        item.setNick_name(checkNull.getString(tmp,"nick_name"));
                        item.setAvatar(checkNull.getString(tmp,"avatar"));
                        item.setIs_faved(checkNull.getIntValue(tmp,"is_faved"));

                        result.getList().add(item);

                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {

            result.setCode(2);
            result.setMessage("解析错误");

        }

        return result;

    }

    /**
     * 解析系统消息加载更多
     * @param result
     * @param str
     * @return
     */
    public SystemMsg sys_message_loadmore(SystemMsg result,String str){

        // Appends the next page of system messages by running sys_message again on the same
        // string.
        JSONObject object;
        int code;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.getList().addAll(sys_message(str).getList());
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }


        return result;
    }

    /**
     * 商品详情页面数据解析
     * @param str
     * @return
     */
    public ProductDetailMsg product_detail(String str){

        // Builds a product detail page. Scalar fields come from the top level. Prices such as
        // min_price and delivery price are kept as strings, while forward_charge is a float. Then
        // four optional arrays are walked: product types, images, forwarding users and new
        // comments. Non-zero codes copy the decoded message, and an empty input gets code 2.
        ProductDetailMsg result = new ProductDetailMsg();

        JSONObject object,product_type_tmp,product_image_tmp,
                forward_user_tmp,new_comments_tmp;

        int code;

        JSONArray product_type,product_image,forward_user,new_comments;

        ProductTypeModel type_item;

        ProductImgModel image_item;

        ForwardUser forward_user_item;

        CommentsModel new_comments_item;

        if (!isStrEmpty(str)){
            object = JSON.parseObject(str);
            code = checkNull.getIntValue(object,"code");
            switch (code){
                case 0:
                    result.setCode(0);
                    result.setUser_id(checkNull.getString(object,"user_id"));
                    result.setNick_name(checkNull.getString(object,"nick_name"));
                    result.setProduct_id(checkNull.getString(object,"product_id"));
                    result.setProduct_name(checkNull.getString(object,"product_name"));
                    result.setProduct_description(checkNull.getString(object,"product_description"));
                    result.setVideo_play_count(checkNull.getIntValue(object,"video_play_count"));
                    result.setHeader_image(checkNull.getString(object,"header_image"));
                    result.setProduct_video(checkNull.getString(object,"product_video"));
                    result.setAvatar(checkNull.getString(object,"avatar"));
                    result.setMin_price(checkNull.getString(object,"min_price"));
                    result.setComment_count(checkNull.getIntValue(object,"comment_count"));
                    result.setProduct_delivery_price(checkNull.getString(object,"product_delivery_price"));
                    result.setPublish_date(checkNull.getString(object,"publish_date"));
                    result.setIs_faved(checkNull.getIntValue(object,"is_faved"));
                    result.setHeader_image_32(checkNull.getString(object,"header_image_32"));
                    //是否上架
                    result.setIs_on_market(checkNull.getIntValue(object,"is_on_market"));
                    // status is read as a string here, unlike most parsers in this class, which
                    // read status as an int.
                    result.setStatus(checkNull.getString(object,"status"));
                    result.setSystem_type_id(checkNull.getString(object,"system_type_id"));
                    result.setSystem_type_name(checkNull.getString(object,"system_type_name"));
                    result.setForward_charge(checkNull.getFloat(object,"forward_charge"));
                    result.setFans_count(checkNull.getIntValue(object,"fans_count"));
                    result.setFriend_shop_count(checkNull.getIntValue(object,"friend_shop_count"));
                    result.setSeller_is_faved(checkNull.getIntValue(object,"seller_is_faved"));
                    //地址
                    result.setLocation_latitude(checkNull.getString(object,"location_latitude"));
                    result.setLocation_longitude(checkNull.getString(object,"location_longitude"));
                    // The location title is read from the top-level "title" key, next to
                    // location_latitude and location_longitude.
                    result.setLocation_title(checkNull.getString(object,"title"));
                    // Each optional array passes a null check and then a size check before its
                    // loop. A missing or empty array leaves the bean's own list as it was. Items
                    // are appended to lists the bean owns.
                    product_type = object.getJSONArray("product_type");
                    if (product_type != null){
                        if (product_type.size() > 0){
                            for (int i = 0;i < product_type.size();i ++){

                                product_type_tmp = product_type.getJSONObject(i);
                                type_item = new ProductTypeModel();

                                type_item.setType_id(checkNull.getString(product_type_tmp,"type_id"));
                                type_item.setType_name(checkNull.getString(product_type_tmp,"type_name"));
                                // type_price stays a string, and stock is an int, per
                                // specification.
                                type_item.setType_price(checkNull.getString(product_type_tmp,"type_price"));
                                type_item.setStock(checkNull.getIntValue(product_type_tmp,"stock"));

                                result.getProduct_type().add(type_item);

                            }
                        }
                    }

                    product_image = object.getJSONArray("product_image");
                    if (product_image != null){
                        if (product_image.size() > 0){
                            for (int i = 0; i <product_image.size();i ++){

                                product_image_tmp = product_image.getJSONObject(i);

                                image_item = new ProductImgModel();

                                // Image entries keep their width and height as ints, and the URL
                                // comes from the "image" key.
                                image_item.setHeight(checkNull.getIntValue(product_image_tmp,"height"));
                                image_item.setWidth(checkNull.getIntValue(product_image_tmp,"width"));
                                image_item.setImgUrl(checkNull.getString(product_image_tmp,"image"));

                                result.getProduct_image().add(image_item);

                            }
                        }
                    }

                    forward_user = object.getJSONArray("forward_user_list");
                    if (forward_user != null){
                        if (forward_user.size() > 0){
                            for (int i = 0; i < forward_user.size(); i++) {

                                forward_user_tmp = forward_user.getJSONObject(i);

                                forward_user_item = new ForwardUser();

                                // Forwarding users keep only id and avatar, as in
                                // normalVideoDetail.
                                forward_user_item.setUser_id(checkNull.getString(forward_user_tmp,"user_id"));
                                forward_user_item.setAvatar(checkNull.getString(forward_user_tmp,"avatar"));

                                result.getForward_user().add(forward_user_item);

                            }
                        }
                    }

                    new_comments = object.getJSONArray("new_comments");
                    if (new_comments != null){
                        if (new_comments.size() > 0){
                            for (int i = 0;i < new_comments.size();i ++){

                                new_comments_tmp = new_comments.getJSONObject(i);
                                new_comments_item = new CommentsModel();

                                new_comments_item.setId(checkNull.getString(new_comments_tmp,"id"));
                                new_comments_item.setPid(checkNull.getString(new_comments_tmp,"pid"));
                                new_comments_item.setAdd_time(checkNull.getLong(new_comments_tmp,"add_time"));
                                new_comments_item.setContent(checkNull.getString(new_comments_tmp,"content"));
                                new_comments_item.setUser_id(checkNull.getString(new_comments_tmp,"user_id"));
                                new_comments_item.setOrder_id(checkNull.getString(new_comments_tmp,"order_id"));
                                new_comments_item.setAvatar(checkNull.getString(new_comments_tmp,"avatar"));
                                new_comments_item.setNick_name(checkNull.getString(new_comments_tmp,"nick_name"));
                            }
                        }
                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }



    /**
     * 个人页面的个人收藏数据解析
     * @param str
     * @return
     */
    public MyCollectionMsg favorite_products_1_9(String str,int flag){

        // Builds MyCollectionModel items from the favorites response. Unlike favorite_products,
        // only entries of type 1 or 2 are added, so any other type is dropped. product_id is read
        // as an int for both kinds. Normal videos take their play count from
        // "normal_video_play_count". An empty input gets code 2 and the parse-error text.
        MyCollectionMsg result = new MyCollectionMsg();

        JSONObject object,tmp;

        JSONArray array;

        int code;

        MyCollectionModel item;

        if (!isStrEmpty(str)){

            object = JSON.parseObject(str);

            code = checkNull.getIntValue(object,"code");

            switch (code){
                case 0:
                    result.setCode(0);
                    array = object.getJSONArray("list");
                    int item_type = 0;
                    for(int i = 0;i < array.size();i ++){
                        tmp = array.getJSONObject(i);
                        item = new MyCollectionModel();
                        item_type = checkNull.getIntValue(tmp,"type");
                        switch (item_type){
                            case 1:
                                // status is read into a local first, and setStatus is called with
                                // that value after the other fields. The final status equals the
                                // entry's "status" int.
                                int status = checkNull.getIntValue(tmp,"status");
                                item.setType(1);
                                item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                item.setProduct_id(checkNull.getIntValue(tmp,"product_id"));
                                item.setProduct_video(checkNull.getString(tmp,"product_video"));
                                item.setProduct_head_image(checkNull.getString(tmp,"product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                item.setMin_price(checkNull.getString(tmp, "min_price"));
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"video_play_count"));
                                item.setFav_date(checkNull.getLong(tmp, "fav_date"));
                                item.setFav_type(checkNull.getIntValue(tmp, "fav_type"));
                                item.setStatus(checkNull.getIntValue(tmp, "status"));
                                // product_total is read as an int here, whereas user_video reads a
                                // field of the same name as a double.
                                item.setProduct_total(checkNull.getIntValue(tmp, "product_total"));
                                // is_collect is set to 1 for every item this parser adds, whatever
                                // the response says.
                                item.setIs_collect(1);
                                item.setStatus(status);
                                result.getList().add(item);
                                break;
                            case 2:
                                item.setType(2);
                                item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                item.setProduct_id(checkNull.getIntValue(tmp,"normal_video_id"));
                                item.setProduct_video(checkNull.getString(tmp, "normal_video"));
                                item.setProduct_head_image(checkNull.getString(tmp, "normal_video_head_image"));
                                item.setProduct_name(checkNull.getString(tmp,"normal_video_title"));
                                // The video play count for normal videos comes from
                                // "normal_video_play_count". Products use "video_play_count".
                                item.setVideo_play_count(checkNull.getIntValue(tmp,"normal_video_play_count"));
                                item.setFav_date(checkNull.getLong(tmp,"fav_date"));
                                item.setFav_type(checkNull.getIntValue(tmp, "fav_type"));
                                item.setStatus(checkNull.getIntValue(tmp, "status"));
                                item.setIs_collect(1);
                                item.setStatus(checkNull.getIntValue(tmp, "status"));
                                result.getList().add(item);
                                break;
                        }

                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }

        }else {
            result.setCode(2);
            result.setMessage("解析错误");
        }

        return result;

    }
}
