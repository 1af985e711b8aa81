package app.bookmarks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Empty OnInitializationCompleteListener implementation, queued as the ads setup listener.
 */
public final class InitCallback implements OnInitializationCompleteListener {
}
