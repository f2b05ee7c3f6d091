/*
 * Continuation that resumes OnlineThreatFetcher.fetchFeeds. invokeSuspend keeps the resumed value
 * in result, sets label's sign bit, and calls fetchFeeds with this object.
 */
package com.rentaria.elrelix.data;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class FetchThreatsRetryContinuation extends Continuation3 {
	Object result;
	final OnlineThreatFetcher fetcher;
	int label;
	Object savedState;
	Object savedState1;
	public FetchThreatsRetryContinuation(OnlineThreatFetcher onlineThreatFetcher, Continuation2 continuation) {
		super(continuation);
		fetcher = onlineThreatFetcher;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Both result and label are written before the call, so they are already set by the time
		// fetchFeeds receives this object.
		label |= Integer.MIN_VALUE;
		return fetcher.fetchFeeds(this);
	}
}
