package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

/**
 * Card body: icon, a title and subtitle column, then a trailing indicator; both icons depend on
 * isPremium.
 */
public final class PremiumEntryCardContent implements ComposableFunction3 {
    public final boolean isPremium;
    public final String title;
    public final String subtitle;

    public PremiumEntryCardContent(boolean z, String str, String str2) {
        this.isPremium = z;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((CardScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(CardScope cardScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Skips when the flags under mask 17 equal 16 and the composer allows skipping, keeping
        // the card's previous output.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1129568239, changed, -1, "com.brightpath.elrelix.ui.screens.PremiumEntryCard.<anonymous> (SettingsScreen.kt:286)");
        }
        Modifier.Companion companion = Modifier.Companion_2;
        Modifier p16 = androidx.compose.foundation.layout.b.i(companion, Dp.constructor_impl((float) 16));
        Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
        // Every group and node opened below must be closed before returning; the row encloses the
        // column.
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasure = RowLayouts.rowMeasurePolicy(oi.a, centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int hash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
        NodeFactory factory = companion2.getConstructor();
        ComposableFunction3 materializerOf = LayoutKt.modifierMaterializerOf(p16);
        // A missing applier is reported before any node is emitted.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // Creates the node on first composition and reuses the existing one on recomposition.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer a2 = Updater.constructor_impl(composer);
        xo1 setCompositeKeyHash = ComposeHelpers.applyMeasurePolicyAndLocals(companion2, a2, rowMeasure, a2, localMap);
        // Writes the composite key hash only when inserting or when it differs from the remembered
        // one.
        if (a2.getInserting() || !Intrinsics.areEqual(a2.rememberedValue(), hash1)) {
            ComposeHelpers.updateCompositeKeyHash(hash1, a2, hash1, setCompositeKeyHash);
        }
        ComposeHelpers.materializeAndStartGroup(composer, materializerOf, composer, 0, 2058660585);
        // Icon
        ImageVector icon = this.isPremium ? WorkspacePremiumIcons.getWorkspacePremiumIcon() : StarFilledIcon.getStarFilled();
        long accent = AppColors.accent;
        // 32 dp icon in the accent colour; the null content description leaves it without spoken
        // text.
        IconKt.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c.i(companion, Dp.constructor_impl((float) 32)), accent, composer, 48 | 3456, 0);
        ComposeHelpers.addHorizontalSpacer(14, companion, composer, 6);
        // Weight 1 lets the text column fill the width the two icons leave.
        Modifier weight = WeightModifiers.weight(ry3.a, companion, 1);
        // The column is nested inside the row opened above.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy rowColumn = ComposeHelpers.columnMeasurePolicy(Alignment.Companion_2, oi.c, composer, 0, -1323940314);
        int hash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        NodeFactory factory2 = companion2.getConstructor();
        ComposableFunction3 materializerOf2 = LayoutKt.modifierMaterializerOf(weight);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory2);
        } else {
            composer.useNode();
        }
        Composer a3 = Updater.constructor_impl(composer);
        xo1 setCompositeKeyHash2 = ComposeHelpers.applyMeasurePolicyAndLocals(companion2, a3, rowColumn, a3, localMap2);
        if (a3.getInserting() || !Intrinsics.areEqual(a3.rememberedValue(), hash2)) {
            ComposeHelpers.updateCompositeKeyHash(hash2, a3, hash2, setCompositeKeyHash2);
        }
        ComposeHelpers.materializeAndStartGroup(composer, materializerOf2, composer, 0, 2058660585);
        MediaPlayerLayout theme = MediaPlayerLayout.INSTANCE;
        // The title is bold in typography entry h; the subtitle uses entry l and colour s.
        TextStyle subtitleText = theme.getTypography(composer, 0).h;
        FontWeight bold = FontWeight.Companion.getBold();
        TextKt.Text__4IGK_g(this.title, null, 0, 0, null, bold, null, 0, null, null, 0, 0, false, 0, 0, null, subtitleText, composer, 196608, 0, 65502);
        TextStyle titleText = theme.getTypography(composer, 0).l;
        long secondary = theme.getColorScheme(composer, 0).s;
        TextKt.Text__4IGK_g(this.subtitle, null, secondary, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, titleText, composer, 0, 0, 65530);
        // Closes the column before the trailing icon, so the icon becomes a row child, not a
        // column child.
        ComposeHelpers.endNode(composer);
        // Trailing indicator
        ImageVector chevron = this.isPremium ? CheckedIcons.getChecked() : ChevronRightIcons.getChevronRight();
        IconKt.Icon_ww6aTOc(chevron, null, null, accent, composer, 3120, 4);
        // Closes the row; the trace end runs only when the helper reports a trace in progress.
        if (ComposeHelpers.closeNodeAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
