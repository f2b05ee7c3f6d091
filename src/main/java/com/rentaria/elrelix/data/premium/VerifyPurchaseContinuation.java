/*
 * Saves the resume label, one reference and the last result for BillingManager.verifyPurchase, and
 * resumes through that static method, passing the manager explicitly.
 */
package com.rentaria.elrelix.data.premium;

import elrelix.wl0;
import elrelix.yl0;

// Continuation state for BillingManager.verifyPurchase.
public final class VerifyPurchaseContinuation extends yl0 {
    int label;

    Object result, savedRef0;

    final BillingManager manager;

    public VerifyPurchaseContinuation(BillingManager manager, wl0 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // verifyPurchase is static, so the manager is passed as its first argument, with null for
        // the purchase argument.
        return BillingManager.verifyPurchase(manager, null, this);
    }
}
