// Stand-in for RxJava: Maybe; b(value) = Maybe.just(value).
package d6;

public final class i_2<T> {
    public final T value;

    private i_2(T value) {
        this.value = value;
    }

    public static <T> i_2<T> b(T value) {
        return new i_2<>(value);
    }
}
