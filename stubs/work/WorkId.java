// Stand-in for WorkManager: WorkGenerationalId (work spec id and generation).
package work;

import java.util.Objects;

public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkId && ((WorkId) other).workSpecId.equals(workSpecId) && ((WorkId) other).generation == generation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
