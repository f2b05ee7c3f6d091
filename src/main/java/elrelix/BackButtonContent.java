package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class BackButtonContent implements ThreeArgFunction {
    public final String $label;

    public BackButtonContent(String str) {
        this.$label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((WeightModifiers) obj, (Composer) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(WeightModifiers weightModifiers, Composer composer, int marker) {
        RuntimeChecks.checkNotNullParameter(weightModifiers, "$this$OutlinedButton");
        // The body is skipped only when marker has the 16 bit set and the 1 bit clear, and the
        // composer allows skipping.
        if ((marker & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end must stay paired under the same tracing check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1560755101, marker, -1, "com.example.elrelix.ui.screens.OnboardingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnboardingScreens.kt:176)");
        }
        // The icon has no content description of its own. The label that follows carries the text.
        IconComposables.Icon_ww6aTOc(ArrowBackIcons.get(), null, null, 0L, composer, 48, 12);
        ComposeHelpers.spacer(8, Modifier.Companion_2, composer, 6);
        TextComposables.Text__4IGK_g(this.$label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
