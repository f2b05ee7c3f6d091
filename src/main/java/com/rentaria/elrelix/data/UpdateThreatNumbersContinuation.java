/*
 * Continuation that resumes ThreatNumberDatabase.reportThreat. invokeSuspend saves the resumed
 * value, sets label's sign bit, and calls reportThreat with three null arguments and this
 * continuation.
 */
package com.rentaria.elrelix.data;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class UpdateThreatNumbersContinuation extends Continuation3 {
	Object result;
	final ThreatNumberDatabase database;
	int label;
	Object savedState;
	Object savedState1;
	public UpdateThreatNumbersContinuation(ThreatNumberDatabase threatNumberDatabase, Continuation2 continuation) {
		super(continuation);
		database = threatNumberDatabase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		// Whatever reportThreat returns is handed back unchanged as the result of invokeSuspend.
		return database.reportThreat(null, null, null, this);
	}
}
