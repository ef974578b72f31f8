/*
 * Shows a product's images as a vertical stack of full-width views built from the host
 * ProductDetailActivity's loaded contents, and opens a detail screen for any image that is tapped.
 * The host is captured in onCreate, the layout is built once in onCreateView, and prepareContent
 * reads the image list from the host, so that content must already be loaded when the view is
 * first created.
 */
package galsabex.showdo.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.product.ImgDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.product.bean.ProductImgModel;

public class ProductDetailFragment extends Fragment {

    private View productDetailView;
    private ProductDetailActivity parent;
    public ProductDetailFragment detailFragment;

    @InjectView(R.id.product_detail_content_layout)
    LinearLayout product_detail_content_layout;

    private List<ProductImgModel> product_imgList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ProductDetailActivity or this cast throws; it supplies the image list
        // and the Context for the new views.
        parent = (ProductDetailActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so the images are built and the
        // views bound only once for this fragment instance.
        if(productDetailView == null) {
            productDetailView = inflater.inflate(R.layout.fragment_product_detail, container, false);
            ButterKnife.inject(this, productDetailView);

            detailFragment = this;
            prepareContent();
        }
        return productDetailView;
    }

    private void prepareContent() {
        // Clears earlier children so images are never added twice; an empty image list gives a
        // zero-length array and leaves the layout empty.
        product_detail_content_layout.removeAllViews();
        product_imgList = parent.getContents().getProduct_image();
        ImageView[] product_imgs = new ImageView[product_imgList.size()];
        for(int i = 0; i < product_imgList.size(); i++) {
            product_imgs[i] = new ImageView(parent);
            ImageLoader.getInstance().displayImage(product_imgList.get(i).getImgUrl(), product_imgs[i]);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Two pixels of gap below each image; the value is in pixels, not dp.
            imgParams.bottomMargin = 2;
            product_imgs[i].setLayoutParams(imgParams);
            // FIT_XY stretches each image to its view, and adjustViewBounds lets the view's bounds
            // follow the drawable's proportions.
            product_imgs[i].setScaleType(ImageView.ScaleType.FIT_XY);
            product_imgs[i].setAdjustViewBounds(true);
            // A final copy of the loop index is captured, so each listener looks up its own entry
            // in the list at click time.
            final int finalI = i;
            product_imgs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(parent, ImgDetailActivity.class);
                    // The tapped image's URL goes to ImgDetailActivity under the key imgDetailUrl.
                    intent.putExtra("imgDetailUrl", product_imgList.get(finalI).getImgUrl());
                    startActivity(intent);
                }
            });
            product_detail_content_layout.addView(product_imgs[i]);
        }
    }
}
