package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.rentaria.elrelix.security.ScanSummary;

/**
 * Card body: a column with a title row (heading plus risk badge), a spacer, then a row of four
 * stat items taken from $summary.
 */
public final class ScanSummaryCard implements ap1 {
    public final ScanSummary $summary;

    public ScanSummaryCard(ScanSummary scanSummary) {
        this.$summary = scanSummary;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((p80) o, (Composer) o1, ((Number) o2).intValue());
        return l25.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(p80 Card, Composer composer, int i) {
        // Skipping depends only on the change flags in i and the composer's skipping state. The
        // Card receiver is never read.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1622753818, i, -1, "com.rentaria.elrelix.ui.screens.ScanSummaryCard.<anonymous> (AppScannerScreen.kt:368)");
            }
            Modifier cardModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0f), Dp.constructor_impl((float) 20));
            composer.startReplaceableGroup(-483455358);
            li verticalArrangement = oi.c;
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(companion, verticalArrangement, composer, 0, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            to1 constructor = companion2.getConstructor();
            ap1 materializerOf = LayoutKt.modifierMaterializerOf(cardModifier);
            // Layout nodes need an applier. invalidApplier stops composition when there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the layout node. Recompositions reuse the existing one
            // in the same slot.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            xo1 setBlock = ComposeHelpers.applyMeasurePolicy(companion2, columnComposer, columnPolicy, columnComposer, currentCompositionLocalMap);
            // The hash is written on insertion, or when q52.b rejects the remembered value against
            // the current hash. Otherwise an unchanged node is left alone.
            if (columnComposer.getInserting() || !q52.b(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setBlock);
            }
            ComposeHelpers.materialize(composer, materializerOf, composer, 0, 2058660585);
            Modifier titleRowModifier = androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0f);
            hi horizontalArrangement = oi.g;
            Alignment.Vertical vertical = companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = py3.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocal = composer.getCurrentCompositionLocalMap();
            to1 factory = companion2.getConstructor();
            ap1 rowMaterializer = LayoutKt.modifierMaterializerOf(titleRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            xo1 setBlock2 = ComposeHelpers.applyMeasurePolicy(companion2, composer2, rowPolicy, composer2, compositionLocal);
            if (composer2.getInserting() || !q52.b(composer2.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setBlock2);
            }
            ComposeHelpers.materialize(composer, rowMaterializer, composer, 0, 2058660585);
            fu4.Text__4IGK_g("Tarama Sonucu", (Modifier) null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            iy3 surfaceSummary2 = jy3.a(Dp.constructor_impl((float) 8));
            ScanSummary summarySummary = this.$summary;
            // The badge color depends only on getRiskyAppsCount(): zero picks one color, any other
            // count picks the other. The badge content is drawn from the same summary.
            wk4.Surface_T9BRK9s((Modifier) null, surfaceSummary2, summarySummary.getRiskyAppsCount() == 0 ? ColorKt.Color(4278249078L) : ColorKt.Color(4294944550L), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.composableLambda(composer, 2104641169, true, new RiskBadgeContent(summarySummary)), composer, 12582912, 121);
            // Closes the title row, mirroring its opening sequence in reverse. Adding or dropping
            // one call here unbalances the composer's group stack for everything that follows.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            jf4.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp.constructor_impl((float) 20)), composer, 6);
            Modifier summaryRowModifier = androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0f);
            hi horizontalArrangement2 = oi.f;
            Alignment.Vertical top = companion.getTop();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy summaryRowPolicy = py3.rowMeasurePolicy(horizontalArrangement2, top, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int summaryRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocal2 = composer.getCurrentCompositionLocalMap();
            to1 factory2 = companion2.getConstructor();
            ap1 summaryRowMaterializer = LayoutKt.modifierMaterializerOf(summaryRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            Composer composer3 = Updater.constructor_impl(composer);
            xo1 setBlock3 = ComposeHelpers.applyMeasurePolicy(companion2, composer3, summaryRowPolicy, composer3, compositionLocal2);
            if (composer3.getInserting() || !q52.b(composer3.rememberedValue(), Integer.valueOf(summaryRowKeyHash))) {
                ComposeHelpers.updateCompositeKeyHash(summaryRowKeyHash, composer3, summaryRowKeyHash, setBlock3);
            }
            ComposeHelpers.materialize(composer, summaryRowMaterializer, composer, 0, 2058660585);
            // The four items appear in this order. Safe reuses the zero-risk badge color and
            // medium reuses the non-zero badge color, so change them together.
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getTotalApps(), "Toplam", ColorKt.Color(4284246976L), composer);
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getSafeApps(), "G\u00fcvenli", ColorKt.Color(4278249078L), composer);
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getMediumRiskApps(), "Orta Risk", ColorKt.Color(4294944550L), composer);
            // High and critical counts are summed, so critical apps get no item of their own.
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getHighRiskApps() + summarySummary.getCriticalApps(), "Y\u00fcksek Risk", ColorKt.Color(4293212469L), composer);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the outer column, again in reverse order of how it was opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
