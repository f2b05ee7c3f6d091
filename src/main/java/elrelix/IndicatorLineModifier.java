/*
 * Function object that builds a text-field indicator line as a modifier inside composition. It
 * animates a border stroke from the captured enabled, error, interaction-source, colour and
 * thickness values, then returns a draw-with-content modifier that paints with the stroke's
 * current value. The constructor fixes the inputs, and each invocation reads the animation state
 * anew.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

public final class IndicatorLineModifier extends ArityLambda implements ComposableFunction3 {
    final boolean enabled;
    final boolean isError;
    final k32 interactionSource;
    final IndicatorColors colors;
    final float focusedIndicatorLineThickness;
    final float unfocusedIndicatorLineThickness;

    public IndicatorLineModifier(boolean enabled, boolean isError, final k32 interactionSource, final IndicatorColors colors, final float focusedIndicatorLineThickness, final float unfocusedIndicatorLineThickness) {
        // Arity 3 matches the modifier, composer and changed-flags arguments taken by invoke.
        super(3);
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.focusedIndicatorLineThickness = focusedIndicatorLineThickness;
        this.unfocusedIndicatorLineThickness = unfocusedIndicatorLineThickness;
    }

    @Override
    public Object invoke(final Object modifier, final Object composer, final Object changed) {
        // Generic bridge: casts the arguments and unboxes the changed flags before calling the
        // typed overload.
        return this.invoke((Modifier)modifier, (Composer)composer, ((Number)changed).intValue());
    }

    @Composable
    public final Modifier invoke(final Modifier modifier, final Composer composer, final int changed) {
        // The group start and end must stay paired with the same key across the whole body, or
        // composition groups become mismatched.
        composer.startReplaceableGroup(-891038934);
        if (ComposerKt.isTraceInProgress()) {
            // Trace calls run only while a composition trace is active, so they cost nothing
            // otherwise.
            ComposerKt.traceEventStart(-891038934, changed, -1, "androidx.compose.material3.TextFieldDefaults.indicatorLine.<anonymous> (TextFieldDefaults.kt:141)");
        }
        final boolean enabled = this.enabled;
        final boolean isError = this.isError;
        final k32 interactionSource = this.interactionSource;
        // The State changes over time as the stroke animates; reading getValue during composition
        // makes this code recompose when the value changes.
        final State animateBorderStroke = TextFieldBorder.animateBorderStroke(enabled, isError, interactionSource, this.colors, this.focusedIndicatorLineThickness, this.unfocusedIndicatorLineThickness, composer, 0);
        final zv borderStroke = (zv)animateBorderStroke.getValue();
        final float indicatorThickness = IndicatorMetrics.defaultThickness;
        // Built on Modifier.Companion rather than the incoming modifier, so the returned modifier
        // holds only this drawing step; the drawer receives the stroke and its field a.
        final Modifier drawWithContent = DrawModifierKt.drawWithContent(Modifier.Companion, new IndicatorBorderDrawer(borderStroke.a, borderStroke));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return drawWithContent;
    }
}
