/*
 * Singleton AnimatedVisibility content that lays out a row with a warning icon, a spacer of width
 * 6 and the 12 sp text "Şifreler eşleşmiyor", tinted with RegisterScreenKt's weak-strength color.
 * The typed invoke emits the row node by hand. It opens nested replaceable groups, creates or
 * reuses the layout node, writes the measure policy, composition locals and key hash into it, runs
 * the modifier materializer, and then emits the children. Groups and the node must be closed in
 * the reverse order of opening, or the composer's group structure falls out of step. There is no
 * skip branch, so each call emits the content again.
 */
package elrelix;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordMismatchComposable implements Function3 {
    /**
     * Komponent (ComposableSingleton)
     */
    public static final PasswordMismatchComposable INSTANCE = new PasswordMismatchComposable();

    /** Fonksiyonun nihai implementasyonu */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        // Fails on a null scope before any group is opened, so a failure here leaves no group
        // unbalanced.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-623737034, $changed, -1, "com.rentaria.elrelix.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-1.<anonymous> (RegisterScreen.kt:338)");
        }

        // Only the top edge gets padding, 6; start, end and bottom stay 0.
        Modifier m = PaddingKt.padding_qDBjuR0(Modifier.Companion, 0.0F, 6, 0.0F, 0.0F);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

        $composer.startReplaceableGroup(693286680);

        // Children are placed from the start edge and centered vertically; this policy is written
        // into the node below.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);

        $composer.startReplaceableGroup(-1323940314);

        // Both values are read before the node is started and are written into it by the updater
        // block.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();

        ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = composeNodeCompanion.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(m);

        // Reports a missing applier through invalidApplier before any node work begins.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        $composer.startReusableNode();

        // On first composition a new node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }

        Composer updaterComposer = $composer;
        ComposeBridges.set_impl(updaterComposer, rowMeasurePolicy, composeNodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(updaterComposer, localMap, composeNodeCompanion.getSetResolvedCompositionLocals()); Function2 setBlock = composeNodeCompanion.getSetCompositeKeyHash();

        // The key hash is written only on insertion or when it differs from the remembered value.
        // For example, remembered 42 and current 42 skips the write, while current 43 stores and
        // applies it.
        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updaterComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); updaterComposer.apply(Integer.valueOf(compositeKeyHash), setBlock);
        }

        // Applies modifier m, the top padding, to the node before the children are emitted.
        materializerOf.invoke(ComposeBridges.box_impl($composer), $composer, Integer.valueOf(0));
        // This group encloses the icon, spacer and text, and it is the first one closed after
        // them.
        $composer.startReplaceableGroup(2058660585);

        Modifier companion = Modifier.Companion;

        // Warning icon of size 14 with no content description, in the same color as the text.
        IconKt.Icon_ww6aTOc(WarningKt.getWarning(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(companion, 14), RegisterScreenKt.getWeakStrengthColor(), $composer, 3504, 0);

        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 6), $composer, 6);
        TextKt.Text__4IGK_g(
                "Şifreler eşleşmiyor",
                null,
                RegisterScreenKt.getWeakStrengthColor(),
                TextUnitKt.getSp(12),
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
                3462,
                0,
                131058
        );

        // Closes the row, then the trace event opened at the start of invoke.
        $composer.endReplaceableGroup();
        // Ends the reusable node started above; this must follow the children's group and precede
        // the two remaining group ends.
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        // Closes the trace event opened at the start of invoke, only while tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Bridge for callers that see only Function3: it casts and unboxes the arguments, then
        // returns Unit.
        this.invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
