/*
 * Wraps one MediaPlayer and one TextureRenderView. openVideo releases any old player, builds a new
 * one that reports every event to the inner PlayerListener, and prepares it asynchronously.
 * Because the texture surface and preparation can arrive in either order, the surface is attached
 * whenever both a player and a surface exist. Calls made before onPrepared are not passed to the
 * player: start is kept in shouldPlay and seekTo in seekWhenPrepared. Outside code hears about
 * preparation, completion and errors through the three listeners set with the setOn...Listener
 * methods.
 */
package com.synolix.xciptv.ijkplayer.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import lib.media.core.player.control.RenderView;
import lib.media.core.player.render.TextureRenderView;
import lib.media.core.player.util.PlayerLog;

/**
 * Plays a URL with the device's MediaPlayer into a TextureRenderView, as android.widget.VideoView does.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * setScaleType indexes this array, and each entry equals its index, so only 0 to 3 are
     * accepted; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ASPECT_RATIOS = {RenderView.AR_ASPECT_FIT_PARENT, RenderView.AR_ASPECT_FILL_PARENT,
            RenderView.AR_16_9_FIT_PARENT, RenderView.AR_4_3_FIT_PARENT};

    public RenderView renderView;
    public int currentAspectRatioIndex;
    public int currentAspectRatio = ASPECT_RATIOS[0];
    public MediaPlayer mediaPlayer;
    public Surface surface;
    /**
     * True only between onPrepared and the next release or error, and it guards the calls that
     * need a prepared player.
     */
    public boolean prepared;
    /**
     * Play intent kept across preparation: start sets it, pause clears it, and onPrepared starts
     * the player only if it is set.
     */
    public boolean shouldPlay;
    public boolean live;
    /**
     * Position in ms applied once the player is prepared; only values above 0 are used.
     */
    public int seekWhenPrepared;
    public int bufferPercentage;
    public PlayerListener playerListener = new PlayerListener();
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnErrorListener onErrorListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureRenderView textureRenderView = new TextureRenderView(context);
        textureRenderView.setSurfaceTextureListener(playerListener);
        // Centered with wrap_content so that the render view's own onMeasure decides its size.
        addView(textureRenderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        renderView = textureRenderView;
    }

    public void setVideoPath(String url) {
        openVideo(url, 0);
    }

    public void openVideo(String url, int startPositionMs) {
        // Releasing first means an earlier player stops and is dropped before a new URL opens.
        release();
        seekWhenPrepared = startPositionMs;
        bufferPercentage = 0;
        try {
            // A null or empty url takes the same error path as a failing setDataSource.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("no url");
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(playerListener);
            mediaPlayer.setOnCompletionListener(playerListener);
            mediaPlayer.setOnErrorListener(playerListener);
            mediaPlayer.setOnBufferingUpdateListener(playerListener);
            mediaPlayer.setOnVideoSizeChangedListener(playerListener);
            mediaPlayer.setDataSource(url);
            // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface
            // later.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            PlayerLog.e("Unable to open " + url + ": " + e);
            // mediaPlayer may be null here (empty url) or a partly set up player, and the error
            // listener receives whichever it is.
            playerListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void release() {
        // Cleared before releasing so the getters return 0 instead of calling a released player.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
        // Recorded even when not prepared, so that onPrepared starts playback later.
        shouldPlay = true;
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        shouldPlay = false;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int ms) {
        // Live streams ignore every seek, including one that would wait for preparation.
        if (live) {
            return;
        }
        if (prepared) {
            mediaPlayer.seekTo(ms);
        } else {
            seekWhenPrepared = ms;
        }
    }

    public int getDuration() {
        // Duration and position both read 0 until the player is prepared.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setScaleType(int scaleType) {
        // Keeps the chosen index and its ratio; the render view then measures itself again.
        currentAspectRatio = ASPECT_RATIOS[currentAspectRatioIndex = scaleType];
        renderView.setAspectRatio(currentAspectRatio);
    }

    public RenderView getRenderView() {
        return renderView;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Set before the outer listener runs, so that listener can already read duration and
            // position.
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // With prepared now true, seekTo goes straight to the player unless the view is live.
            if (seekWhenPrepared > 0) {
                seekTo(seekWhenPrepared);
            }
            if (shouldPlay) {
                mp.start();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            PlayerLog.e("Playback error " + what + ", " + extra);
            // Returning true tells MediaPlayer the error was handled, so it does not call
            // onCompletion as well.
            prepared = false;
            if (onErrorListener != null) {
                onErrorListener.onError(mp, what, extra);
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            renderView.setVideoSize(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // A new Surface wraps each texture that appears, and is attached at once if a player
            // exists.
            surface = new Surface(surfaceTexture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
            // The player is detached first so it no longer draws into the Surface being released;
            // returning true lets the TextureView release its SurfaceTexture.
            surface.release();
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    }
}
