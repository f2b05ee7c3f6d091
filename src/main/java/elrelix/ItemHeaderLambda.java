/*
 * Singleton lazy-list item content that draws a fixed section header through
 * LibraryScreenKt.showSectionTitle. The icon, title and subtitle are all constant strings, so
 * there is no state to capture.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemHeaderLambda implements Function3 {
    public static final ItemHeaderLambda INSTANCE = new ItemHeaderLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        // The LazyItemScope receiver must be non-null, even though the body never reads it.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the masked changed bits equal 16 and skipping is allowed, the header from the last
        // composition is kept as it is.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1584931185, i, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$LibraryScreenKt.lambda-4.<anonymous> (LibraryScreen.kt:229)");
        }
        // The strings are passed in icon, title, subtitle order, and the final 0 is the
        // changed-bits argument.
        LibraryScreenKt.showSectionTitle("🔬", "İleri Seviye", "Derinlemesine teknik konular", composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
