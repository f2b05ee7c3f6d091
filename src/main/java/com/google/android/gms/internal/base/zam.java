/*
 * Final subclass of IntConfiguredBase whose only behavior is passing 10 to the superclass
 * constructor.
 */
package com.google.android.gms.internal.base;

import elrelix.IntConfiguredBase;

public final class zam extends IntConfiguredBase {
    public zam() {
        super(10);
    }
}
