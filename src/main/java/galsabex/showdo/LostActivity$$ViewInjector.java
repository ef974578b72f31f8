/*
 * Binds LostActivity's views: inject stores the lost_word text view in its field and makes a tap
 * on lost_back call clickBack, and reset sets the field back to null.
 */
package galsabex.showdo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LostActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LostActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lost_word, "field 'lost_word'");
        target.lost_word = (TextView) view;
        view = finder.findRequiredView(source, R.id.lost_back, "method 'clickBack'");
        // The debouncing listener ignores a second tap that comes in quick succession, so
        // clickBack doesn't run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack();
            }
        });
    }

    public static void reset(LostActivity target) {
        target.lost_word = null;
    }
}
