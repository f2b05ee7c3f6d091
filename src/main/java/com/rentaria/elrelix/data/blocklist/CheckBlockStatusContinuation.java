/*
 * Stores the resume label, the last result and two saved references for
 * UserBlocklistManager.checkBlockStatus, then re-enters that method with itself as the
 * continuation.
 */
package com.rentaria.elrelix.data.blocklist;

import elrelix.wl0;
import elrelix.yl0;

// Continuation state for UserBlocklistManager.checkBlockStatus.
public final class CheckBlockStatusContinuation extends yl0 {
    int label;

    Object result, savedRef0, savedRef1;

    final UserBlocklistManager manager;

    public CheckBlockStatusContinuation(UserBlocklistManager manager, wl0 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The block-status argument is passed as null here; this object is passed as the
        // continuation.
        return manager.checkBlockStatus(null, this);
    }
}
