/*
 * Binds MyVoucherActivity's title text, refresh container and list views from the source by id,
 * and routes taps on the back control to clickBack through a debouncing listener; reset sets the
 * three view fields back to null.
 */
package galsabex.showdo.my.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RefreshableView;

public class MyVoucherActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyVoucherActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.voucher_refresh_root, "field 'voucher_refresh_root'");
        target.voucher_refresh_root = (RefreshableView) view;
        view = finder.findRequiredView(source, R.id.voucher_data, "field 'voucher_data'");
        target.voucher_data = (RecyclerView) view;
        // The back view is looked up only to attach the listener and no field keeps it, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack();
            }
        });
    }

    public static void reset(MyVoucherActivity target) {
        target.head_name = null;
        target.voucher_refresh_root = null;
        target.voucher_data = null;
    }
}
