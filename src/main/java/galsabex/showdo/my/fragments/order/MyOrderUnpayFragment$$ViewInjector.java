/*
 * Binds MyOrderUnpayFragment's order list, empty panel and progress bar, and wires btn_back to
 * clickToMainPage. inject needs all four ids in the view tree it is given; reset nulls the three
 * fields but not the listener.
 */
package galsabex.showdo.my.fragments.order;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class MyOrderUnpayFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyOrderUnpayFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_order_list_listview, "field 'my_order_list_listview'");
        target.my_order_list_listview = (XListView) view;
        view = finder.findRequiredView(source, R.id.my_order_list_empty, "field 'my_order_list_empty'");
        target.my_order_list_empty = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
        target.pd = (ProgressBar) view;
        // Looked up only to attach the listener, so no field holds it. Taps repeated before the
        // debouncing listener re-enables itself on the next pass of the main queue are dropped, so
        // a quick double tap calls clickToMainPage once.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'clickToMainPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickToMainPage();
            }
        });
    }

    public static void reset(MyOrderUnpayFragment target) {
        target.my_order_list_listview = null;
        target.my_order_list_empty = null;
        target.pd = null;
    }
}
