/*
 * Static wrappers over platform window-inset and system-bar calls and SDK extension version
 * lookups.
 */
package elrelix;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static int getSdkExtension30Version() {
        // Returns the SDK extension version for the API level 30 extension; the next method does
        // the same for level 31.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtension31Version() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Mask 8 limits the change to the light status bar flag, which appearance 8 sets here and
        // appearance 0 clears in clearLightStatusBars, leaving all other appearance bits
        // untouched.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Same scheme with bit 16, the light navigation bar flag.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
