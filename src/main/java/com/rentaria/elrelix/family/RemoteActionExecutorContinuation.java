/*
 * Resumes RemoteActionExecutor.execute after a suspension. invokeSuspend stores the result, ORs
 * Integer.MIN_VALUE into label, then re-enters execute passing null and itself, so execute can
 * read L$0, L$1 and label back.
 */
package com.rentaria.elrelix.family;

import elrelix.wl0;
import elrelix.yl0;

public final class RemoteActionExecutorContinuation extends yl0 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final RemoteActionExecutor this$0;

    public RemoteActionExecutorContinuation(RemoteActionExecutor remoteActionExecutor, wl0 continuation) {
        super(continuation);
        this.this$0 = remoteActionExecutor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
