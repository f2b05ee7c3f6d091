/*
 * Carries the resume state of FeatureGate.hasTier, holding one saved reference and the last
 * result, and calls back into hasTier when resumed.
 */
package com.rentaria.elrelix.data.premium;

import elrelix.wl0;
import elrelix.yl0;

// Continuation state for FeatureGate.hasTier.
public final class FeatureGateContinuation extends yl0 {
    int label;

    Object result, savedRef0;

    final FeatureGate gate;

    public FeatureGateContinuation(FeatureGate gate, wl0 continuation) {
        super(continuation);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves a label of 0 at Integer.MIN_VALUE.
        label |= Integer.MIN_VALUE;
        return gate.hasTier(null, this);
    }
}
