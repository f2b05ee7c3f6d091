/*
 * Continuation for OnlineThreatFetcher.fetchAllThreats. On resume it saves the incoming value in
 * result, sets label's sign bit, and re-enters fetchAllThreats with itself as the only argument.
 */
package com.rentaria.elrelix.data;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class FetchThreatsContinuation extends Continuation3 {
	Object result;
	final OnlineThreatFetcher fetcher;
	int label;
	Object savedState;
	Object savedState1;
	Object savedState2;
	long savedLong;

	public FetchThreatsContinuation(OnlineThreatFetcher onlineThreatFetcher, Continuation2 continuation) {
		super(continuation);
		fetcher = onlineThreatFetcher;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		// Whatever fetchAllThreats returns is passed straight back to the caller of invokeSuspend.
		return fetcher.fetchAllThreats(this);
	}
}
