/*
 * Holds, as string constants, the server endpoint paths the app calls, grouped by feature under
 * the Chinese section comments. Each entry takes one of three forms: a bare file-style name ending
 * in .json, a directory prefix ending in a slash, or a combined "dir/name" path with no extension.
 * Only UNIFIEDORDER and UNIONPAY are complete https addresses. The class has no methods. Besides
 * its final constants it keeps three non-final static strings, TRADE_ID, QN_TOKEN and FANS_USERS,
 * which act as process-wide shared state for whatever code assigns them.
 */
package galsabex.showdo.common;

/**
 * 接口地址常量
 */
public class InterfaceConstants {

    /**
     * Like every static final String literal in this class, this is a compile-time constant that
     * javac copies into each class that reads it. Changing a value therefore means recompiling
     * those callers too, not only this class.
     */
    public static final String BIND = "bind.json";

    public static final String GET = "get.json";

    /**
     * Ends in a slash, so it reads as a directory segment. Concatenating it with a file-style
     * name, e.g. NORMAL + NORMAL_LIST, gives "normal/normal_list.json".
     */
    public static final String NORMAL = "normal/";
    public static final String NORMAL_LIST = "normal_list.json";
    /**
     * Already carries the "product/" segment and no extension. Prepending PRODUCT to it would give
     * "product/product/label_normal_list".
     */
    public static final String LABEL_NORMAL_LIST = "product/label_normal_list";

    /**
     * This and the next entry already begin with the same "normal/" text that NORMAL holds, so
     * they are complete relative paths on their own.
     */
    public static final String OFF_SHELVES_NORMAL_VIDEO = "normal/off_shelves_normal_video";
    public static final String RE_ON_SHELVES_NORMAL_VIDEO = "normal/re_on_shelves_normal_video";
    /**
     * Directory prefix. For example, PRODUCT + PRODUCT_VIDEO_PLAY_INCR gives
     * "product/product_video_play_incr.json".
     */
    public static final String PRODUCT = "product/";
    public static final String PRODUCT_VIDEO_PLAY_INCR = "product_video_play_incr.json";
    public static final String NORMAL_VIDEO_PLAY_INCR = "normal_video_play_incr.json";
    /**
     * Holds exactly the same text as COMMENTS_DESCRIPTION further down. The two are separate
     * fields, so editing one leaves the other unchanged.
     */
    public static final String COMMENT_DESCRIPTION = "comments_description.json";
    public static final String PRODUCT_DESCRIPTION = "product_description.json";
    public static final String CUSTOMER_GUARANTEE = "customer_guarantee.json";
    /**
     * Directory prefix. CUSTOM_SERVICE below already starts with "vendor/" and is used as is.
     */
    public static final String VENDOR = "vendor/";
    public static final String FEEDBACK = "feedback.json";
    public static final String CUSTOM_SERVICE="vendor/get_customer_service_info";

    /**
     * 点赞
     */
    public static final String ZAN = "zan/";
    /**
     * DONE and COUNT both already include the "zan/" segment held by ZAN above.
     */
    public static final String DONE = "zan/done";
    public static final String COUNT = "zan/count";

    public static final String USER_VIDEO = "user_video.json";
    public static final String OTHER_SHARE_LIST = "other_share_list.json";
    public static final String OTHER_NORMAL_LIST = "other_normal_list.json";
    public static final String OTHER_PRODUCT_LIST = "other_product_list.json";

    /**
     * 发现版块
     */
    public static final String SQUARE = "square.json";
    public static final String SQUARE_LIST = "square_list.json";
    public static final String TYPE_PRODUCT_LIST = "type_product_list.json";
    public static final String PRODUCT_TYPE = "product_type.json";
    /**
     * Differs from PRODUCT_TYPE: that one is the bare "product_type.json", while this one sits
     * under "product/" without an extension.
     */
    public static final String PRODUCT_TYPE2_1 = "product/product_type";
    public static final String SHOP_INFO = "shop_info.json";
    public static final String OPEN_SHOP = "open_shop.json";
    public static final String SIGN_OUT = "sign_out.json";
    public static final String CHANGE_PASSWORD = "change_password.json";

    /**
     * 支付模块
     */
    /**
     * 拉起微信支付
     */
    public static final String Pay= "pay/";
    /**
     * A complete https address rather than a relative path, so it does not follow the relative
     * pattern of the surrounding entries.
     */
    public static final String UNIFIEDORDER="https://api.shop.example/weixinapp/index";
    /**
     * Not final, so any class can overwrite it at runtime, and every reader sees the last value
     * stored. Because it is not a compile-time constant, it is read at run time instead of being
     * inlined.
     */
    public static String TRADE_ID = "";

    /**
     * 发货平台接口
     */
    public static final String GET_SHOP_HTML5_URL = "get_shop_html5_url.json";
    public static final String GET_ORDER_DETAIL = "get_order_detail.json";
    public static final String GET_CUSTOMER_ORDER_DETAIL = "get_customer_order_detail.json";
    /**
     * A different path from GET_ORDER_DETAIL: this one lives under "order/" and has no .json
     * suffix.
     */
    public static final String GET_ORDER_DETAIL2 = "order/get_order_detail";

    public static final String POST_LOGISTICS_INFO = "post_logistics_info.json";
    public static final String GET_LOGISTICS_LIST = "get_logistics_list.json";
    public static final String CONFIRM_FINISH_ORDER = "confirm_finish_order.json";
    /**
     * 个人中心
     */
    public static final String INFO_EDIT = "info_edit.json";
    public static final String PROFILE = "profile.json";

    public static final String APPLY_RETURN_GOODS = "order/apply_return_goods";
    public static final String REFUSE_BACK = "order/refuse_back";
    public static final String AGREE_BACK = "order/agree_back";
    public static final String CANCLE_BACK = "order/cancle_back";
    public static final String BACK_COMPLAIN = "order/back_complain";
    public static final String BACK_DETAIL = "order/back_detail";
    public static final String BACK_PROCESS = "order/back_process";
    /**
     * Has the same value as ORDER_CANCEL_ORDER in the order section. The two fields are
     * independent copies of the text.
     */
    public static final String CANCEL_ORDER = "order/cancel_order";
    public static final String EXTEND_DELIVERY_TIME = "order/extend_delivery_time";


    /**
     * 搜索接口
     */
    public static final String SEARCH = "search.json";

    /**
     * 上传返回相关
     */
    public static final String GET_UP_TOKEN = "get_up_token.json";
    /**
     * Directory prefix for the upload group.
     */
    public static final String QINIU = "qiniu/";
    /**
     * Mutable static shared by the whole process, like TRADE_ID. Its content is whatever code last
     * assigned it.
     */
    public static String QN_TOKEN = "";

    public static final String NORMAL_VIDEO_DETAIL = "normal_video_detail.json";
    public static final String OTHER_PROFILE = "other_profile.json";

    /**
     * product
     */
    public static final String PRODUCT_DETAIL = "product/product_detail";
    /**
     * Directory prefix. SHOPPING_CART_1_9 two lines down already contains "cart/", unlike the bare
     * SHOPPING_CART.
     */
    public static final String CART = "cart/";
    public static final String SHOPPING_CART = "shopping_cart.json";
    public static final String SHOPPING_CART_1_9 = "cart/shopping_cart";
    public static final String SHOPPING_CART_NUMBER = "shopping_cart_number.json";
    public static final String CURRENT_CART = "current_card.json";
    public static final String SELECT_USER_SHOPPING_CART = "select_user_shopping_cart.json";
    public static final String ADD_SHOPPING_CART = "add_shopping_cart.json";
    public static final String DEL_PRODUCT_SHOPPING_CART = "del_product_shopping_cart.json";
    public static final String SELECT_ALL_PRODUCT_SHOPPING_CART = "select_all_product_shopping_cart.json";
    public static final String SELECT_PRODUCT_SHOPPING_CART = "select_product_shopping_cart.json";
    public static final String GET_PAYMENT_INFO_SHOPPING_CART = "get_payment_info_shopping_cart.json";
    /**
     * 立即购买
     */
    public static final String SETTLE_ACCOUNTS = "settle_accounts.json";
    public static final String GET_RETURN_REASON = "order/get_return_reason";
    public static final String CANCEL_CUSTOMER_GUARANTEE = "cancel_customer_guarantee.json";
    public static final String SEVEN_DAY_REFUND = "seven_day_refund.json";
    public static final String SECURIED_TRANSACTION = "securied_transaction.json";
    public static final String BIND_CARD = "bind_card.json";
    /**
     * Directory prefix. SEND, CHECK, REGIST_SEND and REGISTED_SEND already include "sms/", while
     * the sign-up and mdsmssend entries nearby are bare .json names.
     */
    public static final String SMS = "sms/";
    public static final String SEND = "sms/send";
    public static final String CHECK = "sms/check";
    public static final String REGIST_SEND = "sms/registSend";
    public static final String REGISTED_SEND = "sms/registedSend";
    public static final String SIGN_UP_MDSMSSEND = "sign_up_mdsmssend.json";
    public static final String SIGN_UP = "sign_up.json";
    public static final String SIGN_UP_INFO1 = "sign_up_info1.json";
    public static final String SIGN_IN = "sign_in.json";
    public static final String THIRD_LOGIN = "third_login.json";
    public static final String BIND_THIRD_ACCOUNT = "bind_third_account.json";
    public static final String GET_PWD = "get_pwd.json";
    /**
     * This and the next entry have neither a .json suffix nor a directory segment, which sets them
     * apart from both common patterns.
     */
    public static final String CHANGE_NOTIFICATION_DETAIL = "change_notification_detail";
    public static final String CHANGE_PUSH_NOTIFICATION = "change_push_notification";
    public static final String MDSMSSEND = "mdsmssend.json";
    public static final String INFO = "info.json";


    public static final String COMMENTS_DESCRIPTION = "comments_description.json";
    /**
     * 获取商品类型
     */
    public static final String GET_PRODUCT_TYPE = "get_product_type.json";
    public static final String GET_PRODUCT_MODEL = "get_product_model.json";
    public static final String GROUP_OF_PRODUCT = "group_of_product.json";
    public static final String PUBLISH_PRODUCT = "publish_product.json";
    public static final String CREATE_PRODUCT_ID = "create_product_id.json";
    public static final String PRODUCT_MANAGE = "product_manage.json";
    /**
     * 发布时删除图片接口
     */
    public static final String  DEL_PRODUCT = "del_product.json";
    /**
     * 上传七牛接口
     */
    public static final String UPLOAD_VIDEO="upload_video.json";
    public static final String UPLOAD_NORMAL_VIDEO = "upload_normal_video.json";
    public static final String UPLOAD_PRODUCT_VIDEO="upload_product_video.json";
    public static final String GET_REMAINING_COMMENTS = "comment/get_remaining_comments";
    /**
     * im (聊天)
     */
    public static final String CHAT_TOKEN = "chat_token.json";
    public static final String IM_BACKUP = "IM_backup.json";
    public static final String IM_LIST = "IM_list.json";
    /**
     * mine
     */
    public static final String USER = "user/";
    /**
     * Bare .json name, even though it follows the USER prefix. Concatenating gives
     * "user/fellow_seller.json".
     */
    public static final String FELLOW_SELLER = "fellow_seller.json";

    public static final String UPLOAD_OFFICIAL_CERTIFICATION = "upload_official_certification.json";
    /**
     * Not the same path as UPLOAD_OFFICIAL_CERTIFICATION above: this one carries "user/" and drops
     * .json.
     */
    public static final String USER_UPLOAD_OFFICIAL_CERTIFICATION = "user/upload_official_certification";
    public static final String AUTHENTICATION_PERVIEW_2_2 = "user/authentication_preview";
    public static final String AUTHENTICATION_INFO = "authentication_info.json";
    public static final String UPLOAD_CELEBRITY_CERTIFICATION = "upload_celebrity_certification.json";
    public static final String USER_AUTH_CELEBRITY_CERTIFICATION = "user/auth_celebrity_certification";
    public static final String USER_AUTH_PERSONAL="user/auth_personal";

    public static final String USER_REGIST_NORMAL_VIDEO_AS_HOME_COVER = "user/regist_normal_video_as_home_cover";
    public static final String USER_DELETE_NORMAL_VIDEO = "user/delete_normal_video";

    public static final String USER_MSG_INFO = "userMsgInfo.json";
    public static final String DEL_FELLOW_SELLER = "del_fellow_seller.json";
    public static final String SEL_GROUP_PRODUCT = "sel_group_product.json";
    public static final String CREAT_USER_PRODUCT_GROUP = "create_user_product_group.json";
    public static final String GET_USER_PRODUCT_GROUP = "get_user_product_group.json";
    public static final String DEL_USER_PRODUCT_GROUP = "del_user_product_group.json";
    public static final String ADD_PRODUCT_TYPE = "add_product_type.json";

    public static final String SHARE_USER_PRODUCT_LIST = "share_user_product_list.json";
    public static final String SHOPPING_PACKAGE_COUNT = "shopping_package_count.json";
    /**
     * The only non-final entry in this block. Its value can be replaced at runtime, and readers
     * pick up the change, unlike OTHER_FAN_USERS next to it.
     */
    public static String FANS_USERS = "fan_users.json";
    public static final String OTHER_FAN_USERS = "other_fan_users.json";
    public static final String OHTER_FAVORITE_USERS = "other_favorite_users.json";
    public static final String USER_BIND="user/bind";
    public static final String USER_THIRD_LOGIN="user/third_login";
    public static final String PUT_DEVICE_INFO="put_device_info.json";
    public static final String USER_BIND_THIRD_ACCOUNT="user/bind_third_account";
    public static final String USER_BIND_PHONE_NUMBER="user/bind_phone_number";
    public static final String USER_SIGN_UP="user/sign_up";
    public static final String NEED_TO_GET_AUTH="user/need_to_get_auth";

    /**
     * 收藏模块
     */
    public static final String FAVORITE = "favorite/";
    public static final String FAVORITE_PRODUCTS = "favorite_products.json";
    /**
     * The "favorite/"-prefixed, extension-less counterpart of FAVORITE_PRODUCTS on the line
     * before.
     */
    public static final String FAVORITE_FAVORITE_PRODUCTS = "favorite/favorite_products";
    public static final String FAVORITE_USERS = "favorite_users.json";
    public static final String FAVORITE_FAVCOUNT = "favorite/favorite_favcount";
    public static final String ADD_FAVORITE = "add_favorite.json";
    public static final String DEL_FAVORITE = "del_favorite.json";
    public static final String ADD_FAVORITE_PRODUCT = "add_favorite_product.json";
    public static final String DEL_FAVORITE_PRODUCT = "del_favorite_product.json";

    /**
     * 商家直播模块
     */
    public static final String UPLOAD_AVATAR = "upload_avatar.json";
    public static final String CIRCLE_LIST = "circle_list.json";

    /**
     * 订单模块
     */
    public static final String ORDER = "order/";
    /**
     * Bare .json name. ORDER_ORDER_LIST and ORDER_CANCEL_ORDER below already carry the "order/"
     * segment.
     */
    public static final String MY_ORDER = "my_order.json";
    public static final String SELLER_ORDER = "seller_order.json";
    public static final String MY_ORDER_LIST = "my_order_list.json";
    public static final String ORDER_ORDER_LIST = "order/order_list";
    public static final String ORDER_CANCEL_ORDER = "order/cancel_order";
    public static final String ORDER_LIST = "order_list.json";
    public static final String ORDER_ORDER = "order.json";

    /**
     * Lives under "user/", not under ORDER, despite its name.
     */
    public static final String ORDER_2_3 = "user/order";
    /**
     * 分享模块
     */
    public static final String SHARE_HOT_LIST = "share_hot_list";
    /**
     * Like SHARE_HOT_LIST, it has no suffix or directory, unlike SHARE_LIST two lines down.
     */
    public static final String SHARE_PEOPLE_LIST = "share_people_list";

    public static final String SHARE_LIST = "share_list.json";
    /**
     * 组合
     */
    public static final String POST_REMARK = "post_remark.json";

    /**
     * Directory prefix. FORWARD_RANKING_LIST already starts with "forward/".
     */
    public static final String FORWARD = "forward/";

    public static final String HISTORY_COVER = "history_cover.json";
    public static final String GET_FORWARD_PRODUCT_URL = "get_forward_product_url.json";
    public static final String GET_FORWARD_URL = "get_forward_url.json";
    public static final String FORWARD_PRODUCT = "forward_product.json";
    /**
     * 获取转发榜单
     */
    public static final String FORWARD_RANKING_LIST = "forward/forward_ranking_list";
    /**
     * 签到领奖券
     */
    public static final String GETVOUCHER = "user/getvoucher";
    /**
     * Bare .json form. GET_FORWARD_LIST_2_3 below is a separate path under "pay/".
     */
    public static final String GET_FORWARD_LIST = "get_forward_list.json";

    /**
     * 提现记录
     */
    public static final String GET_FORWARD_LIST_2_3 = "pay/get_forward_list";
    /**
     * 扫码支付
     */
    public static final String UNIONPAY="https://api.shop.example/extend/pay/yinlian/gbk/unionpay.php";

    /**
     * 获取转发资金信息
     */
    public static final String GET_MY_FORWARD_MONEY = "get_my_forward_money.json";
    /**
     * 获取转发资金信息
     */
    public static final String FORWARD_CHARGE_INFO = "forward_charge_info.json";
    /**
     * 提现
     */
    public static final String TAKE_FORWARD_MONEY = "take_forward_money.json";

    /**
     * 提现
     */
    public static final String WITHDRAW_CASH = "withdraw_cash.json";

    /**
     * 舞台本地所需接口
     */
    public static final String SIGN_UP_TEMP_USER = "sign_up_temp_user.json";

    /**
     * index
     */
    public static final String  INDEX= "index/";

    /**
     * Already includes the "index/" segment held by INDEX. RECOMMEND_APPLICATION_LIST_2_1 on the
     * next line sits under "user/" instead.
     */
    public static final String  RECOMMEND_LIST="index/index_recommend";
    public static final String  RECOMMEND_APPLICATION_LIST_2_1="user/recommend_application";

    public static final String  BANK_LIST="bank_list.json";

    public static final String  FORWARD_USER_LIST="forward_user_list.json";

    /**
     * The "user/" counterpart of FORWARD_USER_LIST above, which is a bare .json name.
     */
    public static final String  FORWARD_USER_LIST_2_1="user/forward_user_list";

    /**
     * 帮助地址列表
     */
    public static final String  ADDRESS_LIST="address_list.json";
    public static final String  ADD_ADDRESS="add_address.json";
    public static final String  EDIT_ADDRESS="edit_address.json";
    public static final String  DEL_ADDRESS="del_address.json";
    public static final String  DEFAULT_ADDRESS="default_address.json";

    public static final String  MY_PRODUCT_COMMENT="my_product_comment.json";

    public static final String  SQUARE_NORMAL_VIDEO_LIST="square_normal_video_list.json";
    /**
     * 首页数据请求
     */
    public static final String  INDEX_SEARCH="index/search";

    public static final String  SQUARE_HEADER="square_header.json";

    public static final String  GET_PAYMENT_INFO="get_payment_info.json";
    public static final String  IS_UPDATE="is_update.json";
    /**
     * 我的资料
     */
    public static final String  USER_SYS_MESSAGE="user/sys_message";
    /**
     * 商品详情见详情添加评论
     */
    public static final String  COMMENT="comment/";
    /**
     * This and GET_SON_COMMENTS already include the "comment/" segment that COMMENT holds.
     */
    public static final String  GET_COMMENT_LIST="comment/get_comment_list";
    public static final String  GET_SON_COMMENTS="comment/get_son_comments";
    public static final String  DEL="del.json";
    /**
     * 我的钱包右上角
     */
    public static final String  MONEY_INFO="money_info.json";


    public static final String NORMAL_VIDEO_RECOMMEND="index/normal_video_recommend";
    public static final String  ADD_COMMENT="add_comment.json";

    public static final String  ADD_PRODUCT_COMMENT="add_product_comment.json";

    public static final String  ADD_NORMAL_VIDEO_COMMENT="add_normal_video_comment.json";

    /**
     * Has no suffix and no directory segment.
     */
    public static final String REPUBLISH="republish";

    public static final String  USER_ALL_VIDEO="user/user_all_video";

    /**
     * This entry and the next already contain "topic/", the same text TOPIC is given on the line
     * after them.
     */
    public static final String  GET_TOPIC_LIST="topic/get_topic_list";
    public static final String  GET_TOPIC_NORMAL_VIDEO_LSIT="topic/get_topic_normal_video_list";
    public static final String  TOPIC="topic/";
    public static final String  REPORT_ADD="report/add";
    public static final String  PRODUCT_CANCEL_PRODUCT_BAN="product/cancel_product_ban";
    /**
     * Sits under "product/" like PRODUCT_CANCEL_PRODUCT_BAN, although its name lacks the PRODUCT_
     * prefix.
     */
    public static final String  CANCEL_NORMAL_BAN="product/cancel_normal_ban";
    /**
     * Differs from ADD_NORMAL_VIDEO_COMMENT: this one is under "comment/" with no .json suffix.
     */
    public static final String  ADD_NORMAL_VIDEO_COMMENT_1_9="comment/add_normal_video_comment";
    public static final String  EDIT_NORMAL_VIDEO_TITLE="edit_normal_video_title.json";
    public static final String  REMOVE_PRODUCT="product/remove_product";
    public static final String  EDIT_PRODUCT="product/edit_product";
    public static final String  LABEL_LSIT="product/get_all_labels";
    /**
     * Sits under "user/", not under the "forward/" prefix.
     */
    public static final String FORWARD_CALLBACK="user/forward_callback";
    /**
     * 个人中心所添加的接口
     */
    public static final String HOTEST_PRODUCT="index/hotest_product";
    /**
     * This line and the two after it share HOTEST_PRODUCT's "index/" segment.
     */
    public static final String TODEY_XIUKE="index/today_xiuke";
    public static final String HOTEST_DOU_PRODUCT="index/hotest_dou_product";
    public static final String HOTEST_NORMAL_VIDEO_LIST="index/hotest_normal_video_list";
    public static final String FOLLOW_LIST="index/follow_list";
}
