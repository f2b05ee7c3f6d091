/*
 * Continuation that resumes ThreatNumberDatabase.loadCache. invokeSuspend stores the resumed
 * value, sets label's sign bit, re-enters loadCache with this continuation, and returns whatever
 * loadCache returns.
 */
package com.rentaria.elrelix.data;

import java.util.Set;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class LoadThreatNumbersContinuation extends Continuation3 {
	Object result;
	final ThreatNumberDatabase database;
	int label;
	Object savedState;
	public LoadThreatNumbersContinuation(final ThreatNumberDatabase threatNumberDatabase, Continuation2 continuation) {
		super(continuation);
		database = threatNumberDatabase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// OR with Integer.MIN_VALUE leaves the low bits intact; for example, a label of 3 becomes
		// -2147483645.
		label |= Integer.MIN_VALUE;
		Set threatNumbers = ThreatNumberDatabase.threatNumbers;
		return database.loadCache(this);
	}
}
