// Stand-in for Firebase App Check: AppCheckTokenResult, a token or the error that replaced it.
package appcheck;

public final class TokenResult {
    private final String token;
    private final Exception error;

    public TokenResult(String token, Exception error) {
        this.token = token;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public Exception getError() {
        return error;
    }
}
