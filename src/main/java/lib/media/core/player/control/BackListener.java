/*
 * Callback for a back request, with one method taking no arguments.
 */
package lib.media.core.player.control;

public interface BackListener {

    void onBack();
}
