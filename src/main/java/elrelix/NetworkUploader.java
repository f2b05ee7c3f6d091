/*
 * Turns a measurement batch into a background upload task and reports whether a network is
 * connected. uploadBatch checks the calling thread and initialisation, parses the request URL,
 * serialises the batch and enqueues an UploadTask with the headers and callback; an unparsable URL
 * is logged and the batch is dropped without the callback being called. readFully is a static
 * helper that drains a connection's response body into a byte array, and isNetworkConnected checks
 * the active network.
 */
package elrelix;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.zzfy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploader extends InitializableComponent {
    public NetworkUploader(final ComponentHost host) {
        super(host);
    }

    public static byte[] readFully(final HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            // Copies in 1 KB chunks until read returns 0 or -1; the stream is closed in finally
            // even on error, but the connection is not disconnected here.
            final byte[] array = new byte[1024];
            while (true) {
                final int read = inputStream.read(array);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(array, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void uploadBatch(final String appId, final UploadRequest request, final zzfy.zzj batch, final UploadCallback callback) {
        final String urlString = request.url;
        this.checkThread();
        this.checkInitialized();
        try {
            // Going through URI rejects syntax errors with URISyntaxException, and toURL throws
            // IllegalArgumentException for a relative URI and MalformedURLException for an unknown
            // protocol; all three are caught below.
            final URL url = new URI(urlString).toURL();
            this.getConfigStore();
            final byte[] payload = batch.zzca();
            final Map headers = request.headers;
            // Null headers become an empty map, so the task always receives a map.
            this.getScheduler().enqueue(new UploadTask(this, appId, url, payload, headers == null ? Collections.EMPTY_MAP : headers, callback));
        }
        catch (IllegalArgumentException | MalformedURLException | URISyntaxException ex) {
            this.getLog().error.log("Failed to parse URL. Not uploading MeasurementBatch. appId", AppIdFormatter.format(appId), urlString);
        }
    }

    public final boolean isNetworkConnected() {
        this.checkInitialized();
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
        final ConnectivityManager connectivityManager = (ConnectivityManager)((AppContextHolder)this.parent).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo;
        if (connectivityManager == null) {
            activeNetworkInfo = null;
        }
        else {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            catch (SecurityException ex) {
                activeNetworkInfo = null;
            }
        }
        // A missing manager, no active network or a disconnected network all give false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
