/*
 * Resumes ThreatAlertDispatcher.dispatch. invokeSuspend keeps the value it is resumed with in
 * result, marks label with Integer.MIN_VALUE and calls dispatch again with null and this
 * continuation.
 */
package com.rentaria.elrelix.family;

import elrelix.wl0;
import elrelix.yl0;

public final class ThreatAlertDispatcherContinuation extends yl0 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ThreatAlertDispatcher this$0;

    public ThreatAlertDispatcherContinuation(ThreatAlertDispatcher threatAlertDispatcher, wl0 continuation) {
        super(continuation);
        this.this$0 = threatAlertDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}
