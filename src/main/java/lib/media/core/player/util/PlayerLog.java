/*
 * Sends error messages to logcat under the single tag Player.
 */
package lib.media.core.player.util;

import android.util.Log;

public class PlayerLog {

    public static final String TAG = "Player";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
