/*
 * Shows a product's variant picker as a full-screen window. onCreate requests the product's model
 * data; handler fills the name, image, price, delivery and stock views and builds the variant
 * list; mHandle updates price, stock and the selected type when a variant is chosen. The plus,
 * minus and confirm handlers read the quantity text, clamp it and check it against the selected
 * stock. buy_flag decides whether confirming opens OrderConfirmActivity with product info or posts
 * an add-to-cart request, whose reply leads to a cart-count request and then closes the window.
 * Selection state in is_selected_type_id and is_selected_stock is shared by both handlers and the
 * click methods.
 */
package galsabex.showdo.friend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.friend.adapter.SkuAdatper;
import galsabex.showdo.friend.bean.AddShoppingCartMsg;
import galsabex.showdo.friend.bean.CartNumberMsg;
import galsabex.showdo.friend.bean.CircleSkuMsg;
import galsabex.showdo.friend.bean.ModelListMsg;

/**
 * 商品规格选择弹窗
 */
public class CircleSkuActivity extends Activity {
    @InjectView(R.id.sexangleView)
    CustomListView sexangleView;
    @InjectView(R.id.pop_layout)
    LinearLayout pop_layout;
    @InjectView(R.id.type_layout)
    LinearLayout type_layout;
    @InjectView(R.id.buy_num)
    TextView buy_num;// 数量
    @InjectView(R.id.product_name)
    TextView product_name;// 名字
    @InjectView(R.id.header_image)
    ImageView header_image;// 图片
    @InjectView(R.id.total_stock)
    TextView total_stock;// 库存
    @InjectView(R.id.delivery)
    TextView delivery;// 运费
    @InjectView(R.id.product_price)
    TextView product_price;// 价格
    @InjectView(R.id.sku_confirm)
    TextView sku_confirm;// 购买
    private String id;
    private CircleSkuMsg circlebuyMsg;
    private SkuAdatper skuAdatper;
    /**
     * Value of the buy_flag extra: 0 buys now and 1 adds to cart. Any other value gives the plus
     * and confirm buttons no buy or cart action.
     */
    private int flag = 0;
    /**
     * Stock and type id of the chosen variant. A type id of 0 means nothing is chosen yet, which
     * clickAddBtn and clickSkuConfirm test for.
     */
    private int is_selected_stock = 0;
    private int is_selected_type_id = 0;
    private AddShoppingCartMsg addShoppingCartMsg;
    private int count = 0;

    /**
     * Receives network replies on the main thread; msg.obj holds the reply text, which each case
     * parses.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://商品SKU信息
                    circlebuyMsg = ShowParser.getInstance().parseCircleBuy(msg.obj.toString());
                    product_name.setText(circlebuyMsg.getProduct_name());// 名称
                    ImageLoader.getInstance().displayImage(circlebuyMsg.getHeader_image(), header_image);
                    delivery.setText(Double.toString(circlebuyMsg.getProduct_delivery_price()));
                    product_price.setText(Double.toString(circlebuyMsg.getMin_price()));
                    // The stock shown first is the first model's, so the model list must have at
                    // least one entry.
                    total_stock.setText(Integer.toString(circlebuyMsg.getModellist().get(0).getProduct_stock()));
                    // A single model with empty type_content means the product has no variants.
                    // The picker row is hidden and nothing is selected, so is_selected_type_id
                    // stays 0 and confirm falls back to that model.
                    if (circlebuyMsg.getModellist().size() == 1 && circlebuyMsg.getModellist().get(0).getType_content().equals("")) {
                        type_layout.setVisibility(View.GONE);
                    } else {
                        ModelInfo(circlebuyMsg.getModellist());
                    }
                    // Confirm becomes usable only once product data has been parsed.
                    sku_confirm.setEnabled(true);
                    sku_confirm.setBackgroundColor(Color.parseColor("#F84272"));
                    break;
                case 10:// 购物车
                    addShoppingCartMsg = ShowParser.getInstance().parseAddShoppingCart(msg.obj.toString());
                    switch (addShoppingCartMsg.getCode()) {
                        case 0:
                            // Code 0 means the item was added. The cart count is then requested
                            // with what 11, so case 11 receives it.
                            ShowHttpHelperNew.getInstance().shopping_cart_number(handler, CircleSkuActivity.this, Constants.loginMsg.getAuth_token(), 11);
                            break;
                        case 1:
                            ShowDoTools.showTextToast(CircleSkuActivity.this, addShoppingCartMsg.getMsg());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(CircleSkuActivity.this, addShoppingCartMsg.getMsg());
                            break;
                    }
                    break;
                case 11:// 购物车数量
                    CartNumberMsg result = ShowParserNew.getInstance().parseShoppingCartNumber(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            // The window closes only on code 0; any other code leaves it open with
                            // no message.
                            Constants.CART_COUNT = String.valueOf(result.getNumber());
                            finish();
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Handles variant selection. arg1 is the index into the model list, so circlebuyMsg must
     * already be set before such a message arrives. This handler is passed to the adapter in
     * ModelInfo.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    total_stock.setText(Integer.toString(circlebuyMsg.getModellist().get(msg.arg1).getProduct_stock()));
                    product_price.setText("" + circlebuyMsg.getModellist().get(msg.arg1).getProduct_price());
                    is_selected_stock = circlebuyMsg.getModellist().get(msg.arg1).getProduct_stock();
                    is_selected_type_id = circlebuyMsg.getModellist().get(msg.arg1).getType_id();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_circle_sku);
        ButterKnife.inject(this);
        // A missing extra defaults to 0, the buy-now mode.
        flag = getIntent().getIntExtra("buy_flag", 0);
        pop_layout = (LinearLayout) findViewById(R.id.pop_layout);
        // 窗口铺满屏幕
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 商品ID
        id = getIntent().getStringExtra("id");
        // Starts the product model request; handler receives the reply.
        ShowHttpHelper.getInstance().GetProductModel(handler, id);
        // The empty listener makes pop_layout clickable, so touches inside the panel are consumed
        // there. Without it they would reach onTouchEvent, which closes the window.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed arrive here, that is, taps outside the panel,
        // and each one closes the window.
        finish();
        return true;
    }

    /** 点击事件 取消*/
    @OnClick(R.id.circile_buy_cancel)
    void clickcancel() {
        finish();
    }

    /** 点击事件 +*/
    @OnClick(R.id.buy_add_btn)
    void clickAddBtn() {
        // Before data arrives, circlebuyMsg is null and a buy-now tap is ignored. Example: buy_num
        // "5" with stock 5 gives 6, which is clamped back to 5.
        switch (flag) {
            case 0:// 立即购买
                if (circlebuyMsg == null) {
                    break;
                }
                if (circlebuyMsg.getModellist().size() == 1 && circlebuyMsg.getModellist().get(0).getType_content().equals("")) {// TYPE为空
                    String n = buy_num.getText().toString();
                    int nn = Integer.parseInt(n) + 1;
                    int max = circlebuyMsg.getModellist().get(0).getProduct_stock();
                    buy_num.setText(String.valueOf(nn <= max ? nn : max));
                } else {
                    // With variants, one must be chosen first so that its stock is known as the
                    // cap.
                    if (is_selected_type_id == 0) {
                        ShowDoTools.showTextToast(CircleSkuActivity.this, "请先选择规格");
                    } else {
                        String n = buy_num.getText().toString();
                        int nn = Integer.parseInt(n) + 1;
                        int max = is_selected_stock;
                        buy_num.setText(String.valueOf(nn <= max ? nn : max));
                    }
                }
                break;
            case 1:// 加入购物车
                String q = buy_num.getText().toString();
                // Cart mode caps the quantity at 99 regardless of stock: "99" becomes 100 and is
                // shown as 99.
                int qq = Integer.parseInt(q) + 1;
                buy_num.setText(String.valueOf(qq > 99 ? 99 : qq));
                break;
        }
    }

    /** 点击事件 -*/
    @OnClick(R.id.buy_sub_btn)
    void clickSubBtn() {
        String b = buy_num.getText().toString();
        int bb = Integer.parseInt(b) - 1;
        // The quantity never drops below 1: "1" becomes 0 and is shown as 1.
        buy_num.setText(String.valueOf(bb < 1 ? 1 : bb));
    }

    /** 点击事件 确定*/
    @OnClick(R.id.sku_confirm)
    void clickSkuConfirm() {
        MobclickAgent.onEvent(CircleSkuActivity.this, "browser_product_event"); // 点击产品量统计
        // The quantity is read from the text, which the plus and minus handlers keep at 1 or more.
        count = Integer.parseInt(buy_num.getText().toString());
        // With no variant chosen (a single-model product, or no selection yet), the first model's
        // type and stock are used.
        if (is_selected_type_id == 0) {// 添加数据：设置默认值
            is_selected_type_id = circlebuyMsg.getModellist().get(0).getType_id();
            is_selected_stock = circlebuyMsg.getModellist().get(0).getProduct_stock();
            String ProductInfo = ShowParser.getInstance().PaymentProductInfo(id, count, is_selected_type_id);
            switch (flag) {
                case 0:// 立即购买
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        Intent intent3 = new Intent(this, OrderConfirmActivity.class);
                        intent3.putExtra("productInfo", ProductInfo);
                        finish();
                        this.startActivityForResult(intent3, 0);
                    }
                    break;
                case 1:// 加入购物车
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        // Sends the order id, the quantity and the first model's type id; the
                        // reply reaches handler.
                        ShowHttpHelper.getInstance().AddShoppingCart(handler, Constants.loginMsg.getAuth_token(),
                                circlebuyMsg.getOrder_id(), count, circlebuyMsg.getModellist().get(0).getType_id());
                    }
                    break;
            }
        } else {// 添加数据：设置选中值
            // Same checks as the default branch, but using the variant chosen through mHandle.
            String ProductInfo = ShowParser.getInstance().PaymentProductInfo(id, count, is_selected_type_id);
            switch (flag) {
                case 0:// 立即购买
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        Intent intent3 = new Intent(this, OrderConfirmActivity.class);
                        intent3.putExtra("productInfo", ProductInfo);
                        finish();
                        this.startActivityForResult(intent3, 0);
                    }
                    break;
                case 1:// 加入购物车
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        ShowHttpHelper.getInstance().AddShoppingCart(handler, Constants.loginMsg.getAuth_token(),
                                circlebuyMsg.getOrder_id(), count, is_selected_type_id);
                        finish();
                    }
                    break;
            }
        }
    }

    /** 规格列表*/
    private void ModelInfo(final List<ModelListMsg> modelMsgs) {
        // 设置适配器
        skuAdatper = new SkuAdatper(this, modelMsgs, mHandle);
        // The adapter is given mHandle so that a variant choice can update stock, price and
        // selection.
        sexangleView.setAdapter(skuAdatper);
        sexangleView.setDividerHeight(20);
        // Item taps are forwarded to the adapter's clickItem with the tapped position.
        sexangleView.setOnItemClickListener(new com.custom.vg.list.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                skuAdatper.clickItem(position);
            }
        });
        // Preselects the first variant through the same path a tap takes.
        if (modelMsgs != null && modelMsgs.size() > 0) {
            /** 默认点击第一项*/
            skuAdatper.clickItem(0);
        }
        sexangleView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
