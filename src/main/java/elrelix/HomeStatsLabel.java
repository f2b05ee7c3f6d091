/*
 * A composable lazy-list item that draws a bold heading taken from a string resource. It uses the
 * theme's body-large text style and padding of 20 horizontal and 12 vertical. The Function3 entry
 * point unboxes the changed flags and delegates to the typed invoke.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.rentaria.elrelix.R;

public final class HomeStatsLabel implements Function3 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final HomeStatsLabel INSTANCE = new HomeStatsLabel();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int intValue) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the changed mask matches the skip pattern and the composer is skipping, the whole
        // item is skipped.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing markers are emitted only while a trace is running, and the start and end are
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1489963098, intValue, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:83)");
        }
        // The string is looked up through the composer, so the text follows the current resource
        // configuration.
        String strStringResource = StringResources_androidKt.stringResource(R.string.home_protection_stats, composer, 0);
        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyLarge();
        FontWeight bold = FontWeight.Companion.getBold();
        // The weight is given explicitly as bold and overrides the weight in the body-large style.
        // Colour and size fall back to defaults.
        TextKt.Text__4IGK_g(strStringResource, PaddingKt.padding_VpY3zN4(Modifier.Companion, 20, 12), 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 65500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
