/*
 * Binds MyPageProductFragment's five view fields from a view tree and clears them again. inject
 * looks up each id in source through the finder and casts the result to the field's type; reset
 * sets the same five fields back to null, so the fragment stops holding its views.
 */
package galsabex.showdo.my.fragments.mainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class MyPageProductFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyPageProductFragment target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so the tree
        // given as source must hold all five ids; a view of another class fails at the cast.
        view = finder.findRequiredView(source, R.id.main_page_all_content, "field 'main_page_all_content'");
        target.main_page_all_content = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.main_page_all_content_pd, "field 'main_page_all_content_pd'");
        target.main_page_all_content_pd = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.main_page_all_content_lin, "field 'main_page_all_content_lin'");
        target.main_page_all_content_lin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.he_is_lazy, "field 'he_is_lazy'");
        target.he_is_lazy = (TextView) view;
        view = finder.findRequiredView(source, R.id.you_are_lazy, "field 'you_are_lazy'");
        target.you_are_lazy = (TextView) view;
    }

    public static void reset(MyPageProductFragment target) {
        target.main_page_all_content = null;
        target.main_page_all_content_pd = null;
        target.main_page_all_content_lin = null;
        target.he_is_lazy = null;
        target.you_are_lazy = null;
    }
}
