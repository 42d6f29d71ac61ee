/*
 * Stores the video size and aspect mode, and each change requests a new layout. onMeasure then
 * shrinks or grows one side of the offered size to match a ratio. Until the video size is known,
 * the view takes the whole offered size.
 */
package lib.media.core.player.render;

import android.content.Context;
import android.view.TextureView;

import lib.media.core.player.control.RenderView;

/**
 * TextureView that measures itself to the video's size under the current aspect ratio.
 */
public class TextureRenderView extends TextureView implements RenderView {

    public int videoWidth;
    public int videoHeight;
    public int aspectRatio = AR_ASPECT_FIT_PARENT;

    public TextureRenderView(Context context) {
        super(context);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // If any of the four sizes is zero, the offered size is kept as it is, which also avoids
        // dividing by zero.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            float ratio;
            if (aspectRatio == AR_16_9_FIT_PARENT) {
                ratio = 16.0F / 9.0F;
            } else if (aspectRatio == AR_4_3_FIT_PARENT) {
                ratio = 4.0F / 3.0F;
            } else {
                ratio = (float) videoWidth / videoHeight;
            }
            // fit: the side that is too long for the view shrinks; fill: the other side grows
            boolean wider = ratio > (float) width / height;
            // Example: a 4:3 video under fit in 1920x1080 is not wider, so the width becomes 1080
            // × 1.333 = 1440; under fill it takes the other branch, and the height becomes 1920 /
            // 1.333 = 1440.
            if (wider == (aspectRatio == AR_ASPECT_FILL_PARENT)) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }
}
