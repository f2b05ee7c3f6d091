/*
 * Item content for a lazy settings list: it draws a settings card whose body is a composable
 * lambda that captures the navigation callback.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemLambda implements Function3 {
    /**
     * Navigation callback handed on to the card content built on each composition.
     */
    public final Function1 $onNavigate;

    public SettingsItemLambda(Function1 function1) {
        this.$onNavigate = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope $this$item, Composer composer, int i) {
        // The item scope must be non-null; a null throws before anything is composed.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // With unchanged flags and a skipping composer, the item is not recomposed.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1284773716, i, -1, "com.rentaria.elrelix.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:185)");
        }
        // The lambda is created through the composer with a fixed key and tracking on, and it
        // wraps SettingsCardContent3 with the callback.
        SettingsScreenKt.previewSettingsCard((Function3) ComposableLambdaKt.composableLambda(composer, 1431159396, true, new SettingsCardContent3(this.$onNavigate)), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
