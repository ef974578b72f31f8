/*
 * Connects MyPersonInfoActivity to its layout: inject stores 13 views in the activity's fields and
 * hangs a tap handler on 13 views, each calling one method of the activity, and reset nulls the 13
 * fields again. Most editable rows keep the text view and the tap target apart, so a row's text is
 * set through one field while taps on the whole row go to a separate _click_view. Every lookup
 * uses findRequiredView, so the layout must hold all the ids used here.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyPersonInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyPersonInfoActivity target, Object source) {
        View view;
        // Each findRequiredView call fails with its quoted description when the id is absent, and
        // the cast after it fails if the view has another class; the description names both the
        // field and the method when one view serves both.
        view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
        target.my_gouwudai_count = (TextView) view;
        // The avatar is both stored and tappable: the same view is kept in my_page_avatar and
        // sends its taps to clickAvtar.
        view = finder.findRequiredView(source, R.id.my_page_avatar, "field 'my_page_avatar' and method 'clickAvtar'");
        target.my_page_avatar = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops taps that come before it re-enables itself on the
            // next pass of the main message queue, so a double tap handled in one pass calls
            // clickAvtar once.
            @Override
            public void doClick(View p0) {
                target.clickAvtar();
            }
        });
        // The avatar background, nick name, QR code, gender and bind-row texts are display fields
        // here; taps on those rows are caught by other views further down.
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_avatar_bg, "field 'my_galsabex_personinfo_avatar_bg'");
        target.my_galsabex_personinfo_avatar_bg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_nickname, "field 'my_galsabex_personinfo_nickname'");
        target.my_galsabex_personinfo_nickname = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_qrcode, "field 'my_galsabex_personinfo_qrcode'");
        target.my_galsabex_personinfo_qrcode = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_gender, "field 'my_galsabex_personinfo_gender'");
        target.my_galsabex_personinfo_gender = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_wechat_content, "field 'my_galsabex_bind_wechat_content'");
        target.my_galsabex_bind_wechat_content = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_QQ_content, "field 'my_galsabex_bind_QQ_content'");
        target.my_galsabex_bind_QQ_content = (TextView) view;
        // Like the avatar, the address text is its own tap target and calls clickAddress; no
        // separate click view is looked up for it.
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_address, "field 'my_galsabex_personinfo_address' and method 'clickAddress'");
        target.my_galsabex_personinfo_address = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_phone_content, "field 'my_galsabex_bind_phone_content'");
        target.my_galsabex_bind_phone_content = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_sign, "field 'my_galsabex_personinfo_sign'");
        target.my_galsabex_personinfo_sign = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_area, "field 'my_galsabex_personinfo_area'");
        target.my_galsabex_personinfo_area = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_weibo_content, "field 'my_galsabex_bind_weibo_content'");
        target.my_galsabex_bind_weibo_content = (TextView) view;
        // Views bound only to a method are kept in no field, so reset has nothing to clear for
        // them, and their listeners stay set.
        view = finder.findRequiredView(source, R.id.my_back, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.my_gouwudai, "method 'intoCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intoCart();
            }
        });
        // The QR code, nick name, gender, area and sign rows each send taps to their own click
        // method through a view separate from the text field stored above.
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_qrcode_click_view, "method 'clickQR'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQR();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_nickname_click_view, "method 'clickNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNickname();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_gender_click_view, "method 'clickGender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGender();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_area_click_view, "method 'clickArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickArea();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_sign_click_view, "method 'clickSign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSign();
            }
        });
        // Each of the four bind rows sends taps from its _go view to the activity method of the
        // same name, while its _content field, stored above, holds the row's text.
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_phone_go, "method 'my_galsabex_bind_phone_go'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_galsabex_bind_phone_go();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_wechat_go, "method 'my_galsabex_bind_wechat_go'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_galsabex_bind_wechat_go();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_weibo_go, "method 'my_galsabex_bind_weibo_go'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_galsabex_bind_weibo_go();
            }
        });
        view = finder.findRequiredView(source, R.id.my_galsabex_bind_QQ_go, "method 'my_galsabex_bind_QQ_go'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_galsabex_bind_QQ_go();
            }
        });
    }

    public static void reset(MyPersonInfoActivity target) {
        // Clears exactly the 13 fields set in inject, in the same order, so the activity drops its
        // references to the views; the listeners are left on the views.
        target.my_gouwudai_count = null;
        target.my_page_avatar = null;
        target.my_galsabex_personinfo_avatar_bg = null;
        target.my_galsabex_personinfo_nickname = null;
        target.my_galsabex_personinfo_qrcode = null;
        target.my_galsabex_personinfo_gender = null;
        target.my_galsabex_bind_wechat_content = null;
        target.my_galsabex_bind_QQ_content = null;
        target.my_galsabex_personinfo_address = null;
        target.my_galsabex_bind_phone_content = null;
        target.my_galsabex_personinfo_sign = null;
        target.my_galsabex_personinfo_area = null;
        target.my_galsabex_bind_weibo_content = null;
    }
}
