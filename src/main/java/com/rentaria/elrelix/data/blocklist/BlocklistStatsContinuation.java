/*
 * Keeps the suspended state of UserBlocklistManager.getBlocklistStats, with two saved ints and one
 * saved reference, and hands itself back to that method on resume.
 */
package com.rentaria.elrelix.data.blocklist;

import elrelix.wl0;
import elrelix.yl0;

// Continuation state for UserBlocklistManager.getBlocklistStats.
public final class BlocklistStatsContinuation extends yl0 {
    int label;
    int savedInt0, savedInt1;

    Object result, savedRef0;

    final UserBlocklistManager manager;

    public BlocklistStatsContinuation(UserBlocklistManager manager, wl0 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; a label of 2 turns into -2147483646, and the low bits
        // survive for the method to read.
        label |= Integer.MIN_VALUE;
        return manager.getBlocklistStats(this);
    }
}
