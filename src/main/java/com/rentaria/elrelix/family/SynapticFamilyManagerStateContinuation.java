/*
 * Carries suspended state for SynapticFamilyManager.updateState. invokeSuspend records the result
 * and re-enters updateState with a null argument and this object.
 */
package com.rentaria.elrelix.family;

import elrelix.wl0;
import elrelix.yl0;

public final class SynapticFamilyManagerStateContinuation extends yl0 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final SynapticFamilyManager this$0;

    public SynapticFamilyManagerStateContinuation(SynapticFamilyManager synapticFamilyManager, wl0 continuation) {
        super(continuation);
        this.this$0 = synapticFamilyManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, so a label of 2 becomes 0x80000002 and its low bits keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateState(null, this);
    }
}
