/*
 * Resumable frame for ThreatSyncManager.runSync, with three int, one long and two object slots for
 * values kept across suspension. invokeSuspend stores the resumed value, sets the top bit of
 * label, and calls runSync again with this frame.
 */
package com.rentaria.elrelix.sync;

import elrelix.ContinuationFrame;
import elrelix.ContinuationHandle;

public final class ThreatSyncManagerRunContinuation extends ContinuationFrame {
    int label;
    final ThreatSyncManager manager;
    Object result;
    int savedInt0;
    int savedInt1;
    int savedInt2;
    long savedLong0;
    Object savedObject0;
    Object savedObject1;

    public ThreatSyncManagerRunContinuation(ThreatSyncManager threatSyncManager, ContinuationHandle continuation) {
        super(continuation);
        this.manager = threatSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.runSync(this);
    }
}
