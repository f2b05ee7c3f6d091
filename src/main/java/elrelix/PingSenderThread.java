/*
 * Sends a fire-and-forget HTTP ping on its own thread, and kind decides how the request is built.
 * Kind 0 expects a HashMap of string parameters and appends them to a fixed base URL. Any other
 * kind expects a String URL and hands it to UrlPinger. Failures of the kind-0 request are caught
 * inside run, so the thread ends without propagating them.
 */
package elrelix;

import android.net.Uri;

import com.google.android.gms.internal.ads_identifier.zzi;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class PingSenderThread extends Thread {
    public final int kind;
    public final Serializable payload;

    public PingSenderThread(int i, Serializable serializable) {
        super();
        this.kind = i;
        this.payload = serializable;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Each map entry becomes one query parameter, in the map's iteration order. Values
                // must be Strings, or the cast fails.
                HashMap map = (HashMap) this.payload;
                Uri.Builder uriBuilder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String key : (Set<String>) map.keySet()) {
                    uriBuilder.appendQueryParameter(key, (String) map.get(key));
                }
                String url = uriBuilder.build().toString();
                try {
                    // Paired with zzi.zza() in the outer finally, so that call runs whether the
                    // request succeeds or throws.
                    zzi.zzb(263);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Only the response code is read and no body is consumed. The connection
                        // is disconnected in the finally either way.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            new StringBuilder(String.valueOf(url).length() + 65);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    new StringBuilder(String.valueOf(url).length() + 32 + String.valueOf(message).length());
                } catch (IOException | RuntimeException e) {
                    String message = e.getMessage();
                    new StringBuilder(String.valueOf(url).length() + 27 + String.valueOf(message).length());
                } finally {
                    zzi.zza();
                }
                return;
            default:
                new UrlPinger(null).ping((String) this.payload);
                return;
        }
    }
}
