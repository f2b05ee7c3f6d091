/*
 * Continuation holder tied to a job, which takes its cancellation cause from that job's current
 * state.
 */
package elrelix;

public final class AwaitContinuation extends ContinuationHolder {
    public final Job job;

    public AwaitContinuation(Job job, Continuation2 continuation2) {
        super(1, continuation2);
        this.job = job;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable cancellationCause(Job parent) {
        Throwable rootCause;
        Object state = this.job.currentState();
        // Order of preference: first a finishing state's non-null root cause, then a
        // FailedCompletion's cause, else the parent's cancellation exception.
        return ((state instanceof FinishingJobState) && (rootCause = ((FinishingJobState) state).rootCause()) != null) ? rootCause : state instanceof FailedCompletion ? ((FailedCompletion) state).cause : parent.getCancellationException();
    }
}
