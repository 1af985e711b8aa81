// Stand-in for RxJava: functions.Function.
package i6;

public interface c_2 {
    Object apply(Object input) throws Exception;
}
