/*
 * Turns seek-bar movement into a player seek: each change stores a target position scaled to the
 * video duration, and the seek happens only once the touch ends.
 */
package galsabex.showdo.player;

import android.widget.SeekBar;

public class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {

	int progress;
	PlayViewWithControl playView;

	public SeekBarChangeEvent(PlayViewWithControl playView) {
		this.playView = playView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// For example, bar value 50 of max 100 on a duration of 200000 gives 100000.
		this.progress = playView.getDuration() * progress / seekBar.getMax();

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		playView.seekTo(progress);
	}
}
