/*
 * Looks up each view of MyProductActivity by id in source, casts it and stores it in the target's
 * field. The back button and the two tab layouts also get a click listener that calls the target
 * method of the same name. reset nulls every field that inject sets.
 */
package galsabex.showdo.normal.listener;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyProductActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the quoted text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.my_product_back, "field 'my_product_back' and method 'my_product_back'");
    target.my_product_back = (ImageView) view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs my_product_back once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_product_back();
        }
      });
    view = finder.findRequiredView(source, R.id.my_product, "field 'my_product' and method 'my_product'");
    target.my_product = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_product();
        }
      });
    view = finder.findRequiredView(source, R.id.favorite_product, "field 'favorite_product' and method 'favorite_product'");
    target.favorite_product = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.favorite_product();
        }
      });
    view = finder.findRequiredView(source, R.id.my_product_tx, "field 'my_product_tx'");
    target.my_product_tx = (TextView) view;
    view = finder.findRequiredView(source, R.id.favorite_product_tx, "field 'favorite_product_tx'");
    target.favorite_product_tx = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_product_viewpager, "field 'my_product_viewpager'");
    target.my_product_viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.my_product_cursor, "field 'my_product_cursor'");
    // The cursor is kept as a plain View with no cast, since the activity only sets its layout and
    // moves its position.
    target.my_product_cursor = view;
  }

  public static void reset(MyProductActivity target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.my_product_back = null;
    target.my_product = null;
    target.favorite_product = null;
    target.my_product_tx = null;
    target.favorite_product_tx = null;
    target.my_product_viewpager = null;
    target.my_product_cursor = null;
  }
}
