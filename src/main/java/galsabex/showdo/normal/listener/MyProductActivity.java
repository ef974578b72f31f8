/*
 * Shows two pages in a ViewPager, the user's products and the favorite products, switched by
 * swiping or by tapping the two tab layouts. Both fragments get the same "tag" string from the
 * launching intent. A page change recolors the two tab labels and slides a cursor view to the
 * selected tab. Tab taps only move the pager and leave the recoloring to that same page-change
 * listener. Leaving through the back button or system back sets result code 1.
 */
package galsabex.showdo.normal.listener;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.my.adapter.MyCollectionPagerAdapter;
import galsabex.showdo.normal.fragment.MyFavoritesProductFragment;
import galsabex.showdo.normal.fragment.MyProductFragment;

public class MyProductActivity extends ShowBaseActivity {

    @InjectView(R.id.my_product_back)
    ImageView my_product_back;
    @InjectView(R.id.my_product)
    RelativeLayout my_product;
    @InjectView(R.id.favorite_product)
    RelativeLayout favorite_product;
    @InjectView(R.id.my_product_viewpager)
    ViewPager my_product_viewpager;
    @InjectView(R.id.my_product_tx)
    TextView my_product_tx;
    @InjectView(R.id.favorite_product_tx)
    TextView favorite_product_tx;
    @InjectView(R.id.my_product_cursor)
    View my_product_cursor;
    private int currentIndex = 0;
    private String tag;

    private ArrayList<Fragment> fragmentList;
    private MyProductFragment productFragment;
    private MyFavoritesProductFragment favoritesProductFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        // Must run after setContentView, because the injected views are looked up in the inflated
        // layout and a missing one makes inject throw.
        ButterKnife.inject(this);
        prepareContent();
    }

    public void prepareContent()
    {
        // getStringExtra gives null when the intent has no "tag" extra, and that null is passed on
        // to both fragments; this read must come before initViewPager uses tag.
        tag = getIntent().getStringExtra("tag");
        initCursor();
        initViewPager();
    }

    private void initCursor()
    {
        // The cursor is half of Constants.WIDTH wide, one half for each of the two pages, and as
        // tall as its parent.
        my_product_cursor.setLayoutParams(new RelativeLayout.LayoutParams(Constants.WIDTH/2, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @OnClick(R.id.my_product_back)
    void my_product_back()
    {
        setResult(1);
        finish();
    }

    @OnClick(R.id.my_product)
    void my_product()
    {
        currentIndex = 0;
        // setCurrentItem fires onPageSelected when the page actually changes, and that updates the
        // labels and the cursor; tapping the tab that is already shown changes nothing.
        my_product_viewpager.setCurrentItem(currentIndex);
    }

    @OnClick(R.id.favorite_product)
    void favorite_product()
    {
        currentIndex = 1;
        my_product_viewpager.setCurrentItem(currentIndex);
    }

    @Override
    public void onBackPressed() {
        setResult(1);
        super.onBackPressed();
    }


    private void initViewPager()
    {
        fragmentList = new ArrayList<Fragment>();
        productFragment = new MyProductFragment();
        favoritesProductFragment = new MyFavoritesProductFragment();
        // One Bundle serves as the arguments of both fragments, so both read the same
        // "sendFragment" value.
        Bundle bundle = new Bundle();
        bundle.putString("sendFragment",tag);
        productFragment.setArguments(bundle);
        favoritesProductFragment.setArguments(bundle);
        // List order fixes the page index: 0 is the product page and 1 the favorites page,
        // matching currentIndex and the cases in onPageSelected.
        fragmentList.add(productFragment);
        fragmentList.add(favoritesProductFragment);
        my_product_viewpager.setAdapter(new MyCollectionPagerAdapter(getSupportFragmentManager(),fragmentList));
        my_product_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());

        // The pager opens on page 0 without calling onPageSelected, so the starting label colors
        // are set here.
        my_product_tx.setTextColor(getResources().getColor(R.color.red_1_9));
        favorite_product_tx.setTextColor(getResources().getColor(R.color.black));
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position)
            {
                case 0:
                    my_product_tx.setTextColor(getResources().getColor(R.color.red_1_9));
                    favorite_product_tx.setTextColor(getResources().getColor(R.color.black));
                    // The slide starts from the cursor's current X rather than a fixed point; for
                    // example, a cursor at X 540 moving to a tab at X 0 travels 540 pixels to the
                    // left.
                    actionSublineAnim(my_product_cursor, ViewHelper.getX(my_product_cursor), ViewHelper.getX(my_product));
                    break;
                case 1:
                    my_product_tx.setTextColor(getResources().getColor(R.color.black));
                    favorite_product_tx.setTextColor(getResources().getColor(R.color.red_1_9));
                    actionSublineAnim(my_product_cursor,ViewHelper.getX(my_product_cursor),ViewHelper.getX(favorite_product));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void actionSublineAnim(View v,float startX,float toX)
    {
        // Animates the view's "x" property from startX to toX over 300 ms; the set holds only this
        // one animator.
        ValueAnimator animX = ObjectAnimator.ofFloat(v, "x", new float[]{startX, toX});
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animX);
        animSet.setDuration (300);
        animSet.start();
    }
}
