/*
 * Continuation that resumes ThreatNumberDatabase.refreshCache. The resumed value goes into result,
 * label gets its sign bit set, and refreshCache is called again with this object.
 */
package com.rentaria.elrelix.data;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class SyncThreatNumbersContinuation extends Continuation3 {
	Object result;
	final ThreatNumberDatabase database;
	int label;
	Object savedState;
	public SyncThreatNumbersContinuation(ThreatNumberDatabase threatNumberDatabase, Continuation2 continuation) {
		super(continuation);
		database = threatNumberDatabase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// A label of 0 becomes Integer.MIN_VALUE here; the OR cannot overflow because it only sets
		// bit 31.
		label |= Integer.MIN_VALUE;
		return database.refreshCache(this);
	}
}
