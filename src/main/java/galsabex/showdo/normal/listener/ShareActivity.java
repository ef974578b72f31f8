/*
 * Shows a share sheet for either an everyday video (share_type "1") or a product (share_type "2")
 * and posts it to WeChat, Weibo, QZone, WeChat Moments or QQ through ShareSDK. On create it reads
 * the ids from the intent and requests the matching details. The handler parses the reply and,
 * when its code is 0, asks for a forward URL whose parsed reply lands in result. Each platform
 * handler builds its share parameters from the parsed details, using result.getMessage() as the
 * link, so sharing works only after both requests have returned. Before that, or when no login is
 * stored, a tap opens the login screen instead.
 */
package galsabex.showdo.normal.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.product.bean.ProductDetailMsg;

/**
 * contentResult, detailModel and result are written only by the handler and read by the click
 * handlers. Nothing resets them, so once filled they keep their values for the life of the
 * activity.
 */
public class ShareActivity extends ShowBaseActivity {
    private ShareActivity context = this;
    private NormalMsg contentResult;                                    //日常视频详情
    private ProductDetailMsg detailModel;                               //商品视频详情
    private ReturnMsgModel result;                                      //分享地址
    private ReturnMsgModel getResult;
    private String normal_id;
    private String product_id;
    private String statusUrl = "n/";
    /**
     * Time in ms of the last share that was actually sent. It starts at 0, so the first tap passes
     * the interval check. It is not updated when a tap is sent to the login screen, so such a tap
     * does not hold back the next one.
     */
    long lastClick;
    /**
     * Compared through "1".equals and "2".equals, so a missing extra (null) matches neither value
     * and leads every tap to the login screen.
     */
    private String share_type;                                          //分享类型，日常为1，商品为2
    @InjectView(R.id.publish_weixin_layout)
    View publish_weixin_layout;                                        //微信
    @InjectView(R.id.publish_weibo_layout)
    View publish_weibo_layout;                                        //微博
    @InjectView(R.id.publish_kongjian_layout)
    View publish_kongjian_layout;                                         //空间
    @InjectView(R.id.publish_wechatcircle_layout)
    View publish_wechatcircle_layout;                                 //朋友圈
    @InjectView(R.id.publish_qq_layout)
    View publish_qq_layout;                                           //QQ
    @InjectView(R.id.normal_share_close)
    TextView normal_share_close;                                      //关闭
    private String forward_charge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Must follow setContentView, because the injector looks up the views in the layout that
        // was just inflated.
        ButterKnife.inject(this);
        // Initialised before any request is made and before any tap can call ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        prepareContnet();
    }

    /**
     * 获取参数
     */
    public void prepareContnet() {
        Constants.father_tag = "";
        normal_id = getIntent().getStringExtra("normal_id");                 //日常ID
        product_id = getIntent().getStringExtra("product_id");               //商品ID
        share_type = getIntent().getStringExtra("share_type");               //日常或商品
        // A logged-in everyday share requests details with the token, and the reply arrives as
        // what 0. A logged-in product share requests product details, and the reply arrives as
        // what 10. A guest everyday share requests details with an empty token. A guest with type
        // "2", or any other type, sends no request, so result stays null and every tap opens the
        // login screen.
        if (Constants.loginMsg != null && "1".equals(share_type)) {
            // The last argument, 0, matches the handler case that parses everyday-video details,
            // just as 10 below matches the product case.
            ShowHttpHelperNew.getInstance().normalVideoDetail(context, handler, normal_id, Constants.loginMsg.getAuth_token(), 0);      //请求日常详情数据
            Log.d("日常ID",""+normal_id);
        } else if (Constants.loginMsg != null && "2".equals(share_type)) {
            ShowHttpHelper1_9.getInstance().product_detail(context, handler, product_id, 5, Constants.loginMsg != null ? Constants.loginMsg.getAuth_token() : "", 10);    //请求商品详情
            Log.d("商品ID",""+product_id);
        } else if (Constants.loginMsg == null && "1".equals(share_type)) {
            ShowHttpHelperNew.getInstance().normalVideoDetail(context, handler, normal_id, "", 0);      //请求日常详情数据
        }
    }

    /**
     * 微信分享
     */
    @OnClick(R.id.publish_weixin_layout)
    void publish_weixin_listen() {
        // Ignores taps inside the Constants.button_jiange interval. For example, with lastClick at
        // 10000 and an interval of 1000, a tap at 10800 is dropped (800 is not greater than 1000)
        // and a tap at 11001 goes through.
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            Wechat.ShareParams sp = new Wechat.ShareParams();                                 //微信友人
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            // Both branches read the details and result as filled by the handler, and require
            // the forward URL reply to carry code 0. Every other
            // case, guests included, opens the login screen.
            if (Constants.loginMsg != null && "1".equals(share_type) && contentResult != null && result != null && result.getCode() == 0) {
                sp.setTitle(contentResult.getNormal_video_title());
                sp.setText(contentResult.getDescription());
                sp.setUrl(result.getMessage());
                // Only the WeChat friends share uses the _32 head image for an everyday video;
                // Weibo, QZone, Moments and QQ use getNormal_video_head_image. Product shares use
                // getHeader_image_32 on all five platforms.
                sp.setImageUrl(contentResult.getNormal_video_head_image_32());
                // SHARE_WEBPAGE makes the share a link card that points at the forward URL set
                // above.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat.share(sp);
                lastClick = System.currentTimeMillis();
            } else if (Constants.loginMsg != null && "2".equals(share_type) && result != null && result.getCode() == 0) {
                sp.setTitle(detailModel.getProduct_name());
                sp.setText(detailModel.getProduct_description());
                sp.setUrl(result.getMessage());
                sp.setImageUrl(detailModel.getHeader_image_32());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat.share(sp);
                lastClick = System.currentTimeMillis();
            } else {
                startActivity(new Intent(context, MyLoginRegActivity.class));
            }
        }
    }

    /**
     * 微博分享
     */
    @OnClick(R.id.publish_weibo_layout)
    void publish_weibo_listen() {
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();                   //微博
            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            if (Constants.loginMsg != null && "1".equals(share_type) && contentResult != null && result != null && result.getCode() == 0) {
                // The Weibo parameters set no separate URL, so the link travels inside the text,
                // after the title and a space.
                sp.setText(contentResult.getNormal_video_title() + " " + result.getMessage());
                sp.setImageUrl(contentResult.getNormal_video_head_image());
                weibo.share(sp);
                lastClick = System.currentTimeMillis();
            } else if (Constants.loginMsg != null && "2".equals(share_type) && result != null && result.getCode() == 0) {
                // A space separates the product name from the URL.
                sp.setText(detailModel.getProduct_name() + " " + result.getMessage());
                sp.setImageUrl(detailModel.getHeader_image_32());
                weibo.share(sp);
                lastClick = System.currentTimeMillis();
            } else {
                startActivity(new Intent(context, MyLoginRegActivity.class));
            }
        }
    }

    /**
     * 空间分享
     */
    @OnClick(R.id.publish_kongjian_layout)
    void publish_kongjian_listen() {
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            QZone.ShareParams sp = new QZone.ShareParams();                             //QQ空间
            Platform qzone = ShareSDK.getPlatform(QZone.NAME);
            if (Constants.loginMsg != null && "1".equals(share_type) && contentResult != null && result != null && result.getCode() == 0) {
                sp.setTitle(contentResult.getNormal_video_title());
                // QZone takes the forward URL twice: once as the title link and once as the site
                // link. The site name comes from the share_app_name string.
                sp.setTitleUrl(result.getMessage());
                sp.setText(contentResult.getDescription());
                sp.setImageUrl(contentResult.getNormal_video_head_image());
                sp.setSite(context.getString(R.string.share_app_name));
                sp.setSiteUrl(result.getMessage());
                qzone.share(sp);
                lastClick = System.currentTimeMillis();
            } else if (Constants.loginMsg != null && "2".equals(share_type) && result != null && result.getCode() == 0) {
                sp.setTitle(detailModel.getProduct_name());
                sp.setTitleUrl(result.getMessage());
                sp.setText(detailModel.getProduct_description());
                sp.setImageUrl(detailModel.getHeader_image_32());
                sp.setSite(context.getString(R.string.share_app_name));
                sp.setSiteUrl(result.getMessage());
                qzone.share(sp);
                lastClick = System.currentTimeMillis();
            } else {
                startActivity(new Intent(context, MyLoginRegActivity.class));
            }
        }
    }

    /**
     * 朋友圈分享
     */
    @OnClick(R.id.publish_wechatcircle_layout)
    void publish_wechatcircle_listen() {
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();                 //微信朋友圈
            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            if (Constants.loginMsg != null && "1".equals(share_type) && contentResult != null && result != null && result.getCode() == 0) {
                sp.setTitle(contentResult.getNormal_video_title());
                sp.setText(contentResult.getDescription());
                sp.setUrl(result.getMessage());
                sp.setImageUrl(contentResult.getNormal_video_head_image());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat.share(sp);
                lastClick = System.currentTimeMillis();
            } else if (Constants.loginMsg != null && "2".equals(share_type) && result != null && result.getCode() == 0) {
                sp.setTitle(detailModel.getProduct_name());
                sp.setText(detailModel.getProduct_description());
                sp.setUrl(result.getMessage());
                sp.setImageUrl(detailModel.getHeader_image_32());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat.share(sp);
                lastClick = System.currentTimeMillis();
            } else {
                startActivity(new Intent(context, MyLoginRegActivity.class));
            }
        }
    }

    /**
     * QQ分享
     */
    @OnClick(R.id.publish_qq_layout)
    void publish_qq_listen() {
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            QQ.ShareParams sp = new QQ.ShareParams();                                  //QQ
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            if (Constants.loginMsg != null && "1".equals(share_type) && contentResult != null && result != null && result.getCode() == 0) {
                sp.setTitle(contentResult.getNormal_video_title());
                // QQ gets the same forward URL both as the title link and as the page URL.
                sp.setTitleUrl(result.getMessage());
                sp.setText(contentResult.getDescription());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(result.getMessage());
                sp.setImageUrl(contentResult.getNormal_video_head_image());
                qq.share(sp);
                lastClick = System.currentTimeMillis();
            } else if (Constants.loginMsg != null && "2".equals(share_type) && result != null && result.getCode() == 0) {
                sp.setTitle(detailModel.getProduct_name());
                sp.setTitleUrl(result.getMessage());
                sp.setText(detailModel.getProduct_description());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(result.getMessage());
                sp.setImageUrl(detailModel.getHeader_image_32());
                qq.share(sp);
                lastClick = System.currentTimeMillis();
            } else {
                startActivity(new Intent(context, MyLoginRegActivity.class));
            }
        }
    }

    /**
     * Closes the sheet without sharing. This is not gated by lastClick, so it works right after a
     * share.
     */
    @OnClick(R.id.normal_share_close)
    void share_close() {
        finish();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. Because of that, the fields it writes are read by the click handlers on the
     * same thread. Replies chain as follows: detail (0 or 10), then forward URL (111 or 222).
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:                                   //请求日常详情
                    // msg.obj is turned into a string and handed whole to the parser.
                    contentResult = ShowParserNew.getInstance().normalVideoDetail(msg.obj.toString());
                    // Only code 0 leads on to the forward-URL request. Any other code leaves
                    // result null, so every tap then opens the login screen.
                    switch (contentResult.getCode()) {
                        case 0:
                            // Everyday videos ask for the forward URL with type "2" and reply code
                            // 111; products use type "1" and reply code 222.
                            ShowHttpHelper.getInstance().getForwardUrl(context, handler, normal_id, Constants.loginMsg != null ? Constants.loginMsg.getAuth_token() : "", "2", 111);
                            break;
                    }
                    break;
                case 10:
                    detailModel = ShowParser1_9.getInstance().product_detail(msg.obj.toString());
                    switch (detailModel.getCode()) {
                        case 0:
                            // Writes the product id and forward_charge into shared static fields
                            // before the link request goes out.
                            Constants.Forward_Product_id=product_id;
                            Constants.Forward_Charge=forward_charge;
                            ShowHttpHelper.getInstance().getForwardUrl(context, handler, product_id, Constants.loginMsg.getAuth_token(), "1", 222);
                            break;
                    }
                    break;
                case 111:                //日常
                    // Both cases fill the same result field. Which details are paired with it at
                    // share time is decided by share_type in the click handlers, not by which case
                    // filled it.
                    result = ShowParser.getInstance().getForWardUrl(msg.obj.toString());
                    // Reads getMessage from the parsed reply, which is the same value the share
                    // handlers later use as the link.
                    Log.d("分享日常url", result.getMessage());
                    break;
                case 222:                 //商品
                    result = ShowParser.getInstance().getForWardUrl(msg.obj.toString());
                    Log.d("分享商品url", result.getMessage());
                    break;
            }
        }
    };

}
