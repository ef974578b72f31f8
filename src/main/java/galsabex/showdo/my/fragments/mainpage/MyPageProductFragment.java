/*
 * Shows a user's products as a two-column waterfall that grows page by page. When the view is
 * created, a message 999 is posted to the fragment's handler with a 500 ms delay, and the handler
 * answers it with onRefresh. onRefresh empties the container, builds one LinearLayout per column
 * and asks the server for page 1. Server replies come back to the same handler, which parses them,
 * reveals the list and deals the cards into the columns in turn, or shows an empty message when
 * page 1 fails. The public onBottom and onRefresh share current_page with the handler, which steps
 * it back after a failed request.
 */
package galsabex.showdo.my.fragments.mainpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.MainPageActivity;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.product.ProductDetailActivity;

public class MyPageProductFragment extends Fragment{
    private final static String TAG = "MyPageProductFragment";
    /**
     * Host activity, cast in onCreate; its getFlag decides whose products are requested and which
     * empty message hide shows, and its refresh and finishRefresh bracket each request.
     */
    private MainPageActivity parent;
    /**
     * Built from the host activity; addItem inflates every card with it.
     */
    private LayoutInflater inflater;
    @InjectView(R.id.main_page_all_content)
    LinearLayout main_page_all_content;
    @InjectView(R.id.main_page_all_content_pd)
    ProgressBar main_page_all_content_pd;
    /**
     * 当前请求页数
     */
    private int current_page = 1;
    /**
     * Column layouts made by initLayout; addItem reaches the same columns by index as the children
     * of main_page_all_content.
     */
    private ArrayList<LinearLayout> waterfall_items;
    /**
     * 显示列数
     */
    private int column_count = 2;
    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, but re-binds
     * the views and starts a fresh load on every call.
     */
    private View videoView;
    /**
     * Pixel width of one card, set by initLayout.
     */
    private int itemWidth;
    /**
     * Latest parsed server reply; each successful message 0 replaces it, and addItemToContainer
     * reads its list.
     */
    private MyPageVideoMsg myPageVideoMsg;
    /**
     * 主页列表容器
     */
    @InjectView(R.id.main_page_all_content_lin)
    LinearLayout main_page_all_content_lin;
    /**
     * 懒死了
     */
    @InjectView(R.id.he_is_lazy)
    TextView he_is_lazy;

    @InjectView(R.id.you_are_lazy)
    TextView you_are_lazy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parent = (MainPageActivity) getActivity();
        inflater = LayoutInflater.from(parent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(videoView == null) {
            videoView = inflater.inflate(R.layout.fragment_main_page_all, container, false);
        }
        // Injection runs on every call so the annotated fields point into the reused view.
        ButterKnife.inject(this, videoView);
        firstLoad();
        return videoView;
    }
    public void hidePd() {
        main_page_all_content_pd.setVisibility(View.GONE);
    }
    public void showPd() {main_page_all_content_pd.setVisibility(View.VISIBLE);}
    private void firstLoad() {
        showPd();
        // The progress bar stays visible until a reply is handled; the delayed 999 message is what
        // starts the first load.
        handler.sendEmptyMessageDelayed(999, 500);
    }
    /**
     * 下拉到低部监听
     */
    public void onBottom() {
        // The page is incremented before the request, so the next page is fetched; a failed reply
        // decrements it again.
        loadContents(++current_page);
    }
    /**
     * 下拉刷新监听
     */
    public void onRefresh() {
        // Removing all children drops the old columns, so initLayout's new ones sit at indexes 0
        // to column_count-1, which addItem depends on.
        main_page_all_content.removeAllViews();
        current_page = 1;
        initLayout();
    }

    /**
     * 瀑布流布局
     */
    private void initLayout() {
        // Integer division drops any remainder, e.g. a width of 1081 with 2 columns gives 540.
        itemWidth = (Constants.WIDTH / column_count);
        waterfall_items = new ArrayList<LinearLayout>();
        for(int i = 0; i < column_count; i++) {
            LinearLayout itemLayout = new LinearLayout(parent);
            waterfall_items.add(itemLayout);
            main_page_all_content.addView(itemLayout);
        }
        loadContents(current_page);
    }

    /**
     * 增加item
     * @param pageindex
     */
    private void addItemToContainer(int pageindex) {
        Log.i(TAG, "ITEM" + main_page_all_content.getChildCount());
        int j = 0;
        int imgCount = myPageVideoMsg.getList().size();
        // i advances inside the body and j in the loop header, so cards cycle through the columns:
        // five items with two columns land in columns 0, 1, 0, 1, 0. An empty list adds nothing.
        for(int i = 0; i < imgCount; j++) {
            if (j >= column_count) {
                j = 0;
            }
            final MyPageVideoModel model = myPageVideoMsg.getList().get(i++);
            addItem(model, j);
        }
    }
    /**
     * 加载内容
     */
    private void loadContents(int current_page) {
        // Flag 1 requests the products of the user id held by the host; any other flag requests
        // the logged-in user's own list by auth token. Both ask for 10 items and reply through
        // handler.
        if(parent.getFlag() == 1) {
            ShowHttpHelperNew.getInstance().other_product_list(handler, parent.getUser_id(), current_page, 10, 0);
        } else {
            ShowHttpHelperNew.getInstance().userVideo(handler, Constants.loginMsg.getAuth_token(), current_page,10, 0);
        }
        parent.refresh();
    }

    /**
     * 添加数据项
     * @param columnIndex
     */
    private void addItem(final MyPageVideoModel item, int columnIndex) {
        View itemLayout = inflater.inflate(R.layout.item_square_list_content, null);
        // The column is looked up by position, so initLayout must have run since the last
        // removeAllViews.
        LinearLayout lin = (LinearLayout) main_page_all_content.getChildAt(columnIndex);
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Even columns get 2 dp on both sides and odd ones only on the right, so with two columns
        // each outer edge and the gap between cards are 2 dp; every card gets 2 dp below.
        if (columnIndex%2 == 0){
            itemParam.setMargins(Utils.dip2px(parent, 2),0,Utils.dip2px(parent, 2), Utils.dip2px(parent,2));
        } else{
            itemParam.setMargins(0,0,Utils.dip2px(parent, 2), Utils.dip2px(parent,2));
        }
        lin.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setLayoutParams(itemParam);
        lin.addView(itemLayout);
        ImageView header_img = (ImageView) itemLayout.findViewById(R.id.square_list_header_img);
        String head_image_str = item.getProduct_head_image();
        // Cards without an image URL keep the layout's default image; load failures are only
        // logged.
        if (head_image_str != null && !"".equals(head_image_str)) {
            try {
                ImageLoader.getInstance().displayImage(head_image_str, header_img, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {}
                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i(TAG, "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {}

                    @Override
                    public void onLoadingCancelled(String s, View view) {}
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView product_name = (TextView) itemLayout.findViewById(R.id.square_list_product_name);
        String product_name_str = item.getProduct_name();
        // Names longer than 10 characters keep their first 9 plus "...", e.g. a 12-character name
        // shows 9 characters and the dots.
        if (product_name_str.length() > 10) {
            product_name_str = product_name_str.substring(0, 9) + "...";
        }
        product_name.setText(product_name_str);
        TextView price = (TextView) itemLayout.findViewById(R.id.square_list_price);
        price.setText("￥ " + item.getProduct_price());
        // Tapping the image opens the product detail screen with this item's product_id.
        header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent, ProductDetailActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                startActivity(intent);
            }
        });
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The shared request flag is cleared for every message, whatever its kind.
            Constants.is_video_requesting = 0;
            switch (msg.what) {
                case 999:
                    onRefresh();
                    break;
                case 0:
                    myPageVideoMsg = ShowParserNew.getInstance().user_video(msg.obj.toString());
                    switch (myPageVideoMsg.getCode()) {
                        case 0:
                            show();
                            addItemToContainer(current_page);
                            hidePd();
                            parent.finishRefresh();
                            break;
                        default:
                            // Only a failed first page hides the list and shows the empty message;
                            // later failures leave earlier cards in place.
                            if (current_page == 1) {
                                hide();
                            }
                            hidePd();
                            ShowDoTools.showTextToast(parent, myPageVideoMsg.getMessage());
                            // Stepping back makes the next onBottom ask for the same page again;
                            // after a failed page 1 it falls to 0, and onBottom's increment brings
                            // it back to 1.
                            current_page--;
                            parent.finishRefresh();
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    break;
                // Unlike 100, which only shows its text, 101 also steps the page back, as a failed
                // reply does.
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    current_page--;
                    break;
                default:break;
            }
        }
    };
    public void hide() {
        main_page_all_content_lin.setVisibility(View.GONE);
        // Flag 0 shows you_are_lazy; any other flag shows he_is_lazy.
        if(parent.getFlag() == 0) {
            you_are_lazy.setVisibility(View.VISIBLE);
            he_is_lazy.setVisibility(View.GONE);
        }else {
            you_are_lazy.setVisibility(View.GONE);
            he_is_lazy.setVisibility(View.VISIBLE);
        }
    }
    public void show() {
        main_page_all_content_lin.setVisibility(View.VISIBLE);
        he_is_lazy.setVisibility(View.GONE);
        you_are_lazy.setVisibility(View.GONE);
    }
}
