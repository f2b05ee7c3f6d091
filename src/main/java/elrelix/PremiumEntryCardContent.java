/*
 * Lays out the body of a settings card: a padded row with a leading icon, a weighted column
 * holding the title and subtitle, and a trailing icon. isPremium swaps both icons: a
 * workspace-premium badge and a check circle when it is true, and a star and a chevron otherwise.
 * The two strings fill the column. Each layout node is opened with a replaceable group, a key
 * hash, a node and a content group, then closed in exactly the reverse order, so the starts and
 * ends must stay balanced.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material.icons.filled.WorkspacePremiumKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumEntryCardContent implements Function3 {
    /**
     * Picks between the premium and non-premium icon pair; it does not change the text.
     */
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
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope cardScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Skips the whole body when the masked changed bits equal 16 and the composer allows
        // skipping, leaving the card as last composed.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1129568239, changed, -1, "com.brightpath.elrelix.ui.screens.PremiumEntryCard.<anonymous> (SettingsScreen.kt:286)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Padding of 16 on every side of the row.
        Modifier p16 = elrelix.PaddingKt.padding_3ABfNKs(companion, 16);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        // Children start at the row's start and are centered vertically.
        MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // The current composite key hash and composition locals are captured before the node is
        // created so they can be written into it.
        int hash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 factory = companion2.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(p16);
        // Reports an invalid applier when none is attached, before any node work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer a2 = composer;
        ComposeBridges.set_impl(a2, rowMeasure, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(a2, localMap, companion2.getSetResolvedCompositionLocals()); Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs from the remembered one,
        // which avoids a needless update on every pass.
        if (a2.getInserting() || !Intrinsics.areEqual(a2.rememberedValue(), hash1)) {
            a2.updateRememberedValue(Integer.valueOf(hash1)); a2.apply(Integer.valueOf(hash1), setCompositeKeyHash);
        }
        // Applies the padding modifier to the node before its children are emitted in the content
        // group.
        materializerOf.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        // Icon
        ImageVector icon = this.isPremium ? WorkspacePremiumKt.getWorkspacePremium(Icons.Filled.INSTANCE) : StarKt.getStar(Icons.Filled.INSTANCE);
        // The same accent color tints both the leading and trailing icons.
        long accent = AppColors.INSTANCE.getAccent();
        // The leading icon has no content description and a fixed size of 32.
        IconKt.Icon_ww6aTOc(icon, null, elrelix.SizeKt.size_3ABfNKs(companion, 32), accent, composer, 48 | 3456, 0);
        // A gap 14 wide separates the leading icon from the text column.
        SpacerKt.Spacer(elrelix.SizeKt.width_3ABfNKs(companion, 14), composer, 6);
        // Weight 1 with fill true gives the column all width left after the two icons and the
        // spacer, which pushes the trailing icon to the row's end.
        Modifier weight = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
        composer.startReplaceableGroup(-483455358);
        // The column stacks its children from the top and aligns them to the start.
        MeasurePolicy rowColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0); composer.startReplaceableGroup(-1323940314);
        int hash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        Function0 factory2 = companion2.getConstructor();
        Function3 materializerOf2 = LayoutKt.modifierMaterializerOf(weight);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory2);
        } else {
            composer.useNode();
        }
        Composer a3 = composer;
        ComposeBridges.set_impl(a3, rowColumn, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(a3, localMap2, companion2.getSetResolvedCompositionLocals()); Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
        // Same guarded key-hash update as for the row, here for the column node.
        if (a3.getInserting() || !Intrinsics.areEqual(a3.rememberedValue(), hash2)) {
            a3.updateRememberedValue(Integer.valueOf(hash2)); a3.apply(Integer.valueOf(hash2), setCompositeKeyHash2);
        }
        materializerOf2.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        MaterialTheme theme = MaterialTheme.INSTANCE;
        // The title is bold in titleMedium; the subtitle uses bodySmall and onSurfaceVariant.
        TextStyle subtitleText = theme.getTypography(composer, 0).getTitleMedium();
        FontWeight bold = FontWeight.Companion.getBold();
        TextKt.Text__4IGK_g(this.title, null, 0, 0, null, bold, null, 0, null, null, 0, 0, false, 0, 0, null, subtitleText, composer, 196608, 0, 65502);
        TextStyle titleText = theme.getTypography(composer, 0).getBodySmall();
        long secondary = ComposeBridges.getOnSurfaceVariant_0d7_KjU(theme.getColorScheme(composer, 0));
        // The subtitle sets only its color; its other text settings come from the bodySmall style.
        TextKt.Text__4IGK_g(this.subtitle, null, secondary, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, titleText, composer, 0, 0, 65530);
        // Closes the column in the reverse order it was opened: content group, node, key-hash
        // group and outer group.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Trailing indicator
        ImageVector chevron = this.isPremium ? CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE) : ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE);
        // The trailing icon passes no modifier, so it keeps the icon's default size.
        IconKt.Icon_ww6aTOc(chevron, null, null, accent, composer, 3120, 4);
        // Closes the row; the trace end runs only while a trace is in progress.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
