/*
 * A WorkResult that carries output data and bases equality, hashing and text on that data alone.
 */
package elrelix;

public final class FailureResult extends WorkResult {
    public final WorkData mOutputData;

    /**
     * outputData is not checked; if it is null, equals and hashCode throw NullPointerException.
     */
    public FailureResult(WorkData outputData) {
        this.mOutputData = outputData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FailureResult failure = (FailureResult) o;
        return this.mOutputData.equals(failure.mOutputData);
    }

    @Override
    public int hashCode() {
        // Computes className.hashCode()*31 + data.hashCode().
        return (getClass().getName().hashCode() * 31) + this.mOutputData.hashCode();
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + this.mOutputData + '}';
    }
}
