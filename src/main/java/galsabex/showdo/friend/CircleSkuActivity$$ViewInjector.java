/*
 * Connects CircleSkuActivity to its layout. inject looks up each required view by ID in source,
 * casts it into the matching field of target, and for four IDs attaches click listeners that call
 * the target's handler methods. reset later clears the field references. inject must run after the
 * layout is set on source, because every lookup is required and fails when a view is missing.
 */
package galsabex.showdo.friend;

import android.view.View;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class CircleSkuActivity$$ViewInjector {
  /**
   * The text passed with each lookup names the field or method bound there, so a missing view
   * produces a readable error. Each cast assumes the layout's view has that class; a view of
   * another type throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.friend.CircleSkuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sexangleView, "field 'sexangleView'");
    target.sexangleView = (com.custom.vg.list.CustomListView) view;
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'pop_layout'");
    target.pop_layout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.type_layout, "field 'type_layout'");
    target.type_layout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buy_num'");
    target.buy_num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.header_image, "field 'header_image'");
    target.header_image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.total_stock, "field 'total_stock'");
    target.total_stock = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.delivery, "field 'delivery'");
    target.delivery = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
    target.product_price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sku_confirm, "field 'sku_confirm' and method 'clickSkuConfirm'");
    target.sku_confirm = (android.widget.TextView) view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSkuConfirm();
        }
      });
    // The cancel, plus and minus views are looked up only to attach listeners. No field keeps
    // them, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.circile_buy_cancel, "method 'clickcancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickcancel();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_add_btn, "method 'clickAddBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAddBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_sub_btn, "method 'clickSubBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSubBtn();
        }
      });
  }

  /**
   * Only the ten view fields are nulled; the listeners attached in inject stay on the views.
   */
  public static void reset(galsabex.showdo.friend.CircleSkuActivity target) {
    target.sexangleView = null;
    target.pop_layout = null;
    target.type_layout = null;
    target.buy_num = null;
    target.product_name = null;
    target.header_image = null;
    target.total_stock = null;
    target.delivery = null;
    target.product_price = null;
    target.sku_confirm = null;
  }
}
