/*
 * Relays a seek bar drag to the player: touching cancels auto-hide and sets the seeking flag,
 * dragging shows the target time, and releasing seeks there, clears the flag and schedules
 * auto-hide again.
 */
package app.media.player.ijk.listener;

import android.widget.SeekBar;

import com.synolix.xciptv.ijkplayer.ui.ControlLayout;

import lib.media.core.player.util.PlayerUtils;

/**
 * Shows the target time while the seek bar is dragged and seeks there when it is released.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ControlLayout layout;

    public SeekBarListener(ControlLayout layout) {
        this.layout = layout;
    }

    /**
     * Treats progress as a 0 to 1000 scale of the duration; with duration 120000 ms, progress 250
     * gives 30000 ms.
     */
    public int position(int progress) {
        return (int) (progress / 1000.0F * layout.duration);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        layout.cancelAutoHide();
        if (layout.playerControl != null) {
            layout.playerControl.setSeeking(true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes not made by the user leave the time text untouched.
        if (fromUser) {
            layout.currentTimeText.setText(PlayerUtils.formatTime(position(progress)));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (layout.playerControl != null) {
            layout.playerControl.seekTo(position(seekBar.getProgress()));
            layout.playerControl.setSeeking(false);
        }
        layout.scheduleAutoHide();
    }
}
