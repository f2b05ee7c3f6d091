/*
 * Decides whether the algorithmic darkening WebView feature can be used. It checks the platform
 * SDK level and, on releases below 29, the installed WebView package's major version. isSupported
 * checks only the SDK level, while isEnabledInWebView first defers to the parent check.
 */
package elrelix;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebViewApiFeature {
    /**
     * Matches the run of digits at the very start of a version name, so "105.0.1" yields 105.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabledInWebView() {
        if (!super.isEnabledInWebView()) {
            return false;
        }
        // From SDK 29 up, no package version check is made.
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        int initFlag = WebViewPackageLoader.initFlag;
        PackageInfo currentWebViewPackage;
        if (Build.VERSION.SDK_INT >= 26) {
            currentWebViewPackage = WebViewPackageApi26.getCurrentWebViewPackage();
        } else {
            currentWebViewPackage = null;
            try {
                currentWebViewPackage = WebViewPackageLoader.loadCurrentWebViewPackage();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // Reflection failed: treated as no WebView package.
            }
        }
        // A missing package, including one the reflective lookup could not load, counts as not
        // enabled.
        if (currentWebViewPackage == null) {
            return false;
        }
        // Older WebViews need at least major version 105.
        Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
        // For versionName "104.0.5112.97" the match is 104, which is below 105, so the result is
        // false; a name without leading digits also gives false.
        if (!matcher.find() || Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) < 105) {
            return false;
        }
        return true;
    }
}
