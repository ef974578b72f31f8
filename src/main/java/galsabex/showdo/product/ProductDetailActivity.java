package galsabex.showdo.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.friend.CircleSkuActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.product.bean.ProductDetailMsg;
import galsabex.showdo.product.fragment.ProductDetailFragment;

/**
 * 商品详情: started with the extra product_id; shows the product's name, price and images
 * (ProductDetailFragment) and opens the option popup for buy now / add to cart, or the cart.
 */
public class ProductDetailActivity extends ShowBaseActivity implements View.OnClickListener {
    private String product_id;
    private ProductDetailMsg contents;
    private TextView product_detail_name;
    private TextView product_detail_price;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    contents = ShowParserNew.getInstance().product_detail(msg.obj.toString());
                    if (contents.getCode() == 0) {
                        product_detail_name.setText(contents.getProduct_name());
                        product_detail_price.setText("￥ " + contents.getMin_price());
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.product_detail_images, new ProductDetailFragment())
                                .commitAllowingStateLoss();
                    } else {
                        ShowDoTools.showTextToast(ProductDetailActivity.this, contents.getMessage());
                    }
                    break;
                case 100:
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
        product_id = getIntent().getStringExtra("product_id");
        ShowHttpHelperNew.getInstance().product_detail(this, handler,
                Constants.loginMsg != null ? Constants.loginMsg.getAuth_token() : "", product_id, 0);
    }

    /** 商品详情内容 (ProductDetailFragment reads the images from it). */
    public ProductDetailMsg getContents() {
        return contents;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.product_detail_back) {
            finish();
            return;
        }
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
                if (contents == null || contents.getCode() != 0) {
                    return;
                }
                Intent intent = new Intent(this, CircleSkuActivity.class);
                intent.putExtra("buy_flag", v.getId() == R.id.product_detail_buy ? 0 : 1);
                intent.putExtra("id", product_id);
                startActivity(intent);
                break;
        }
    }
}
