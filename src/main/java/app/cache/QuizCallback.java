package app.cache;

// Result of an asynchronous Firestore load.
public interface QuizCallback {
    /**
     * Called when a load finishes; onError is called when it fails.
     */
    void onComplete();
    void onError();
}
