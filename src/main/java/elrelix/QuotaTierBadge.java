/*
 * Composable lambda that captures one subscription tier and draws its display text as small bold
 * text whose color depends on the tier; the two-argument invoke unboxes its arguments and returns
 * Unit to fit BinaryFunction.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.NoWhenBranchMatchedException;

public final class QuotaTierBadge implements BinaryFunction {
    /**
     * A null tier throws a NullPointerException at the getDisplayTr() call.
     */
    public final SubscriptionStatus tier;

    public QuotaTierBadge(SubscriptionStatus tier) {
        this.tier = tier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // If the low two bits of changed equal 2 and the composer can skip, the earlier output is
        // kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(162844116, changed, -1, "com.acmeapps.elrelix.ui.screens.AIQuotaBadge.<anonymous>.<anonymous>.<anonymous> (LinkInspectorScreen.kt:358)");
        }
        SubscriptionStatus tier = this.tier;
        String displayTr = tier.getDisplayTr();
        Modifier modifier = androidx.compose.foundation.layout.b.j(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(6));
        long sp = TextUnitKt.getSp(11);
        FontWeight bold = FontWeight.Companion.getBold();
        long tierColor;
        // PREMIUM, PLUS and FREE each pick a fixed color, for example PLUS draws in aiAccentColor;
        // any other constant throws NoWhenBranchMatchedException.
        switch (tier) {
            case PREMIUM:
                tierColor = LinkInspectorComponents.premiumColor;
                break;
            case PLUS:
                tierColor = LinkInspectorComponents.aiAccentColor;
                break;
            case FREE:
                tierColor = LinkInspectorComponents.neutralColor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Passes the text, the modifier built from 12 dp and 6 dp, the tier color, the 11 sp size
        // and the bold weight; the remaining arguments are null or zero.
        TextComposables.Text__4IGK_g(displayTr, modifier, tierColor, sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
