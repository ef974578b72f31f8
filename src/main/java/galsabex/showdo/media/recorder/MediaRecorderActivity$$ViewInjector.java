/*
 * Binds the recorder screen's views and click handlers onto a MediaRecorderActivity. inject looks
 * up each required view in the source and stores four of them in the target's fields. Clicks on
 * the play, OK, back and import buttons are routed to the matching target methods. reset nulls
 * those four fields but leaves the click listeners on the views. Every click goes through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that arrive too close together.
 */
package galsabex.showdo.media.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MediaRecorderActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final galsabex.showdo.media.recorder.MediaRecorderActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description text
    // names the field and method that needed it, for the error message.
    view = finder.findRequiredView(source, R.id.media_recorder_play, "field 'media_recorder_play' and method 'clickPlayButton'");
    target.media_recorder_play = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickPlayButton();
        }
      });
    view = finder.findRequiredView(source, R.id.media_recorder_ok, "field 'media_recorder_ok' and method 'clickRecorderOk'");
    target.media_recorder_ok = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickRecorderOk();
        }
      });
    target.recorder_time = (TextView)finder.findRequiredView(source, R.id.recorder_time, "field 'recorder_time'");
    view = finder.findRequiredView(source, R.id.media_recorder_surfaceview, "field 'media_recorder_surfaceview'");
    target.media_recorder_surfaceview = (MovieRecorderView) view;
    // The back and import buttons are bound only to methods, so no field is stored for them and
    // reset has nothing to clear.
    view = finder.findRequiredView(source, R.id.media_recorder_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.media_recorder_daorushipin, "method 'clickDaoru'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickDaoru();
        }
      });
  }
  public static void reset(galsabex.showdo.media.recorder.MediaRecorderActivity target) {
    target.media_recorder_play = null;
    target.media_recorder_ok = null;
    target.recorder_time = null;
    target.media_recorder_surfaceview = null;
  }
}
