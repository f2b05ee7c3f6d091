/*
 * Holds state for FirebaseQuotaGuard.checkQuota across suspensions in one object slot and label.
 * invokeSuspend stores the resumed value, sets the top bit of label and calls checkQuota with this
 * object.
 */
package com.rentaria.elrelix.firebase;

import elrelix.wl0;
import elrelix.yl0;

public final class FirebaseQuotaGuardCheckContinuation extends yl0 {
    Object L$0;
    int label;
    Object result;
    final FirebaseQuotaGuard this$0;

    public FirebaseQuotaGuardCheckContinuation(FirebaseQuotaGuard firebaseQuotaGuard, wl0 continuation) {
        super(continuation);
        this.this$0 = firebaseQuotaGuard;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkQuota(this);
    }
}
