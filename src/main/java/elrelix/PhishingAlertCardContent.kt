@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package elrelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.engine.RiskLevel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Content of a phishing alert card: source and risk badge, the URL, and the
 * time since detection with a marker when the alert was blocked.
 */
class PhishingAlertCardContent(@JvmField val alert: PhishingAlertEntity) :
    (CardScope, Composer, Int) -> Unit {

    /**
     * Draws the card body as one column: a header row (icon, source, risk badge), the URL, and a
     * footer row (time since detection, optional blocked badge). Every start group and
     * startReusableNode call below has a matching end call, closed in reverse order. Adding or
     * dropping one misaligns composition for everything after it.
     */
    override fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        val integer = 0
        // When the change flags allow it and the composer is skipping, the whole body is skipped.
        // That includes tracing, so no start/end trace pair is left open.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Paired with traceEventEnd at the end of this method, under the same check.
        if (isTraceInProgress()) {
            traceEventStart(
                140718669,
                changed,
                -1,
                "com.rentaria.elrelix.ui.screens.PhishingAlertCard.<anonymous> (FeatureScreens.kt:74)"
            )
        }
        val companion = Modifier.Companion
        val modifier = androidx.compose.foundation.layout.b.i(companion, Dp(16f).value)

        // Column
        composer.startReplaceableGroup(-483455358)
        val columnArrangement = Arrangements.top
        val alignment = Alignment.Companion
        val columnPolicy = LayoutNodeHelpers.columnMeasurePolicy(alignment, columnArrangement, composer, 0, -1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val nodeCompanion = ComposeUiNode.Companion
        val columnConstructor = nodeCompanion.Constructor
        val columnMaterializer =
            modifierMaterializerOf(modifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
        // Fails fast if there is no applier, before any node is created or reused.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is created. On recomposition the node already in
        // this slot is reused.
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnKeyHashSetter =
            LayoutNodeHelpers.applyNodeSetters(nodeCompanion, composer, columnPolicy, composer, columnLocals)
        // The key hash is written only on insert or when the remembered value differs, so an
        // unchanged recomposition skips the write.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            LayoutNodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnKeyHashSetter)
        }
        LayoutNodeHelpers.materializeContent(composer, columnMaterializer, composer, integer, 2058660585)

        // Header row
        val headerModifier = androidx.compose.foundation.layout.c.c(companion, 1.0f)
        val spaceBetween = Arrangements.spaceBetween
        val headerAlignment = alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val headerPolicy = RowLayouts.rowMeasurePolicy(spaceBetween, headerAlignment, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerConstructor = nodeCompanion.Constructor
        val headerMaterializer =
            modifierMaterializerOf(headerModifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(headerConstructor)
        } else {
            composer.useNode()
        }
        val headerKeyHashSetter =
            LayoutNodeHelpers.applyNodeSetters(nodeCompanion, composer, headerPolicy, composer, headerLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            LayoutNodeHelpers.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, headerKeyHashSetter)
        }
        LayoutNodeHelpers.materializeContent(composer, headerMaterializer, composer, integer, 2058660585)

        // Icon and source row
        val sourceAlignment = alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val sourcePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, sourceAlignment, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val sourceKeyHash = composer.compoundKeyHash
        val sourceLocals = composer.currentCompositionLocalMap
        val sourceConstructor = nodeCompanion.Constructor
        val sourceMaterializer =
            modifierMaterializerOf(companion) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(sourceConstructor)
        } else {
            composer.useNode()
        }
        val sourceKeyHashSetter =
            LayoutNodeHelpers.applyNodeSetters(nodeCompanion, composer, sourcePolicy, composer, sourceLocals)
        if (composer.inserting || composer.rememberedValue() != sourceKeyHash) {
            LayoutNodeHelpers.updateCompositeKeyHash(sourceKeyHash, composer, sourceKeyHash, sourceKeyHashSetter)
        }
        // Unlike the other rows, this row's materializer is called directly. Its content group is
        // opened on the next line instead of inside a helper.
        sourceMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, integer)
        composer.startReplaceableGroup(2058660585)
        val vector = WarningIcons.getWarningIcon()
        val riskLevel = alert.riskLevel
        // Only CRITICAL and HIGH get alert colours. Every other level, including any added later,
        // falls through to the safe colour.
        val tint: Long = when (riskLevel) {
            RiskLevel.CRITICAL -> AppColors.error
            RiskLevel.HIGH -> AppColors.warning
            else -> AppColors.safe
        }
        IconComponents.Icon_ww6aTOc(vector, null, null, tint, composer, 48, 4)
        val spacing = 8f
        SpacerComponents.Spacer(androidx.compose.foundation.layout.c.l(companion, Dp(spacing).value), composer, 6)
        val source = alert.source
        val theme = AppTheme.INSTANCE
        val sourceStyle = theme.getTypography(composer, 0).bodyMedium
        TextComponents.Text__4IGK_g(
            source, null, theme.getColorScheme(composer, 0).onSurface, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, sourceStyle, composer, 0, 0, 65530
        )
        // Closes the source row: its content group, its node, then the two groups opened before
        // its measure policy.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Placed in the header row after the source row. With spaceBetween this pushes the badge
        // to the far end.
        RiskLevelBadges.RiskLevelBadge(alert.riskLevel, null, composer, 0, 2)
        // Closes the header row the same way.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // URL
        SpacerComponents.Spacer(androidx.compose.foundation.layout.c.d(companion, Dp(spacing).value), composer, 6)
        TextComponents.Text__4IGK_g(
            alert.url, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
            theme.getTypography(composer, 0).labelSmall, composer, 0, 3072, 57342
        )
        SpacingHelpers.heightSpacer(spacing, companion, composer, 6)

        // Footer row
        val footerModifier = androidx.compose.foundation.layout.c.c(companion, 1.0f)
        val footerAlignment = alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val footerPolicy = RowLayouts.rowMeasurePolicy(spaceBetween, footerAlignment, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val footerKeyHash = composer.compoundKeyHash
        val footerLocals = composer.currentCompositionLocalMap
        val footerConstructor = nodeCompanion.Constructor
        val footerMaterializer =
            modifierMaterializerOf(footerModifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(footerConstructor)
        } else {
            composer.useNode()
        }
        val footerKeyHashSetter =
            LayoutNodeHelpers.applyNodeSetters(nodeCompanion, composer, footerPolicy, composer, footerLocals)
        if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
            LayoutNodeHelpers.updateCompositeKeyHash(footerKeyHash, composer, footerKeyHash, footerKeyHashSetter)
        }
        LayoutNodeHelpers.materializeContent(composer, footerMaterializer, composer, integer, 2058660585)

        // Relative detection time
        val detectedAt = alert.detectedAt
        // Integer division truncates at each step. For example, 90 minutes elapsed gives minutes =
        // 90, hours = 1, days = 0, so the hours branch is chosen.
        val minutes = (System.currentTimeMillis() - detectedAt) / 60000
        val hours = minutes / 60
        val days = hours / 24
        // A detectedAt later than the current time makes minutes negative, which also lands in
        // this first branch.
        val timeAgo: String = if (minutes < 1L) {
            "\u015eimdi"
        } else if (minutes < 60L) {
            "$minutes dakika \u00f6nce"
        } else if (hours < 24L) {
            "$hours saat \u00f6nce"
        } else if (days < 7L) {
            "$days g\u00fcn \u00f6nce"
        } else {
            // From seven days on, only the day and abbreviated month are shown, in the Turkish
            // locale, with no year.
            SimpleDateFormat("dd MMM", Locale("tr")).format(Date(detectedAt))
        }
        val timeStyle = theme.getTypography(composer, 0).bodySmall
        TextComponents.Text__4IGK_g(
            timeAgo, null, theme.getColorScheme(composer, 0).onSurface, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, timeStyle, composer, 0, 0, 65530
        )
        // The conditional badge gets its own group so the slots after it line up whether or not
        // the badge appears.
        composer.startReplaceableGroup(1262253866)
        if (alert.wasBlocked) {
            // The badge background is the danger colour at 20% alpha.
            SurfaceComponents.Surface_T9BRK9s(
                null,
                RoundedShapes.roundedCorners(Dp(4f).value),
                Color(AppColors.danger.toULong()).copy(alpha = 0.2f).value.toLong(),
                0L,
                0.0f,
                0.0f,
                null,
                FeatureScreensLambdas.blockedBadgeContent,
                composer,
                12583296,
                121
            )
        }
        // Closes, in order: the badge group, the footer content group, footer node and groups,
        // then the column content group, column node and groups.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
