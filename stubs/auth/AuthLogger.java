// Stand-in for Firebase Auth: its Logger, a tag for log lines.
package auth;

public final class AuthLogger {
    public final String tag;

    public AuthLogger(String tag) {
        this.tag = tag;
    }
}
