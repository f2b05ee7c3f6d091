/*
 * Builds a composed modifier that returns an InsetsPaddingModifier for the held insets, remembered
 * in composition so the same instance is reused across recompositions until the insets change.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class WindowInsetsPaddingLambda extends Lambda implements Function3 {
    final WindowInsetsHolder $insets;

    public WindowInsetsPaddingLambda(WindowInsetsHolder windowInsetsHolder) {
        super(3);
        this.$insets = windowInsetsHolder;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        return invoke((Modifier) object, (Composer) object2, ((Number) object3).intValue());
    }

    @Composable
    public final Modifier invoke(Modifier $this$composed, Composer $composer, int $changed) {
        // This outer replaceable group is closed by the final endReplaceableGroup before
        // returning, which keeps group starts and ends balanced around the inner remember group.
        $composer.startReplaceableGroup(-1415685722);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1415685722, $changed, -1, "androidx.compose.foundation.layout.windowInsetsPadding.<anonymous> (WindowInsetsPadding.kt:61)");
        }

        WindowInsetsHolder insets = this.$insets;
        $composer.startReplaceableGroup(1157296644);
        boolean changed = $composer.changed(insets);
        Object remembered = $composer.rememberedValue();

        // A new modifier is built when the composer reports that the insets differ from last time,
        // or on first composition when nothing is remembered yet; otherwise the stored instance is
        // returned.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new InsetsPaddingModifier(insets);
            $composer.updateRememberedValue(remembered);
        }

        $composer.endReplaceableGroup();
        InsetsPaddingModifier modifier = (InsetsPaddingModifier) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return modifier;
    }
}
