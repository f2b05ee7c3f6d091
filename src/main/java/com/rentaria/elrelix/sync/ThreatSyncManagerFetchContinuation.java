/*
 * Holds the suspended state of a ThreatSyncManager call so that call can resume. label and result
 * carry the resume point and the value resumed with, and seven object slots hold values kept
 * across suspension. invokeSuspend re-enters saveThreats with this frame.
 */
package com.rentaria.elrelix.sync;

import elrelix.ContinuationFrame;
import elrelix.ContinuationHandle;

public final class ThreatSyncManagerFetchContinuation extends ContinuationFrame {
    int label;
    final ThreatSyncManager manager;
    Object result;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    Object savedObject4;
    Object savedObject5;
    Object savedObject6;

    public ThreatSyncManagerFetchContinuation(ThreatSyncManager threatSyncManager, ContinuationHandle continuation) {
        super(continuation);
        this.manager = threatSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit marks the frame as being resumed while leaving the lower bits of
        // label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object list = ThreatSyncManager.sourceWeights;
        return this.manager.saveThreats(null, this);
    }
}
