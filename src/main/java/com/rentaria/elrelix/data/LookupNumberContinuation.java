/*
 * Continuation that resumes ThreatNumberDatabase.lookupThreat. After saving the resumed value in
 * result and setting label's sign bit, it calls lookupThreat again with a null first argument and
 * this object.
 */
package com.rentaria.elrelix.data;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class LookupNumberContinuation extends Continuation3 {
	Object result;
	final ThreatNumberDatabase database;
	int label;
	Object savedState;
	Object savedState1;
	public LookupNumberContinuation(ThreatNumberDatabase threatNumberDatabase, Continuation2 continuation) {
		super(continuation);
		database = threatNumberDatabase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// After this line label is negative whatever its earlier value, because the sign bit is
		// forced on.
		label |= Integer.MIN_VALUE;
		return database.lookupThreat(null, this);
	}
}
