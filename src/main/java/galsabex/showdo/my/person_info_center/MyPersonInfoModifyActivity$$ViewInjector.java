/*
 * Binds the views of MyPersonInfoModifyActivity from a layout source into its fields and wires up
 * its back control; reset clears those fields again. inject looks up each id with
 * findRequiredView, which fails with the quoted description when the id is absent, then casts the
 * found View to the field's type. The modify_back view is not stored; it only gets a click
 * listener that calls clickModifyBack on the target.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyPersonInfoModifyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyPersonInfoModifyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tx, "field 'title_tx'");
        target.title_tx = (TextView) view;
        view = finder.findRequiredView(source, R.id.nick_name_et, "field 'nick_name_et'");
        target.nick_name_et = (EditText) view;
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.male, "field 'male'");
        target.male = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.female, "field 'female'");
        target.female = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.sign_et, "field 'sign_et'");
        target.sign_et = (EditText) view;
        view = finder.findRequiredView(source, R.id.sign_modify_num, "field 'sign_modify_num'");
        target.sign_modify_num = (TextView) view;
        view = finder.findRequiredView(source, R.id.modify_back, "method 'clickModifyBack'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run clickModifyBack twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickModifyBack();
                    }
                });
    }

    /**
     * Nulls only the seven stored view fields; the listener set on modify_back stays attached to
     * its view.
     */
    public static void reset(MyPersonInfoModifyActivity target) {
        target.title_tx = null;
        target.nick_name_et = null;
        target.radio_group = null;
        target.male = null;
        target.female = null;
        target.sign_et = null;
        target.sign_modify_num = null;
    }
}
