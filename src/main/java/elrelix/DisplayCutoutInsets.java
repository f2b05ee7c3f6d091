/*
 * Adapts platform window insets that carry display cutout data, returning compat wrappers for the
 * cutout and for the insets left after consuming it.
 */
package elrelix;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends InsetsImplBase {

    public DisplayCutoutInsets(InsetsCompat rootWindowInsets, WindowInsets insets) {
        super(rootWindowInsets, insets);
    }

    @Override
    public InsetsCompat consumeDisplayCutout() {
        // The new wrapper is created with a null root window insets.
        return InsetsCompat.wrap(null, platformInsets.consumeDisplayCutout());
    }

    @Override
    public CutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        return displayCutout == null ? null : new CutoutCompat(displayCutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayCutoutInsets)) return false;
        DisplayCutoutInsets other = (DisplayCutoutInsets) o;
        // Equality also compares extraInsets, while hashCode uses platformInsets alone; equal
        // objects still share a hash because their platformInsets are equal.
        return Objects.equals(platformInsets, other.platformInsets)
                && Objects.equals(extraInsets, other.extraInsets);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
