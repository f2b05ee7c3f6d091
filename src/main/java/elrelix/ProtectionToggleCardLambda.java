/*
 * Composable callback that renders the protection toggle card again. It captures the card's
 * arguments and, when invoked with a Composer, passes them unchanged to
 * SecurityCenterComposables.showProtectionToggleCard, together with the captured changed and
 * default masks.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ProtectionToggleCardLambda implements xo1 {
    public final boolean $checked;
    public final boolean $enabled;
    public final ImageVector $icon;
    public final int $changed;
    public final String $statusText;
    public final String $subtitle;
    public final String $title;
    public final int $default;
    public final to1 $onToggle;

    public ProtectionToggleCardLambda(String title, String subtitle, ImageVector icon, boolean checked, to1 onToggle, boolean enabled, String statusText, int changed, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$icon = icon;
        this.$checked = checked;
        this.$onToggle = onToggle;
        this.$enabled = enabled;
        this.$statusText = statusText;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only dereferenced through getClass, so a null value throws; its
        // value is not used, and the captured $changed is passed in its place.
        SecurityCenterComposables.showProtectionToggleCard(this.$title, this.$subtitle, this.$icon, this.$checked, this.$onToggle, this.$enabled, this.$statusText, composer, this.$changed, this.$default);
        return l25.a;
    }
}
