package elrelix;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

/**
 * Card body: a header row, then one row per tip with a leading bullet.
 */
public final class AIRecommendationsCard implements ComposableFunction3 {

    /**
     * Raw list; each element is cast to String while drawing, so any other element type throws at
     * runtime.
     */
    public final List tips;

    public AIRecommendationsCard(List list) {
        this.tips = list;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the generic arguments; a changed value that is not a Number fails the cast.
        invoke((CardScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void invoke(CardScope $this$Card, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // Masked with 17, a value of 16 may skip if the composer allows it, keeping the earlier
        // output and leaving the tips untouched.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace started here must be ended by the final check of this method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(797574456, $changed, -1,
                    "com.example.elrelix.ui.screens.AIRecommendationsCard.<anonymous> (LinkInspectorScreen.kt:856)");
        }
        Modifier columnModifier = androidx.compose.foundation.layout.b.i(
                Modifier.Companion,
                Dp.constructor_impl(20)
        );

        /* Dikey düzen */
        $composer.startReplaceableGroup(-483455358);
        // Every group start in this method needs a matching end in reverse order, or the
        // composer's slot table goes out of step.
        VerticalArrangement vArrangement = Arrangement.c;
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy mPolicy = ComposeHelpers.columnMeasurePolicy(alignment, vArrangement, $composer, 0,
                -1323940314);

        // This hash is compared with the remembered value below to decide whether it must be
        // stored again.
        int hashKey = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();

        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        ClickAction clickAction = nodeCompanion.getConstructor();
        ComposableFunction3 f_columnFun = LayoutKt.modifierMaterializerOf(columnModifier);

        Applier columnApplier = $composer.getApplier();
        // invalidApplier is called when the composer has no applier.
        if (columnApplier == null) ComposablesKt.invalidApplier();
        // A new node is created only while inserting; on recomposition the existing node in this
        // slot is reused.
        $composer.startReusableNode();
        if ($composer.getInserting()) $composer.createNode(clickAction);
        else $composer.useNode();

        Composer columnUpdater = Updater.constructor_impl($composer);
        ComposeFunction2 columnSet = ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, columnUpdater,
                mPolicy, columnUpdater, localMap);

        // The hash is written on first insert or when it changed; an unchanged hash skips the
        // update.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), hashKey))
            ComposeHelpers.updateCompositeKeyHash(hashKey, columnUpdater, hashKey, columnSet);

        // Content composed after this call belongs to the column node.
        ComposeHelpers.materializeAndStartGroup($composer, f_columnFun, $composer, 0, 2058660585);

        // Başlık Satırı
        Alignment.Vertical centerVertically = alignment.getCenterVertically();
        // The header row repeats the same start, node and update sequence as the column.
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy titleRowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.a, centerVertically, $composer, 48);

        $composer.startReplaceableGroup(-1323940314);
        int titleRowHashKey = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap titleRowLocalMap = $composer.getCurrentCompositionLocalMap();

        ClickAction titleRowClickAction = nodeCompanion.getConstructor();
        ComposableFunction3 titleRowComposableLambda = LayoutKt.modifierMaterializerOf(Modifier.Companion);

        Applier titleRowApplier = $composer.getApplier();
        if (titleRowApplier == null) ComposablesKt.invalidApplier();
        $composer.startReusableNode();
        if ($composer.getInserting()) $composer.createNode(titleRowClickAction);
        else $composer.useNode();

        Composer titleRowUpdater = Updater.constructor_impl($composer);
        ComposeFunction2 titleRowSetFun = ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, titleRowUpdater,
                titleRowPolicy, titleRowUpdater, titleRowLocalMap);

        if (titleRowUpdater.getInserting() || !Intrinsics.areEqual(titleRowUpdater.rememberedValue(), titleRowHashKey))
            ComposeHelpers.updateCompositeKeyHash(titleRowHashKey, titleRowUpdater, titleRowHashKey, titleRowSetFun);

        ComposeHelpers.materializeAndStartGroup($composer, titleRowComposableLambda, $composer, 0, 2058660585);

        // The emoji glyph is drawn at 18 sp.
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
        // The returned value is used as the title's font size.
        long titleFontSize = ComposeHelpers.spacerThenSp(10, Modifier.Companion, $composer, 6, 16);
        TextKt.Text__4IGK_g(
                "Öneriler",
                null,
                ThemeColors.headingColor,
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

        // Closes the header row, so the spacer and tips that follow go back into the column.
        ComposeHelpers.endLayoutGroups($composer);

        // Boşluk
        SpacerComposables.Spacer(
                androidx.compose.foundation.layout.c.d(
                        Modifier.Companion,
                        Dp.constructor_impl(14)
                ),
                $composer,
                6
        );

        // İpuçlarını Elemanla Oluştur
        $composer.startReplaceableGroup(-821402160);

        // Rows carry no key, so the composer matches them by position; removing a tip recomposes
        // every row after it. An empty list draws only the header and spacer.
        Iterable iterable2 = (Iterable) tips;
        for (Object element : iterable2) {
            String tipText = (String) element;
            Modifier rowModifier = androidx.compose.foundation.layout.b.k(
                    Modifier.Companion,
                    0.0f, Dp.constructor_impl(4), 1
            );

            // Top alignment keeps the bullet level with the first line when a tip wraps.
            Alignment.Vertical rowVerticalAlignment = Alignment.Companion.getTop();

            $composer.startReplaceableGroup(693286680);
            MeasurePolicy horizontalMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangement.a, rowVerticalAlignment, $composer, 48);

            $composer.startReplaceableGroup(-1323940314);
            int h_rowHashKey = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowCompositionLocalMap = $composer.getCurrentCompositionLocalMap();

            ComposeUiNode.Companion rowNodeCompanion = ComposeUiNode.Companion;
            ClickAction horizontalClickAction = rowNodeCompanion.getConstructor();

            ComposableFunction3 horizontalComposableLambda = LayoutKt.modifierMaterializerOf(rowModifier);

            Applier applier = $composer.getApplier();
            if (applier == null)
                ComposablesKt.invalidApplier();

            $composer.startReusableNode();

            if ($composer.getInserting())
                $composer.createNode(horizontalClickAction);
            else
                $composer.useNode();

            Composer rowUpdater = Updater.constructor_impl($composer);

            ComposeFunction2 h_rowSetFun = ComposeHelpers.setMeasurePolicyAndLocals(rowNodeCompanion, rowUpdater, horizontalMeasurePolicy, rowUpdater, rowCompositionLocalMap);

            // Same rule as for the column: store the hash only on insert or change.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), h_rowHashKey))
                ComposeHelpers.updateCompositeKeyHash(h_rowHashKey, rowUpdater, h_rowHashKey, h_rowSetFun);


            ComposeHelpers.materializeAndStartGroup($composer, horizontalComposableLambda, $composer, 0, 2058660585);
            // The bullet: a Box painted in the accent color with dotShape.
            BoxMeasurePolicies.Box(
                    androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.b.g(
                                    androidx.compose.foundation.layout.c.i(
                                            Modifier.Companion,
                                            Dp.constructor_impl(6)
                                    ),
                                    Dp.constructor_impl(6)
                            ),
                            ThemeColors.accentColor,
                            RoundShapes.dotShape
                    ),
                    $composer,
                    0
            );
            // Keeps a 10 dp gap between the bullet and the tip text.
            SpacerComposables.Spacer(
                    androidx.compose.foundation.layout.c.l(
                            Modifier.Companion,
                            Dp.constructor_impl(10)
                    ),
                    $composer,
                    6
            );
            // 13 sp text with an 18 sp line height gives wrapped tips a fixed line gap.
            TextKt.Text__4IGK_g(tipText, null, ThemeColors.bodyTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, $composer, 3456, 6, 130034);

            // Closes this tip's row before the next iteration opens another.
            ComposeHelpers.endLayoutGroups($composer);
        }


        // Closes the remaining open groups; the trace is ended only when the helper returns true.
        if (ComposeHelpers.endGroupsAndCheckTrace($composer))
            ComposerKt.traceEventEnd();
    }
}
