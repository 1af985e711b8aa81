package callbacks;

// Told when a screen's content has finished loading.
public interface LoadCallback {
    void onLoaded();
}
