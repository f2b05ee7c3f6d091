/*
 * Holds the suspended state of UserBlocklistManager.addBlockedNumber (a resume label, one saved
 * int, four saved references and the last result) and re-enters that method when resumed.
 */
package com.rentaria.elrelix.data.blocklist;

import elrelix.wl0;
import elrelix.yl0;

// Continuation state for UserBlocklistManager.addBlockedNumber.
public final class AddBlockedNumberContinuation extends yl0 {
    int label;
    int savedInt0;

    Object result, savedRef0, savedRef1, savedRef2, savedRef3;

    final UserBlocklistManager manager;

    public AddBlockedNumberContinuation(UserBlocklistManager manager, wl0 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes -2147483647
        // while its low bits stay unchanged.
        label |= Integer.MIN_VALUE;
        return manager.addBlockedNumber(null, null, null, this);
    }
}
