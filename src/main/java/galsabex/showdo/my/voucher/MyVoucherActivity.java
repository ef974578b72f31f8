/*
 * Shows the signed-in user's vouchers in a single-column list that reloads on pull-to-refresh.
 * onCreate binds the views, then prepareContent wires the refresh listener and adapter and sends
 * the first request. Every reply arrives on the handler, which parses it, pushes the models into
 * the adapter and ends the refresh indicator. The views must be bound before prepareContent runs,
 * since it uses them directly.
 */
package galsabex.showdo.my.voucher;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_1;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.common.view.RefreshableView;
import galsabex.showdo.my.voucher.bean.VoucherMsg;

public class MyVoucherActivity extends ShowBaseActivity implements RefreshableView.RefreshListener {
    private static String TAG = "MyVoucherActivity";
    private Context context;
    @InjectView(R.id.voucher_refresh_root)
    RefreshableView voucher_refresh_root;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.voucher_data)
    RecyclerView voucher_data;
    private MyVoucherAdapter adapter;
    private VoucherMsg result;
    /**
     * Runs on the thread that created the activity. A message with what 0 carries the raw reply
     * text, and 100 signals that the network is unreachable; both paths call finishRefresh, so the
     * pull indicator stops in either outcome.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    result = ShowParser2_1.getInstance().parseVoucherMsg(msg.obj.toString());
                    // A code of 0 means success; any other code shows the server's message as a
                    // toast and leaves the current list as it was.
                    switch (result.getCode()) {
                        case 0:
                            adapter.setDatas(result.getModels());
                            voucher_refresh_root.finishRefresh();
                            break;
                        default:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            voucher_refresh_root.finishRefresh();
                            break;
                    }
                    break;
                case 100:
                    // network unavailable
                    ShowDoTools.showTextToast(context, getString(R.string.hint_net_dont_work));
                    voucher_refresh_root.finishRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        context = this;
        ButterKnife.inject(this);
        head_name.setText(getString(R.string.my_voucher));
        prepareContent();
    }

    private void prepareContent() {
        result = new VoucherMsg();
        voucher_refresh_root.setRefreshListener(this);
        // With one span and vertical orientation, the items are laid out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        voucher_data.setLayoutManager(layoutManager);
        // The adapter starts from the model list of the freshly created message; setDatas later
        // swaps in the list from each parsed reply.
        adapter = new MyVoucherAdapter(result.getModels(), context);
        voucher_data.setAdapter(adapter);
        onRefresh();
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        finish();
    }

    /**
     * Requests vouchers with the stored login token. It reads Constants.loginMsg without a null
     * check, so a user must be logged in before this runs.
     */
    private void onRefresh() {
        ShowHttpHelper2_1.getInstance().getvoucher(context, handler, Constants.loginMsg.getAuth_token(), 0);
    }

    @Override
    public void onRefresh(RefreshableView view) {
        onRefresh();
    }
}
