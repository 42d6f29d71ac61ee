package app.media.player.ijk.listener;

import android.animation.ValueAnimator;

import com.synolix.xciptv.ijkplayer.ui.ControlLayout;

/**
 * Slides the top bar up and the bottom bar down as the controls fade out (0 in place, 1 out of sight).
 */
public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlLayout layout;

    public FadeUpdateListener(ControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        layout.animationProgress = value;
        int offset = (int) (layout.pixelOffset * value);
        layout.topLayout.scrollTo(0, offset);
        layout.bottomLayout.scrollTo(0, -offset);
    }
}
