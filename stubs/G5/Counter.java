// Stand-in for a library counter: increment() adds one.
package G5;

public interface Counter {
    void increment();
}
