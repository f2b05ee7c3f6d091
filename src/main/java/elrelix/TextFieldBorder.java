/*
 * Builds the state that holds a text field's border color and thickness, updated as focus, the
 * enabled flag and the error flag change. Focus chooses between the focused and unfocused
 * thickness, and the colors object supplies the indicator color. Enabled fields animate toward the
 * chosen thickness, while disabled ones stay at the unfocused thickness.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.unit.Dp;

public abstract class TextFieldBorder {
    public static final State animateBorderStroke(boolean enabled, boolean isError, InteractionStream interactionSource, FieldColors colors, float focusedThickness, float unfocusedThickness, Composer composer, int changed) {
        return animateBorderStrokeAsState_NuRrP5Q(enabled, isError, interactionSource, colors, focusedThickness, unfocusedThickness, composer, changed);
    }

    @Composable
    private static final State<BorderSpec> animateBorderStrokeAsState_NuRrP5Q(boolean enabled, boolean isError, InteractionStream interactionSource, FieldColors colors, float focusedThickness, float unfocusedThickness, Composer composer, int changed) {
        composer.startReplaceableGroup(-1633063017);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1633063017, changed, -1, "androidx.compose.material3.animateBorderStrokeAsState (TextFieldDefaults.kt:2386)");
        }
        // The parent's change flags use three bits per parameter after bit 0. Shifting by 6 moves
        // interactionSource's bits 7–9 down to bits 1–3, and & 14 keeps just those.
        State<Boolean> focusedState = FocusInteractions.collectIsFocusedAsState(interactionSource, composer, (changed >> 6) & 14);
        // The mask 8190 keeps bits 1–12, the flags of the first four parameters.
        State<Color> indicatorColorState = colors.indicatorColor$material3_release(enabled, isError, interactionSource, composer, changed & 8190);
        float targetThickness = focusedState.getValue().booleanValue() ? focusedThickness : unfocusedThickness;
        State thicknessState;
        // Each branch uses its own group key, so flipping enabled replaces the animation state
        // instead of reusing it. A tween with first argument 150 drives the change in thickness.
        if (enabled) {
            composer.startReplaceableGroup(-1927721478);
            thicknessState = DpAnimations.animateDpAsState_AjpBEmI(targetThickness, AnimationSpecs.tweenSpec(150, 0, null, 6), null, null, composer, 48, 12);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1927721380);
            // Shifting by 15 lines unfocusedThickness's flags, the sixth parameter at bits 16–18,
            // up with bits 1–3.
            thicknessState = SnapshotStateKt.rememberUpdatedState(Dp.box_impl(unfocusedThickness), composer, (changed >> 15) & 14);
            composer.endReplaceableGroup();
        }
        float thickness = ((Dp) thicknessState.getValue()).unbox_impl();
        SolidColor color = new SolidColor(indicatorColorState.getValue().unbox_impl(), null);
        State<BorderSpec> borderState = SnapshotStateKt.rememberUpdatedState(new BorderSpec(color, thickness), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start; every start must be matched by an end before
        // returning.
        composer.endReplaceableGroup();
        return borderState;
    }
}
