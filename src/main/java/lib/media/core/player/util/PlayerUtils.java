package lib.media.core.player.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

public class PlayerUtils {

    // the player always lays itself out under the system bars
    public static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    public static int screenWidth;
    public static int screenHeight;

    /**
     * "mm:ss", or "h:mm:ss" from one hour on
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void setPadding(int left, int top, int right, int bottom, View... views) {
        for (View view : views) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Hides the status and navigation bars; the views need no room for them any more.
     */
    public static void hideSystemUi(Activity activity, View... views) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(LAYOUT_FLAGS | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setPadding(0, 0, 0, 0, views);
    }

    /**
     * Shows the status and navigation bars over the player and pads the views clear of them.
     */
    public static void showSystemUi(Activity activity, View... views) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(LAYOUT_FLAGS);
        Resources resources = activity.getResources();
        setPadding(0, dimension(resources, "status_bar_height"), 0, dimension(resources, "navigation_bar_height"), views);
    }

    public static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
