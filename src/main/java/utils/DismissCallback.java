package utils;

/**
 * Runs the step that waits for an interstitial to be dismissed (or for no ad at all).
 */
public interface DismissCallback {
    void onDismiss();
}
