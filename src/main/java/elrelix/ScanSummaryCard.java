/*
 * Fills a card's column scope with a scan summary built from the captured ScanSummary: a header
 * row with a title and a risk badge, a spacer, then a row of four counts. The column and each of
 * the two rows are emitted step by step. Each one opens replaceable groups, creates or reuses a
 * layout node, and sets its measure policy, composition locals and key hash. It then runs the
 * modifier materializer, emits its children, and closes everything in reverse order. The start and
 * end calls must stay balanced and nested this way, or the composer's groups no longer line up on
 * recomposition.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.rentaria.elrelix.security.ScanSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScanSummaryCard implements Function3 {
    public final ScanSummary $summary;

    public ScanSummaryCard(ScanSummary scanSummary) {
        this.$summary = scanSummary;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope Card, Composer composer, int i) {
        // Skipped when bit 4 of the changed flags is set, bit 0 is clear and the composer allows
        // skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are emitted only while a trace is in progress, and the same check
            // pairs the start with the end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1622753818, i, -1, "com.rentaria.elrelix.ui.screens.ScanSummaryCard.<anonymous> (AppScannerScreen.kt:368)");
            }
            // The outer column fills the card's width, with a padding value of 20 passed to
            // padding_3ABfNKs.
            Modifier cardModifier = elrelix.PaddingKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 20);
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion = Alignment.Companion;
            // Column children stack from the top and align to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.getStart(), composer, 0); composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            Function3 materializerOf = LayoutKt.modifierMaterializerOf(cardModifier);
            // A node can only be emitted when an applier is attached; invalidApplier is called
            // when there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from the constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = composer;
            // Writes the measure policy and the current composition locals onto the node through
            // the companion's setters.
            ComposeBridges.set_impl(columnComposer, columnPolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(columnComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals()); Function2 setBlock = companion2.getSetCompositeKeyHash();
            // The hash is written on insertion, or when the remembered value differs from
            // the current hash. Otherwise an unchanged node is left alone.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                columnComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); columnComposer.apply(Integer.valueOf(currentCompositeKeyHash), setBlock);
            }
            // Runs the modifier materializer for this node, which attaches cardModifier, then
            // opens the group that holds the column's children.
            materializerOf.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            Modifier titleRowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical vertical = companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // The header row pushes its two children to opposite ends and centres them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocal = composer.getCurrentCompositionLocalMap();
            Function0 factory = companion2.getConstructor();
            Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(titleRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composer2 = composer;
            ComposeBridges.set_impl(composer2, rowPolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(composer2, compositionLocal, companion2.getSetResolvedCompositionLocals()); Function2 setBlock2 = companion2.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                composer2.updateRememberedValue(Integer.valueOf(rowKeyHash)); composer2.apply(Integer.valueOf(rowKeyHash), setBlock2);
            }
            rowMaterializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            // Header title "Tarama Sonucu" in white, 18 sp, bold.
            TextKt.Text__4IGK_g("Tarama Sonucu", (Modifier) null, ComposeBridges.getWhite_0d7_KjU(Color.Companion), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            RoundedCornerShape surfaceSummary2 = ComposeBridges.RoundedCornerShape_0680j_4(8);
            ScanSummary summarySummary = this.$summary;
            // The badge colour depends only on riskyAppsCount: one constant when it is 0, another
            // otherwise. The same two constants also colour the safe and medium-risk counts below.
            // The badge content is RiskBadgeContent over the same summary.
            SurfaceKt.Surface_T9BRK9s((Modifier) null, surfaceSummary2, summarySummary.getRiskyAppsCount() == 0 ? ColorKt.Color(4278249078L) : ColorKt.Color(4294944550L), 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.composableLambda(composer, 2104641169, true, new RiskBadgeContent(summarySummary)), composer, 12582912, 121);
            // Closes the header row in reverse order of opening: its children group, its node, its
            // node group and its row group.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Vertical gap of 20 between the header and the counts row.
            SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 20), composer, 6);
            Modifier summaryRowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // SpaceEvenly gives the four counts equal space between and around them, aligned to
            // the top.
            Arrangement.Horizontal horizontalArrangement2 = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Vertical top = companion.getTop();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy summaryRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement2, top, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int summaryRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocal2 = composer.getCurrentCompositionLocalMap();
            Function0 factory2 = companion2.getConstructor();
            Function3 summaryRowMaterializer = LayoutKt.modifierMaterializerOf(summaryRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            Composer composer3 = composer;
            ComposeBridges.set_impl(composer3, summaryRowPolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(composer3, compositionLocal2, companion2.getSetResolvedCompositionLocals()); Function2 setBlock3 = companion2.getSetCompositeKeyHash();
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(summaryRowKeyHash))) {
                composer3.updateRememberedValue(Integer.valueOf(summaryRowKeyHash)); composer3.apply(Integer.valueOf(summaryRowKeyHash), setBlock3);
            }
            summaryRowMaterializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            // Each stat item shows a count, a label and a colour; the labels are Toplam, Güvenli,
            // Orta Risk and Yüksek Risk.
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getTotalApps(), "Toplam", ColorKt.Color(4284246976L), composer, 0);
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getSafeApps(), "G\u00fcvenli", ColorKt.Color(4278249078L), composer, 0);
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getMediumRiskApps(), "Orta Risk", ColorKt.Color(4294944550L), composer, 0);
            // High and critical counts are summed into one item, so 2 high and 1 critical show as
            // 3.
            AppScannerUi.renderSummaryStatItemDefault(summarySummary.getHighRiskApps() + summarySummary.getCriticalApps(), "Y\u00fcksek Risk", ColorKt.Color(4293212469L), composer, 0);
            // Closes the counts row's children group, node, node group and row group.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Then closes the outer column the same way, which leaves every group opened in this
            // method balanced.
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
