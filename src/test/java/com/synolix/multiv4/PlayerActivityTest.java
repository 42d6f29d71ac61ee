/*
 * Runs PlayerActivity under Robolectric and checks what its player shows and does. The shadow
 * media player plays the registered media, a shadow connectivity manager supplies the network, and
 * the paused main looper supplies time. Each test first registers media and network state, then
 * calls start, which builds the activity from an intent and keeps its player and control layout in
 * fields for the assertions. Nothing scheduled moves until idle advances the looper clock, so
 * prepares, progress updates, animations and hide timers happen only inside those calls, and each
 * test sizes its waits to them.
 */
package com.synolix.multiv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.synolix.xciptv.ijkplayer.media.IjkVideoView;
import com.synolix.xciptv.ijkplayer.ui.ControlLayout;
import com.synolix.xciptv.ijkplayer.ui.TouchLayout;
import com.synolix.xciptv.ijkplayer.xciptvPlayer;

import java.time.Duration;

import lib.media.core.player.control.BackListener;
import lib.media.core.player.control.RenderView;
import lib.media.core.player.util.PlayerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * The shadow media player matches media info by this data source, so a test must register it
     * with playable before start or playback fails.
     */
    static final String URL = "http://tv.example/channel.m3u8";
    /**
     * This is the preparation delay of every registered media, so idling this long after start
     * brings the player to prepared and playing.
     */
    static final int PREPARE_MS = 1000;

    ActivityController<PlayerActivity> controller;
    xciptvPlayer player;
    ControlLayout control;

    /**
     * Registers the duration and prepare delay for url; a URL without this, as in the first start
     * of the failure test, ends in the failure tips.
     */
    static void playable(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, PREPARE_MS));
    }

    /**
     * Sets an active, connected Wi-Fi network; a test that skips it gets the mobile network prompt
     * instead of playback, as the mobile network test checks.
     */
    static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task and frame due in that
     * span.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A null url leaves the intent without data, which ends in the failure tips. setup drives the
     * activity to visible, so loading has already begun when it returns, and player and control
     * are set only after this call.
     */
    void start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        if (url != null) {
            intent.setData(Uri.parse(url));
        }
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        player = controller.get().player;
        control = player.controlLayout;
    }

    /**
     * Robolectric's window session leaves the window's pending configuration empty, so at each relayout (each system
     * UI change) the window takes it as changed and hands the views their configuration again; a device does not.
     */
    void settleWindow() {
        // ViewRootImpl and both fields are hidden from the SDK, hence the reflection.
        Object root = controller.get().getWindow().getDecorView().getViewRootImpl();
        Object reported = ReflectionHelpers.getField(root, "mLastReportedMergedConfiguration");
        // Copying the last reported merged configuration into the pending one makes the next
        // relayout see no change, so later system bar changes don't redeliver the configuration.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(root, "mPendingMergedConfiguration"), "setTo",
                ReflectionHelpers.ClassParameter.from(reported.getClass(), reported));
    }

    /** starts a 10 minute video on Wi-Fi and lets it play until prepared */
    void startPlaying() {
        wifi();
        playable(URL, 600000);
        start(URL);
        // Returns only after the prepare delay, so the player is already playing.
        idle(PREPARE_MS);
    }

    void rotate(String qualifier) {
        // A leading plus makes Robolectric apply the qualifier on top of the current ones; the 50
        // ms idle lets the new layout run before settleWindow records its configuration.
        RuntimeEnvironment.setQualifiers(qualifier);
        controller.configurationChange();
        idle(50);
        settleWindow();
    }

    static void touch(View view, int action, float x, float y, long downTime, long eventTime) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        // Dispatch runs synchronously, so the event is recycled as soon as the call returns.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void drag(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x1, y1, now, now);
        // A single move jumps straight to the end point 100 ms after down, and up follows 100 ms
        // later at that point.
        touch(view, MotionEvent.ACTION_MOVE, x2, y2, now, now + 100);
        touch(view, MotionEvent.ACTION_UP, x2, y2, now, now + 200);
    }

    static void tap(View view, long downTime) {
        // Down and up are 50 ms apart at a fixed point; the double tap in the gesture test is two
        // of these 150 ms apart.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100, downTime, downTime);
        touch(view, MotionEvent.ACTION_UP, 100, 100, downTime, downTime + 50);
    }

    void assertTips(String text, String button) {
        assertEquals(View.VISIBLE, control.tipsLayout.getVisibility());
        assertEquals(text, control.tipsText.getText().toString());
        assertEquals(button, control.tipsButton.getText().toString());
    }

    @Test
    public void startShowsThePlayerLoadingThenPlayingTheIntentUrl() {
        wifi();
        playable(URL, 600000);
        start(URL);

        // Before any idling, the player is the first content child with the intent URL, the
        // loading bar shows and the seek bar is hidden; the prepare delay swaps those states.
        assertSame(player, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(URL, player.getUrl());
        assertEquals(View.VISIBLE, control.loadingBar.getVisibility());
        assertEquals(View.INVISIBLE, control.seekBar.getVisibility());
        assertFalse(player.isPlaying());

        idle(PREPARE_MS);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, control.loadingBar.getVisibility());
        assertEquals(View.GONE, control.tipsLayout.getVisibility());
        assertEquals(View.VISIBLE, control.seekBar.getVisibility());
    }

    @Test
    public void mobileNetworkAsksFirstAndContinuePlays() {
        // wifi is not called here, so the prepared player waits on the mobile network prompt until
        // its button is clicked.
        playable(URL, 600000);
        start(URL);
        idle(PREPARE_MS);

        assertFalse(player.isPlaying());
        assertTips("You are on a mobile network. Continue?", "Continue playing");

        control.tipsButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, control.tipsLayout.getVisibility());
        assertEquals(View.VISIBLE, control.seekBar.getVisibility());
    }

    @Test
    public void completionShowsReplayWhichPlaysAgain() {
        wifi();
        // With a 2000 ms duration, prepare plus 2000 ms reaches completion, which stops progress
        // updates and offers a replay that prepares again behind the loading bar.
        playable(URL, 2000);
        start(URL);
        idle(PREPARE_MS + 2000);

        assertFalse(player.isPlaying());
        assertFalse(player.progressRunning);
        assertTips("Playback ended", "Replay");

        control.tipsButton.performClick();
        assertEquals(View.VISIBLE, control.loadingBar.getVisibility());
        idle(PREPARE_MS);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, control.tipsLayout.getVisibility());
    }

    @Test
    public void failuresShowRetryWhichPlaysTheUrlOnceItIsPlayable() {
        wifi();
        // Started before any media info is registered, so the first attempt fails at once.
        start(URL);
        assertTips("Playback failed", "Retry");

        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600000, PREPARE_MS);
        // The error is due 500 ms into playback with what 1 and extra 0; registering it before the
        // retry click makes the retry use this info.
        info.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), info);
        control.tipsButton.performClick();
        idle(PREPARE_MS);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, control.tipsLayout.getVisibility());

        // 600 ms passes the 500 ms error point, which stops progress and brings back the retry
        // tips.
        idle(600);
        assertFalse(player.progressRunning);
        assertTips("Playback failed", "Retry");
    }

    @Test
    public void startWithoutUrlFails() {
        start(null);
        assertTips("Playback failed", "Retry");
    }

    @Test
    public void playPauseButtonTogglesPlaybackAndIcon() {
        startPlaying();

        // Each click flips playback, and the icon resource and label are checked after each flip.
        control.playPauseButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.lib_player_ic_pause, shadowOf(control.playPauseButton.getDrawable()).getCreatedFromResId());
        assertEquals("Play", control.playPauseLabel.getText().toString());

        control.playPauseButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.lib_player_ic_loading, shadowOf(control.playPauseButton.getDrawable()).getCreatedFromResId());
        assertEquals("Pause", control.playPauseLabel.getText().toString());
    }

    @Test
    public void progressFollowsPlaybackEverySecond() {
        startPlaying();
        // The time text shows whole seconds, 00:03. The seek bar counts thousandths of the
        // duration, so 3000 to 3500 ms of 600000 gives 5 to 5.8, truncated to 5.
        idle(3500);

        assertEquals("00:03", control.currentTimeText.getText().toString());
        assertEquals("10:00", control.totalTimeText.getText().toString());
        assertEquals(5, control.seekBar.getProgress());
        idle(1000);
        assertEquals("00:04", control.currentTimeText.getText().toString());
    }

    @Test
    public void seekBarDragShowsTheTargetAndSeeksOnRelease() {
        startPlaying();
        idle(1300);
        View bar = control.seekBar;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down at the middle and a move to three quarters of the width, with no up yet, leave the
        // drag in progress.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, now, now);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.75f, y, now, now + 100);

        // Converts the bar's thousandths back to ms of the 600000 duration; three quarters of the
        // width must land past the 300000 middle.
        int target = (int) (control.seekBar.getProgress() / 1000f * 600000);
        assertTrue(target > 300000);
        assertTrue(player.seeking);
        assertEquals(PlayerUtils.formatTime(target), control.currentTimeText.getText().toString());

        // Only the release seeks: 10 ms later seeking is off and the position is within 10 ms of
        // the target, and 290 ms after that the time text follows the position again.
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.75f, y, now, now + 200);
        idle(10);
        assertFalse(player.seeking);
        assertEquals(target, player.getCurrentPosition(), 10);
        idle(290);
        assertEquals(PlayerUtils.formatTime(player.getCurrentPosition()), control.currentTimeText.getText().toString());
    }

    @Test
    public void tapTogglesControlsAndSystemBarsWhichHideAfterFiveSeconds() {
        startPlaying();
        rotate("+land");
        TouchLayout touchLayout = player.touchLayout;
        int flags = controller.get().getWindow().getAttributes().flags;
        // After the rotation the system bars are already hidden, so FLAG_FULLSCREEN is set before
        // any tap.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // One tap hides the controls; by 600 ms the slide has reached 1 and FadeAnimatorListener
        // has set both bars GONE.
        tap(touchLayout, SystemClock.uptimeMillis());
        idle(300 + 300);
        assertEquals(1f, control.animationProgress, 0f);
        assertEquals(View.GONE, control.bottomLayout.getVisibility());
        assertEquals(View.GONE, control.topLayout.getVisibility());

        // A second tap shows the system bars within 300 ms and pads the control layout below the
        // status bar, and the top bar turns visible as the slide starts back toward 0.
        tap(touchLayout, SystemClock.uptimeMillis());
        idle(300);
        flags = controller.get().getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(control.getPaddingTop() > 0);
        assertEquals(View.VISIBLE, control.topLayout.getVisibility());
        idle(300);
        assertEquals(0f, control.animationProgress, 0f);
        assertEquals(View.VISIBLE, control.bottomLayout.getVisibility());

        // Left alone for 5000 ms, the controls hide again and so do the system bars, whose padding
        // drops back to 0.
        idle(5000);
        assertEquals(View.GONE, control.bottomLayout.getVisibility());
        flags = controller.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0, control.getPaddingTop());
    }

    @Test
    public void dragsSeekAndSetVolumeAndBrightnessAndDoubleTapChangesRatio() {
        startPlaying();
        rotate("+land");
        TouchLayout touchLayout = player.touchLayout;
        int width = touchLayout.getWidth();
        int height = touchLayout.getHeight();

        int position = player.getCurrentPosition();
        // A horizontal drag over half the width moves the position by 300000 ms, half the
        // duration, and leaves the hidden seek overlay showing that target at 50.
        drag(touchLayout, 10, height / 2f, 10 + width / 2f, height / 2f);
        idle(10);
        assertEquals(View.GONE, touchLayout.seekLayout.getVisibility());
        assertEquals(position + 300000, player.getCurrentPosition(), 50);
        assertEquals(PlayerUtils.formatTime(position + 300000), touchLayout.seekText.getText().toString());
        assertEquals(50, touchLayout.seekProgress.getProgress());

        AudioManager audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5 so the change is measurable: a drag up by half the height at the
        // right edge raises it by 7 steps.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        drag(touchLayout, width - 10, height - 10f, width - 10, height - 10 - height / 2f);
        assertEquals(5 + 7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The same drag at the left edge, by a quarter of the height, sets the window brightness
        // to 0.75.
        drag(touchLayout, 10, height - 10f, 10, height - 10 - height / 4f);
        assertEquals(0.75f, controller.get().getWindow().getAttributes().screenBrightness, 0.01f);

        long now = SystemClock.uptimeMillis();
        // Two taps 150 ms apart form a double tap, moving the aspect ratio index from 0 to 1.
        tap(touchLayout, now);
        tap(touchLayout, now + 150);
        assertEquals(1, player.videoView.currentAspectRatioIndex);
    }

    @Test
    public void fullscreenAndBackButtonsToggleOrientationAndRotationLaysOutThePlayer() {
        startPlaying();
        PlayerActivity activity = controller.get();

        // The button only requests landscape, and the configuration changes at rotate; the ratio
        // toggled before rotating is back at index 0 after it.
        control.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.toggleAspectRatio();
        rotate("+land");
        assertEquals(View.VISIBLE, control.topLayout.getVisibility());
        assertEquals(View.VISIBLE, player.touchLayout.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0, player.videoView.currentAspectRatioIndex);
        assertEquals("Exit", control.fullscreenLabel.getText().toString());
        idle(5000);
        assertEquals(View.GONE, control.bottomLayout.getVisibility());

        // Back in landscape requests portrait. After rotating, the top bar and touch layout are
        // gone, the bottom bar shows, and the window leaves fullscreen with no system UI flags
        // set, not even the layout flags.
        control.backButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate("+port");
        assertEquals(View.GONE, control.topLayout.getVisibility());
        assertEquals(View.VISIBLE, control.bottomLayout.getVisibility());
        assertEquals(View.GONE, player.touchLayout.getVisibility());
        assertEquals("Full", control.fullscreenLabel.getText().toString());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void liveStreamHasNoSeekControlsNoProgressAndCannotPauseOrSeek() {
        wifi();
        playable(URL, 600000);
        start(URL);
        // setLive is called before the prepare delay ends, so playback starts as live.
        player.setLive(true);
        idle(PREPARE_MS + 2000);

        assertTrue(player.isPlaying());
        assertEquals(View.INVISIBLE, control.seekBar.getVisibility());
        assertEquals(View.INVISIBLE, control.currentTimeText.getVisibility());
        assertEquals(View.INVISIBLE, control.totalTimeText.getVisibility());
        assertEquals(View.INVISIBLE, control.playPauseLabel.getVisibility());
        // After 2000 ms of playback the time text still reads 00:00, so live playback shows no
        // progress.
        assertEquals("00:00", control.currentTimeText.getText().toString());
        assertFalse(player.canPause() || player.canSeekBackward() || player.canSeekForward());

        rotate("+land");
        TouchLayout touchLayout = player.touchLayout;
        // The position is read after the rotation; neither the drag nor a direct seekTo moves it
        // by more than 10 ms.
        int position = player.getCurrentPosition();
        drag(touchLayout, 10, touchLayout.getHeight() / 2f, 10 + touchLayout.getWidth() / 2f, touchLayout.getHeight() / 2f);
        player.seekTo(position + 100000);
        idle(10);
        assertEquals(position, player.getCurrentPosition(), 10);
    }

    @Test
    public void aspectRatioCyclesAndTheRenderViewFollows() {
        startPlaying();
        IjkVideoView videoView = player.videoView;
        // Reports a 1000 by 500 video, 2:1, directly to the listener, with no player passed.
        videoView.playerListener.onVideoSizeChanged(null, 1000, 500);
        idle(50);
        View render = (View) videoView.getRenderView();
        int width = videoView.getWidth();
        // Fit gives the 2:1 video the full width and half of it in height, so a 1000 pixel wide
        // view yields a 500 pixel high render.
        assertEquals(width, render.getWidth());
        assertEquals(width / 2, render.getHeight());

        // Ratios cycle fit, fill, 16:9, 4:3 and back to fit; fill keeps 2:1 at the full height, so
        // the render is twice as wide as the view is high.
        assertEquals(RenderView.AR_ASPECT_FILL_PARENT, player.toggleAspectRatio());
        idle(50);
        assertEquals(videoView.getHeight(), render.getHeight());
        assertEquals(videoView.getHeight() * 2, render.getWidth());
        assertEquals(RenderView.AR_16_9_FIT_PARENT, player.toggleAspectRatio());
        idle(50);
        assertEquals(width * 9 / 16, render.getHeight());
        assertEquals(RenderView.AR_4_3_FIT_PARENT, player.toggleAspectRatio());
        idle(50);
        assertEquals(width * 3 / 4, render.getHeight());
        assertEquals(RenderView.AR_ASPECT_FIT_PARENT, player.toggleAspectRatio());

        // setScaleType goes straight to mode 2, 16:9 fit, without cycling.
        player.setScaleType(2);
        idle(50);
        assertEquals(width * 9 / 16, render.getHeight());
    }

    @Test
    public void snapshotIsTheRenderViewsFrame() throws Exception {
        startPlaying();
        TextureView render = (TextureView) player.videoView.getRenderView();
        // The render is a TextureView, given a SurfaceTexture so it has a surface to copy a frame
        // from.
        render.setSurfaceTexture(new SurfaceTexture(0));

        Bitmap bitmap = player.getSnapShot();
        assertNotNull(bitmap);
        assertEquals(render.getWidth(), bitmap.getWidth());
    }

    @Test
    public void backCallsTheBackListener() {
        startPlaying();
        // The one-element array lets the anonymous listener set a flag that the test reads.
        final boolean[] called = {false};
        player.listener = new BackListener() {
            @Override
            public void onBack() {
                called[0] = true;
            }
        };
        player.notifyBack();
        assertTrue(called[0]);
    }
}
