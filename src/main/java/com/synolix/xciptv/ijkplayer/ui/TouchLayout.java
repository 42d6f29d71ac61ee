/*
 * Turns touches on the video area into player gestures: a horizontal drag scrubs the position, a
 * vertical drag on the right half changes the music-stream volume and one on the left half changes
 * window brightness, a single tap toggles the controls and a double tap toggles the aspect ratio.
 * Every event goes first to a GestureDetector driving GestureHandler, whose onScroll locks the
 * gesture type once movement passes the touch slop and updates one of three overlay panels. On
 * finger up, onTouch hides the panels, clears the saved start values and commits any pending seek.
 */
package com.synolix.xciptv.ijkplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synolix.multiv4.R;

import lib.media.core.player.control.PlayerControl;
import lib.media.core.player.util.PlayerUtils;

/**
 * 视频播放器的触屏Layout
 */
public class TouchLayout extends FrameLayout implements View.OnTouchListener {
    public LinearLayout brightnessLayout;
    public ProgressBar brightnessProgress;
    public LinearLayout volumeLayout;
    public ProgressBar volumeProgress;
    public LinearLayout seekLayout;
    public ProgressBar seekProgress;
    public TextView seekText;
    public Activity activity;
    public GestureDetector gestureDetector;
    /**
     * Set once a scroll passes the touch slop and locks the gesture type; cleared on every new
     * down and after a committed seek.
     */
    public boolean gestureStarted;
    public PlayerControl playerControl;
    public GestureListener gestureListener;
    public AudioManager audioManager;
    public int screenWidth;
    public int touchSlop;
    /**
     * A value of -1 means no start value has been read yet for the current drag; both fields go
     * back to -1 on finger up.
     */
    public float startBrightness = -1.0F;
    public int startVolume = -1;
    public boolean horizontalSeek;
    public boolean rightSideGesture;
    public int duration;
    public int seekStartPosition;
    public int seekTargetPosition = -1;
    public int maxVolume;
    /**
     * Overlay modes for setAdjustMode; any other value hides all three panels.
     */
    public int modeSeek = 0;
    public int modeBrightness = 1;
    public int modeVolume = 2;

    public TouchLayout(Context context) {
        super(context);
        initViews(context);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // The view must be created with an Activity context, or this cast throws
        // ClassCastException.
        this.activity = (Activity) context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View view = LayoutInflater.from(context).inflate(R.layout.lib_player_layout_touch, this);
        this.seekLayout = view.findViewById(R.id.llyt_player_adj_prg);
        this.brightnessLayout = view.findViewById(R.id.llyt_player_adj_brightness);
        this.volumeLayout = view.findViewById(R.id.llyt_player_adj_volume);
        this.seekText = view.findViewById(R.id.tv_player_adj_prg);
        this.seekProgress = view.findViewById(R.id.prb_player_adj_prg);
        this.brightnessProgress = view.findViewById(R.id.prb_player_adj_brightness);
        this.volumeProgress = view.findViewById(R.id.prb_player_adj_volume);

        // the screen size is cached in PlayerUtils and measured only when not known yet
        if (PlayerUtils.screenWidth <= 0 || PlayerUtils.screenHeight <= 0) {
            // Measured through the Activity's default display and stored in the shared PlayerUtils
            // fields, so later instances reuse it.
            DisplayMetrics metrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (metrics.widthPixels != PlayerUtils.screenWidth) {
                PlayerUtils.screenWidth = metrics.widthPixels;
                PlayerUtils.screenHeight = metrics.heightPixels;
            }
        }
        // In this class the width only splits the screen into a left (brightness) half and a right
        // (volume) half.
        this.screenWidth = PlayerUtils.screenWidth;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        this.gestureDetector = new GestureDetector(context, new GestureHandler());
        // Being clickable makes the view consume the down event, so it keeps receiving the move
        // and up events of the same touch.
        view.setClickable(true);
        view.setOnTouchListener(this);
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Events the detector consumes stop here; scrolls are not consumed because onScroll
        // returns the default false, so the up event of a drag still reaches the cleanup below.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            int action = event.getAction();
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // View.GONE matches none of the three mode values, so every overlay panel is
                // hidden.
                setAdjustMode(View.GONE);
                this.startVolume = -1;
                this.startBrightness = -1.0f;
                // A seek is committed only for a locked horizontal drag on a non-live stream,
                // using the last clamped target from onScroll.
                if (gestureStarted && horizontalSeek && playerControl != null && !playerControl.isLive()) {
                    playerControl.seekTo(seekTargetPosition);
                    playerControl.setSeeking(false);
                    gestureStarted = false;
                }
            }
            return false;
        }
    }

    public void setPlayerControl(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    public void setOnGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        /**
         * Each new touch unlocks the gesture type and notifies the optional listener.
         */
        public boolean onDown(MotionEvent motionEvent) {
            gestureStarted = false;
            if (gestureListener != null) {
                gestureListener.onGestureStart();
            }
            return super.onDown(motionEvent);
        }

        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            // Offsets are measured from the down point rather than per move, so each target is
            // computed afresh from the start values instead of being accumulated.
            float xDown = downEvent.getX();
            float yDown = downEvent.getY();
            float deltaX = xDown - moveEvent.getX();
            float deltaY = yDown - moveEvent.getY();
            // The type is fixed by the first move that exceeds the slop on either axis and holds
            // for the rest of the drag; a tie counts as horizontal.
            if (!gestureStarted && (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop)) {
                horizontalSeek = Math.abs(deltaX) >= Math.abs(deltaY);
                rightSideGesture = xDown > (screenWidth * 0.5f); // 音量和亮度用
                gestureStarted = true;
                if (horizontalSeek && playerControl != null) { // 进度
                    // Start position and duration are captured once, and the player is marked as
                    // seeking until finger up.
                    seekStartPosition = playerControl.getCurrentPosition(); // 视频当前进度
                    duration = playerControl.getDuration(); // 视频总时长
                    playerControl.setSeeking(true);
                }
            }
            if (gestureStarted) {
                if (horizontalSeek) { // 进度
                    float deltaPercentage = -deltaX / getWidth();
                    if (playerControl != null && !playerControl.isLive()) {
                        setAdjustMode(modeSeek);

                        // For example, a 1000 px wide view dragged 250 px right gives 0.25; with
                        // duration 600000 and start 100000 the target is 100000 + 150000 = 250000,
                        // then clamped to 0..duration.
                        seekTargetPosition = (int) (seekStartPosition + duration * deltaPercentage);

                        // 检查合法性
                        seekTargetPosition = Math.min(seekTargetPosition, duration);
                        seekTargetPosition = Math.max(seekTargetPosition, 0);

                        // The overlay percent for that example is 250000 / 600000 × 100, truncated
                        // to 41. With duration 0, the target clamps to 0 and 0/0 is NaN, which the
                        // int cast turns into 0.
                        seekProgress.setProgress((int) ((seekTargetPosition*1.0 / duration) * 100));
                        seekText.setText(PlayerUtils.formatTime(seekTargetPosition));
                        playerControl.updateProgress(seekTargetPosition, 0);
                    }
                } else { // 音量和亮度
                    // deltaY is the down position minus the current one, so swiping up gives a
                    // positive fraction and raises the value; the full view height spans the whole
                    // range.
                    float deltaPercentage = deltaY / getHeight();
                    if (rightSideGesture) { // 音量
                        setAdjustMode(modeVolume);
                        // The system volume is read only on the first move of the drag and floored
                        // at 0.
                        if (startVolume == -1) {
                            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (startVolume < 0) {
                                startVolume = 0;
                            }
                        }

                        // For example, a 1000 px tall view swiped up 500 px gives 0.5; with
                        // maxVolume 15 that adds (int) 7.5 = 7 steps to the start volume, and the
                        // result is clamped to 0..maxVolume.
                        int newVolume = (int) (deltaPercentage * maxVolume) + startVolume;
                        newVolume = Math.min(newVolume, maxVolume);
                        newVolume = Math.max(newVolume, 0);

                        // With flags 0 the stream volume changes without showing the system volume
                        // UI or playing a sound.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                        volumeProgress.setProgress((int) ((newVolume*1.0 / maxVolume) * 100));
                    } else { // 亮度
                        setAdjustMode(modeBrightness);
                        // A window brightness of 0 or below, including the negative "use system
                        // setting" value, starts the drag at 0.5, and a tiny positive value is
                        // raised to 0.01.
                        if (startBrightness < 0f) {
                            startBrightness = activity.getWindow().getAttributes().screenBrightness;
                            if (startBrightness <= 0.00f) {
                                startBrightness = 0.50f;
                            } else if (startBrightness < 0.01f) {
                                startBrightness = 0.01f;
                            }
                        }
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // The window value is clamped to 0.01..1.0, so dragging down never sets it
                        // to 0.
                        layoutParams.screenBrightness = startBrightness + deltaPercentage;
                        if (layoutParams.screenBrightness > 1.0f) {
                            layoutParams.screenBrightness = 1.0f;
                        } else if (layoutParams.screenBrightness < 0.01f) {
                            layoutParams.screenBrightness = 0.01f;
                        }
                        brightnessProgress.setProgress((int) (layoutParams.screenBrightness * 100));
                        activity.getWindow().setAttributes(layoutParams);
                    }
                }
            }
            return super.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }

        /**
         * Fires only after a second tap is ruled out, so a double tap does not also toggle the
         * controls.
         */
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (playerControl != null) {
                playerControl.toggleControls();
                return true;
            } else {
                return super.onSingleTapConfirmed(e);
            }
        }

        /**
         * Consumes the double tap even when no controller is set.
         */
        public boolean onDoubleTap(MotionEvent e) {
            if (playerControl != null) {
                playerControl.toggleAspectRatio();
            }
            return true;
        }
    }

    /**
     * Called on the down event of every touch, before any gesture type is known.
     */
    public interface GestureListener {
        void onGestureStart();
    }

    /**
     * Shows the one panel whose mode matches and hides the other two.
     */
    public final void setAdjustMode(int mode) {
        seekLayout.setVisibility(mode == modeSeek ? VISIBLE : GONE);
        brightnessLayout.setVisibility(mode == modeBrightness ? VISIBLE : GONE);
        volumeLayout.setVisibility(mode == modeVolume ? VISIBLE : GONE);
    }
}
