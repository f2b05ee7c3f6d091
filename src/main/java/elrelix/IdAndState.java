/*
 * Mutable pair of an id and a RecordState with value equality. Both fields start null, and
 * hashCode calls methods on them, so it needs both set. equals compares id through
 * ParamChecks.areEqual and state by reference.
 */
package elrelix;

public final class IdAndState {

    public String id;
    public RecordState state;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) other;
        return ParamChecks.areEqual(this.id, idAndState.id) && this.state == idAndState.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ')';
    }
}
