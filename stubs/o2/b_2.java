// Stand-in for the Datatransport runtime: SynchronizationGuard's critical-section type.
package o2;

public interface b_2 {
    /** CriticalSection: c() runs it. */
    interface a_2 {
        Object c();
    }
}
