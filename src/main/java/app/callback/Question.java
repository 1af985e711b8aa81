package app.callback;

/**
 * The kinds of animation file the network cache keeps, with the suffix their cache files get.
 */
public enum Question {
    JSON(".json"),
    ZIP(".zip");

    public final String cacheKey;

    Question(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
