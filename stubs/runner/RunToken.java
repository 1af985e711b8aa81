// Stand-in for WorkManager: StartStopToken for one work id.
package runner;

public final class RunToken {
    public final work.WorkId id;

    public RunToken(work.WorkId id) {
        this.id = id;
    }
}
