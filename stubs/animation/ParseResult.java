// Stand-in for Lottie: LottieResult, the parsed composition (value) or the failure (exception).
package animation;

public final class ParseResult {
    public final Object value;
    public final Throwable exception;

    public ParseResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
