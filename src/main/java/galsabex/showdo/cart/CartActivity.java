/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list and lets the user tick
 * products one at a time, per seller or all at once, change quantities, delete items and go to
 * checkout. Requests go out through the ShowHttpHelper singletons with a Handler as the callback
 * target. handler parses cart, delete and count payloads from msg.obj and rebuilds the adapter,
 * while mHandle receives row actions from ShoppingCartAdapter with the row index in arg1. The
 * parsed ShoppingCartMsg and its product list are state shared by all three handlers and stay null
 * until a cart payload is parsed. Multi-item deletion and the saving of selection states walk the
 * list one request at a time, using deleteCount and saveCount as index cursors.
 */
package galsabex.showdo.cart;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cart.adatper.ShoppingCartAdapter;
import galsabex.showdo.cart.bean.ProductCartInfo;
import galsabex.showdo.cart.bean.ShoppingCartMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.friend.OrderConfirmActivity;
import galsabex.showdo.friend.bean.CartNumberMsg;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.shop.bean.CommonMsg;

/**
 *@description 购物车界面
 **/
public class CartActivity extends ShowBaseActivity implements XListView.IXListViewListener{
    /**
     * Pull-to-refresh list whose header row takes list position 0, so the code maps a list
     * position to a product index by subtracting one.
     */
    @InjectView(R.id.carelist)
    XListView carelist;//购物车列表
    private List<Map<String,Object>> arrayList;//购物车内容

    @InjectView(R.id.carelist_empty)
    RelativeLayout carelist_empty;//空布局

    @InjectView(R.id.head_name)
    TextView head_name;

    @InjectView(R.id.cart_pay)
    Button cart_pay;//结算/删除按钮

    /**
     * What code on which handler parses a CommonMsg and either finishes a single delete or
     * advances the multi-delete pass.
     */
    private static final int REFRESH_DOUPAPER_SUCCESS = 10;//删除购物车商品成功

    /**
     * Posted one second after each parsed cart load; it stops the pull-to-refresh animation and
     * asks for the cart item count.
     */
    private static final int REFRESH_SHOPPING_CART = 11;//重新拉去购物车商品

    private ShoppingCartAdapter shoppingCartAdapter;//购物车适配器

    /**
     * scrollPos and scrollTop are saved when scrolling stops and are reapplied with
     * setSelectionFromTop after each reload, so the rebuilt adapter keeps the user's place.
     */
    private int scrollPos;//滑动时，第一个可见点

    private int scrollTop;//滑动时，第一个可见项目距屏幕顶端距离

    /**
     * Replaced on every parse in message 2; its product list is indexed by arg1 in mHandle and by
     * the deleteCount and saveCount cursors.
     */
    private ShoppingCartMsg shoppingCartMsg;//购物车信息体

    private Context context;//上下文

    @InjectView(R.id.cart_total)
    TextView cart_total;//总合计

    @InjectView(R.id.all_check)
    CheckBox all_check;//全部选择

    /**
     * Product list from the last successful load; ClickAll walks its first totalProductCount
     * entries.
     */
    private List<ProductCartInfo> productCartInfos;//产品列表信息

    private CommonMsg commonMsg;//通用信息体

    /**
     * Main callback handler for cart requests; some cases parse payloads from msg.obj and others
     * are internal steps posted by this class.
     */
    private Handler handler = new Handler(){
        @Override
        @TargetApi(21)
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Sends one delete request per selected product in a single loop, without waiting
                // for any result; the toast asking to choose a product appears only when the list
                // is null or empty, not when nothing is selected.
                case 1:
                    //删除多个商品
                    List<ProductCartInfo> productInfoItemList = shoppingCartMsg.getProductCartInfos();
                    if(null != productInfoItemList && productInfoItemList.size() > 0){
                        for(int i = 0;i < productInfoItemList.size();i++){
                            ProductCartInfo productCartInfo = productInfoItemList.get(i);
                            if(productCartInfo.getProduct_is_selected()){
                                String sid = productCartInfo.getSid();
                                ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,
                                        Constants.loginMsg.getAuth_token(),sid);
                            }
                        }
                    }
                    else{
                        ShowDoTools.showTextToast(context,getString(R.string.cart_please_choose_product));
                    }
                    break;

                case  2:
                    // Code 0 rebuilds the screen from the parsed data and code 2 means an empty
                    // cart; any other code leaves the screen alone but has still replaced
                    // shoppingCartMsg.
                    shoppingCartMsg = ShowParser.getInstance().parseShoppingCart(msg.obj.toString());
                    switch (shoppingCartMsg.getCode()){
                        case  0:
                            // totalCount bounds the delete and save cursors, while
                            // totalProductCount bounds the select-all and total loops; both take
                            // the list size here.
                            totalCount = shoppingCartMsg.getProductCartInfos().size();

                            userSizeList = shoppingCartMsg.getUserSizeList();

                            productCartInfos = shoppingCartMsg.getProductCartInfos();

                            totalProductCount = productCartInfos.size();

                            // A new adapter is built on every load, which resets the list
                            // position, so the saved scrollPos and scrollTop are reapplied a few
                            // lines below.
                            UserInfo(productCartInfos,userSizeList);

                            // The select-all box follows the server's all-selected flag, and the
                            // total text comes from the server here rather than from
                            // controlAllCheck.
                            if(shoppingCartMsg.getTotal_selected()){
                                all_check.setChecked(true);
                            }
                            else{
                                all_check.setChecked(false);
                            }

                            cart_total.setText(shoppingCartMsg.getTotal_price());
                            // A fresh scroll listener is attached on each load so that scrollPos
                            // and scrollTop keep tracking the user's position.
                            carelist.setOnScrollListener(new MyOnScrollListener(carelist, arrayList));
                            carelist.setSelectionFromTop(scrollPos, scrollTop);
                            handler.sendEmptyMessageDelayed(REFRESH_SHOPPING_CART, 1000);

                            // isPay is set by saveStateForPay, so this check runs on the next
                            // successful load after a pay click. Here the server's selected count
                            // decides between a toast and opening OrderConfirmActivity, and isPay
                            // is cleared in both cases.
                            if(isPay){

                                System.out.println("选中的个数" + shoppingCartMsg.getTotal_count());
                                if(0 == shoppingCartMsg.getTotal_count()){
                                    ShowDoTools.showTextToast(context,"请选择商品");
                                }
                                else{
                                    //选择支付方式
                                    Intent intent3 = new Intent(context, OrderConfirmActivity.class);
                                    intent3.putExtra("pay_flag",1);
                                    startActivityForResult(intent3, 0);
                                }

                                isPay = false;
                            }

                            break;

                        // Empty cart: the parsed list is cleared and a new adapter is built over
                        // it, so the list shows the empty view set in onCreate, and the totals are
                        // zeroed locally.
                        case  2:
                            //购物车为空
                            totalCount = 0;
                            totalProductCount = 0;
                            all_check.setChecked(false);
                            cart_total.setText("0.00");
                            shoppingCartMsg.getProductCartInfos().clear();
                            UserInfo(shoppingCartMsg.getProductCartInfos(),shoppingCartMsg.getUserSizeList());
                            handler.sendEmptyMessageDelayed(REFRESH_SHOPPING_CART, 1000);
                            break;
                    }
                    break;

                // The 111 passed here is the same what code that case 111 parses into
                // Constants.CART_COUNT.
                case  REFRESH_SHOPPING_CART:
                    carelist.stopRefresh();
                    ShowHttpHelperNew.getInstance().shopping_cart_number(handler,CartActivity.this, Constants.loginMsg.getAuth_token(), 111);
                    break;

                case REFRESH_DOUPAPER_SUCCESS:

                    // When the code is 2, this case only toasts the server message.
                    commonMsg = ShowParser.getInstance().parseCommonMsg(msg.obj.toString());
                    switch (commonMsg.getCode()){
                        case  0:
                            int del_one_or_more_flag = isDeleteMore ? 1 : 0;

                            // Outside a pass started by message 12 this is a standalone deletion:
                            // toast and reload, leaving deleteCount untouched.
                            if(del_one_or_more_flag == 0) {
                                ShowDoTools.showTextToast(context, commonMsg.getMsg());
                                shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());

                                ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                            }
                            else{
                                // Advances past the item whose delete just succeeded. It then
                                // sends the next item's delete if that item is selected, or posts
                                // 12 to keep skipping. The pass requests no reload until it ends,
                                // so indices still match the list as it stood when the pass began.
                                // Example: deleteCount 1 with totalCount 3 becomes 2, and index 2
                                // is examined next.
                                deleteCount ++;

                                if(deleteCount < totalCount){

                                    ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(deleteCount);

                                    if(productCartInfo.getProduct_is_selected()){
                                        String sid = productCartInfo.getSid();
                                        ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,
                                                Constants.loginMsg.getAuth_token(),sid);
                                    }
                                    else{
                                        handler.sendEmptyMessage(12);
                                    }

                                }
                                else{
                                    // Last index handled: toast, redraw, reload the cart, then
                                    // clear the pass state so later delete results count as single
                                    // deletes.
                                    ShowDoTools.showTextToast(context, commonMsg.getMsg());
                                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                                    ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                                    deleteCount = 0;
                                    isDeleteMore = false;
                                }
                            }

                            break;
                        case  2:
                            ShowDoTools.showTextToast(context, commonMsg.getMsg());
                            break;
                    }
                    break;

                case 100:
                    ShowDoTools.showTextToast(context,msg.obj.toString());
                    break;

                // Reloads the cart and resets saveCount so the next per-item save starts from
                // index 0.
                case 40:
                    ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);
                    saveCount = 0;
                    break;

                // Posted by onResume with a 500 ms delay to load the cart.
                case 50:
                    prepareContent();
                    break;

                // Only code 0 updates the shared cart count; other codes change nothing.
                case 111:
                    CartNumberMsg result = ShowParserNew.getInstance().parseShoppingCartNumber(msg.obj.toString());
                    switch (result.getCode()){
                        case 0:
                            Constants.CART_COUNT = String.valueOf(result.getNumber());
                            break;
                    }
                    break;

                // Deletes selected items one at a time, with deleteCount as the index into the
                // list. Unselected items are skipped here by advancing and posting 12 again. For a
                // selected item the index advances only when its delete result reaches
                // REFRESH_DOUPAPER_SUCCESS during the pass, which then picks the next item. Example: with
                // 4 items and only index 2 selected, indices 0 and 1 are skipped, one delete is
                // sent, and the pass ends once deleteCount reaches 4.
                case 12://循环删除购物车中选中的商品
                    if(deleteCount < totalCount){
                        ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(deleteCount);

                        if(productCartInfo.getProduct_is_selected()){
                             String sid = productCartInfo.getSid();
                            ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,
                                    Constants.loginMsg.getAuth_token(),sid);
                        }
                        else{
                            deleteCount++;
                            handler.sendEmptyMessage(12);
                        }

                    }
                    else{
                        // The cursor is past the end, which is also the case at once on an empty
                        // list where totalCount is 0: redraw, reload and clear the pass state.
                        shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                        ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                        deleteCount = 0;
                        isDeleteMore = false;
                    }

                    break;
            }
        }
    };

    /**
     * Index cursor of the multi-delete pass, set back to 0 when the pass ends.
     */
    private int deleteCount = 0;//删除的商品个数

    /**
     * Index cursor for saving selection states one request at a time; reset after the final reload
     * request and in case 40.
     */
    private int saveCount = 0;//保存选中商品个数

    private int totalCount = 0;//List集合的大小

    /**
     * Set by saveStateForPay and cleared in message 2 after the checkout check.
     */
    private boolean isPay = false;//是否是付款项

    /**
     * Read in REFRESH_DOUPAPER_SUCCESS to tell pass deletes apart from single deletes.
     */
    private boolean isDeleteMore = false;//是否在逐个删除选中的商品

    /**
     * Saves each product's selected flag with one Select_Product_Shopping_Cart call per step,
     * passing itself as the callback target. Cases 30 and 100 run the same step: send index
     * saveCount and advance it, or, once past the end, send the reload request to handler and
     * reset. Example: with totalCount 3, three steps send indices 0, 1 and 2, and the fourth step
     * sends the reload.
     */
    private Handler saveProductStateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 30:
                    //先逐个保存list中商品的选中状态，后重新请求购物车数据
                    System.out.println(saveCount + ":" + totalCount);
                    if(saveCount < totalCount){
                        ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(saveCount);
                        ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(saveProductStateHandler,
                                Constants.loginMsg.getAuth_token(), productCartInfo.getProduct_id(),productCartInfo.getProduct_type_id(),productCartInfo.getProduct_is_selected());
                        saveCount ++;
                    }
                    else{
                        ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);
                        saveCount = 0;
                    }
                    break;

                case 100:
                    //先逐个保存list中商品的选中状态，后重新请求购物车数据
                    if(saveCount < totalCount){

                        ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(saveCount);
                        ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(saveProductStateHandler,
                                Constants.loginMsg.getAuth_token(), productCartInfo.getProduct_id(),productCartInfo.getProduct_type_id(),productCartInfo.getProduct_is_selected());
                        saveCount++;
                    }
                    else{
                        saveCount = 0;
                        ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);
                    }
                    break;
            }

        }
    };

    /**
     * Maps a user_id to a "start,size" string, read by mHandle as the first index and the number
     * of that seller's products in the flat list.
     */
    private HashMap<Integer,String> userSizeList;

    private int totalProductCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);
        context = CartActivity.this;
        ButterKnife.inject(this);
        carelist.setPullRefreshEnable(true);
        // Registers onRefresh and onLoadMore; load-more is switched off just below and onLoadMore
        // does nothing.
        carelist.setXListViewListener(this);
        carelist.setClickable(false);
        carelist.setPullLoadEnable(false);
        // Shown by the list whenever the adapter has no rows, including the empty-cart case of
        // message 2.
        carelist.setEmptyView(carelist_empty);

        head_name.setText(R.string.cart_gouwuche_tx);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart on every return to the screen by way of message 50, not directly.
        handler.sendEmptyMessageDelayed(50, 500);
    }

    @OnClick(R.id.main_to_page)
    void clickToMainPage(){
        Utils.startMyIntent(context, MainActivity.class);
    }

    @OnClick(R.id.head_back)
    void clickBack(){
        // Pushes the local selection state to the server before leaving.
        saveState();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event of a back press saves and finishes; the event is still passed
        // to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveState();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载内容
     */

    private void prepareContent(){
        // Uses the ShowHttpHelper1_9 cart request, as onRefresh does; the other reloads in this
        // class use ShowHttpHelper.
        ShowHttpHelper1_9.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);
    }

    @OnClick(R.id.cart_pay)
    void ClickPay(){

        // The button's label acts as the mode flag: the settle label means checkout, and any other
        // label starts the multi-delete pass at message 12 from the current deleteCount.
        if(cart_pay.getText().equals(getString(R.string.cart_jiesuan_tx))){
            //结算
            saveStateForPay();
        }
        else{
            //删除
            isDeleteMore = true;
            handler.sendEmptyMessage(12);

        }

    }


    /**
     * Swaps the label between settle and delete, which is all that switches ClickPay's mode.
     */
    @OnClick(R.id.cart_edit)
    void clickEdit(){
        //编辑：结算按钮与删除按钮互换
        cart_pay.setText(cart_pay.getText().equals(getString(R.string.cart_jiesuan_tx)) ? R.string.cart_delete_tx : R.string.cart_jiesuan_tx);
    }

    @OnClick(R.id.all_check)
    void ClickAll(){


        // On a direct click the CheckBox has already toggled, so isChecked is the new state.
        // clickAllLayout calls this without touching the box, which simply reapplies the current
        // state. Both the product and user flags are set so that seller headers match.
        if(all_check.isChecked()){
            all_check.setChecked(true);
            //选中所有的商品
            for(int i = 0;i < totalProductCount;i++){
                ProductCartInfo productCartInfo1 = productCartInfos.get(i);
                productCartInfo1.setProduct_is_selected(true);
                productCartInfo1.setUser_is_selected(true);
            }
        }
        else{
            //取消所有的商品
            for(int i = 0;i < totalProductCount;i++){
                ProductCartInfo productCartInfo1 = productCartInfos.get(i);
                productCartInfo1.setProduct_is_selected(false);
                productCartInfo1.setUser_is_selected(false);
            }
        }

        // Recomputes the total and the box from the list, then redraws; nothing reaches the server
        // until saveState or saveStateForPay.
        controlAllCheck();

        shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
    }

    @OnClick(R.id.all_check_layout)
    void clickAllLayout(){
        ClickAll();
    }

    /**
     * Builds a new adapter over the given list and size map, giving it mHandle so row controls
     * post back with their index in arg1, and sets the click listener that opens product details.
     */
    private void UserInfo(List<ProductCartInfo> productInfoItem,HashMap<Integer,String> userSizeList){

        shoppingCartAdapter = new ShoppingCartAdapter(context, productInfoItem,userSizeList,mHandle,carelist);
        carelist.setAdapter(shoppingCartAdapter);
        carelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //列表带有下拉刷新头部，位置需减一
                String product_id = shoppingCartMsg.getProductCartInfos().get(position - 1).getProduct_id();
                Intent intent2 = new Intent(context, ProductDetailActivity.class);
                intent2.putExtra("product_id", product_id);
                startActivityForResult(intent2, 0);
            }
        });

    }

    /**
     * Row actions from the adapter. The user, product, type and sid of row arg1 are read before
     * the switch for every case, so arg1 must be a valid index even in cases that do not use them.
     */
    private Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            int user_id = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getUser_id();

            String product_id = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getProduct_id();

            int product_type_id = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getProduct_type_id();

            String sid = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getSid();

            switch (msg.what){


                case 150:

                    // Single product checkbox: reads the state from the visible row's view, stores
                    // it, and marks the seller selected only if every product in that seller's
                    // range is selected. Example: the value "3,2" gives indices 3 and 4; if index
                    // 4 is unselected, flag becomes 1 and the user flag on index 3 is cleared.
                    int position = msg.arg1;

                    String us = userSizeList.get(user_id);

                    int userPosition = Integer.parseInt(us.split(",")[0]);

                    int userSize = Integer.parseInt(us.split(",")[1]);

                    // Row views exist only for visible rows; the child index is the list position
                    // (product index plus one for the header) minus the first visible position.
                    View view1 = carelist.getChildAt(position + 1
                            - carelist.getFirstVisiblePosition());

                    CheckBox cart_radio02 = (CheckBox)view1.findViewById(R.id.cart_radio02);

                    boolean selected1 = cart_radio02.isChecked();

                    ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(position);

                    productCartInfo.setProduct_is_selected(selected1);

                    //判断该用户的商品是否全部选中，更新user_is_selected
                    int flag = 0;

                    for(int i = userPosition;i < userPosition + userSize;i++){
                        boolean selected = shoppingCartMsg.getProductCartInfos().get(i).getProduct_is_selected();
                        if(!selected){
                            flag = 1;
                            break;
                        }
                    }

                    if(flag == 0){
                        // The seller-level flag is kept on the seller's first product in the flat
                        // list.
                        shoppingCartMsg.getProductCartInfos().get(userPosition).setUser_is_selected(true);
                    }
                    else{
                        shoppingCartMsg.getProductCartInfos().get(userPosition).setUser_is_selected(false);
                    }

                    //更新页面
                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());

                    //判断所有的选择框是否全部打勾

                    controlAllCheck();

                    break;


                // Seller checkbox: selecting sets both flags only on products whose is_on_market
                // is 1, while clearing touches every product in the range, so off-market items are
                // not selected by this branch.
                case 151:

                    String us1 = userSizeList.get(user_id);

                    int userPosition1 = Integer.parseInt(us1.split(",")[0]);

                    int userSize1 = Integer.parseInt(us1.split(",")[1]);


                    int position1 = msg.arg1;

                    View view = carelist.getChildAt(position1 + 1
                            - carelist.getFirstVisiblePosition());

                    CheckBox cart_radio01 = (CheckBox)view.findViewById(R.id.cart_shop_radio01);
                    boolean selected = cart_radio01.isChecked();

                    if(selected){
                        for(int i = userPosition1;i < userPosition1 + userSize1;i++){
                            if(shoppingCartMsg.getProductCartInfos().get(i).getIs_on_market() == 1){
                                shoppingCartMsg.getProductCartInfos().get(i).setProduct_is_selected(true);
                                shoppingCartMsg.getProductCartInfos().get(i).setUser_is_selected(true);
                            }
                        }
                    }
                    else{
                        for(int i = userPosition1;i < userPosition1 + userSize1;i++){
                            shoppingCartMsg.getProductCartInfos().get(i).setProduct_is_selected(false);
                            shoppingCartMsg.getProductCartInfos().get(i).setUser_is_selected(false);
                        }
                    }

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());

                    //判断所有的选择框是否全部打勾
                    controlAllCheck();

                    break;

                // Quantity change: sends the row's current product_count for its sid with no
                // callback handler, then recomputes the total from local data.
                case 50:
                    //更新每一个套餐的数量
                    String sid1 = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getSid();
                    int count = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getProduct_count();
                    ShowHttpHelperNew.getInstance().shopping_package_count(Constants.loginMsg.getAuth_token(), sid1, count);
                    controlAllCheck();
                    break;


                // Unselects one product on the server and then requests a full reload; the
                // selection change appears once message 2 replaces shoppingCartMsg.
                case 44:
                    //取消选中单个商品
                    ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(handler,
                            Constants.loginMsg.getAuth_token(), product_id,
                            product_type_id,false);

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());

                    ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                    break;

                // Same as 44, but selects the product.
                case 4:
                    ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(handler,
                            Constants.loginMsg.getAuth_token(), product_id,
                            product_type_id, true);

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());

                    ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                    break;

                // Asks for confirmation, then deletes by sid; the result is treated as a single
                // delete unless a multi-delete pass is running.
                case 0:
                    //删除单个商品
                    AlertDialog alertDialog = new AlertDialog.Builder(context).
                            setTitle("确定要删除这个宝贝吗？").
                            setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,
                                            Constants.loginMsg.getAuth_token(), sid);

                                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                                }
                            }).
                            show();
                    break;


                // Unselects all of this row's seller's products on the server, then reloads the
                // cart.
                case 33:
                    //取消选中该用户的全部商品
                    ShowHttpHelper.getInstance().Select_User_Shopping_Cart(handler, Constants.loginMsg.getAuth_token(),
                            user_id, false);
                    ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                    break;

                // Opens the seller's page, passing user_id as a string and flag "1".
                case 1:
                    Intent intent1 = new Intent(context, MyMainPageActivity.class);
                    intent1.putExtra("user_id", user_id + "");
                    intent1.putExtra("flag", "1");
                    startActivityForResult(intent1, 0);
                    break;

                // Selects all of this row's seller's products on the server, then reloads the
                // cart.
                case 3:
                    ShowHttpHelper.getInstance().Select_User_Shopping_Cart(handler, Constants.loginMsg.getAuth_token(),
                            user_id, true);
                    ShowHttpHelper.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);

                    shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh reload; the spinner is stopped by REFRESH_SHOPPING_CART one second after
        // a load is parsed.
        ShowHttpHelper1_9.getInstance().ShoppingCart(handler, Constants.loginMsg.getAuth_token(), 1);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Sums price times count over selected products and checks the select-all box only if no
     * product is unselected; the total is shown through Utils.jiequ and also returned. Example:
     * selected items at "2.50" x 2 and "1.00" x 1 give 6.0, and one unselected item clears the
     * box. With totalProductCount 0 the loop is skipped, flag stays 0 and the box is checked.
     */
    private double controlAllCheck(){
        //判断所有的选择框是否全部打勾

        double workPrice = 0;
        int flag = 0;
        for(int i = 0;i < totalProductCount;i++){
            ProductCartInfo productCartInfo1 = shoppingCartMsg.getProductCartInfos().get(i);
            boolean selected = productCartInfo1.getProduct_is_selected();
            if(!selected){
                flag = 1;
            }
            else{
                //计算总和
                int count = productCartInfo1.getProduct_count();
                // The price is parsed from a string, so a non-numeric price throws
                // NumberFormatException.
                workPrice += (Double.parseDouble(productCartInfo1.getProduct_price()) * count);
            }
        }


        if(flag == 0){
            //全部选中
            all_check.setChecked(true);
        }
        else{
            all_check.setChecked(false);
        }

        String hejiStr = Utils.jiequ(workPrice);

        cart_total.setText(hejiStr);


        return workPrice;
    }

    /**
     * Records where the list rests once scrolling stops, so that message 2 can restore the
     * position after rebuilding the adapter.
     */
    private class MyOnScrollListener implements AbsListView.OnScrollListener {

        List<Map<String, Object>> arrayList;
        ListView myList;

        public MyOnScrollListener(ListView myList,
                List<Map<String, Object>> arrayList) {
            this.myList = myList;
            this.arrayList = arrayList;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                scrollPos = myList.getFirstVisiblePosition();
            }

            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                View v = myList.getChildAt(0);
                // With no visible child the offset falls back to 0.
                scrollTop = (v == null) ? 0 : v.getTop();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
        }

    }


    /**
     * With the select-all box checked, one select-all request replaces the per-item calls;
     * otherwise message 30 starts the per-item chain in saveProductStateHandler.
     */
    private void saveState(){
        //保存选中状态

        if(all_check.isChecked()){
            //全部选中
            ShowHttpHelper.getInstance().Select_All_Product_Shopping_Cart(handler,
                    Constants.loginMsg.getAuth_token(),1);
        }
        else{
            //逐个保存当前商品的选中状态
            saveProductStateHandler.sendEmptyMessage(30);
        }
    }

    /**
     * Same save as saveState, but isPay is set first, so the next successful cart load parsed in
     * message 2 decides whether to open checkout.
     */
    private void saveStateForPay(){
        isPay = true;
        if(all_check.isChecked()){
            //全部选中
            ShowHttpHelper.getInstance().Select_All_Product_Shopping_Cart(handler,
                    Constants.loginMsg.getAuth_token(),1);
        }
        else{
            //逐个保存当前商品的选中状态
            saveProductStateHandler.sendEmptyMessage(30);
        }
    }


}
