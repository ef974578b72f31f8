/*
 * Binds MyPersonInfoBindPhoneActivity's annotated view fields and click methods to views found in
 * a source; the activity reaches it through ButterKnife.inject(this). inject finds each view with
 * findRequiredView and casts it to the field's type. For the four clickable ids it also installs a
 * DebouncingOnClickListener that calls the matching activity method. reset clears the eight view
 * fields again.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyPersonInfoBindPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.person_info_center.MyPersonInfoBindPhoneActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and uses the description text in its message,
    // so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.bind_phone_step1, "field 'bind_phone_step1'");
    target.bind_phone_step1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bind_phone_step2, "field 'bind_phone_step2'");
    target.bind_phone_step2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bind_phone_edit_phone, "field 'bind_phone_edit_phone'");
    target.bind_phone_edit_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.bind_phone_text_phone, "field 'bind_phone_text_phone'");
    target.bind_phone_text_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.bind_phone_edit_code, "field 'bind_phone_edit_code'");
    target.bind_phone_edit_code = (EditText) view;
    // This one lookup both fills the field and receives the click listener.
    view = finder.findRequiredView(source, R.id.bind_phone_get_code, "field 'bind_phone_get_code' and method 'getCode'");
    target.bind_phone_get_code = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getCode();
        }
      });
    view = finder.findRequiredView(source, R.id.bind_phone_submit, "field 'bind_phone_submit' and method 'bind_phone_submit'");
    target.bind_phone_submit = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.bind_phone_submit();
        }
      });
    view = finder.findRequiredView(source, R.id.bind_phone_edit_password, "field 'phone_edit_password'");
    target.phone_edit_password = (EditText) view;
    // The back and next views only get listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.bind_phone_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.bind_phone_next, "method 'bind_phone_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.bind_phone_next();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the click listeners stay on the views.
   */
  public static void reset(galsabex.showdo.my.person_info_center.MyPersonInfoBindPhoneActivity target) {
    target.bind_phone_step1 = null;
    target.bind_phone_step2 = null;
    target.bind_phone_edit_phone = null;
    target.bind_phone_text_phone = null;
    target.bind_phone_edit_code = null;
    target.bind_phone_get_code = null;
    target.bind_phone_submit = null;
    target.phone_edit_password = null;
  }
}
