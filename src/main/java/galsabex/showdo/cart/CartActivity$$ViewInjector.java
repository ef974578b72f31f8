/*
 * Binds CartActivity's views from its layout. inject stores six views in the activity's fields and
 * attaches listeners that call the activity's six click methods, and reset sets those six fields
 * back to null. cart_pay and all_check each get both a field and a click handler, while
 * main_to_page, head_back, all_check_layout and cart_edit are bound only for clicks. Every
 * listener is a debouncing one, so a quick repeat tap doesn't call a method twice.
 */
package galsabex.showdo.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class CartActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CartActivity target, Object source) {
        View view;
        // Each lookup is required: the description text names the binding in the error raised when
        // the view id isn't found, so a missing view stops inject at that lookup.
        view = finder.findRequiredView(source, R.id.carelist, "field 'carelist'");
        // carelist is cast to XListView, so the layout's carelist view must be one.
        target.carelist = (XListView) view;
        view = finder.findRequiredView(source, R.id.carelist_empty, "field 'carelist_empty'");
        target.carelist_empty = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.cart_pay, "field 'cart_pay' and method 'ClickPay'");
        target.cart_pay = (Button) view;
        // view still points to cart_pay here, so this listener belongs to the pay button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ClickPay();
            }
        });
        view = finder.findRequiredView(source, R.id.cart_total, "field 'cart_total'");
        target.cart_total = (TextView) view;
        view = finder.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'ClickAll'");
        target.all_check = (CheckBox) view;
        // A tap on the all_check box itself goes to ClickAll; a tap elsewhere in its row goes to
        // clickAllLayout further down.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ClickAll();
            }
        });
        view = finder.findRequiredView(source, R.id.main_to_page, "method 'clickToMainPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickToMainPage();
            }
        });
        view = finder.findRequiredView(source, R.id.head_back, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.all_check_layout, "method 'clickAllLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAllLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.cart_edit, "method 'clickEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEdit();
            }
        });
    }

    /**
     * reset clears only the fields; the listeners already set on the views stay attached.
     */
    public static void reset(CartActivity target) {
        target.carelist = null;
        target.carelist_empty = null;
        target.head_name = null;
        target.cart_pay = null;
        target.cart_total = null;
        target.all_check = null;
    }
}
