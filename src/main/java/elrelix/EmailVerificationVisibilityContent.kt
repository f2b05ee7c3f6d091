package elrelix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of an animated-visibility block for the email verification screen. It holds every value
 * the block reads, so the lambda is rebuilt when any of them changes.
 */
class EmailVerificationVisibilityContent(
    @JvmField val isSending: Boolean,
    @JvmField val onResendClick: () -> Unit,
    @JvmField val onChangeEmailClick: () -> Unit,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val pulseScale: State<Float>,
    @JvmField val email: String,
    @JvmField val selectionIndex: MutableIntState
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * p3 carries change flags and is only forwarded to the trace event here.
     */
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val inlineParam = p2
        // Tracing opens only while it is active; the end at the bottom is guarded by the same
        // check, so start and end stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -350975614,
                p3,
                -1,
                "com.rentaria.elrelix.ui.screens.auth.EmailVerificationScreen.<anonymous>.<anonymous> (EmailVerificationScreen.kt:90)"
            )
        }
        val accentColor = EmailVerificationScreenKt.gradientEndColor

        // Outer column: full size, padded, children centered horizontally
        val mod = Modifier.fillMaxSize().padding(24.dp)
        // Every group, reusable node and materialized group started in this block must be ended in
        // exact reverse order. A missing or reordered end leaves the composer's group structure
        // unbalanced for everything composed after it.
        inlineParam.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(
            Arrangements.columnArrangement,
            Alignment.CenterHorizontally,
            inlineParam,
            54
        )
        inlineParam.startReplaceableGroup(-1323940314)
        val columnKeyHash = inlineParam.compoundKeyHash
        val columnLocals = inlineParam.currentCompositionLocalMap
        val columnFactory = ComposeUiNode.Constructor
        val columnContent = modifierMaterializerOf(mod)
        // invalidApplier throws, so no node is created without an applier to attach it to.
        if (inlineParam.applier == null) invalidApplier()
        inlineParam.startReusableNode()
        // The first composition creates the layout node; later recompositions reuse the existing
        // one.
        if (inlineParam.inserting) inlineParam.createNode(columnFactory) else inlineParam.useNode()
        val columnKeyHashSetter = ComposeHelpers.setNodeProperties(
            ComposeUiNode.Companion,
            inlineParam,
            columnPolicy,
            inlineParam,
            columnLocals
        )
        // The key hash is written only on insert or when the stored value differs, so an unchanged
        // recomposition skips the write.
        if (inlineParam.inserting || inlineParam.rememberedValue() != columnKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(columnKeyHash, inlineParam, columnKeyHash, columnKeyHashSetter)
        }
        ComposeHelpers.materializeAndStartGroup(inlineParam, columnContent, inlineParam, 0, 2058660585)

        // Box holding the pulsing halo and the icon badge
        val haloBoxModifier = Modifier.size(120.dp)
        inlineParam.startReplaceableGroup(733328855)
        val haloPolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.Center, false, inlineParam, 6)
        inlineParam.startReplaceableGroup(-1323940314)
        val haloKeyHash = inlineParam.compoundKeyHash
        val haloLocals = inlineParam.currentCompositionLocalMap
        val haloFactory = ComposeUiNode.Constructor
        val haloContent = modifierMaterializerOf(haloBoxModifier)
        if (inlineParam.applier == null) invalidApplier()
        inlineParam.startReusableNode()
        if (inlineParam.inserting) inlineParam.createNode(haloFactory) else inlineParam.useNode()
        val haloKeyHashSetter = ComposeHelpers.setNodeProperties(
            ComposeUiNode.Companion,
            inlineParam,
            haloPolicy,
            inlineParam,
            haloLocals
        )
        if (inlineParam.inserting || inlineParam.rememberedValue() != haloKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(haloKeyHash, inlineParam, haloKeyHash, haloKeyHashSetter)
        }
        ComposeHelpers.materializeAndStartGroup(inlineParam, haloContent, inlineParam, 0, 2058660585)
        // pulseScale is read during composition, so each change to it recomposes this block. scale
        // is applied at draw time and leaves the 120dp measured size alone, so a scale above 1
        // draws beyond the box.
        val haloModifier = Modifier.size(120.dp)
            .scale(pulseScale.value)
            .alpha(0.2f)
        // The accent fades to transparent from the centre outwards, giving a soft glow rather than
        // a hard-edged disc.
        val haloBrush = Brush.radialGradient(listOf(accentColor, Color.Transparent))
        // Box draws children in order, so this halo stays behind the badge added next.
        BoxLayouts.Box(haloModifier.background(haloBrush, RoundedShapes.circleShape), inlineParam, 0)
        // clip comes before background so the gradient fill is round. The 2dp half-alpha accent
        // border uses the same circle shape to follow that edge.
        val modifier = BorderModifiers.border(
            Modifier.size(80.dp).clip(RoundedShapes.circleShape).background(
                Brush.linearGradient(
                    listOf(
                        Color(4279908956L),
                        Color(4279050816L)
                    )
                )
            ),
            2.dp,
            accentColor.copy(alpha = 0.5f),
            RoundedShapes.circleShape
        )
        inlineParam.startReplaceableGroup(733328855)
        val badgePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.Center, false, inlineParam, 6)
        inlineParam.startReplaceableGroup(-1323940314)
        val badgeKeyHash = inlineParam.compoundKeyHash
        val badgeLocals = inlineParam.currentCompositionLocalMap
        val badgeFactory = ComposeUiNode.Constructor
        val badgeContent = modifierMaterializerOf(modifier)
        if (inlineParam.applier == null) invalidApplier()
        inlineParam.startReusableNode()
        if (inlineParam.inserting) inlineParam.createNode(badgeFactory) else inlineParam.useNode()
        val badgeKeyHashSetter = ComposeHelpers.setNodeProperties(
            ComposeUiNode.Companion,
            inlineParam,
            badgePolicy,
            inlineParam,
            badgeLocals
        )
        if (inlineParam.inserting || inlineParam.rememberedValue() != badgeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(badgeKeyHash, inlineParam, badgeKeyHash, badgeKeyHashSetter)
        }
        ComposeHelpers.materializeAndStartGroup(inlineParam, badgeContent, inlineParam, 0, 2058660585)

        // Built once and cached
        var markEmailRead = MarkEmailReadIcon.cachedVector
        if (markEmailRead == null) {
            val builder = ImageVector.Builder(
                "Outlined.MarkEmailRead", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f,
                autoMirror = false
            )
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Bevel
            val pathBuilder = PathBuilder()
            // The paths use a 24x24 viewport: an envelope outline left open at the lower right,
            // the flap triangle, then a check mark in that corner. The flap is wound opposite to
            // the outline, so the default nonzero fill leaves it as a hole.
            with(pathBuilder) {
                moveTo(20.0f, 4.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 4.0f, 2.01f, 4.9f, 2.01f, 6.0f)
                lineTo(2.0f, 18.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(8.0f)
                lineToRelative(0.0f, -2.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(8.0f)
                lineToRelative(8.0f, 5.0f)
                lineToRelative(8.0f, -5.0f)
                verticalLineToRelative(5.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                close()
                moveTo(12.0f, 11.0f)
                lineTo(4.0f, 6.0f)
                horizontalLineToRelative(16.0f)
                lineTo(12.0f, 11.0f)
                close()
                moveTo(17.34f, 22.0f)
                lineToRelative(-3.54f, -3.54f)
                lineToRelative(1.41f, -1.41f)
                lineToRelative(2.12f, 2.12f)
                lineToRelative(4.24f, -4.24f)
                lineTo(23.0f, 16.34f)
                lineTo(17.34f, 22.0f)
                close()
            }
            markEmailRead = builder.addPath(
                pathData = pathBuilder.nodes,
                pathFillType = fillType,
                name = "",
                fill = fill,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = strokeCap,
                strokeLineJoin = strokeJoin,
                strokeLineMiter = 1.0f
            ).build()
            MarkEmailReadIcon.cachedVector = markEmailRead
        }
        // The icon is tinted with accentColor, which replaces the black fill. A null content
        // description keeps it out of accessibility announcements.
        IconKt.Icon_ww6aTOc(
            markEmailRead,
            null,
            Modifier.size(40.dp),
            accentColor,
            inlineParam,
            3504,
            0
        )
        // These close the badge box: its content group, its node, then its two layout groups, in
        // reverse order of their starts.
        inlineParam.endReplaceableGroup()
        inlineParam.endNode()
        inlineParam.endReplaceableGroup()
        inlineParam.endReplaceableGroup()
        // The same four ends follow for the halo box. The outer column stays open until the last
        // call in this block.
        inlineParam.endReplaceableGroup()
        inlineParam.endNode()
        inlineParam.endReplaceableGroup()
        inlineParam.endReplaceableGroup()
        SpacerLayouts.Spacer(Modifier.height(32.dp), inlineParam, 6)
        TextKt.Text__4IGK_g(
            "E-postanızı Doğrulayın",
            null,
            Color.White,
            24.sp,
            null,
            FontWeight.Bold,
            null,
            0L,
            null,
            TextAlign.Center,
            0L,
            0, false, 0, 0,
            null,
            null,
            inlineParam,
            200070,
            0,
            130514
        )
        SpacerLayouts.Spacer(Modifier.height(12.dp), inlineParam, 6)
        TextKt.Text__4IGK_g(
            "Hesabınızı aktifleştirmek için gönderdiğimiz doğrulama bağlantısına tıklayın.",
            null,
            Color.White.copy(alpha = 0.7f),
            14.sp, null, null, null, 0L, null,
            TextAlign.Center,
            20.sp, 0, false, 0, 0, null, null, inlineParam, 3462, 6, 129522
        )
        SpacerLayouts.Spacer(Modifier.height(20.dp), inlineParam, 6)
        val roundedShapesA = RoundedShapes.cornerShape(12.dp)
        val outerColor = accentColor.copy(alpha = 0.1f)
        // The email surface has a 10% accent fill and a 30% accent border. Its content is a keyed
        // composable lambda that takes the email as captured state.
        SurfaceComposables.Surface_T9BRK9s(
            BorderModifiers.border(
                Modifier, 1.dp,
                accentColor.copy(alpha = 0.3f),
                RoundedShapes.cornerShape(12.dp)
            ), roundedShapesA, outerColor, 0L, 0.0f, 0.0f, null,
            composableLambda(
                inlineParam,
                377814163,
                true,
                EmailTextLambda(email)
            ), inlineParam, 12583296, 120
        )
        StringFormatUtil.spacer(
            40f, Modifier, inlineParam,
            6
        )
        // isSending is read once, so the resend button's enabled flag and its label lambda agree
        // within one composition.
        val firstBoolean = isSending
        val modSelf = Modifier.fillMaxWidth(1.0f).height(54.dp)
        val cornerRadius = RoundedShapes.cornerShape(14.dp)
        val buttonColors = ButtonDefaults.buttonColors_ro_MJ88(
            accentColor,
            0L, accentColor.copy(alpha = 0.3f),
            0L, inlineParam, 390, 10
        )
        // The button is disabled while a send is in flight. Its disabled container is the accent
        // at 30% alpha.
        composableLambda(
            inlineParam,
            510980840,
            true,
            ResendButtonLambda(firstBoolean)
        ).let { lambda ->
            ButtonComposables.Button(
                onResendClick, modSelf, !firstBoolean, cornerRadius,
                buttonColors,
                null, null, null, null, lambda, inlineParam, 805306416, 480
            )
        }
        SpacerLayouts.Spacer(Modifier.height(16.dp), inlineParam, 6)
        // Change-email is enabled only when selectionIndex is 0 and nothing is sending. Its border
        // colour follows selectionIndex alone, so it keeps the accent outline while disabled
        // during a send.
        val booleanSelection = selectionIndex.intValue == 0 && !firstBoolean
        val modSelf2 = Modifier.fillMaxWidth(1.0f).height(48.dp)
        val outlinedShape = RoundedShapes.cornerShape(14.dp)
        val outlineColor = if (selectionIndex.intValue == 0) accentColor.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.1f)
        val outlineBorder = OutlinedBorderFactory.borderStroke(1.dp, outlineColor)
        val outlinedColors = ButtonDefaults.outlinedButtonColors_ro_MJ88(
            Color.Transparent, 0L,
            0L, 0L, inlineParam, 6, 14
        )
        composableLambda(
            inlineParam,
            453342570,
            true,
            ResendVerificationContent(selectionIndex)
        ).let { slotComposable ->
            ButtonComposables.OutlinedButton(
                onChangeEmailClick, modSelf2, booleanSelection,
                outlinedShape, outlinedColors, null, outlineBorder,
                null, null, slotComposable, inlineParam, 805306416, 416
            )
        }
        StringFormatUtil.spacer(
            24f, Modifier, inlineParam,
            6
        )
        ButtonComposables.TextButton(
            onBackClick, null, false, null, null, null, null, null, null, PreviewLambdas.textButtonContent, inlineParam,
            805306368, 510
        )
        SpacerLayouts.Spacer(Modifier.height(32.dp), inlineParam, 6)
        val infoShape = RoundedShapes.cornerShape(12.dp)
        val infoColor = Color.White.copy(alpha = 0.03f)
        SurfaceComposables.Surface_T9BRK9s(
            BorderModifiers.border(
                Modifier, 1.dp,
                Color.White.copy(alpha = 0.08f),
                RoundedShapes.cornerShape(12.dp)
            ),
            infoShape, infoColor, 0L, 0.0f, 0.0f, null,
            PreviewLambdas.infoSurfaceContent, inlineParam, 12583296, 120
        )
        // Closes the outer column's groups and reports whether tracing is active
        if (ComposeHelpers.endLayoutAndIsTracing(inlineParam)) {
            // This closes the trace section opened at the top.
            traceEventEnd()
        }
    }
}
