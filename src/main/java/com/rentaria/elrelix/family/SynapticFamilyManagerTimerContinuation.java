/*
 * Holds the suspended state of SynapticFamilyManager.runTimer, with one long slot J$0 besides two
 * object slots. invokeSuspend saves the result, sets the top bit of label and calls runTimer with
 * itself.
 */
package com.rentaria.elrelix.family;

import elrelix.wl0;
import elrelix.yl0;

public final class SynapticFamilyManagerTimerContinuation extends yl0 {
    long J$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SynapticFamilyManager this$0;

    public SynapticFamilyManagerTimerContinuation(SynapticFamilyManager synapticFamilyManager, wl0 continuation) {
        super(continuation);
        this.this$0 = synapticFamilyManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runTimer(this);
    }
}
