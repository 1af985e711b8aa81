// Stand-in for RxJava: SingleObserver.
package reactive;

public interface ResultObserver {
    void onSubscribe(disposable.Handle handle);

    void onSuccess(Object value);

    void onError(Throwable error);
}
