/*
 * Forwards each overridden AppMeasurementBase method unchanged to the single AppMeasurementService
 * in delegate, so callers written against the base type reach the service. The constructor rejects
 * a null service, which means no forwarding method needs its own null check. Results come straight
 * back from the service, with no caching, copying or conversion in between.
 */
package elrelix;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class AppMeasurementProxy extends AppMeasurementBase {
    /**
     * Assigned once in the constructor and never null afterwards; it is public, so other code can
     * also call the service directly and bypass this wrapper.
     */
    public final AppMeasurementService delegate;

    public AppMeasurementProxy(AppMeasurementService appMeasurementService) {
        // A null service fails here, at construction, rather than later on the first forwarded
        // call.
        Preconditions.checkNotNull(appMeasurementService);
        this.delegate = appMeasurementService;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        // The map and the boolean pass through as they are, so any filtering depends entirely on
        // the service.
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.setUserProperty(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        this.delegate.clearConditionalUserProperty(str);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void setConditionalDefaults(Bundle bundle) {
        this.delegate.setConditionalDefaults(bundle);
    }
}
