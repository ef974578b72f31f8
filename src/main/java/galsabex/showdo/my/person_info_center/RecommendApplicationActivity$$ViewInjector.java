/*
 * Binds the recommended-applications list and the header title to RecommendApplicationActivity,
 * and wires the back arrow to recommend_application_back(); reset nulls the two fields again. Each
 * id must exist in the layout passed as source, or findRequiredView fails with the description
 * given.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class RecommendApplicationActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RecommendApplicationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_galsabex_recommend_application_data, "field 'my_galsabex_recommend_application_data'");
        target.my_galsabex_recommend_application_data = (ListView) view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        // The back arrow is only a click target, so no field keeps it and reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.image_left, "method 'recommend_application_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recommend_application_back();
            }
        });
    }

    public static void reset(RecommendApplicationActivity target) {
        target.my_galsabex_recommend_application_data = null;
        target.head_name = null;
    }
}
