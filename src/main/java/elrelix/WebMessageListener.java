/*
 * Declares one callback taking a WebView, a message, its source Uri, a main-frame flag and a reply
 * object.
 */
package elrelix;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView webView, i95 message, Uri sourceUri, boolean isMainFrame, f62 reply);
}
