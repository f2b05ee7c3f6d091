/*
 * Continuation that resumes OnlineThreatFetcher.retryWithDelay. invokeSuspend stores the resumed
 * value in result and calls retryWithDelay again with a null first argument and this object.
 */
package com.rentaria.elrelix.data;

import elrelix.Continuation2;
import elrelix.Continuation3;

public final class FetchThreatBatchContinuation extends Continuation3 {
	Object result;
	final OnlineThreatFetcher fetcher;
	int label;
	Object savedState;
	Object savedState1;
	int savedInt;
	int savedInt1;
	int savedInt2;
	public FetchThreatBatchContinuation(OnlineThreatFetcher onlineThreatFetcher, Continuation2 continuation) {
		super(continuation);
		fetcher = onlineThreatFetcher;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets only the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
		label |= Integer.MIN_VALUE;
		return fetcher.retryWithDelay(null, this);
	}
}
