package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Composable label row made of the text, a 4 dp spacer and a 14 dp forward arrow. Text and arrow
 * are both drawn in textColor.
 */
public final class FeaturedArticleLabel implements TwoArgFunction {
    public final long textColor;

    public FeaturedArticleLabel(long textColor) {
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Same skip rule as other composables: bits 0-1 equal to 2 with skipping allowed means
        // nothing is redrawn.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1107809502, i, -1, "com.sampledev.elrelix.ui.screens.FeaturedArticleCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:607)");
            }
            float horizontalPadding = Dp.constructor_impl(10);
            float verticalPadding = Dp.constructor_impl(6);
            Modifier.Companion modifierCompanion = Modifier.Companion_2;
            Modifier rowModifier = androidx.compose.foundation.layout.b.j(modifierCompanion, horizontalPadding, verticalPadding);
            Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
            // The group keys are fixed. Each group opened here must be closed by closeLayoutGroups
            // below, or the composer's group structure goes out of balance.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyRowMeasurePolicy = RowLayouts.rowMeasurePolicy(RowArrangements.DEFAULT_HORIZONTAL, centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            NodeFactory constructor = companion.getConstructor();
            ComposableFunction3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(rowModifier);
            // A row node can only be emitted under a UI applier. invalidApplier fails otherwise.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created on first insertion. On recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            TwoArgFunction setCompositeKeyHash = ComposeHelpers.updateNode(companion, composerConstructor_impl, measurePolicyRowMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The composite key hash is written only when inserting or when the remembered hash
            // differs from the current one.
            if (composerConstructor_impl.getInserting() || !Checks.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.materializeContent(0, modifierMaterializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // Text and icon share one colour value, so the label keeps a single tint.
            long color = this.textColor;
            TextComposables.Text__4IGK_g("Oku", null, color, TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            SpacerComposables.Spacer(androidx.compose.foundation.layout.c.l(modifierCompanion, Dp.constructor_impl(4)), composer, 6);
            IconComposables.Icon_ww6aTOc(ArrowForwardIcons.getArrowForward(), null, androidx.compose.foundation.layout.c.i(modifierCompanion, Dp.constructor_impl(14)), color, composer, 432, 0);
            if (ComposeHelpers.closeLayoutGroups(composer)) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
