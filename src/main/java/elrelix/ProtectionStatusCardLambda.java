/*
 * Captures the arguments of a CommonComponentsKt.ProtectionStatusCard call and replays that call
 * each time it is invoked with a Composer, returning Unit. The stored changed and default flags
 * travel with the arguments, so each replay passes the same flag state along with the same title,
 * icon, click handler, modifier and description.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ProtectionStatusCardLambda implements Function2 {
    public final String title;
    public final boolean isProtected;
    public final ImageVector icon;
    public final NodeFactory onClick;
    public final Modifier modifier;
    public final String description;
    /**
     * Compose changed-flag bits for the captured call; bit 1 is forced on at each replay.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ProtectionStatusCardLambda(String title, boolean isProtected,
                                      ImageVector icon, NodeFactory onClick,
                                      Modifier modifier, String description,
                                      int changedFlags, int defaultFlags) {
        this.title = title;
        this.isProtected = isProtected;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlagsParam) {
        ((Integer) changedFlagsParam).intValue();
        // The stored changedFlags gain bit 1 before updateChangedFlags, so 6 becomes 7, while
        // defaultFlags pass through unchanged.
        CommonComponentsKt.ProtectionStatusCard(this.title,
                this.isProtected,
                this.icon,
                this.onClick,
                this.modifier,
                this.description,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
