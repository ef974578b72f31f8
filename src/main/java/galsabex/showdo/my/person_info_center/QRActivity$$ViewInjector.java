/*
 * Binds the QR screen's views to QRActivity's fields and its back arrow to back(), and reset
 * clears those fields again. inject has to run after the layout is in place, because each id is
 * looked up in source. reset only nulls the fields and leaves the click listener on the view.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class QRActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final QRActivity target, Object source) {
        View view;
        // Each lookup passes a description that ButterKnife puts in its error when the id is
        // missing from source. The cast that follows assumes the layout's view type, so changing
        // that type in XML breaks the cast here.
        view = finder.findRequiredView(source, R.id.head_iv, "field 'head_iv'");
        target.head_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name_tv'");
        target.name_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.area, "field 'area_tv'");
        target.area_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.qr_iv, "field 'qr_iv'");
        target.qr_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.image_left, "method 'back'");
        // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a
        // double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * reset nulls every field set in inject, so the views are not held after the screen lets them
     * go.
     */
    public static void reset(QRActivity target) {
        target.head_iv = null;
        target.name_tv = null;
        target.area_tv = null;
        target.qr_iv = null;
        target.head_name = null;
    }
}
