package galsabex.showdo.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.my.fragments.order.MyOrderAllFragment;
import galsabex.showdo.my.fragments.order.MyOrderDoneFragment;
import galsabex.showdo.my.fragments.order.MyOrderUnpayFragment;
import galsabex.showdo.my.fragments.order.MyPayingFragment;

/**
 * The buyer's orders in four tabs: all (flag 100), unpaid (0; the detail screen may hand back 2),
 * paying (4) and done (3). The intent's int extra "flag" picks the first tab; a tab reloads when
 * it resumes under its own flag.
 */
public class MyOrderListActivity extends ShowBaseActivity implements View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.my_order_tab_all, R.id.my_order_tab_unpay,
            R.id.my_order_tab_paying, R.id.my_order_tab_done};
    private static final int[] TAB_FLAGS = {100, 0, 4, 3};

    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.my_order_list_back).setOnClickListener(this);
        setFlag(getIntent().getIntExtra("flag", 100));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_order_list_back) {
            finish();
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                setFlag(TAB_FLAGS[i]);
            }
        }
    }

    public int getFlag() {
        return flag;
    }

    /** Shows the tab of the given flag, which loads its list as it resumes. */
    public void setFlag(int flag) {
        this.flag = flag;
        Fragment[] tabs = {new MyOrderAllFragment(), new MyOrderUnpayFragment(), new MyPayingFragment(), new MyOrderDoneFragment()};
        Fragment fragment = tabs[tabOf(flag)];
        getSupportFragmentManager().beginTransaction().replace(R.id.my_order_list_content, fragment).commit();
        refresh();
    }

    /** Marks the shown tab. */
    public void refresh() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == tabOf(flag) ? Color.parseColor("#F83269") : Color.parseColor("#656565"));
        }
    }

    public void toDoneFragment() {
        setFlag(3);
    }

    private static int tabOf(int flag) {
        switch (flag) {
            case 100:
                return 0;
            case 4:
                return 2;
            case 3:
                return 3;
            default:
                return 1;
        }
    }
}
