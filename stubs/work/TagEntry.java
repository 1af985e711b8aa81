// Stand-in for WorkManager: WorkTag, one tag of a work spec.
package work;

public final class TagEntry {
    public final String tag;
    public final String workSpecId;

    public TagEntry(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
