/*
 * Registers a broadcast receiver on a context. It uses the flags overload of registerReceiver when
 * zan.zaa() returns true and the two-argument overload otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import elrelix.ReceiverCompatBase;

public final class zao extends ReceiverCompatBase {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter) {
        if (zan.zaa()) {
            // zan.zaa() is evaluated again here: a true result passes flag value 2 and a false
            // result passes 0.
            return context.registerReceiver(receiver, filter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
