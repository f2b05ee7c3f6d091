/*
 * Resumes RemoteActionExecutor.executeBatch. invokeSuspend saves the incoming result, flags label,
 * and calls executeBatch again with null arguments and this object, whose four L$ slots and label
 * stay readable there.
 */
package com.rentaria.elrelix.family;

import elrelix.wl0;
import elrelix.yl0;

public final class RemoteActionExecutorBatchContinuation extends yl0 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final RemoteActionExecutor this$0;

    public RemoteActionExecutorBatchContinuation(RemoteActionExecutor remoteActionExecutor, wl0 continuation) {
        super(continuation);
        this.this$0 = remoteActionExecutor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeBatch(null, null, null, this);
    }
}
