/*
 * Draws the guardian dashboard with Jetpack Compose. GuardianDashboardScreen filters the members
 * down to dependents, then shows either an invite-focused empty state, or a row of dependent
 * chips, a banner counting critical alerts when there are any, and a lazy list of recent alerts
 * drawn by AlertRow. Each composable follows the same runtime protocol: it opens a restart group,
 * folds its parameters into a $dirty bitmask, skips its body when nothing changed, and registers a
 * restart lambda so it can be recomposed alone. Click handlers flow down as callbacks, and
 * formatLastSeen turns a timestamp into the short label on each chip.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Guardian dashboard: the protected family members, a banner for critical
 * alerts and the recent activity list.
 */
public abstract class GuardianDashboardComponents {
    /**
     * Renders one alert as a full-width clickable list item whose leading icon is tinted by
     * severity and whose elevation marks it as unresolved; headline, supporting text, leading icon
     * and trailing content are composable lambdas built from the alert.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void AlertRow(ThreatAlertEntity alert, Function0 onClick, Composer $composer, int $changed) {
        // The fixed group key identifies this call site to the composer; every path below reaches
        // endRestartGroup so the group is always closed.
        Composer composer = $composer.startRestartGroup(-171620245);
        int unresolvedElevation = 2;
        int $dirty;
        // Bits 1–2 of $changed hold the alert's slot; when the caller left it uncertain (0), the
        // composer compares the alert by equality and records 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(alert) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Mask 3 keeps bit 0, the forced-recompose bit, and the low bit of the alert's slot; only
        // the value 2 (alert same, not forced) skips the body, and this test looks at the alert
        // alone.
        if (($dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is paired: traceEventEnd below runs under the same condition, so a started
            // event is always ended.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-171620245, $dirty, -1,
                        "com.rentaria.elrelix.guardian.AlertRow (GuardianDashboardScreen.kt:177)");
            }
            AlertSeverity severity = alert.getSeverity();
            long severityColor;
            // Each of the three severities maps to its own colour constant; any other value throws
            // NoWhenBranchMatchedException.
            switch (severity) {
                case CRITICAL:
                    severityColor = ColorKt.Color(4292030255L);
                    break;
                case WARNING:
                    severityColor = ColorKt.Color(4294278144L);
                    break;
                case INFO:
                    severityColor = ColorKt.Color(4279858898L);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The whole row is the click target, enabled, and invokes onClick directly with no
            // arguments.
            Modifier modifier = ComposeBridges.clickable_XHw0xAI(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), true, null, null, onClick);
            // Unresolved alerts are raised slightly above resolved ones
            float tonalElevation = alert.getResolved() ? 0 : unresolvedElevation;
            // Each slot is a composableLambda with its own fixed key, so the slot contents can
            // recompose without re-running this row.
            ComposeBridges.ListItem_HXNGIdc((Function2) ComposableLambdaKt.composableLambda(composer, 2059246541, true, new AlertHeadline(alert)),
                    modifier, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1182089066, true, new AlertSupportingText(alert)),
                    (Function2) ComposableLambdaKt.composableLambda(composer, 889703241, true, new AlertLeadingIcon(severityColor, alert)),
                    (Function2) ComposableLambdaKt.composableLambda(composer, 597317416, true, new AlertTrailingContent(alert)), null,
                    tonalElevation, 0.0F, composer, 224310, 324);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the stored
        // lambda captures alert, onClick and the original $changed so the row can be re-run by
        // itself.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EntityRestartLambda(alert, onClick, $changed, 1));
        }
    }

    /**
     * Shows a rounded, full-width card padded 16 by 8 and filled with the same colour constant
     * AlertRow uses for CRITICAL; its content lambda captures criticalCount.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void CriticalBanner(int criticalCount, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(1945365750);
        int $dirty;
        // criticalCount is an int, so changed compares it by value; equal counts let the banner
        // skip.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(criticalCount) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1945365750, $dirty, -1,
                        "com.rentaria.elrelix.guardian.CriticalBanner (GuardianDashboardScreen.kt:145)");
            }
            Modifier modifier = PaddingKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier.Companion,
                    1.0F), 16, 8);
            long containerColor = ColorKt.Color(4292030255L);
            CardColors colors = ComposeBridges.cardColors_ro_MJ88(containerColor, 0L, 0L, 0L, composer, 6, 14);
            // Corner radius 12; the body is a composableLambda with a fixed key that captures
            // criticalCount.
            CardKt.Card(modifier, ComposeBridges.RoundedCornerShape_0680j_4(12), colors, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, 1682174148, true, new CriticalBannerContent(criticalCount)),
                    composer, 196614, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CriticalBannerRestartLambda(criticalCount, $changed));
        }
    }

    /**
     * Draws one dependent as a column 80 wide and padded by 8: a 56-size circular avatar showing a
     * string chosen by age profile, the name cut to 10 characters, the last-seen label, and a text
     * button that runs onClick.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void DependentChip(FamilyMemberEntity dependent, Function0 onClick, Composer $composer, int $changed) {
        Integer zero = 0;
        Composer composer = $composer.startRestartGroup(2081926734);
        int $dirty;
        // Slot 0 (bits 1–3) tracks dependent by equality; slot 1 (bits 4–6) tracks onClick by
        // instance through changedInstance.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(dependent) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 and the low bit of both slots; 18 means both parameters are
        // recorded as the same and nothing forces a recompose, the only case that skips.
        if (($dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2081926734, $dirty, -1,
                        "com.rentaria.elrelix.guardian.DependentChip (GuardianDashboardScreen.kt:106)");
            }
            AgeProfile ageProfile = dependent.getAgeProfile();
            String avatar;
            // Each age profile gets its own avatar string; an unknown value throws
            // NoWhenBranchMatchedException.
            switch (ageProfile) {
                case CHILD:
                    avatar = "\ud83d\udc76";
                    break;
                case ADULT:
                    avatar = "\ud83e\uddd4";
                    break;
                case ELDER:
                    avatar = "\ud83d\udc74";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = PaddingKt.padding_3ABfNKs(elrelix.SizeKt.width_3ABfNKs(modifierCompanion,
                    80), 8);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignmentCompanion.getCenterHorizontally();
            // Inlined Column: the group keys, node creation and node updates must stay in this
            // order, and each start is closed in reverse order at the end of the body.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created on first composition; on later passes the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            ComposeBridges.set_impl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered copy, which avoids setting it on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash)); updater.apply(Integer.valueOf(compositeKeyHash), setHash);
            }
            // Applies the width and padding modifier to the node before any child is emitted.
            materializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            Modifier avatarSize = elrelix.SizeKt.size_3ABfNKs(modifierCompanion, 56);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The avatar background uses the theme's primaryContainer colour clipped to a circle.
            Modifier avatarModifier = ComposeBridges.background_bw27NRU(avatarSize, ComposeBridges.getPrimaryContainer_0d7_KjU(theme.getColorScheme(composer, 0)),
                    RoundedCornerShapeKt.getCircleShape());
            Alignment center = alignmentCompanion.getCenter();
            // Inlined Box that centres the avatar text; the three ends after the Text close it.
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 boxFunction0 = nodeCompanion.getConstructor();
            Function3 boxMaterializer = LayoutKt.modifierMaterializerOf(avatarModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFunction0);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = composer;
            ComposeBridges.set_impl(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(boxUpdater, boxLocalMap,
                    nodeCompanion.getSetResolvedCompositionLocals()); Function2 boxSetHash = nodeCompanion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash)); boxUpdater.apply(Integer.valueOf(boxKeyHash), boxSetHash);
            }
            boxMaterializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            // The avatar string is drawn at 28 sp.
            TextKt.Text__4IGK_g(avatar, null, 0L, TextUnitKt.getSp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131062);
            // Closes the Box content group, its node and its two layout groups, in reverse order
            // of opening.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The 4 here is reused for the spacer below the avatar and for every side of the
            // button padding.
            float spacing = 4;
            SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(modifierCompanion, spacing), composer, 6);
            // StringsKt.take keeps the first 10 characters; shorter names pass through unchanged.
            TextKt.Text__4IGK_g(StringsKt.take(dependent.getDisplayName(), 10), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, theme.getTypography(composer, 0).getBodySmall(), composer, 0, 3072, 57342);
            // The label reads the current clock at composition time, so it is refreshed only when
            // this chip recomposes.
            String lastSeen = formatLastSeen(dependent.getLastSeenAt());
            TextStyle lastSeenStyle = theme.getTypography(composer, 0).getLabelSmall();
            TextKt.Text__4IGK_g(lastSeen, null, ComposeBridges.getOnSurfaceVariant_0d7_KjU(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, lastSeenStyle, composer, 0, 0, 65530);
            float buttonPadding = spacing;
            // Shifting $dirty right by 3 moves onClick's slot (bits 4–6) into bits 1–3, the first
            // parameter slot of TextButton, so onClick's change state is forwarded.
            ButtonKt.TextButton(onClick, null, false, null, null, null, null,
                    ComposeBridges.PaddingValues_a9UjIt4(buttonPadding, buttonPadding, buttonPadding, buttonPadding), null,
                    GuardianDashboardSingletons.chipButtonContent,
                    composer, $dirty >> 3 & 0xe | 0x30c00000, 382);
            // Closes the Column content group, its node and the two outer layout groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs the chip with the same dependent, onClick and original flags.
            scope.updateScope(new EntityRestartLambda(dependent, onClick, $changed, 2));
        }
    }

    /**
     * Fills the available space with a centred column padded by 32: a 72 sp symbol, a bold
     * headline, a body text and a button that calls onInviteClick, separated by spacers of 16, 8
     * and 24.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void EmptyDependentsState(Function0 onInviteClick, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(1569123268);
        int $dirty;
        if (($changed & 6) == 0) {
            // A function parameter is compared by instance, not equality.
            $dirty = (composer.changedInstance(onInviteClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1569123268, $dirty, -1,
                        "com.rentaria.elrelix.guardian.EmptyDependentsState (GuardianDashboardScreen.kt:213)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxSize(modifierCompanion, 1.0F),
                    32);
            Arrangement.HorizontalOrVertical centerArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            ComposeBridges.set_impl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash)); updater.apply(Integer.valueOf(compositeKeyHash), setHash);
            }
            materializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0));
            composer.startReplaceableGroup(2058660585);
            TextKt.Text__4IGK_g("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67", null, 0L, TextUnitKt.getSp(72), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(modifierCompanion, 16), composer, 6);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 0).getHeadlineSmall();
            TextKt.Text__4IGK_g("Hen\u00fcz aileniz bo\u015f", null, 0L, 0L, null, FontWeight.Companion.getBold(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
            SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(modifierCompanion, 8), composer, 6);
            TextKt.Text__4IGK_g("Bir aile \u00fcyenizi (anneniz, \u00e7ocu\u011funuz) korumaya davet edin. Onlara gelen \u015f\u00fcpheli arama/sms an\u0131nda size bildirilir.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 0).getBodyMedium(), composer, 6, 0, 65534);
            SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(modifierCompanion, 24), composer, 6);
            // onInviteClick is the first parameter of both this function and Button, so $dirty &
            // 0xe forwards its slot without shifting.
            ButtonKt.Button(onInviteClick, null, false, null, null, null, null, null, null,
                    GuardianDashboardSingletons.inviteButtonContent, composer, $dirty & 0xe | 0x30000000, 510);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackRestartLambda($changed, 4, onInviteClick));
        }
    }

    /**
     * Root of the dashboard. With no dependents it shows only the top bar and the empty state, so
     * critical alerts and recent activity are not drawn at all; otherwise it shows the chip row,
     * the banner when critical alerts exist, and a lazy recent-activity list.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void GuardianDashboardScreen(List<FamilyMemberEntity> members, List<ThreatAlertEntity> criticalAlerts,
            List<ThreatAlertEntity> recentActivity, Function1 onDependentClick, Function1 onAlertClick,
            Function0 onInviteClick, Composer $composer, int $changed) {
        Integer zero = 0;
        // Each check throws with the parameter's name if the caller passes null.
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(criticalAlerts, "criticalAlerts");
        Intrinsics.checkNotNullParameter(recentActivity, "recentActivity");
        Intrinsics.checkNotNullParameter(onDependentClick, "onDependentClick");
        Intrinsics.checkNotNullParameter(onAlertClick, "onAlertClick");
        Intrinsics.checkNotNullParameter(onInviteClick, "onInviteClick");
        Composer composer = $composer.startRestartGroup(-1283846719);
        int $dirty;
        // The six parameters take slots 0–5, three bits each from bit 1: members 0x6,
        // criticalAlerts 0x30, recentActivity 0x180, onDependentClick 0xc00, onAlertClick 0x6000,
        // onInviteClick 0x30000; each is compared by instance.
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(members) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(criticalAlerts) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(recentActivity) ? 256 : 128;
        }
        int $dirty2 = ($changed & 0xc00) == 0 ? $dirty | (composer.changedInstance(onDependentClick) ? 2048 : 1024) : $dirty;
        if (($changed & 0x6000) == 0) {
            $dirty2 |= composer.changedInstance(onAlertClick) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty2 |= composer.changedInstance(onInviteClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of every slot; 74898 (0x12492) means all six
        // parameters are the same and nothing forces a recompose.
        if (($dirty2 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1283846719, $dirty2, -1,
                        "com.rentaria.elrelix.guardian.GuardianDashboardScreen (GuardianDashboardScreen.kt:45)");
            }
            // Only members with the dependent role are shown as chips
            composer.startReplaceableGroup(-818635214);
            // The filtered list is rebuilt only on first composition or when members no longer
            // equals the stored value; otherwise the cached list is reused, and its order follows
            // members.
            boolean membersChanged = composer.changed(members);
            Object remembered = composer.rememberedValue();
            if (membersChanged || remembered == Composer.Companion.getEmpty()) {
                ArrayList<FamilyMemberEntity> filtered = new ArrayList<>();
                remembered = filtered;
                for (FamilyMemberEntity member : members) {
                    if (member.getRole() == FamilyRole.DEPENDENT) {
                        filtered.add(member);
                    }
                }
                composer.updateRememberedValue(remembered);
            }
            List<FamilyMemberEntity> dependents = (List<FamilyMemberEntity>) remembered;
            composer.endReplaceableGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Top-to-bottom column aligned to the start; the top bar, then either branch below,
            // are its children.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignmentCompanion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            ComposeBridges.set_impl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash)); updater.apply(Integer.valueOf(compositeKeyHash), setHash);
            }
            materializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1993970589);
            // The top bar has a shared title and an actions slot built around onInviteClick.
            Function2 title = GuardianDashboardSingletons.topBarTitle;
            Function3 actions = (Function3) ComposableLambdaKt.composableLambda(composer, -821770886, true,
                    new TopAppBarIconSlot(onInviteClick));
            AppBarKt.TopAppBar(title, null, null, actions, null, null, null, composer, 3078, 118);
            // Both branches must close this group and the enclosing -1993970589 group: the empty
            // branch ends both at once, and the other branch ends this one now and the outer one
            // after the list.
            composer.startReplaceableGroup(-64314584);
            if (dependents.isEmpty()) {
                // onInviteClick sits in slot 5 (bits 16–18); shifting by 15 moves it to bits 1–3,
                // the first slot of EmptyDependentsState.
                EmptyDependentsState(onInviteClick, composer, $dirty2 >> 15 & 0xe);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.endReplaceableGroup();
                float sectionPadding = 16;
                float startPadding = sectionPadding;
                float chipSpacing = 12;
                // The section header is padded 16 at the start and 12 at the top.
                Modifier headerModifier = PaddingKt.padding_qDBjuR0(modifierCompanion, startPadding,
                        chipSpacing, 0.0F, 0.0F);
                MaterialTheme theme = MaterialTheme.INSTANCE;
                TextKt.Text__4IGK_g("Korudu\u011funuz ki\u015filer", headerModifier, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, theme.getTypography(composer, 0).getTitleMedium(), composer, 54, 0, 65532);
                float smallSpacing = 8;
                SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(modifierCompanion, smallSpacing), composer, 6);
                Modifier rowModifier = PaddingKt.padding_VpY3zN4(SizeKt.fillMaxWidth(modifierCompanion,
                        1.0F), smallSpacing, 0.0F);
                // Chips are laid out left to right, 12 apart, in a full-width row padded 8
                // horizontally.
                Arrangement.HorizontalOrVertical chipArrangement = ArrangementKt.spacedBy_0680j_4(chipSpacing);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(chipArrangement,
                        alignmentCompanion.getTop(), composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Function0 rowFunction0 = nodeCompanion.getConstructor();
                Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFunction0);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = composer;
                ComposeBridges.set_impl(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy()); ComposeBridges.set_impl(rowUpdater,
                        rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals()); Function2 rowSetHash = nodeCompanion.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash)); rowUpdater.apply(Integer.valueOf(rowKeyHash), rowSetHash);
                }
                rowMaterializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
                composer.startReplaceableGroup(1903770286);
                for (FamilyMemberEntity dependent : dependents) {
                    composer.startReplaceableGroup(-1699362784);
                    // A value of 2048 in slot 3 means onDependentClick is known to differ; that or
                    // an unequal dependent rebuilds the bound callback, otherwise the same
                    // instance is kept so the chip can skip.
                    boolean invalid = ($dirty2 & 0x1c00) == 2048 | composer.changed(dependent);
                    Object clickCallback = composer.rememberedValue();
                    if (invalid || clickCallback == Composer.Companion.getEmpty()) {
                        clickCallback = new BoundCallback(5, onDependentClick, dependent);
                        composer.updateRememberedValue(clickCallback);
                    }
                    Function0 onClick = (Function0) clickCallback;
                    composer.endReplaceableGroup();
                    // Flags of 0 leave every slot uncertain, so the chip compares dependent and
                    // onClick itself.
                    DependentChip(dependent, onClick, composer, 0);
                }
                // Closes the loop group, the row content group, the row node and the two row
                // layout groups, in that order.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                Modifier.Companion listCompanion = Modifier.Companion;
                SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(listCompanion, sectionPadding), composer, 6);
                composer.startReplaceableGroup(-64289171);
                // The banner appears only when at least one critical alert exists and is given
                // their count; three alerts give a banner for 3.
                if (!criticalAlerts.isEmpty()) {
                    CriticalBanner(criticalAlerts.size(), composer, 0);
                }
                composer.endReplaceableGroup();
                TextKt.Text__4IGK_g("Son aktivite",
                        PaddingKt.padding_qDBjuR0(listCompanion, sectionPadding,
                        sectionPadding, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, theme.getTypography(composer, 0).getTitleMedium(), composer, 54, 0, 65532);
                SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(listCompanion, smallSpacing), composer, 6);
                Modifier listModifier = SizeKt.fillMaxSize(listCompanion, 1.0F);
                composer.startReplaceableGroup(-64276372);
                // The list content is rebuilt when recentActivity is a different instance or when
                // slot 4 holds 16384, meaning onAlertClick is known to differ; otherwise the
                // remembered builder is reused.
                boolean listInvalid = composer.changedInstance(recentActivity) | ($dirty2 & 0xe000) == 16384;
                Object listContent = composer.rememberedValue();
                if (listInvalid || listContent == Composer.Companion.getEmpty()) {
                    listContent = new ListContentBuilder(1, recentActivity, onAlertClick);
                    composer.updateRememberedValue(listContent);
                }
                Function1 content = (Function1) listContent;
                composer.endReplaceableGroup();
                // The list fills the rest of the column, and its items come from the remembered
                // content builder.
                LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, content, composer, 6, 254);
                composer.endReplaceableGroup();
            }
            // Closes the outer Column's content group, its node and its two layout groups; both
            // branches reach this point.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures all six arguments and the original flags so the whole screen can be re-run
            // by itself.
            scope.updateScope(new GuardianDashboardRestartLambda(members, criticalAlerts, recentActivity, onDependentClick,
                    onAlertClick, onInviteClick, $changed));
        }
    }

    /**
     * Entry points for the restart lambdas: OR-ing in 1 sets bit 0, the forced-recompose bit that
     * every skip test above requires to be clear, so the body runs again.
     */
    public static void showAlertRow(ThreatAlertEntity alert, Function0 onClick, Composer composer, int i) {
        AlertRow(alert, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
    }

    public static void showEmptyDependentsState(Function0 onInviteClick, Composer composer, int i) {
        EmptyDependentsState(onInviteClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
    }

    public static void showCriticalBanner(int i, Composer composer, int i2) {
        CriticalBanner(i, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
    }

    public static void showDependentChip(FamilyMemberEntity familyMemberEntity, Function0 nodeFactory, Composer composer, int i) {
        DependentChip(familyMemberEntity, nodeFactory, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
    }

    /**
     * Called from list items with flags 0, so AlertRow compares the alert itself instead of
     * relying on caller-supplied state.
     */
    public static final void showAlertRowDefault(ThreatAlertEntity alert, Function0 onClick, Composer $composer) {
        AlertRow(alert, onClick, $composer, 0);
    }

    /** Relative time since {@code timestamp}; older than a week falls back to a date. */
    public static final String formatLastSeen(long timestamp) {
        // A timestamp ahead of the clock gives a negative difference and takes the first branch.
        long diff = System.currentTimeMillis() - timestamp;
        if (diff < 60000L) {
            return "şimdi";
        }
        // Integer division truncates: a difference of 150000 ms gives 150000 / 60000 = 2, returned
        // as 2dk.
        if (diff < 3600000L) {
            return (diff / 60000) + "dk";
        }
        // 7,200,000 ms gives 2s; 90,000,000 ms is past this bound and gives 90,000,000 /
        // 86,400,000 = 1, returned as 1g.
        if (diff < 86400000L) {
            return (diff / 3600000) + "s";
        }
        if (diff < 604800000L) {
            return (diff / 86400000) + "g";
        }
        // From seven days (604800000 ms) on, the timestamp itself is printed as day and
        // abbreviated month in the Turkish locale, with a new formatter made on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", new Locale("tr"));
        String str = sdf.format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }
}
