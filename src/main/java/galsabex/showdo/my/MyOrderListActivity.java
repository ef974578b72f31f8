package galsabex.showdo.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.bean.MyOrderDetailMsg;
import galsabex.showdo.my.fragments.order.MyOrderAllFragment;
import galsabex.showdo.my.fragments.order.MyOrderDoneFragment;
import galsabex.showdo.my.fragments.order.MyOrderUnpayFragment;
import galsabex.showdo.my.fragments.order.MyPayingFragment;
import galsabex.showdo.pay.common.PayConstants;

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

    /**
     * A tab's own requests come back to it through super; what a tab starts through this activity
     * (UnionPay's pay screen) answers here and goes to the shown tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >> 16 == 0) {
            getSupportFragmentManager().findFragmentById(R.id.my_order_list_content).onActivityResult(requestCode, resultCode, data);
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

    /** A tab pays the order again: the pay result screen shows its receiver and total. */
    public void payAgain(String order_id) {
        ShowHttpHelper2_0.getInstance().get_order_detail(this, payHandler, Constants.loginMsg.getAuth_token(), order_id);
    }

    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                MyOrderDetailMsg detail = ShowParser.getInstance().parseMyOrderDetailMsg(msg.obj.toString());
                PayConstants.recipients = detail.getName();
                PayConstants.phone_number = detail.getPhone_number();
                PayConstants.address = detail.getAddress();
                PayConstants.total_price = detail.getTotal_price();
            }
        }
    };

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
