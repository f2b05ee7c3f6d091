/*
 * Renders the body of a card that lists recommendation tips. The body is a column padded by 20
 * that holds a title row (a lightbulb glyph, a 10-wide spacer and a bold "Öneriler" label), then a
 * 14-tall spacer, then one row per tip with a round accent-colored bullet beside the tip text.
 * Every layout node is built by the same sequence on the shared Composer: open groups, build a
 * measure policy, create or reuse the node, push the policy, composition locals and key hash into
 * it, materialize the modifier, emit children, then close the node and its groups in reverse
 * order. The untyped Function3 entry unboxes its arguments and forwards to the typed composable.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function3 that receives a ColumnScope, a Composer and change flags, and draws the tips held at
 * construction.
 */
public final class AIRecommendationsCard implements Function3 {

    /**
     * Tip strings in display order. Each element must be a String, because the loop casts it. An
     * empty list leaves only the title row and spacer, and a null list fails when the loop starts
     * iterating.
     */
    public final List tips;

    public AIRecommendationsCard(List list) {
        this.tips = list;
    }

    /**
     * Casts the three arguments to their Compose types and unboxes the flags from any Number. It
     * then calls the typed overload and returns Unit to satisfy the Function3 contract.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Either skips the whole body or emits the full column tree. When tracing is active, the work
     * is bracketed by a trace start and end.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void invoke(ColumnScope $this$Card, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // Worked case: a $changed of 16 gives 16 & 17 = 16, so a skipping composer keeps the
        // previous output by jumping to the group end. A $changed of 0, 1 or 17 fails the test,
        // and the body is recomposed.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace start is guarded by the same check as the trace end at the bottom, so a begin
        // is never left without its end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(797574456, $changed, -1,
                    "com.example.elrelix.ui.screens.AIRecommendationsCard.<anonymous> (LinkInspectorScreen.kt:856)");
        }
        // Padding of 20 on every side for the outer column. This modifier is applied only later,
        // when it is materialized onto the column node.
        Modifier columnModifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, 20);

        /* Dikey düzen */
        $composer.startReplaceableGroup(-483455358);
        Arrangement.Vertical vArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        // Column policy that stacks children from the top and aligns them to the start edge. It is
        // computed before the node exists so it can be pushed into the node below.
        MeasurePolicy mPolicy = ColumnKt.columnMeasurePolicy(vArrangement, alignment.getStart(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);

        // The key hash and composition locals are read before the node is entered, so they
        // describe this position in the tree.
        int hashKey = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();

        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        // The node factory is used only while the composer is inserting. On recomposition the
        // existing node is reused instead.
        Function0 clickAction = nodeCompanion.getConstructor();
        Function3 f_columnFun = LayoutKt.modifierMaterializerOf(columnModifier);

        Applier columnApplier = $composer.getApplier();
        // Without an applier there is no tree to attach nodes to, so composition stops through
        // invalidApplier.
        if (columnApplier == null) ComposablesKt.invalidApplier();
        $composer.startReusableNode();
        if ($composer.getInserting()) $composer.createNode(clickAction);
        else $composer.useNode();

        Composer columnUpdater = $composer;
        // The measure policy and composition locals are pushed into the node on every pass. The
        // key-hash setter is fetched here but applied only under the condition below.
        ComposeBridges.set_impl(columnUpdater, mPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(columnUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 columnSet = nodeCompanion.getSetCompositeKeyHash();

        // The key hash is written on first insertion or when the remembered value differs. For
        // example, remembered 5 and current 5 skips the write, while remembered 5 and current 7
        // stores 7 and applies it to the node.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(hashKey))) {
            columnUpdater.updateRememberedValue(Integer.valueOf(hashKey)); columnUpdater.apply(Integer.valueOf(hashKey), columnSet);
        }

        // Materializes the padding modifier onto the node before any children are emitted, then
        // opens the content group that the closing sequence at the end pops.
        f_columnFun.invoke(ComposeBridges.box_impl($composer), $composer, Integer.valueOf(0)); $composer.startReplaceableGroup(2058660585);

        // Başlık Satırı
        Alignment.Vertical centerVertically = alignment.getCenterVertically();
        $composer.startReplaceableGroup(693286680);
        // Title row policy: children start-arranged and centered vertically, so the 18 sp glyph
        // and the 16 sp title share a center line.
        MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);

        $composer.startReplaceableGroup(-1323940314);
        int titleRowHashKey = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap titleRowLocalMap = $composer.getCurrentCompositionLocalMap();

        Function0 titleRowClickAction = nodeCompanion.getConstructor();
        // The title row has no modifier of its own, so only the plain Modifier is materialized.
        Function3 titleRowComposableLambda = LayoutKt.modifierMaterializerOf(Modifier.Companion);

        Applier titleRowApplier = $composer.getApplier();
        if (titleRowApplier == null) ComposablesKt.invalidApplier();
        $composer.startReusableNode();
        if ($composer.getInserting()) $composer.createNode(titleRowClickAction);
        else $composer.useNode();

        Composer titleRowUpdater = $composer;
        ComposeBridges.set_impl(titleRowUpdater, titleRowPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(titleRowUpdater, titleRowLocalMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 titleRowSetFun = nodeCompanion.getSetCompositeKeyHash();

        // Same conditional key-hash write as for the column, checked against this row's own hash.
        if (titleRowUpdater.getInserting() || !Intrinsics.areEqual(titleRowUpdater.rememberedValue(), Integer.valueOf(titleRowHashKey))) {
            titleRowUpdater.updateRememberedValue(Integer.valueOf(titleRowHashKey)); titleRowUpdater.apply(Integer.valueOf(titleRowHashKey), titleRowSetFun);
        }

        titleRowComposableLambda.invoke(ComposeBridges.box_impl($composer), $composer, Integer.valueOf(0)); $composer.startReplaceableGroup(2058660585);

        TextKt.Text__4IGK_g(
                "💡",
                null,
                0L,
                TextUnitKt.getSp(18),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                $composer,
                3078,
                0,
                131062
        );
        // A 10-wide gap separates the glyph from the title.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 10), $composer, 6);
        long titleFontSize = TextUnitKt.getSp(16);
        // Title drawn in the primary text color at 16 sp and bold weight.
        TextKt.Text__4IGK_g(
                "Öneriler",
                null,
                LinkInspectorComponents.getTextPrimary(),
                titleFontSize,
                null,
                FontWeight.Companion.getBold(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                $composer,
                200070,
                0,
                131026
        );

        // Closes the title row in the reverse of its opening order: content group, node, layout
        // group, then row group.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();

        // Boşluk
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, 14), $composer, 6);

        // İpuçlarını Elemanla Oluştur
        $composer.startReplaceableGroup(-821402160);

        // One row is emitted per tip, in the list's iteration order. Every pass rebuilds these
        // rows from the current list.
        Iterable iterable2 = (Iterable) tips;
        for (Object element : iterable2) {
            String tipText = (String) element;
            // Each tip row gets 4 of vertical padding and no horizontal padding.
            Modifier rowModifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, 0.0f, 4);

            // Tip rows align to the top, unlike the centered title row. This keeps the bullet
            // level with the start of a tip that wraps onto several lines.
            Alignment.Vertical rowVerticalAlignment = Alignment.Companion.getTop();

            $composer.startReplaceableGroup(693286680);
            MeasurePolicy horizontalMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowVerticalAlignment, $composer, 48);

            $composer.startReplaceableGroup(-1323940314);
            int h_rowHashKey = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowCompositionLocalMap = $composer.getCurrentCompositionLocalMap();

            ComposeUiNode.Companion rowNodeCompanion = ComposeUiNode.Companion;
            Function0 horizontalClickAction = rowNodeCompanion.getConstructor();

            Function3 horizontalComposableLambda = LayoutKt.modifierMaterializerOf(rowModifier);

            // Each tip row repeats the applier check, node create-or-reuse and property updates
            // already used for the column and the title row.
            Applier applier = $composer.getApplier();
            if (applier == null)
                ComposablesKt.invalidApplier();

            $composer.startReusableNode();

            if ($composer.getInserting())
                $composer.createNode(horizontalClickAction);
            else
                $composer.useNode();

            Composer rowUpdater = $composer;

            ComposeBridges.set_impl(rowUpdater, horizontalMeasurePolicy, rowNodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(rowUpdater, rowCompositionLocalMap, rowNodeCompanion.getSetResolvedCompositionLocals()); Function2 h_rowSetFun = rowNodeCompanion.getSetCompositeKeyHash();

            // Conditional key-hash write for this tip row, compared against the value remembered
            // at this row's position.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(h_rowHashKey))) {
                rowUpdater.updateRememberedValue(Integer.valueOf(h_rowHashKey)); rowUpdater.apply(Integer.valueOf(h_rowHashKey), h_rowSetFun);
            }


            horizontalComposableLambda.invoke(ComposeBridges.box_impl($composer), $composer, Integer.valueOf(0)); $composer.startReplaceableGroup(2058660585);
            // The bullet: a 6 dp Box painted in the accent color as a circle, 6 dp down so it sits
            // on the first line.
            BoxKt.Box(
                    ComposeBridges.background_bw27NRU(
                            SizeKt.size_3ABfNKs(
                                    PaddingKt.padding_qDBjuR0(
                                            Modifier.Companion,
                                            0, 6, 0, 0
                                    ),
                                    6
                            ),
                            LinkInspectorComponents.getAccentColor(),
                            RoundedCornerShapeKt.getCircleShape()
                    ),
                    $composer,
                    0
            );
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 10), $composer, 6);
            // Tip text in the muted color at 13 sp with an 18 sp line height, which adds spacing
            // between wrapped lines.
            TextKt.Text__4IGK_g(tipText, null, LinkInspectorComponents.getTextMuted(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, $composer, 3456, 6, 130034);

            // Closes the tip row in the same four steps as the title row, so each loop pass leaves
            // the group stack as it found it.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
        }


        // Closes the tips group and the column; the trace is ended only while one is in progress.
        $composer.endReplaceableGroup();
        // After the tips group closes, this sequence closes the column's content group, its node,
        // its layout group and finally the outermost group opened at the start.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
    }
}
