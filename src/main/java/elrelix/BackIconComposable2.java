/*
 * Provides one shared composable lambda that draws a back-arrow icon, with its content description
 * taken from the string resource R.string.back. It receives the composer and change flags, and
 * either emits the icon or skips.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rentaria.elrelix.R;

public final class BackIconComposable2 implements Function2 {
    public static final BackIconComposable2 INSTANCE = new BackIconComposable2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Content is emitted unless the low two change bits equal 2 while the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-55738782, i, -1, "com.example.elrelix.ui.screens.ComposableSingletons$OnboardingScreensKt.lambda-1.<anonymous> (OnboardingScreens.kt:298)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackIcons.getArrowBack(), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
