// Stand-in for in-app messaging: FirebaseInAppMessagingDisplayCallbacks and its dismiss types.
package W4;

public interface n_2 {
    /** InAppMessagingDismissType */
    enum a_2 {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }
}
