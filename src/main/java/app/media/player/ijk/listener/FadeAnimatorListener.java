package app.media.player.ijk.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.synolix.xciptv.ijkplayer.ui.ControlLayout;

/**
 * Shows the bars when they start to slide in and removes them once they slid out.
 */
public class FadeAnimatorListener extends AnimatorListenerAdapter {

    public final ControlLayout layout;

    public FadeAnimatorListener(ControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // animateControls shows the bars when they are not in place
        if (layout.animationProgress != 0.0F) {
            layout.bottomLayout.setVisibility(View.VISIBLE);
            if (!layout.portrait) {
                layout.topLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (layout.animationProgress == 1.0F) {
            layout.topLayout.setVisibility(View.GONE);
            layout.bottomLayout.setVisibility(View.GONE);
        }
    }
}
