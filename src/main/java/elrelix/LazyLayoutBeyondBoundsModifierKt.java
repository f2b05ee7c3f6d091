/*
 * Adds beyond-bounds layout support to a lazy layout's modifier only when enabled is true. It
 * keeps one remembered BeyondBoundsModifierLocal per set of inputs and chains it after the given
 * modifier. The outer replaceable group and the optional trace events wrap both paths, so their
 * start and end calls must stay paired.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class LazyLayoutBeyondBoundsModifierKt {
    @Composable
    public static final Modifier lazyLayoutBeyondBoundsModifier(Modifier modifier, BeyondBoundsState state,
            BeyondBoundsInfo beyondBoundsInfo, boolean reverseLayout, LayoutDirection layoutDirection,
            LayoutOrientation orientation, boolean enabled, Composer composer, int changed) {
        composer.startReplaceableGroup(1331498025);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1331498025, changed, -1,
                    "androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier (LazyLayoutBeyondBoundsModifierLocal.kt:51)");
        }
        if (enabled) {
            // Remembered, so it is rebuilt only when one of these inputs changes.
            Object[] keys = {state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation};
            composer.startReplaceableGroup(-568225417);
            boolean anyChanged = false;
            // The non-short-circuit |= calls changed for all five keys on every pass, so the
            // composer compares and stores each one; stopping at the first change would leave
            // later keys unrecorded.
            for (int index = 0; index < 5; index++) {
                anyChanged |= composer.changed(keys[index]);
            }
            Object remembered = composer.rememberedValue();
            // The empty sentinel marks the first composition, when nothing has been remembered
            // yet.
            if (anyChanged || remembered == Composer.Companion_2.getEmpty()) {
                BeyondBoundsModifierLocal modifierLocal = new BeyondBoundsModifierLocal(state, beyondBoundsInfo,
                        reverseLayout, layoutDirection, orientation);
                composer.updateRememberedValue(modifierLocal);
                remembered = modifierLocal;
            }
            composer.endReplaceableGroup();
            // When enabled is false this is skipped, and the original modifier comes back
            // unchanged.
            modifier = modifier.then((Modifier) remembered);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return modifier;
    }
}
