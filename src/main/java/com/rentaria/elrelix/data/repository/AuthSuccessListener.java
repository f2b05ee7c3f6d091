/*
 * Forwards a successful task result to a stored snapshot callback through one of two static
 * authState$1 methods, picked by mode.
 */
package com.rentaria.elrelix.data.repository;

import com.google.android.gms.tasks.OnSuccessListener;

import elrelix.uo1;

// OnSuccessListener for authState$1: forwards the server/cache result to its snapshot handler.
public final class AuthSuccessListener implements OnSuccessListener {
	public final int mode;

	public final uo1 callback;

	public AuthSuccessListener(uo1 callback, int mode) {
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object p0) {
		// Both branches cast the callback to AuthSnapshotMapper, so despite the uo1 field type any
		// other implementation fails here. Mode 0 takes the server path and all other modes take
		// the cache path.
		switch (mode) {
			case 0:
				AuthRepository$authState$1.forwardServerResult((AuthSnapshotMapper) callback, p0);
				return;
			default:
				AuthRepository$authState$1.forwardCacheResult((AuthSnapshotMapper) callback, p0);
				return;
		}
	}
}
