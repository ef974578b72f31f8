package galsabex.showdo.group;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

/**
 * The content of one label (flag 1, videos), product type (flag 0, products) or topic (flag 2),
 * in three pages: hottest, newest and by price. Extras type_id, type_name and flag are handed to
 * each page as its arguments; the price page is offered for products only. Tapping the price tab
 * while its page shows switches between price ascending and descending.
 */
public class GroupContentListActivity extends ShowBaseActivity implements View.OnClickListener {
    private ViewPager group_content_pager;
    private TextView[] tabs;
    private SortPriceFragment sortPriceFragment;
    /** The order the price page asks for: 4 descending, anything else ascending. */
    private int arrange_flag = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_content_list);
        ((TextView) findViewById(R.id.group_content_title)).setText(getIntent().getStringExtra("type_name"));
        findViewById(R.id.group_content_back).setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.group_content_hot),
                (TextView) findViewById(R.id.group_content_new), (TextView) findViewById(R.id.group_content_price)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        final boolean priced = getIntent().getIntExtra("flag", 0) == 0; // only products have a price list
        tabs[2].setVisibility(priced ? View.VISIBLE : View.GONE);
        sortPriceFragment = new SortPriceFragment();
        final Fragment[] pages = {new SortMostHotFragment(), new SortMostNewFragment(), sortPriceFragment};
        for (Fragment page : pages) {
            page.setArguments(new Bundle(getIntent().getExtras()));
        }
        group_content_pager = (ViewPager) findViewById(R.id.group_content_pager);
        group_content_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return priced ? pages.length : 2;
            }
        });
        group_content_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.group_content_back) {
            finish();
        } else if (v.getId() == R.id.group_content_price && group_content_pager.getCurrentItem() == 2) {
            arrange_flag = arrange_flag == 4 ? 3 : 4;
            sortPriceFragment.receiveFatherMessage(arrange_flag);
            selectTab(2);
        } else {
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == v) {
                    group_content_pager.setCurrentItem(i);
                }
            }
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        tabs[2].setText(arrange_flag == 4 ? R.string.group_content_price_down : R.string.group_content_price_up);
    }
}
