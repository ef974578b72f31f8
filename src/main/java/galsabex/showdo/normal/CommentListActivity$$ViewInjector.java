/*
 * Binds the comment list and back button to CommentListActivity, and reset nulls both fields. The
 * back button is kept as a field and also given a click listener that calls back().
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class CommentListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommentListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.com_list, "field 'listView'");
        target.listView = (XListView) view;
        // One lookup serves both the field and the click handler, so the description names both
        // uses.
        view = finder.findRequiredView(source, R.id.back, "field 'backImgv' and method 'back'");
        target.backImgv = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    public static void reset(CommentListActivity target) {
        target.listView = null;
        target.backImgv = null;
    }
}
