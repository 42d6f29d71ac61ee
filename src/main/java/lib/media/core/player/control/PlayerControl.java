/*
 * Adds to MediaController.MediaPlayerControl calls for switching URL, fullscreen, orientation,
 * aspect ratio, speed and controls, plus the seeking flag, progress updates and back notification.
 */
package lib.media.core.player.control;

import android.widget.MediaController;

/**
 * What the touch and control layers may ask of the player.
 */
public interface PlayerControl extends MediaController.MediaPlayerControl {

    String getUrl();

    void setPlayerVisibility(int visibility);

    boolean isLive();

    void notifyBack();

    void playUrl(String url);

    void setFullscreenMode(boolean on);

    void setPlaybackSpeed(float speed);

    void setSeeking(boolean seeking);

    int toggleAspectRatio();

    void toggleControls();

    void toggleOrientation();

    void updateProgress(int currentPosition, int bufferProgress);

    void allowMobileNetwork();
}
