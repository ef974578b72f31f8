/*
 * Requests the product through ShowHttpHelperNew, and replies come back to the handler as messages
 * keyed by what. The handler treats 0 as the detail reply, 51 as the dialog's favourite choice, 30
 * and 40 as favourite and unfavourite results, and 100 as text to toast. The parsed
 * ProductDetailMsg is kept in contents, which ProductDetailFragment reads through getContents and
 * the buttons check before acting. Every button except back needs a login, and every button except
 * back and cart also needs a successfully loaded product.
 */
package galsabex.showdo.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.friend.CircleSkuActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.product.bean.ProductDetailMsg;
import galsabex.showdo.product.fragment.ProductDetailFragment;

/**
 * 商品详情: started with the extra product_id; shows the product's name, price and images
 * (ProductDetailFragment) and opens the option popup for buy now / add to cart, or the cart;
 * 更多 favourites or unfavourites the product.
 */
public class ProductDetailActivity extends ShowBaseActivity implements View.OnClickListener {
    private String product_id;
    /**
     * contents is null until the what 0 reply arrives. After that, only its is_faved flag changes,
     * and only when a favourite call succeeds.
     */
    private ProductDetailMsg contents;
    private TextView product_detail_name;
    private TextView product_detail_price;

    /**
     * The handler is created on the main thread, so every reply is handled on the UI thread and
     * may update the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // contents is assigned even when code is not 0. The buy, add-to-cart and 更多
                    // guards then see the failing code and do nothing.
                    contents = ShowParserNew.getInstance().product_detail(msg.obj.toString());
                    if (contents.getCode() == 0) {
                        product_detail_name.setText(contents.getProduct_name());
                        product_detail_price.setText("￥ " + contents.getMin_price());
                        // The fragment is added only after contents is set, because it reads its
                        // images from getContents. commitAllowingStateLoss lets a reply that
                        // arrives after the state was saved still commit without throwing.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.product_detail_images, new ProductDetailFragment())
                                .commitAllowingStateLoss();
                    } else {
                        ShowDoTools.showTextToast(ProductDetailActivity.this, contents.getMessage());
                    }
                    break;
                case 51:                                    //收藏 / 取消收藏
                    // is_faved is read when the dialog choice arrives: 0 sends add_favorite, and
                    // any other value sends del_favorite. Constants.loginMsg is not null here
                    // because onClick checked the login before opening the dialog.
                    if (contents.getIs_faved() == 0) {
                        ShowHttpHelperNew.getInstance().add_favorite(ProductDetailActivity.this, handler, Constants.loginMsg.getAuth_token(), product_id, 1);
                    } else {
                        ShowHttpHelperNew.getInstance().del_favorite(ProductDetailActivity.this, handler, Constants.loginMsg.getAuth_token(), product_id, 1);
                    }
                    break;
                case 30:                                    //收藏
                case 40:                                    //取消收藏
                    ReturnMsgModel returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(ProductDetailActivity.this, returnMsg.getMessage());
                    if (returnMsg.getCode() == 0) {
                        // what 30 sets is_faved to 1 and 40 sets it to 0, but only when code is 0.
                        // A failed call leaves the flag, and so the next dialog label, unchanged.
                        contents.setIs_faved(msg.what == 30 ? 1 : 0);
                    }
                    break;
                case 100:
                    // The text in obj is shown as it arrives.
                    ShowDoTools.showTextToast(ProductDetailActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        product_detail_name = (TextView) findViewById(R.id.product_detail_name);
        product_detail_price = (TextView) findViewById(R.id.product_detail_price);
        findViewById(R.id.product_detail_back).setOnClickListener(this);
        findViewById(R.id.product_detail_cart).setOnClickListener(this);
        findViewById(R.id.product_detail_add_cart).setOnClickListener(this);
        findViewById(R.id.product_detail_buy).setOnClickListener(this);
        findViewById(R.id.product_detail_more).setOnClickListener(this);
        product_id = getIntent().getStringExtra("product_id");
        // A logged-out user sends an empty token, so the detail can still load without a login.
        ShowHttpHelperNew.getInstance().product_detail(this, handler,
                Constants.loginMsg != null ? Constants.loginMsg.getAuth_token() : "", product_id, 0);
    }

    /** 商品详情内容 (ProductDetailFragment reads the images from it). */
    public ProductDetailMsg getContents() {
        // Returns null before the detail reply arrives. After a failed reply it returns an object
        // whose code is not 0.
        return contents;
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the login check so a logged-out user can still leave.
        if (v.getId() == R.id.product_detail_back) {
            finish();
            return;
        }
        // Every other button sends a logged-out user to login and does nothing else.
        if (Constants.loginMsg == null) {
            startActivity(new Intent(this, MyLoginRegActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.product_detail_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.product_detail_add_cart:
            case R.id.product_detail_buy:
                // Buy and add to cart are ignored until a successful detail reply arrives.
                if (contents == null || contents.getCode() != 0) {
                    return;
                }
                Intent intent = new Intent(this, CircleSkuActivity.class);
                // buy_flag is 0 for buy now and 1 for add to cart; CircleSkuActivity receives the
                // product under the key "id".
                intent.putExtra("buy_flag", v.getId() == R.id.product_detail_buy ? 0 : 1);
                intent.putExtra("id", product_id);
                startActivity(intent);
                break;
            case R.id.product_detail_more:                  // as the video detail's 更多: 收藏 or 取消收藏
                if (contents == null || contents.getCode() != 0) {
                    return;
                }
                // OptionAlertDialogFactory is a shared singleton, so all of its fields are
                // overwritten here before every show.
                OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(this);
                OptionAlertDialogFactory.getInstance().handler = handler;
                // The first label follows the current is_faved: 0 offers 收藏, and 1 offers 取消收藏.
                OptionAlertDialogFactory.getInstance().options = new String[]{contents.getIs_faved() == 0 ? "收藏" : "取消收藏", "取消"};
                // The messages are listed in the same order as the options. 51 starts the
                // favourite toggle, and 52 has no case in the handler.
                OptionAlertDialogFactory.getInstance().msgList = Arrays.asList(handler.obtainMessage(51), handler.obtainMessage(52));
                OptionAlertDialogFactory.getInstance().title = "操作";
                OptionAlertDialogFactory.getInstance().getAlertDailog().show();
                break;
        }
    }
}
