/*
 * Static helpers over ConnectivityManager and NetworkCapabilities. Each one null-checks the
 * receiver, reported under the name <this>, before delegating to the platform call.
 */
package elrelix;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkUtilsKt {
    public static final NetworkCapabilities getNetworkCapabilities(ConnectivityManager connectivityManager, Network network) {
        NullChecks.checkParameter(connectivityManager, "<this>");
        // network is not checked here and goes straight to the platform.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        NullChecks.checkParameter(connectivityManager, "<this>");
        // Both arguments are checked before the callback is unregistered.
        NullChecks.checkParameter(networkCallback, "networkCallback");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int i) {
        NullChecks.checkParameter(networkCapabilities, "<this>");
        // i is passed to the platform without any range check.
        return networkCapabilities.hasCapability(i);
    }
}
