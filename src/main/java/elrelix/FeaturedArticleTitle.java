/*
 * Compose lambda that draws an article's category icon and getTitleTr text, joined by a space, as
 * small medium-weight text in the color captured at construction.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeaturedArticleTitle implements Function2 {
    public final Article item;
    public final long textColor;

    public FeaturedArticleTitle(long j, Article article) {
        this.item = article;
        this.textColor = j;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips only when bits 0 and 1 of the change flags equal 2 and the composer allows
        // skipping: i = 2 skips, while i = 3 redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1971286613, i, -1, "com.acme.elrelix.ui.screens.FeaturedArticleCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:543)");
        }
        // The text gets 8 horizontal and 4 vertical padding and an 11 sp font size.
        TextKt.Text__4IGK_g(this.item.category.getIcon() + " " + this.item.category.getTitleTr(), PaddingKt.padding_VpY3zN4(Modifier.Companion, 8, 4), this.textColor, TextUnitKt.getSp(11), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Generic entry point reached through Function2; it unboxes the flags and returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
