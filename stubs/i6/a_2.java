// Stand-in for RxJava: functions.Action.
package i6;

public interface a_2 {
    void run() throws Exception;
}
