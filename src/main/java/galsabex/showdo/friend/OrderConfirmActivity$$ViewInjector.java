/*
 * Copies the activity's views out of a layout source into its package-private fields and attaches
 * click listeners that forward to the activity's handler methods, while reset undoes the field
 * half. inject has to run once the content view exists, because every lookup goes by id inside
 * source, and reset is the matching teardown.
 */
package galsabex.showdo.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class OrderConfirmActivity$$ViewInjector {
    /**
     * findRequiredView throws instead of returning null when an id is absent, and its message
     * includes the quoted description. A layout missing any of these twelve ids therefore fails
     * here, not later through a null field. Each cast has to match the view type in the layout.
     */
    public static void inject(final ButterKnife.Finder finder, final OrderConfirmActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_list, "field 'order_list'");
        target.order_list = (ListView) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
        target.tel = (TextView) view;
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_total, "field 'order_total'");
        target.order_total = (TextView) view;
        view = finder.findRequiredView(source, R.id.choose_receive_address_zhanshi, "field 'choose_receive_address_zhanshi' and method 'clickAddressZhanshi'");
        target.choose_receive_address_zhanshi = (RelativeLayout) view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap opens the address list only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickAddressZhanshi();
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_address, "field 'pay_address' and method 'clickAddress'");
        target.pay_address = (RelativeLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickAddress();
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_way_text, "field 'pay_way_text'");
        target.pay_way_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_way_img, "field 'pay_way_img'");
        target.pay_way_img = (ImageView) view;
        // The back, pay-way and confirm views are looked up only to attach listeners. No field
        // keeps them, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.get_psd_back, "method 'clickBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickBack();
                    }
                });
        view = finder.findRequiredView(source, R.id.choose_pay_way, "method 'choosePayWay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.choosePayWay();
                    }
                });
        view = finder.findRequiredView(source, R.id.order_confirm_pay, "method 'submitPay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.submitPay();
                    }
                });
    }

    /**
     * Clears exactly the nine fields that inject assigns. The listeners stay attached to the views
     * themselves.
     */
    public static void reset(OrderConfirmActivity target) {
        target.order_list = null;
        target.name = null;
        target.tel = null;
        target.address = null;
        target.order_total = null;
        target.choose_receive_address_zhanshi = null;
        target.pay_address = null;
        target.pay_way_text = null;
        target.pay_way_img = null;
    }
}
