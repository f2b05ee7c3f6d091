/*
 * Static pass-through helpers for WebView. They read the current WebView provider package, read or
 * set the Safe Browsing flag on WebSettings, and read the chrome and view clients attached to a
 * WebView.
 */
package elrelix;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewHelper {
    /**
     * Static platform call, so no WebView instance is needed.
     */
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static boolean isSafeBrowsingEnabled(WebSettings settings) {
        return settings.getSafeBrowsingEnabled();
    }

    public static WebChromeClient getWebChromeClient(WebView view) {
        return view.getWebChromeClient();
    }

    public static WebViewClient getWebViewClient(WebView view) {
        return view.getWebViewClient();
    }

    public static void setSafeBrowsingEnabled(WebSettings settings, boolean enable) {
        settings.setSafeBrowsingEnabled(enable);
    }

}
