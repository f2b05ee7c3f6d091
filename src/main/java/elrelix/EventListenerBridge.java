/*
 * Relays measurement events to a remote listener, passing origin, name, bundle and timestamp in
 * that order. A RemoteException from the listener is caught and reported through the service's
 * runtime log instead of propagating.
 */
package elrelix;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements MeasurementEventListener {
  public final zzdp listener;
  public final AppMeasurementDynamiteService service;

  public EventListenerBridge(AppMeasurementDynamiteService service, zzdp listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public final void onEvent(Bundle bundle, String origin, String name, long timestamp) {
    try {
      this.listener.zza(origin, name, bundle, timestamp);
    } catch (RemoteException e) {
      MeasurementRuntime runtime = this.service.a;
      // With no runtime, the failure is dropped without logging.
      if (runtime != null) {
        MeasurementLog log = runtime.log;
        MeasurementRuntime.checkInitialized(log);
        log.error.log("Event listener threw exception", e);
      }
    }
  }
}
