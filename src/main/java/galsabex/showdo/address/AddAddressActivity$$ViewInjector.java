/*
 * Binds AddAddressActivity's views and click handlers. inject looks up each required view in the
 * given source and stores the five input views in the activity's fields. It also attaches
 * debounced click listeners that forward to clickAddArea, clickBack and clickAddAddressSubmit.
 * reset clears the stored fields once the views are no longer needed.
 */
package galsabex.showdo.address;

import android.view.View;

import butterknife.ButterKnife;

import galsabex.showdo.R;

// Generated code from Butter Knife. Do not modify!
public class AddAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_recivier, "field 'add_recivier'");
    target.add_recivier = (android.widget.EditText) view;
    // The area view is both stored in a field and given a listener, so tapping the region text
    // opens the region picker.
    view = finder.findRequiredView(source, R.id.add_area, "field 'add_area' and method 'clickAddArea'");
    target.add_area = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAddArea();
        }
      });
    view = finder.findRequiredView(source, R.id.add_detail_address, "field 'add_detail_address'");
    target.add_detail_address = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.add_tel, "field 'add_tel'");
    target.add_tel = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.add_post_code, "field 'add_post_code'");
    target.add_post_code = (android.widget.EditText) view;
    // The back and submit views only receive listeners and are not stored, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.get_psd_back, "method 'clickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_add_address, "method 'clickAddAddressSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAddAddressSubmit();
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners set by inject stay on the views.
   */
  public static void reset(AddAddressActivity target) {
    target.add_recivier = null;
    target.add_area = null;
    target.add_detail_address = null;
    target.add_tel = null;
    target.add_post_code = null;
  }
}
