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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.engine.QuarantineItemType;

import kotlin.NoWhenBranchMatchedException;

/**
 * Card body for one quarantined item: a row holding the type icon, a weighted text column and a
 * trailing status icon.
 */
public final class QuarantineItemCardContent implements ComposeFunction2 {
    public final QuarantinedItemEntity $item;

    public QuarantineItemCardContent(QuarantinedItemEntity quarantinedItemEntity) {
        this.$item = quarantinedItemEntity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags and runs the composable body; the caller always gets Unit
        // back.
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        FeedPair feedPair;
        // When the changed bits report no change and the composer allows skipping, the whole body
        // is skipped and the last output stays.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1279008788, i, -1, "com.rentaria.elrelix.ui.screens.QuarantineItemCard.<anonymous> (QuarantineScreens.kt:140)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier cardModifier = androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.b.i(modifierCompanion, Dp.constructor_impl(16)), 1.0f);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        Alignment.Vertical alignmentVertically = alignmentCompanion.getCenterVertically();
        // Every replaceable group and reusable node opened in this method is closed later, in
        // reverse order. Adding or removing a start or end call without its partner breaks the
        // composition.
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignmentVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        ClickAction constructor = nodeCompanion.getConstructor();
        ComposableFunction3 materializer = LayoutKt.modifierMaterializerOf(cardModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        ComposeFunction2 setKeyHash = ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, rowPolicy, nodeComposer, currentCompositionLocalMap);
        // The key hash is written only on first insert or when the remembered value differs, so
        // unchanged recompositions skip this write.
        if (nodeComposer.getInserting() || !Checks.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
        }
        ComposeHelpers.materializeAndStartGroup(composer, materializer, composer, 0, 2058660585);
        QuarantineItemType type = this.$item.getType();
        // Each item type picks an icon and a tint. A type with no branch here throws
        // NoWhenBranchMatchedException while the card is drawn.
        switch (type) {
            case NOTIFICATION:
                feedPair = new FeedPair(NotificationsIcon.getVector(), Color.box_impl(AppColors.riskNotification));
                break;
            case SMS:
                feedPair = new FeedPair(SmsIcon.getVector(), Color.box_impl(AppColors.riskSms));
                break;
            case CALL:
                feedPair = new FeedPair(CallIcon.getVector(), Color.box_impl(AppColors.riskCall));
                break;
            case URL:
                feedPair = new FeedPair(FilledLinkInspectorIcon.getVector(), Color.box_impl(AppColors.riskUrl));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ImageVector typeIcon = (ImageVector) feedPair.component1();
        long typeColor = ((Color) feedPair.component2()).unbox_impl();
        // The type icon is 32dp square, tinted with the color chosen above.
        IconComposables.Icon_ww6aTOc(typeIcon, null, androidx.compose.foundation.layout.c.i(modifierCompanion, Dp.constructor_impl(32)), typeColor, composer, 432, 0);
        ComposeHelpers.widthSpacer(12, modifierCompanion, composer, 6);
        // Weight 1 lets the text column take all leftover width, so the status icon stays at the
        // row's end.
        Modifier weightModifier = WeightModifiers.weight(DefaultRowScope.INSTANCE, modifierCompanion, 1.0f);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(alignmentCompanion, Arrangements.top, composer, 0, -1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        ClickAction constructor2 = nodeCompanion.getConstructor();
        ComposableFunction3 materializer2 = LayoutKt.modifierMaterializerOf(weightModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer nodeComposer2 = Updater.constructor_impl(composer);
        ComposeFunction2 setKeyHash2 = ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer2, columnPolicy, nodeComposer2, currentCompositionLocalMap2);
        if (nodeComposer2.getInserting() || !Checks.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash2, nodeComposer2, currentCompositeKeyHash2, setKeyHash2);
        }
        ComposeHelpers.materializeAndStartGroup(composer, materializer2, composer, 0, 2058660585);
        Alignment.Vertical alignmentVertically2 = alignmentCompanion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy2 = RowPolicies.rowMeasurePolicy(Arrangements.start, alignmentVertically2, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        ClickAction constructor3 = nodeCompanion.getConstructor();
        ComposableFunction3 materializer3 = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor3);
        } else {
            composer.useNode();
        }
        Composer nodeComposer3 = Updater.constructor_impl(composer);
        ComposeFunction2 setKeyHash3 = ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer3, rowPolicy2, nodeComposer3, currentCompositionLocalMap3);
        if (nodeComposer3.getInserting() || !Checks.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash3, nodeComposer3, currentCompositeKeyHash3, setKeyHash3);
        }
        ComposeHelpers.materializeAndStartGroup(composer, materializer3, composer, 0, 2058660585);
        String sender = this.$item.getSender();
        // A null sender shows a fixed fallback label instead of failing.
        if (sender == null) {
            sender = "Bilinmeyen";
        }
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle textStyle = appTheme.getTypography(composer, 0).titleSmall;
        // Unread items are shown in bold
        FontWeight bold = !this.$item.isRead() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
        TextComposables.Text__4IGK_g(sender, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65502);
        // The group wraps the unread badge whether or not it is shown, so group structure stays
        // the same when the read state flips.
        composer.startReplaceableGroup(-1900392735);
        if (!this.$item.isRead()) {
            ComposeHelpers.widthSpacer(8, modifierCompanion, composer, 6);
            BadgeComposables.Badge_eopBjH0(null, 0L, 0L, QuarantineComposableSingletons.badgeContent, composer, 3072, 7);
        }
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The preview keeps the first 60 characters and adds "..." only when the content is
        // longer. For example, 75 characters give 60 plus "...", while exactly 60 give no
        // ellipsis. Content must not be null, since its length is read.
        String preview = StringHelpers.take(60, this.$item.getContent()).concat(this.$item.getContent().length() > 60 ? "..." : "");
        TextStyle previewStyle = appTheme.getTypography(composer, 0).bodySmall;
        TextComposables.Text__4IGK_g(preview, null, appTheme.getColorScheme(composer, 0).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, previewStyle, composer, 0, 3072, 57338);
        SpacerComposables.Spacer(androidx.compose.foundation.layout.c.d(modifierCompanion, Dp.constructor_impl(4)), composer, 6);
        Alignment.Vertical alignmentVertically3 = alignmentCompanion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy3 = RowPolicies.rowMeasurePolicy(Arrangements.start, alignmentVertically3, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
        ClickAction constructor4 = nodeCompanion.getConstructor();
        ComposableFunction3 materializer4 = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor4);
        } else {
            composer.useNode();
        }
        Composer nodeComposer4 = Updater.constructor_impl(composer);
        ComposeFunction2 setKeyHash4 = ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer4, rowPolicy3, nodeComposer4, currentCompositionLocalMap4);
        if (nodeComposer4.getInserting() || !Checks.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
            ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash4, nodeComposer4, currentCompositeKeyHash4, setKeyHash4);
        }
        ComposeHelpers.materializeAndStartGroup(composer, materializer4, composer, 0, 2058660585);
        CommonComponentsKt.RiskLevelBadge(this.$item.getRiskLevel(), null, composer, 0, 2);
        SpacerComposables.Spacer(androidx.compose.foundation.layout.c.l(modifierCompanion, Dp.constructor_impl(8)), composer, 6);
        // Relative age of the item: minutes, hours, days, then weeks
        long timestamp = this.$item.getTimestamp();
        // Integer division truncates each unit. For example, 90 minutes give 1 hour, and 10 days
        // give 1 week. A timestamp in the future gives negative minutes, which fall under the
        // first branch.
        long minutes = (System.currentTimeMillis() - timestamp) / 60000;
        long hours = minutes / 60;
        long days = hours / 24;
        String timeAgo = minutes < 1L ? "Şimdi"
                : minutes < 60L ? minutes + " dk önce"
                : hours < 24L ? hours + " sa önce"
                : days < 7L ? days + " gün önce" : days / 7 + " hafta önce";
        TextStyle textStyle2 = appTheme.getTypography(composer, 0).labelSmall;
        TextComposables.Text__4IGK_g(timeAgo, null, appTheme.getColorScheme(composer, 0).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
        // These calls close the bottom row, then the text column, then the outer card row.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Allowed wins over blocked when both are set. The empty else group keeps the group
        // structure distinct when neither flag is set.
        if (this.$item.isAllowed()) {
            composer.startReplaceableGroup(1916378724);
            IconComposables.Icon_ww6aTOc(CheckedIcons.getVector(), "İzin Verildi", androidx.compose.foundation.layout.c.i(modifierCompanion, Dp.constructor_impl(20)), AppColors.riskLow, composer, 3504, 0);
            composer.endReplaceableGroup();
        } else if (this.$item.isBlocked()) {
            composer.startReplaceableGroup(1916664172);
            IconComposables.Icon_ww6aTOc(BlockedIcon.getVector(), "Engellendi", androidx.compose.foundation.layout.c.i(modifierCompanion, Dp.constructor_impl(20)), AppColors.riskUrl, composer, 3504, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1916908266);
            composer.endReplaceableGroup();
        }
        if (ComposeHelpers.isTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
