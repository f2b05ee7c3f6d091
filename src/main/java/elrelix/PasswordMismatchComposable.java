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
import androidx.compose.ui.unit.Dp;

/**
 * Singleton composable for the animated content: a row holding a warning icon and the
 * password-mismatch message.
 */
public final class PasswordMismatchComposable implements ComposableFunction3 {
    /**
     * Komponent (ComposableSingleton)
     */
    public static final PasswordMismatchComposable INSTANCE = new PasswordMismatchComposable();

    /** Fonksiyonun nihai implementasyonu */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ee $this$AnimatedVisibility, Composer $composer, int $changed) {
        // Throws if the scope is null, before any composition work starts.
        q52.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-623737034, $changed, -1, "com.rentaria.elrelix.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-1.<anonymous> (RegisterScreen.kt:338)");
        }

        Modifier m = androidx.compose.foundation.layout.b.m(Modifier.Companion_2, 0.0F, Dp.constructor_impl(6), 0.0F, 0.0F, 13);
        Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();

        // Group keys must stay fixed, because the composer matches groups by key across
        // recompositions.
        $composer.startReplaceableGroup(693286680);

        // Children start at the row's start edge and are centred vertically.
        MeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(oi.Start, centerVertically, $composer, 48);

        $composer.startReplaceableGroup(-1323940314);

        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();

        ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion_2;
        ClickAction constructor = composeNodeCompanion.getConstructor();
        ComposableFunction3 materializerOf = LayoutKt.modifierMaterializerOf(m);

        // Stops if no applier is attached, because node creation below needs one.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        $composer.startReusableNode();

        // The node is built on first composition and reused afterwards.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }

        Composer updaterComposer = Updater.constructor_impl($composer);
        xo1 setBlock = ComposeHelpers.createSetBlock(composeNodeCompanion, updaterComposer, rowMeasurePolicy, updaterComposer, localMap);

        // The composite key is written only on insertion or when it differs from the remembered
        // value.
        if (updaterComposer.getInserting() || !q52.areEqual(updaterComposer.rememberedValue(), compositeKeyHash)) {
            ComposeHelpers.updateCompositeKey(compositeKeyHash, updaterComposer, compositeKeyHash, setBlock);
        }

        // Applies the row's modifier chain to the node before the children are emitted.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);

        Modifier companion = Modifier.Companion_2;

        // The icon has no content description, so accessibility services skip it. It shares its
        // colour with the text.
        ay1.Icon_ww6aTOc(WarningIcons.getWarningIcon(), null, androidx.compose.foundation.layout.c.i(companion, Dp.constructor_impl(14)), RegisterScreenKt.weakStrengthColor, $composer, 3504, 0);

        // The message uses the same colour as the icon, so the pair reads as one warning.
        fu4.Text__4IGK_g(
                "Şifreler eşleşmiyor",
                null,
                RegisterScreenKt.weakStrengthColor,
                ComposeHelpers.getTextSize(6.0F, companion, $composer, 6, 12),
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

        // Closes the trace event opened at the start of invoke.
        if (ComposeHelpers.isTraceInProgress($composer)) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Untyped bridge: it casts the scope and composer, unboxes changed and delegates to the typed
     * invoke.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        this.invoke((ee) scope, (Composer) composer, ((Number) changed).intValue());
        return l25.INSTANCE;
    }
}
