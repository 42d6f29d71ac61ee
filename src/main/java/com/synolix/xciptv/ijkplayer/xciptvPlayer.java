/*
 * Wraps an IjkVideoView with a touch overlay and a control overlay, both inflated from one layout,
 * and acts as the PlayerControl that both overlays call back into. Video view callbacks drive the
 * control layout's numbered states: prepared starts progress polling and may pause on a mobile
 * connection, while completion and error stop polling. Progress polling is a Runnable that reposts
 * itself on the view's Handler and is gated by the progressRunning, seeking and live fields;
 * setSeeking(false) starts it and stopProgressUpdates ends it. Orientation changes reset the
 * control bars, the system UI and the touch overlay's visibility.
 */
package com.synolix.xciptv.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import lib.media.core.player.control.BackListener;
import lib.media.core.player.control.PlayerControl;
import lib.media.core.player.control.RenderView;
import lib.media.core.player.render.TextureRenderView;
import lib.media.core.player.util.PlayerLog;
import lib.media.core.player.util.PlayerUtils;

import com.synolix.multiv4.R;
import com.synolix.xciptv.ijkplayer.media.IjkVideoView;
import com.synolix.xciptv.ijkplayer.ui.ControlLayout;
import com.synolix.xciptv.ijkplayer.ui.TouchLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Player view that combines the video view with touch and control overlays
 * and updates the playback progress while playing.
 */
public class xciptvPlayer extends FrameLayout implements PlayerControl {

    /**
     * Cast from the constructor context; used for window flags and for requesting an orientation.
     */
    public Activity activity;
    public IjkVideoView videoView;
    public TouchLayout touchLayout;
    public ControlLayout controlLayout;
    public BackListener listener;
    /**
     * While true, the progress updater keeps rescheduling itself but leaves the seek bar and time
     * labels untouched.
     */
    public boolean seeking;
    public ProgressUpdater progressUpdater;
    /**
     * Checked by ProgressUpdater.run, so a run that was already dequeued when updates stopped does
     * nothing and does not repost.
     */
    public boolean progressRunning;
    public Handler handler = new Handler();
    /**
     * Starts true, is recomputed in onConfigurationChanged, and is read by toggleOrientation to
     * request the opposite orientation.
     */
    public boolean portrait = true;
    /**
     * When true, pausing and seeking are reported unavailable and the progress loop ends at its
     * next run.
     */
    public boolean live;
    public String url;
    /**
     * Set only by allowMobileNetwork; until then, a stream that becomes prepared on an active
     * mobile connection is paused.
     */
    public boolean mobileNetworkAllowed;

    public xciptvPlayer(Context context) {
        super(context);
        initView(context);
    }

    public xciptvPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public xciptvPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor calls this. A context that is not an Activity makes the cast throw
     * ClassCastException, and missing ids in the inflated layout make the setPlayerControl calls
     * fail.
     */
    public final void initView(Context context) {
        activity = (Activity) context;
        progressUpdater = new ProgressUpdater(this);

        View view = LayoutInflater.from(context).inflate(R.layout.lib_player_layout_player, this);

        videoView = view.findViewById(R.id.ijkplayer);
        touchLayout = view.findViewById(R.id.tl_touch);
        controlLayout = view.findViewById(R.id.cl_control);
        touchLayout.setPlayerControl(this);
        controlLayout.setPlayerControl(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setSeeking(false); // starts the progress updates
                ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                // With no active network, getActiveNetworkInfo returns null and playback continues
                // in state 1.
                if (!mobileNetworkAllowed && network != null && network.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Pauses right after preparation and shows state 2; progress polling, already
                    // started above, keeps running.
                    pause();
                    controlLayout.setState(2);
                } else {
                    controlLayout.setState(1);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopProgressUpdates();
                controlLayout.setState(3);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopProgressUpdates();
                controlLayout.setState(4);
                return true;
            }
        });
    }

    /**
     * Resets the controls to state 0 before handing the path to the video view; unlike playUrl, it
     * does not reject an empty url.
     */
    public void setUrl(String url) {
        this.url = url;
        controlLayout.setState(0);

        videoView.setVideoPath(url);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setPlayerVisibility(int visibility) {
        videoView.setVisibility(visibility);
    }

    public ControlLayout getControl() {
        return controlLayout;
    }

    public TouchLayout getTouch() {
        return touchLayout;
    }

    public void setLive(boolean live) {
        this.live = live;
        videoView.setLive(live);
    }

    @Override
    public boolean isLive() {
        return live;
    }

    /**
     * A null render view yields null, and a TextureRenderView returns its own bitmap. Any other
     * render view falls back to decoding a frame from the url at the current position, which
     * yields null if decoding throws.
     */
    public Bitmap getSnapShot() throws IOException {
        RenderView renderView = videoView.getRenderView();
        Bitmap bitmap = null;
        if (renderView == null) {
            return null;

        } else if (renderView instanceof TextureRenderView) {
            return ((TextureRenderView) renderView).getBitmap();

        }
        int currentPosition = getCurrentPosition();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            // the retriever expects microseconds, the player reports milliseconds
            bitmap = retriever.getFrameAtTime(currentPosition * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
            retriever.release();
        } catch (Exception e) {
            // The retriever is released on both paths, so it is freed even when setDataSource
            // throws.
            retriever.release();
            PlayerLog.e("Fail to get frame" + e.getMessage());
        }
        return bitmap;
    }

    @Override
    public boolean canPause() {
        // Live streams cannot be paused; the two seek checks below use the same rule.
        return !live;
    }

    @Override
    public boolean canSeekBackward() {
        return !live;
    }

    @Override
    public boolean canSeekForward() {
        return !live;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void notifyBack() {
        // Without a registered listener, back events are dropped.
        if (listener != null) {
            listener.onBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        portrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        if (portrait) {
            View[] views = {controlLayout, touchLayout};
            // Portrait clears the UI flags and the fullscreen flag and removes the overlays'
            // padding.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            PlayerUtils.setPadding(0, 0, 0, 0, views);
        } else {
            PlayerUtils.showSystemUi(activity, controlLayout, touchLayout);
            PlayerUtils.hideSystemUi(activity, controlLayout, touchLayout);
        }
        // The touch overlay is shown only in landscape.
        touchLayout.setVisibility(portrait ? GONE : VISIBLE);

        // reset the control bars for the new orientation
        controlLayout.portrait = portrait;
        // Detaching the update listener before end() stops the finishing animation from writing
        // its final value into the bars that are reset below.
        if (controlLayout.fadeAnimator != null) {
            controlLayout.fadeAnimator.removeUpdateListener(controlLayout.animatorUpdateListener);
            controlLayout.fadeAnimator.end();
        }
        controlLayout.cancelAutoHide();
        // 0 is one of the two resting values that toggleControls accepts, so toggling works at
        // once after rotation.
        controlLayout.animationProgress = 0.0F;
        controlLayout.topLayout.scrollTo(0, 0);
        controlLayout.bottomLayout.scrollTo(0, 0);
        controlLayout.bottomLayout.setVisibility(VISIBLE);
        if (portrait) {
            controlLayout.topLayout.setVisibility(GONE);
            controlLayout.fullscreenButton.setImageResource(R.drawable.lib_player_ic_forward);
            controlLayout.fullscreenLabel.setText(R.string.xc_lib_player_fullscreen);
        } else {
            controlLayout.topLayout.setVisibility(VISIBLE);
            controlLayout.fullscreenButton.setImageResource(R.drawable.lib_player_ic_fullscreen_in);
            controlLayout.fullscreenLabel.setText(R.string.xc_lib_player_exit_fullscreen);
            // Only landscape schedules auto-hide; in portrait the bottom bar stays visible.
            controlLayout.scheduleAutoHide();
        }
        // Every rotation resets the scale type to 0.
        setScaleType(0);
    }

    @Override
    public void allowMobileNetwork() {
        mobileNetworkAllowed = true;
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void playUrl(String url) {
        // A null or empty url is ignored, and the stored url is kept unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        videoView.openVideo(url, 0);
    }

    @Override
    public void seekTo(int pos) {
        // Negative positions are clamped, e.g. -500 becomes 0; there is no upper clamp here.
        pos = Math.max(pos, 0);
        videoView.seekTo(pos);
    }

    @Override
    public void setFullscreenMode(boolean on) {
        if (on) {
            PlayerUtils.hideSystemUi(activity, controlLayout, touchLayout);
        } else {
            PlayerUtils.showSystemUi(activity, controlLayout, touchLayout);
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
    }

    @Override
    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
        // Both branches remove any queued updater, so at most one run is pending. Resuming posts
        // the first run after 300 ms, and each later run is 1000 ms apart.
        if (seeking) {
            stopProgressUpdates();
        } else {
            stopProgressUpdates();
            progressRunning = true;
            handler.postDelayed(progressUpdater, 300);
        }
    }

    @Override
    public void start() {
        videoView.start();
    }

    @Override
    public int toggleAspectRatio() {
        // Cycles through ASPECT_RATIOS and wraps to the start, e.g. with three entries, index 2
        // becomes 0.
        videoView.currentAspectRatioIndex = (videoView.currentAspectRatioIndex + 1) % IjkVideoView.ASPECT_RATIOS.length;
        videoView.currentAspectRatio = IjkVideoView.ASPECT_RATIOS[videoView.currentAspectRatioIndex];
        // Without a render view, the ratio is only stored, but it is still returned.
        if (videoView.renderView != null) {
            videoView.renderView.setAspectRatio(videoView.currentAspectRatio);
        }
        return videoView.currentAspectRatio;
    }

    @Override
    public void toggleControls() {
        // only toggle when no show/hide animation is running
        if (controlLayout.animationProgress == 0.0F || controlLayout.animationProgress == 1.0F) {
            controlLayout.cancelAutoHide();
            controlLayout.animateControls();
        }
    }

    @Override
    public void toggleOrientation() {
        // onConfigurationChanged later updates portrait from the new configuration.
        int requestedOrientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void updateProgress(int currentPosition, int bufferProgress) {
        int duration = getDuration();
        // The position is clamped to the range 0 to duration, e.g. 130000 with a duration of
        // 120000 becomes 120000.
        int position = Math.max(Math.min(currentPosition, duration), 0);
        // A duration of 0 or less skips every update, which also avoids dividing by zero.
        if (duration > 0) {
            // The position is scaled to thousandths of the duration, e.g. 30000 of 120000 gives
            // 250.
            controlLayout.seekBar.setProgress(Math.max(Math.min((int) (position * 1000.0F / duration), duration), 0));
            // The buffer percentage is scaled the same way and clamped to 1000, e.g. 45 gives 450.
            controlLayout.seekBar.setSecondaryProgress(Math.max(Math.min((int) (bufferProgress * 1.0F / 100.0F * 1000.0F), 1000), 0));
            controlLayout.currentTimeText.setText(PlayerUtils.formatTime(position));
            controlLayout.totalTimeText.setText(PlayerUtils.formatTime(duration));
            controlLayout.duration = duration;
        }
    }

    public void setScaleType(int scaleType) {
        videoView.setScaleType(scaleType);
    }

    /*
     * Progress updater
     */

    public void stopProgressUpdates() {
        // Clearing the flag as well as removing callbacks also stops a run that has already been
        // dequeued.
        progressRunning = false;
        handler.removeCallbacks(progressUpdater);
    }

    public static class ProgressUpdater implements Runnable {
        /**
         * A weak reference keeps a queued runnable from holding the view in memory.
         */
        public final WeakReference<xciptvPlayer> playerRef;

        public ProgressUpdater(xciptvPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void run() {
            xciptvPlayer player = playerRef.get();
            // Once the view is collected, the loop ends without reposting.
            if (player == null || player.getContext() == null) {
                return;
            }

            // Returning here ends the loop; only setSeeking(false) posts it again.
            if (!player.progressRunning || player.live) {
                return;
            }

            // While seeking, the update is skipped but the loop still reposts, so updates resume
            // by themselves.
            if (!player.seeking) {
                player.updateProgress(player.getCurrentPosition(), player.getBufferPercentage());
            }

            // Reposts through the player's own field, so stopProgressUpdates can remove this same
            // instance.
            player.handler.postDelayed(player.progressUpdater, 1000);
        }
    }
}
