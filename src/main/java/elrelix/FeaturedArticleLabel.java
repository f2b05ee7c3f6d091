/*
 * Draws a small row padded 10 dp horizontally and 6 dp vertically, holding a semi-bold 12 sp text,
 * a 4 dp spacer and a 14 dp forward-arrow icon, with the text and icon both in the color given at
 * construction. The generic invoke unboxes the composer and change flags and hands them to the
 * typed invoke. The typed invoke builds the row's layout node by hand through the Compose runtime.
 * It opens groups, creates or reuses the node, and sets the node's measure policy, composition
 * locals and key hash. It then emits the children and closes the groups in reverse order.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowForwardKt;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedArticleLabel implements Function2 {
    public final long textColor;

    public FeaturedArticleLabel(long textColor) {
        this.textColor = textColor;
    }

    /**
     * Entry point for generic calls; the second argument carries the change flags as a boxed
     * number.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two bits of the flags equal 2, no input changed, and if the composer is
        // also skipping, the body is skipped. For example, i = 6 gives 6 & 3 = 2, so the body may
        // skip, while i = 1 gives 1, so it recomposes.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Tracing is paired: it starts here and ends at the bottom, and both happen only while
            // a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1107809502, i, -1, "com.sampledev.elrelix.ui.screens.FeaturedArticleCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:607)");
            }
            float horizontalPadding = 10;
            float verticalPadding = 6;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = elrelix.PaddingKt.padding_VpY3zN4(modifierCompanion, horizontalPadding, verticalPadding);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The group keys are fixed. Each group opened here must be closed at the end below, or
            // the composer's group structure goes out of balance.
            composer.startReplaceableGroup(693286680);
            // Children are placed from the start edge and centered vertically within the row.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(rowModifier);
            // A node can only be emitted with an applier present; otherwise invalidApplier reports
            // the error.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only updated below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = composer;
            ComposeBridges.set_impl(composerConstructor_impl, measurePolicyRowMeasurePolicy, companion.getSetMeasurePolicy()); ComposeBridges.set_impl(composerConstructor_impl, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals()); Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered value, which avoids redundant node updates.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerConstructor_impl.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); composerConstructor_impl.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            // The row modifier is materialized on the current node before the group for the
            // children opens.
            modifierMaterializerOf.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            long color = this.textColor;
            // The text and the icon below both use the same color field, so one constructor value
            // tints the whole label.
            TextKt.Text__4IGK_g("Oku", null, color, TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            SpacerKt.Spacer(elrelix.SizeKt.width_3ABfNKs(modifierCompanion, 4), composer, 6);
            IconKt.Icon_ww6aTOc(ArrowForwardKt.getArrowForward(Icons.Filled.INSTANCE), null, elrelix.SizeKt.size_3ABfNKs(modifierCompanion, 14), color, composer, 432, 0);
            // Closing mirrors the opening in reverse: the children's group first, then the node,
            // then the two outer groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when nothing changed and the composer allows skipping, so the output from
        // the previous composition is kept.
        composer.skipToGroupEnd();
    }
}
