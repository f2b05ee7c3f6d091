/*
 * Immutable record of how a cancellable continuation finished: the result plus an optional cancel
 * handler, cancellation callback, idempotent-resume token and cancellation cause. The mask
 * constructor and copy$default let callers supply only some fields. equals, hashCode and toString
 * cover all five fields and handle nulls.
 */
package elrelix;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Each set mask bit drops its argument: bit 2 nulls the handler, bit 4 the callback and bit 16
     * the cause. idempotentResume is always null here, and mask 0 keeps all three given values.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Function1 function1, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : function1, null, (i & 16) != 0 ? null : th);
    }

    /**
     * Mask bits choose which fields keep their old value: bit 2 keeps the existing handler and bit
     * 16 the existing cause. Result, callback and token are always carried over.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, Throwable th, int i) {
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(completedContinuation.result, cancelHandler, completedContinuation.onCancellation, completedContinuation.idempotentResume, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Intrinsics.areEqual treats two nulls as equal, so records with the same absent fields
        // compare equal.
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Null fields count as 0 in the usual 31-multiplier chain, so a record whose fields are
        // all null hashes to 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1 function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object obj = this.result;
        CancelHandler cancelHandler = this.cancelHandler;
        Function1 function1 = this.onCancellation;
        Object obj2 = this.idempotentResume;
        Throwable th = this.cancelCause;
        return "CompletedContinuation(result=" + obj + ", cancelHandler=" + cancelHandler + ", onCancellation=" + function1 + ", idempotentResume=" + obj2 + ", cancelCause=" + th + ")";
    }
}
