/*
 * Draws one quarantined item as a horizontal row: a type icon, a weighted column holding the
 * sender line, a content preview and a risk-and-age line, and a trailing status icon. Everything
 * shown comes from the captured item. Its type picks the icon and tint, its read flag picks bold
 * text and a badge, its timestamp gives a relative age, and its allowed and blocked flags pick the
 * status icon. The Composer calls are strictly nested: each startReplaceableGroup and
 * startReusableNode is closed later by endReplaceableGroup and endNode in reverse order, and a
 * mismatch breaks the composition.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BlockKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.LinkKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material.icons.filled.SmsKt;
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

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.engine.QuarantineItemType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implements Function2 so it can be called generically with a Composer and change flags; the item
 * to draw is fixed at construction.
 */
public final class QuarantineItemCardContent implements Function2 {
    /**
     * Read again on every invocation, so a different item needs a new instance.
     */
    public final QuarantinedItemEntity $item;

    public QuarantineItemCardContent(QuarantinedItemEntity quarantinedItemEntity) {
        this.$item = quarantinedItemEntity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The generic entry unboxes the flags and returns Unit, as the Kotlin function type
        // requires.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        Pair feedPair;
        // When the low two bits equal 2 and the composer permits skipping, nothing is redrawn; for
        // example i = 6 gives 6 & 3 = 2 and may skip, while i = 3 gives 3 and always redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing starts only while a trace is running and is closed by the matching traceEventEnd
        // at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1279008788, i, -1, "com.rentaria.elrelix.ui.screens.QuarantineItemCard.<anonymous> (QuarantineScreens.kt:140)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Adds 16 of padding first, then fills the whole width with a fraction of 1.0.
        Modifier cardModifier = SizeKt.fillMaxWidth(elrelix.PaddingKt.padding_3ABfNKs(modifierCompanion, 16), 1.0f);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        Alignment.Vertical alignmentVertically = alignmentCompanion.getCenterVertically();
        // Each number passed to startReplaceableGroup identifies that group to the composer;
        // changing a key makes the composer treat the group as new rather than updating it.
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and the current composition locals are read before the node is entered so
        // they can be written onto it below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(cardModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition (inserting) a new layout node is built from the constructor; on
        // later passes the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = composer;
        // Pushes the outer row's measure policy and the resolved composition locals onto the node.
        ComposeBridges.set_impl(nodeComposer, rowPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(nodeComposer, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when the remembered value differs, so a
        // recomposition with the same hash skips the update.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), setKeyHash);
        }
        // Applies the card modifier chain to the row node, then opens the group for the row's
        // children.
        materializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        QuarantineItemType type = this.$item.getType();
        // The item type selects the icon and its tint; only the four listed types are handled, and
        // any other value throws.
        switch (type) {
            case NOTIFICATION:
                feedPair = new Pair(NotificationsKt.getNotifications(Icons.Filled.INSTANCE), AppColors.riskNotification);
                break;
            case SMS:
                feedPair = new Pair(SmsKt.getSms(Icons.Filled.INSTANCE), AppColors.riskSms);
                break;
            case CALL:
                feedPair = new Pair(CallKt.getCall(Icons.Filled.INSTANCE), AppColors.riskCall);
                break;
            case URL:
                feedPair = new Pair(LinkKt.getLink(Icons.Filled.INSTANCE), AppColors.riskUrl);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ImageVector typeIcon = (ImageVector) feedPair.component1();
        // The second half of the pair is the tint as a packed long color value.
        long typeColor = ((Long) feedPair.component2()).longValue();
        // A null content description marks the 32-size type icon as decorative.
        IconKt.Icon_ww6aTOc(typeIcon, null, elrelix.SizeKt.size_3ABfNKs(modifierCompanion, 32), typeColor, composer, 432, 0);
        SpacerKt.Spacer(elrelix.SizeKt.width_3ABfNKs(modifierCompanion, 12), composer, 6);
        // A weight of 1 with fill set makes this column take all width left between the type icon
        // and the trailing status icon.
        Modifier weightModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true);
        composer.startReplaceableGroup(-483455358);
        // The column stacks its children from the top and aligns them to the start edge.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignmentCompanion.getStart(), composer, 0); composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Function0 constructor2 = nodeCompanion.getConstructor();
        Function3 materializer2 = LayoutKt.modifierMaterializerOf(weightModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer nodeComposer2 = composer;
        ComposeBridges.set_impl(nodeComposer2, columnPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(nodeComposer2, currentCompositionLocalMap2, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
        if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            nodeComposer2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2)); nodeComposer2.apply(Integer.valueOf(currentCompositeKeyHash2), setKeyHash2);
        }
        materializer2.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        // The inner row holds the sender name and, for unread items, the badge.
        Alignment.Vertical alignmentVertically2 = alignmentCompanion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentVertically2, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        Function0 constructor3 = nodeCompanion.getConstructor();
        Function3 materializer3 = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor3);
        } else {
            composer.useNode();
        }
        Composer nodeComposer3 = composer;
        ComposeBridges.set_impl(nodeComposer3, rowPolicy2, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(nodeComposer3, currentCompositionLocalMap3, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
        if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            nodeComposer3.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3)); nodeComposer3.apply(Integer.valueOf(currentCompositeKeyHash3), setKeyHash3);
        }
        materializer3.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        String sender = this.$item.getSender();
        // A null sender falls back to a fixed placeholder label rather than leaving the line
        // empty.
        if (sender == null) {
            sender = "Bilinmeyen";
        }
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        TextStyle textStyle = appTheme.getTypography(composer, 0).getTitleSmall();
        // Unread items are shown in bold
        FontWeight bold = !this.$item.isRead() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
        // Only the text, the weight and the title style are set; the other arguments are left
        // empty or zero.
        TextKt.Text__4IGK_g(sender, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65502);
        // The badge sits in its own keyed group so the composer can tell whether the unread branch
        // was drawn last time.
        composer.startReplaceableGroup(-1900392735);
        if (!this.$item.isRead()) {
            SpacerKt.Spacer(elrelix.SizeKt.width_3ABfNKs(modifierCompanion, 8), composer, 6);
            // The badge content comes from a shared singleton instead of being built anew on each
            // pass.
            BadgeKt.Badge_eopBjH0(null, 0L, 0L, (Function3) QuarantineScreenSingletons.badgeContent, composer, 3072, 7);
        }
        // Closes the badge group, the inner row's content group, its node and its two outer
        // groups, in reverse of the order they were opened.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Takes the first 60 characters and appends "..." only when the content is longer; 75
        // characters give 60 plus "...", while exactly 60 give the full text unchanged.
        String preview = StringsKt.take(this.$item.getContent(), 60).concat(this.$item.getContent().length() > 60 ? "..." : "");
        TextStyle previewStyle = appTheme.getTypography(composer, 0).getBodySmall();
        // The 2 in the argument list caps the preview at two lines, and the text is tinted with
        // the theme's onSurfaceVariant color.
        TextKt.Text__4IGK_g(preview, null, ComposeBridges.getOnSurfaceVariant_0d7_KjU(appTheme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, previewStyle, composer, 0, 3072, 57338);
        // A height-4 spacer separates the preview from the risk-and-age row.
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(modifierCompanion, 4), composer, 6);
        Alignment.Vertical alignmentVertically3 = alignmentCompanion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentVertically3, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
        Function0 constructor4 = nodeCompanion.getConstructor();
        Function3 materializer4 = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor4);
        } else {
            composer.useNode();
        }
        Composer nodeComposer4 = composer;
        ComposeBridges.set_impl(nodeComposer4, rowPolicy3, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(nodeComposer4, currentCompositionLocalMap4, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setKeyHash4 = nodeCompanion.getSetCompositeKeyHash();
        if (nodeComposer4.getInserting() || !Intrinsics.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
            nodeComposer4.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash4)); nodeComposer4.apply(Integer.valueOf(currentCompositeKeyHash4), setKeyHash4);
        }
        materializer4.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        // Shows the item's risk level at the start of the bottom row.
        CommonComponentsKt.RiskLevelBadge(this.$item.getRiskLevel(), null, composer, 0, 2);
        SpacerKt.Spacer(elrelix.SizeKt.width_3ABfNKs(modifierCompanion, 8), composer, 6);
        // Relative age of the item: minutes, hours, days, then weeks
        long timestamp = this.$item.getTimestamp();
        // Integer division floors each unit: 90 minutes elapsed gives hours = 1 and "1 sa önce",
        // and 10 days gives 10 / 7 = 1 week; a timestamp in the future makes minutes negative,
        // which is below 1 and shows the "now" text.
        long minutes = (System.currentTimeMillis() - timestamp) / 60000;
        long hours = minutes / 60;
        long days = hours / 24;
        String timeAgo = minutes < 1L ? "Şimdi"
                : minutes < 60L ? minutes + " dk önce"
                : hours < 24L ? hours + " sa önce"
                : days < 7L ? days + " gün önce" : days / 7 + " hafta önce";
        TextStyle textStyle2 = appTheme.getTypography(composer, 0).getLabelSmall();
        TextKt.Text__4IGK_g(timeAgo, null, ComposeBridges.getOnSurfaceVariant_0d7_KjU(appTheme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
        // Closes the bottom row, then the column's content group, node and outer groups, returning
        // to the outer row.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Allowed is checked before blocked, so an item with both flags shows only the check icon.
        // Each of the three branches opens its own keyed group, including an empty one when
        // neither flag is set, so a change of state swaps the group.
        if (this.$item.isAllowed()) {
            composer.startReplaceableGroup(1916378724);
            // The status icons carry content descriptions for accessibility and are drawn at size
            // 20.
            IconKt.Icon_ww6aTOc(CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE), "İzin Verildi", elrelix.SizeKt.size_3ABfNKs(modifierCompanion, 20), AppColors.riskLow, composer, 3504, 0);
            composer.endReplaceableGroup();
        } else if (this.$item.isBlocked()) {
            composer.startReplaceableGroup(1916664172);
            IconKt.Icon_ww6aTOc(BlockKt.getBlock(Icons.Filled.INSTANCE), "Engellendi", elrelix.SizeKt.size_3ABfNKs(modifierCompanion, 20), AppColors.riskUrl, composer, 3504, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1916908266);
            composer.endReplaceableGroup();
        }
        // Closes the outer row's content group, node and groups; these must balance every start
        // made above.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Ends the trace begun at the top.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
