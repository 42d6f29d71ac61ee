/*
 * Builds the player's control overlay: a top bar with a back button, a bottom bar with play/pause,
 * current and total time, a seek bar and a fullscreen toggle, plus a loading spinner and a tips
 * panel with one action button. Button clicks and tip actions are forwarded to the PlayerControl
 * given through setPlayerControl, and each such call is skipped while none is set. setState maps a
 * numeric state code onto the visibility of these views. animateControls runs a 250 ms fade
 * between progress 0 and 1, and a delayed HideRunnable on the shared handler calls it again after
 * each run toward 0.
 */
package com.synolix.xciptv.ijkplayer.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.player.ijk.listener.FadeUpdateListener;
import app.media.player.ijk.listener.FadeAnimatorListener;
import app.media.player.ijk.listener.SeekBarListener;

import com.synolix.multiv4.R;

import lib.media.core.player.control.PlayerControl;

import java.lang.ref.WeakReference;

/**
 * 视频播放器的控制Layout
 */
public class ControlLayout extends RelativeLayout {

    /**
     * Posted on the layout's handler to fire the auto-hide; it holds the layout only weakly, so a
     * pending post does not keep the view in memory after it is dropped.
     */
    public static class HideRunnable implements Runnable {

        public final WeakReference<ControlLayout> layoutRef;

        public HideRunnable(ControlLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void run() {
            ControlLayout layout = layoutRef.get();
            // Skips the fade when the layout was collected, or when cancelAutoHide cleared the
            // flag after this runnable was posted.
            if (layout != null && layout.getContext() != null && layout.autoHideEnabled) {
                layout.animateControls();
            }
        }
    }

    public FrameLayout topLayout;
    public ImageView backButton;
    public RelativeLayout bottomLayout;
    public ImageView playPauseButton;
    public TextView playPauseLabel;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public TextView totalTimeText;
    public ImageView fullscreenButton;
    public TextView fullscreenLabel;
    public ProgressBar loadingBar;
    public LinearLayout tipsLayout;
    public TextView tipsText;
    public TextView tipsButton;

    public int lastState;
    /**
     * Bound to the looper of the constructing thread, so the delayed hide runs there;
     * scheduleAutoHide and cancelAutoHide both use this one handler with the one hideRunnable
     * instance, which is what lets removeCallbacks find the pending post.
     */
    public Handler handler = new Handler();
    public HideRunnable hideRunnable;
    public ValueAnimator fadeAnimator;
    public int pixelOffset;
    /**
     * Read by animateControls to pick the fade direction: 0 leads to a 0→1 fade, any other value
     * to a 1→0 fade. Nothing in this class assigns it.
     */
    public float animationProgress;
    /**
     * True only between scheduleAutoHide and the next cancelAutoHide; HideRunnable checks it
     * before acting.
     */
    public boolean autoHideEnabled;
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    public boolean enabled = true;
    public PlayerControl playerControl;
    public boolean portrait = true;
    public int duration;

    public ControlLayout(Context context) {
        this(context, null);
    }

    public ControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.lib_player_layout_control, this);
        this.topLayout = view.findViewById(R.id.layout_player_top);
        this.backButton = view.findViewById(R.id.iv_player_back);
        this.bottomLayout = view.findViewById(R.id.layout_player_bottom);
        this.playPauseButton = view.findViewById(R.id.iv_player_play_pause);
        this.playPauseLabel = view.findViewById(R.id.tv_player_play_pause);
        this.currentTimeText = view.findViewById(R.id.tv_player_current);
        this.seekBar = view.findViewById(R.id.seek_player_progress);
        // Progress uses a 0–1000 scale rather than the default 0–100, independent of the media
        // duration.
        this.seekBar.setMax(1000);
        this.totalTimeText = view.findViewById(R.id.tv_player_total);
        this.fullscreenButton = view.findViewById(R.id.iv_player_fullscreen);
        this.fullscreenLabel = view.findViewById(R.id.tv_player_fullscreen);
        this.loadingBar = view.findViewById(R.id.prb_player_loading);
        this.tipsLayout = view.findViewById(R.id.layout_player_tips);
        this.tipsText = view.findViewById(R.id.tv_player_tips_text);
        this.tipsButton = view.findViewById(R.id.tv_player_tips_btn);

        // Child views may draw outside this layout's bounds and padding instead of being clipped
        // at its edges.
        setClipToPadding(false);
        setClipChildren(false);
        // One reusable animator serves every fade; animateControls only swaps its start and end
        // values between runs.
        this.fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.fadeAnimator.setDuration(250L);
        this.fadeAnimator.setInterpolator(new LinearInterpolator());
        this.animatorUpdateListener = new FadeUpdateListener(this);
        this.fadeAnimator.addUpdateListener(animatorUpdateListener);
        this.fadeAnimator.addListener(new FadeAnimatorListener(this));
        // Converts 42 dp to pixels as densityDpi / 160 × 42; for example, 480 dpi gives 3 × 42 =
        // 126 px, truncated to int.
        this.pixelOffset = (int) (((context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT) * 42.0F));
        this.hideRunnable = new HideRunnable(this);
        this.playPauseButton.setOnClickListener(clickListener);
        this.fullscreenButton.setOnClickListener(clickListener);
        this.backButton.setOnClickListener(clickListener);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    /**
     * 显示或者隐藏页面的元素
     */
    public final void animateControls() {
        // The update listener is detached before end(), so jumping a running fade to its final
        // value does not push that last frame into it; it is re-attached just before the new
        // start.
        if (fadeAnimator != null) {
            fadeAnimator.removeUpdateListener(animatorUpdateListener);
            fadeAnimator.end();
        }
        if (fadeAnimator != null) {
            // The direction comes from the progress left by the previous run; the fade toward 1
            // also switches the player into fullscreen mode.
            if (this.animationProgress == 0F) {
                if (playerControl != null) {
                    playerControl.setFullscreenMode(true);
                }
                fadeAnimator.setFloatValues(0.0F, 1.0F);
            } else {
                // Fading back toward 0 leaves fullscreen mode and arms the 5 s auto-hide, which
                // later calls this method again.
                if (playerControl != null) {
                    playerControl.setFullscreenMode(false);
                }
                fadeAnimator.setFloatValues(1.0F, 0.0F);
                scheduleAutoHide();
            }
            fadeAnimator.addUpdateListener(this.animatorUpdateListener);
            fadeAnimator.start();
        }
    }

    /**
     * 如果不想自动隐藏，则可以调用该方法
     */
    public final void cancelAutoHide() {
        autoHideEnabled = false;
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * 自动隐藏
     */
    public final void scheduleAutoHide() {
        // Cancelling first keeps at most one pending hide, so each call restarts the 5 s countdown
        // instead of stacking posts.
        cancelAutoHide();
        autoHideEnabled = true;
        handler.postDelayed(hideRunnable, 5000L);
    }

    public void setPlayerControl(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    /**
     * Shared by the play/pause, fullscreen and back buttons and told apart by view id; the
     * fullscreen and back buttons both call toggleOrientation.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id != R.id.iv_player_play_pause) {
                if (id == R.id.iv_player_fullscreen) {
                    if (playerControl != null) {
                        playerControl.toggleOrientation();
                    }
                } else if (id == R.id.iv_player_back) {
                    if (playerControl != null) {
                        playerControl.toggleOrientation();
                    }
                }
            } else {
                if (playerControl == null) {
                    return;
                }
                // The branch follows isPlaying() as read before the call, and the drawable and
                // label are set right after pause or start rather than from a later callback.
                if (playerControl.isPlaying()) {
                    playerControl.pause();
                    playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.lib_player_ic_pause));
                    playPauseLabel.setText(R.string.xc_lib_player_play);
                } else {
                    playerControl.start();
                    playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.lib_player_ic_loading));
                    playPauseLabel.setText(R.string.xc_lib_player_pause);
                }
            }
        }
    };

    /**
     * Maps a state code onto the views: 0 shows only the spinner, 1 shows the player with its
     * controls, and 2, 3 and 4 show the tips panel with an action (continue on a mobile network,
     * replay after the end, retry after a failure). Any other code leaves every view as it was.
     */
    public void setState(int state) {
        if (state == 0) {
            setLoadingTipsVisibility(View.VISIBLE, View.GONE, View.GONE);
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE);
        } else if (state == 1) {
            setLoadingTipsVisibility(View.GONE, View.GONE, View.VISIBLE);
            // Seek-related controls stay INVISIBLE, keeping their layout space, when there is no
            // PlayerControl or the stream is live; the fullscreen button and label are shown in
            // this state either way.
            setControlsVisibility(playerControl != null && !playerControl.isLive() ? View.VISIBLE : View.INVISIBLE, View.VISIBLE);
        } else if (state == 2) {
            setLoadingTipsVisibility(View.GONE, View.VISIBLE, View.GONE);
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE);
            showTips(getResources().getString(R.string.xc_lib_player_mobile_network_continue), getResources().getString(R.string.xc_lib_player_continue_playing),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setLoadingTipsVisibility(View.GONE, View.GONE, View.VISIBLE);
                            setControlsVisibility(playerControl != null && !playerControl.isLive() ? View.VISIBLE : View.INVISIBLE, View.VISIBLE);
                            if (playerControl != null) {
                                // The mobile network is allowed before start, so the permission is
                                // already in place when playback resumes.
                                playerControl.allowMobileNetwork();
                                playerControl.start();
                            }
                        }
                    });
        } else if (state == 3) {
            setLoadingTipsVisibility(View.GONE, View.VISIBLE, View.GONE);
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE);
            showTips(getResources().getString(R.string.xc_lib_player_play_end_replay), getResources().getString(R.string.xc_lib_player_replay), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replays the URL the player already holds; only the spinner becomes visible,
                    // and the controls keep the INVISIBLE state set when this tip appeared.
                    setLoadingTipsVisibility(View.VISIBLE, View.GONE, View.GONE);
                    if (playerControl != null) {
                        playerControl.playUrl(playerControl.getUrl());
                    }
                }
            });
        } else if (state == 4) {
            setLoadingTipsVisibility(View.GONE, View.VISIBLE, View.GONE);
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE);
            showTips(getResources().getString(R.string.xc_lib_player_play_failed_retry), getResources().getString(R.string.xc_lib_player_retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLoadingTipsVisibility(View.VISIBLE, View.GONE, View.GONE);
                    if (playerControl != null) {
                        playerControl.playUrl(playerControl.getUrl());
                    }
                }
            });
        }
    }

    /**
     * The third value reaches the player view only through PlayerControl, so with no controller
     * set only the spinner and the tips panel change.
     */
    public final void setLoadingTipsVisibility(int loadingVisibility, int tipsVisibility, int playerVisibility) {
        loadingBar.setVisibility(loadingVisibility);
        tipsLayout.setVisibility(tipsVisibility);
        if (playerControl != null) {
            playerControl.setPlayerVisibility(playerVisibility);
        }
    }

    /**
     * The first value covers play/pause with its label, both time labels and the seek bar; the
     * second covers the fullscreen button and its label.
     */
    public final void setControlsVisibility(int viewVisibility, int fullscreenVisibility) {
        playPauseButton.setVisibility(viewVisibility);
        playPauseLabel.setVisibility(viewVisibility);
        currentTimeText.setVisibility(viewVisibility);
        seekBar.setVisibility(viewVisibility);
        totalTimeText.setVisibility(viewVisibility);
        fullscreenButton.setVisibility(fullscreenVisibility);
        fullscreenLabel.setVisibility(fullscreenVisibility);
    }

    public final void showTips(String tips, String btnText, View.OnClickListener listener) {
        tipsLayout.setVisibility(View.VISIBLE); // 重新设置需要显示根布局
        tipsText.setText(tips);
        tipsText.setVisibility(View.VISIBLE);
        tipsButton.setText(btnText);
        tipsButton.setVisibility(View.VISIBLE);
        // The listener is replaced on each call, so only the action of the most recent tip state
        // can run.
        tipsButton.setOnClickListener(listener);
    }
}
