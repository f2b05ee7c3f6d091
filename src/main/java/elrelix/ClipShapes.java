/*
 * Holds shared clip modifiers built once when the class loads: one clipped with an r60 shape and
 * one with an s60 shape, plus a 30 dp radius constant.
 */
package elrelix;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;

public abstract class ClipShapes {
    public static final float cornerRadius = Dp.constructor_impl(30);
    public static final Modifier roundedClip;
    public static final Modifier circleClip;

    static {
        Modifier.Companion companion = Modifier.Companion;
        roundedClip = ClipKt.clip(companion, new r60());
        circleClip = ClipKt.clip(companion, new s60());
    }
}
