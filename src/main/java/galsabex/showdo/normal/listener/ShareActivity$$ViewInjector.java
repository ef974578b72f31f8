/*
 * Binds the share screen's views to a ShareActivity instance. inject looks up six views by id in
 * the source, stores each one in the matching field of the target, and attaches a click listener
 * that calls the target's handler for that view. reset clears the stored fields again. inject must
 * run after the layout is inflated, because every lookup needs its id to be present.
 */
package galsabex.showdo.normal.listener;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class ShareActivity$$ViewInjector {
  /**
   * The description passed with each id names the field and the method. ButterKnife puts it in the
   * exception thrown when the view is not found, so a layout missing any one of the six ids makes
   * the whole inject fail.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.normal.listener.ShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publish_weixin_layout, "field 'publish_weixin_layout' and method 'publish_weixin_listen'");
    target.publish_weixin_layout = view;
    // The debouncing listener drops repeated taps that arrive before the main thread has moved on.
    // This adds to the time-interval check that each handler in the activity does itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish_weixin_listen();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_weibo_layout, "field 'publish_weibo_layout' and method 'publish_weibo_listen'");
    target.publish_weibo_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish_weibo_listen();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_kongjian_layout, "field 'publish_kongjian_layout' and method 'publish_kongjian_listen'");
    target.publish_kongjian_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish_kongjian_listen();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_wechatcircle_layout, "field 'publish_wechatcircle_layout' and method 'publish_wechatcircle_listen'");
    target.publish_wechatcircle_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish_wechatcircle_listen();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_qq_layout, "field 'publish_qq_layout' and method 'publish_qq_listen'");
    target.publish_qq_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish_qq_listen();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_share_close, "field 'normal_share_close' and method 'share_close'");
    // Only the close view is cast, so a layout that gives this id to something other than a
    // TextView throws ClassCastException here.
    target.normal_share_close = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share_close();
        }
      });
  }

  /**
   * Only the six view fields are nulled; the click listeners stay attached to the views.
   */
  public static void reset(galsabex.showdo.normal.listener.ShareActivity target) {
    target.publish_weixin_layout = null;
    target.publish_weibo_layout = null;
    target.publish_kongjian_layout = null;
    target.publish_wechatcircle_layout = null;
    target.publish_qq_layout = null;
    target.normal_share_close = null;
  }
}
