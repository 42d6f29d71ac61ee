package lib.media.core.player.control;

/**
 * The view the video is drawn on, sized to the video under an aspect ratio.
 */
public interface RenderView {

    /** fit inside the view, keeping the video's shape */
    int AR_ASPECT_FIT_PARENT = 0;
    /** fill the view, keeping the video's shape (cropped) */
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_16_9_FIT_PARENT = 2;
    int AR_4_3_FIT_PARENT = 3;

    void setVideoSize(int videoWidth, int videoHeight);

    void setAspectRatio(int aspectRatio);
}
