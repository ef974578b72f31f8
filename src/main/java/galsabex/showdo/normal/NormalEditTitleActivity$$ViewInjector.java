/*
 * Binds NormalEditTitleActivity's views from an already-inflated source: inject stores the content
 * EditText and routes the back and submit clicks to the target's methods, and reset drops the
 * stored field.
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class NormalEditTitleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NormalEditTitleActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and names the binding with
        // this description string.
        view = finder.findRequiredView(source, R.id.normal_edit_content, "field 'normal_edit_content'");
        target.normal_edit_content = (EditText) view;
        view = finder.findRequiredView(source, R.id.normal_edit_back, "method 'back'");
        // The debouncing listener drops a click that arrives too soon after another, so one double
        // tap runs back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.normal_edit_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submit();
            }
        });
    }

    public static void reset(NormalEditTitleActivity target) {
        target.normal_edit_content = null;
    }
}
