/*
 * Resumable frame for ThreatSyncWorker.doWork with one saved object slot. invokeSuspend stores the
 * resumed value in result, sets the top bit of label, and re-enters doWork with this frame.
 */
package com.rentaria.elrelix.sync;

import elrelix.ContinuationFrame;
import elrelix.ContinuationHandle;

public final class ThreatSyncWorkerContinuation extends ContinuationFrame {
    int label;
    Object result;
    Object savedObject0;
    final ThreatSyncWorker worker;

    public ThreatSyncWorkerContinuation(ThreatSyncWorker threatSyncWorker, ContinuationHandle continuation) {
        super(continuation);
        this.worker = threatSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
