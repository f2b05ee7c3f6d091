/*
 * Value type pairing a work spec id with a generation number, equal only when both match.
 */
package elrelix;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    /**
     * The generation is stored as given; no range is enforced.
     */
    public WorkGenerationalId(String workSpecId, int i) {
        // A null id throws here, so equals and hashCode never see null.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) o;
        if (!Intrinsics.areEqual(this.workSpecId, workGenerationalId.workSpecId) || this.generation != workGenerationalId.generation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id "a" with generation 2 hashes to 97 * 31 + 2 = 3009.
        return (this.workSpecId.hashCode() * 31) + Integer.hashCode(this.generation);
    }

    @Override
    public final String toString() {
        String str = this.workSpecId;
        int i = this.generation;
        return "WorkGenerationalId(workSpecId=" + str + ", generation=" + i + ')';
    }
}
