package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

/**
 * Guardian dashboard: the protected family members, a banner for critical
 * alerts and the recent activity list.
 */
public abstract class GuardianDashboardComponents {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void AlertRow(ThreatAlertEntity alert, NodeFactory onClick, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(-171620245);
        int unresolvedElevation = 2;
        int $dirty;
        // alert uses the first flag slot (mask 6). When the caller supplies no state, equality
        // with the previous alert decides 4 (changed) or 2 (unchanged).
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(alert) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips only when alert is marked unchanged and no recomposition is forced.
        if (($dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-171620245, $dirty, -1,
                        "com.rentaria.elrelix.guardian.AlertRow (GuardianDashboardScreen.kt:177)");
            }
            AlertSeverity severity = alert.getSeverity();
            long severityColor;
            // Each severity maps to a fixed color for the leading icon. An unmatched value throws
            // NoWhenBranchMatchedException, and a null severity throws NullPointerException at the
            // switch.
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
            Modifier modifier = androidx.compose.foundation.layout.c.c(Modifier.Companion_2, 1.0F);
            // Unresolved alerts are raised slightly above resolved ones
            float tonalElevation = Dp.constructor_impl(alert.getResolved() ? 0 : unresolvedElevation);
            // Each list-item slot is a remembered lambda with its own fixed key, so every slot
            // keeps its identity across recompositions.
            ListItemKt.ListItem_HXNGIdc(ComposableLambdaKt.composableLambda(composer, 2059246541, true, new AlertHeadline(alert)),
                    modifier, null, ComposableLambdaKt.composableLambda(composer, 1182089066, true, new AlertSupportingText(alert)),
                    ComposableLambdaKt.composableLambda(composer, 889703241, true, new AlertLeadingIcon(severityColor, alert)),
                    ComposableLambdaKt.composableLambda(composer, 597317416, true, new AlertTrailingContent(alert)), null,
                    tonalElevation, 0.0F, composer, 224310, 324);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the body can be invalidated. The lambda then reruns AlertRow with
        // the same alert, onClick and flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EntityRestartLambda(alert, onClick, $changed, 1));
        }
    }

    /**
     * Card showing the number of critical alerts. The screen calls it only with a count of at
     * least one.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void CriticalBanner(int criticalCount, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(1945365750);
        int $dirty;
        if (($changed & 6) == 0) {
            // The count is compared as an int, so the banner body is skipped whenever it equals
            // the previous count.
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
            Modifier modifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.layout.c.c(Modifier.Companion_2,
                    1.0F), Dp.constructor_impl(16), Dp.constructor_impl(8));
            // Same container color as the CRITICAL severity in AlertRow, so the banner matches
            // critical rows.
            long containerColor = ColorKt.Color(4292030255L);
            CardColors colors = CardDefaults.INSTANCE.cardColors_ro_MJ88(containerColor, 0L, 0L, 0L, composer, 6, 14);
            CardKt.Card(modifier, RoundedShapes.roundedCorner(Dp.constructor_impl(12)), colors, null, null,
                    ComposableLambdaKt.composableLambda(composer, 1682174148, true, new CriticalBannerContent(criticalCount)),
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

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void DependentChip(FamilyMemberEntity dependent, NodeFactory onClick, Composer $composer, int $changed) {
        Integer zero = 0;
        Composer composer = $composer.startRestartGroup(2081926734);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(dependent) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // onClick is compared by instance in the second slot (bits 4 to 6): 32 marks it changed
        // and 16 unchanged.
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // The mask 0x13 covers bit 0 and the low flag bit of both slots; 18 means dependent and
        // onClick are both unchanged.
        if (($dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2081926734, $dirty, -1,
                        "com.rentaria.elrelix.guardian.DependentChip (GuardianDashboardScreen.kt:106)");
            }
            AgeProfile ageProfile = dependent.getAgeProfile();
            String avatar;
            // A null age profile throws NullPointerException at the switch, and an unmatched value
            // throws NoWhenBranchMatchedException.
            switch (ageProfile) {
                case CHILD:
                    avatar = "\ud83d\udc76";
                    break;
                case TEEN:
                    avatar = "\ud83e\uddd1";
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
            Modifier.Companion modifierCompanion = Modifier.Companion_2;
            Modifier modifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.l(modifierCompanion,
                    Dp.constructor_impl(80)), Dp.constructor_impl(8));
            Alignment.Companion alignmentCompanion = Alignment.Companion_2;
            Alignment.Horizontal centerHorizontally = alignmentCompanion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            NodeFactory nodeFactory = nodeCompanion.getConstructor();
            ComposableFunction3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setHash = ComposeGroups.setMeasurePolicyAndLocals(nodeCompanion, updater, columnPolicy, updater, localMap);
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                ComposeGroups.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash);
            }
            ComposeGroups.materializeNode(composer, materializer, composer, zero, 2058660585);
            Modifier avatarSize = androidx.compose.foundation.layout.c.i(modifierCompanion, Dp.constructor_impl(56));
            AppTheme theme = AppTheme.INSTANCE;
            Modifier avatarModifier = androidx.compose.foundation.a.b(avatarSize, theme.getColorScheme(composer, 0).primaryContainer,
                    RoundedShapes.circle);
            Alignment center = alignmentCompanion.getCenter();
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(center, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            NodeFactory boxNodeFactory = nodeCompanion.getConstructor();
            ComposableFunction3 boxMaterializer = LayoutKt.modifierMaterializerOf(avatarModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxNodeFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(composer);
            ComposableFunction2 boxSetHash = ComposeGroups.setMeasurePolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater,
                    boxLocalMap);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                ComposeGroups.setCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxSetHash);
            }
            ComposeGroups.materializeNode(composer, boxMaterializer, composer, zero, 2058660585);
            TextKt.Text__4IGK_g(avatar, null, 0L, TextUnitKt.getSp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131062);
            // Ends the avatar box; the texts and button after it belong to the surrounding column.
            ComposeGroups.endBox(composer);
            float spacing = 4;
            SpacerKt.Spacer(androidx.compose.foundation.layout.c.d(modifierCompanion, Dp.constructor_impl(spacing)), composer, 6);
            TextKt.Text__4IGK_g(TextLimits.truncate(10, dependent.getDisplayName()), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, theme.getTypography(composer, 0).bodySmall, composer, 0, 3072, 57342);
            // Computed only when the chip recomposes; the text does not advance by itself as time
            // passes.
            String lastSeen = formatLastSeen(dependent.getLastSeenAt());
            TextStyle lastSeenStyle = theme.getTypography(composer, 0).labelSmall;
            TextKt.Text__4IGK_g(lastSeen, null, theme.getColorScheme(composer, 0).onSurfaceVariant, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, lastSeenStyle, composer, 0, 0, 65530);
            float buttonPadding = Dp.constructor_impl(spacing);
            // Shifting by 3 moves onClick's slot (bits 4 to 6) into the first slot, because
            // onClick is also TextButton's first argument.
            ButtonKt.TextButton(onClick, null, false, null, null, null, null,
                    new PaddingSpec(buttonPadding, buttonPadding, buttonPadding, buttonPadding), null,
                    ComposableSingletons$GuardianDashboardScreenKt.chipButtonContent,
                    composer, $dirty >> 3 & 0xe | 0x30c00000, 382);
            if (ComposeGroups.endLayoutAndIsTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EntityRestartLambda(dependent, onClick, $changed, 2));
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void EmptyDependentsState(NodeFactory onInviteClick, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(1569123268);
        int $dirty;
        if (($changed & 6) == 0) {
            // onInviteClick is compared by instance, not by equality.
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
            Modifier.Companion modifierCompanion = Modifier.Companion_2;
            Modifier modifier = androidx.compose.foundation.layout.b.i(modifierCompanion.then(androidx.compose.foundation.layout.c.c),
                    Dp.constructor_impl(32));
            HorizontalOrVerticalArrangement centerArrangement = Arrangements.center;
            Alignment.Horizontal centerHorizontally = Alignment.Companion_2.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            NodeFactory nodeFactory = nodeCompanion.getConstructor();
            ComposableFunction3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setHash = ComposeGroups.setMeasurePolicyAndLocals(nodeCompanion, updater, columnPolicy, updater, localMap);
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                ComposeGroups.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash);
            }
            ComposeGroups.invokeMaterializer(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                    composer, 2058660585);
            TextKt.Text__4IGK_g("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67", null, 0L, TextUnitKt.getSp(72), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            LayoutSteps.verticalSpacer(16, modifierCompanion, composer, 6);
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 0).headlineSmall;
            TextKt.Text__4IGK_g("Hen\u00fcz aileniz bo\u015f", null, 0L, 0L, null, FontWeight.Companion.getBold(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
            LayoutSteps.verticalSpacer(8, modifierCompanion, composer, 6);
            TextKt.Text__4IGK_g("Bir aile \u00fcyenizi (anneniz, \u00e7ocu\u011funuz) korumaya davet edin. Onlara gelen \u015f\u00fcpheli arama/sms an\u0131nda size bildirilir.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 0).bodyMedium, composer, 6, 0, 65534);
            LayoutSteps.verticalSpacer(24, modifierCompanion, composer, 6);
            // onInviteClick's slot passes through in place (mask 0xe) because it is also Button's
            // first argument.
            ButtonKt.Button(onInviteClick, null, false, null, null, null, null, null, null,
                    ComposableSingletons$GuardianDashboardScreenKt.inviteButtonContent, composer, $dirty & 0xe | 0x30000000, 510);
            if (ComposeGroups.endLayoutAndIsTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackRestartLambda($changed, 4, onInviteClick));
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void GuardianDashboardScreen(List<FamilyMemberEntity> members, List<ThreatAlertEntity> criticalAlerts,
            List<ThreatAlertEntity> recentActivity, BooleanCallback onDependentClick, BooleanCallback onAlertClick,
            NodeFactory onInviteClick, Composer $composer, int $changed) {
        Integer zero = 0;
        // Every list and callback must be non-null; each check throws naming the offending
        // parameter.
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(criticalAlerts, "criticalAlerts");
        Intrinsics.checkNotNullParameter(recentActivity, "recentActivity");
        Intrinsics.checkNotNullParameter(onDependentClick, "onDependentClick");
        Intrinsics.checkNotNullParameter(onAlertClick, "onAlertClick");
        Intrinsics.checkNotNullParameter(onInviteClick, "onInviteClick");
        Composer composer = $composer.startRestartGroup(-1283846719);
        int $dirty;
        // Each parameter owns a 3-bit slot in $changed, starting at bit 1 and moving 3 bits per
        // parameter. A nonzero slot means the caller already knows the state. Otherwise it is
        // compared here, giving 4 for changed or 2 for unchanged, shifted into that parameter's
        // slot.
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
        // onDependentClick is the fourth parameter, so its slot starts at bit 10: 2048 marks it
        // changed and 1024 unchanged.
        int $dirty2 = ($changed & 0xc00) == 0 ? $dirty | (composer.changedInstance(onDependentClick) ? 2048 : 1024) : $dirty;
        if (($changed & 0x6000) == 0) {
            $dirty2 |= composer.changedInstance(onAlertClick) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty2 |= composer.changedInstance(onInviteClick) ? 131072 : 65536;
        }
        // Skips the whole screen only when all six parameters are marked unchanged and bit 0, the
        // forced-recomposition bit, is clear. The mask 0x12493 picks bit 0 plus the low flag bit
        // of each 3-bit slot, and 74898 (0x12492) is the all-unchanged pattern.
        if (($dirty2 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1283846719, $dirty2, -1,
                        "com.rentaria.elrelix.guardian.GuardianDashboardScreen (GuardianDashboardScreen.kt:45)");
            }
            // Only members with the dependent role are shown as chips
            composer.startReplaceableGroup(-818635214);
            // The filtered list is stored in the slot table. It is rebuilt only on first
            // composition or when members no longer equals the stored list, not on every
            // recomposition.
            boolean membersChanged = composer.changed(members);
            Object remembered = composer.rememberedValue();
            // An empty value marks a slot never written, which happens on first composition.
            if (membersChanged || remembered == Composer.Companion_2.getEmpty()) {
                ArrayList<FamilyMemberEntity> filtered = new ArrayList<>();
                remembered = filtered;
                // Keeps the order of members. An empty result switches the screen to the
                // empty-state layout.
                for (FamilyMemberEntity member : members) {
                    if (member.getRole() == FamilyRole.DEPENDENT) {
                        filtered.add(member);
                    }
                }
                composer.updateRememberedValue(remembered);
            }
            List<FamilyMemberEntity> dependents = (List<FamilyMemberEntity>) remembered;
            composer.endReplaceableGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion_2;
            Modifier modifier = modifierCompanion.then(androidx.compose.foundation.layout.c.c);
            composer.startReplaceableGroup(-483455358);
            VerticalArrangement topArrangement = Arrangements.top;
            Alignment.Companion alignmentCompanion = Alignment.Companion_2;
            MeasurePolicy columnPolicy = ComposeGroups.columnPolicyThenStartGroup(alignmentCompanion, topArrangement, composer, 0,
                    -1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            NodeFactory nodeFactory = nodeCompanion.getConstructor();
            ComposableFunction3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            // Emitting a layout node requires an applier; invalidApplier throws when there is
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setHash = ComposeGroups.setMeasurePolicyAndLocals(nodeCompanion, updater, columnPolicy, updater, localMap);
            // The composite key hash is written only when inserting or when the stored value
            // differs, not on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                ComposeGroups.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash);
            }
            ComposeGroups.materializeNode(composer, materializer, composer, zero, 2058660585);
            composer.startReplaceableGroup(-1993970589);
            ComposableLambda title = ComposableSingletons$GuardianDashboardScreenKt.topBarTitle;
            ComposableLambda actions = ComposableLambdaKt.composableLambda(composer, -821770886, true,
                    new TopAppBarIconSlot(onInviteClick));
            AppBarKt.TopAppBar(title, null, null, actions, null, null, null, composer, 3078, 118);
            composer.startReplaceableGroup(-64314584);
            // With no dependents, the critical banner and the activity list are not shown at all,
            // even if criticalAlerts or recentActivity are non-empty.
            if (dependents.isEmpty()) {
                // Shifting by 15 moves onInviteClick's slot (bits 16 to 18) down to bits 1 to 3,
                // the first-parameter slot of EmptyDependentsState. For example, 0x20000 becomes
                // 0x4.
                EmptyDependentsState(onInviteClick, composer, $dirty2 >> 15 & 0xe);
                // Both groups opened before this check, around the top bar and around the
                // dependents check, are closed on this branch. The other branch closes the same
                // two groups separately, so the start and end calls stay balanced whichever branch
                // runs.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.endReplaceableGroup();
                float sectionPadding = 16;
                float startPadding = Dp.constructor_impl(sectionPadding);
                float chipSpacing = 12;
                Modifier headerModifier = androidx.compose.foundation.layout.b.m(modifierCompanion, startPadding,
                        Dp.constructor_impl(chipSpacing), 0.0F, 0.0F, 12);
                AppTheme theme = AppTheme.INSTANCE;
                TextKt.Text__4IGK_g("Korudu\u011funuz ki\u015filer", headerModifier, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, theme.getTypography(composer, 0).titleMedium, composer, 54, 0, 65532);
                float smallSpacing = 8;
                LayoutSteps.verticalSpacer(smallSpacing, modifierCompanion, composer, 6);
                Modifier rowModifier = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.layout.c.c(modifierCompanion,
                        1.0F), Dp.constructor_impl(smallSpacing), 0.0F, 2);
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(LayoutSteps.spacedByThenStartGroup(chipSpacing, composer, 693286680),
                        alignmentCompanion.getTop(), composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                NodeFactory rowNodeFactory = nodeCompanion.getConstructor();
                ComposableFunction3 rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composer);
                ComposableFunction2 rowSetHash = ComposeGroups.setMeasurePolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy,
                        rowUpdater, rowLocalMap);
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    ComposeGroups.setCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowSetHash);
                }
                ComposeGroups.materializeNode(composer, rowMaterializer, composer, zero, 2058660585);
                composer.startReplaceableGroup(1903770286);
                for (FamilyMemberEntity dependent : dependents) {
                    // The group key is the same on every iteration, so remembered callbacks are
                    // matched by position in dependents, not by member identity.
                    composer.startReplaceableGroup(-1699362784);
                    // Comparing ($dirty2 & 0x1c00) with 2048 tests onDependentClick's slot (bits
                    // 10 to 12) for changed. The callback is rebuilt then, or when this dependent
                    // differs, so a click reports the member currently drawn in that position.
                    boolean invalid = ($dirty2 & 0x1c00) == 2048 | composer.changed(dependent);
                    Object clickCallback = composer.rememberedValue();
                    if (invalid || clickCallback == Composer.Companion_2.getEmpty()) {
                        clickCallback = new BoundCallback(5, onDependentClick, dependent);
                        composer.updateRememberedValue(clickCallback);
                    }
                    NodeFactory onClick = (NodeFactory) clickCallback;
                    composer.endReplaceableGroup();
                    DependentChip(dependent, onClick, composer, 0);
                }
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                Modifier.Companion listCompanion = Modifier.Companion_2;
                SpacerKt.Spacer(androidx.compose.foundation.layout.c.d(listCompanion, Dp.constructor_impl(sectionPadding)), composer, 6);
                composer.startReplaceableGroup(-64289171);
                // With no critical alerts no banner is emitted. Otherwise the banner receives only
                // the count, never the alerts themselves.
                if (!criticalAlerts.isEmpty()) {
                    CriticalBanner(criticalAlerts.size(), composer, 0);
                }
                composer.endReplaceableGroup();
                TextKt.Text__4IGK_g("Son aktivite",
                        androidx.compose.foundation.layout.b.m(listCompanion, Dp.constructor_impl(sectionPadding),
                        Dp.constructor_impl(sectionPadding), 0.0F, 0.0F, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, theme.getTypography(composer, 0).titleMedium, composer, 54, 0, 65532);
                LayoutSteps.verticalSpacer(smallSpacing, listCompanion, composer, 6);
                Modifier listModifier = listCompanion.then(androidx.compose.foundation.layout.c.c);
                composer.startReplaceableGroup(-64276372);
                // Comparing ($dirty2 & 0xe000) with 16384 tests onAlertClick's slot for changed.
                // The list content is rebuilt then, or when the recentActivity instance changes.
                boolean listInvalid = composer.changedInstance(recentActivity) | ($dirty2 & 0xe000) == 16384;
                Object listContent = composer.rememberedValue();
                if (listInvalid || listContent == Composer.Companion_2.getEmpty()) {
                    listContent = new ListContentBuilder(1, recentActivity, onAlertClick);
                    composer.updateRememberedValue(listContent);
                }
                BooleanCallback content = (BooleanCallback) listContent;
                composer.endReplaceableGroup();
                LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, content, composer, 6, 254);
                composer.endReplaceableGroup();
            }
            if (ComposeGroups.endLayoutAndIsTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is null when nothing in the body can invalidate it. Otherwise the lambda
        // reruns this function alone with the same arguments and the caller's flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GuardianDashboardRestartLambda(members, criticalAlerts, recentActivity, onDependentClick,
                    onAlertClick, onInviteClick, $changed));
        }
    }

    /**
     * Restart entry point. OR-ing 1 sets the force bit so the rerun body never skips;
     * updateChangedFlags adapts the remaining flags for the restart.
     */
    public static void showAlertRow(ThreatAlertEntity alert, NodeFactory onClick, Composer composer, int i) {
        AlertRow(alert, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
    }

    public static void showEmptyDependentsState(NodeFactory onInviteClick, Composer composer, int i) {
        EmptyDependentsState(onInviteClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
    }

    public static void showCriticalBanner(int i, Composer composer, int i2) {
        CriticalBanner(i, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
    }

    public static void showDependentChip(FamilyMemberEntity familyMemberEntity, NodeFactory nodeFactory, Composer composer, int i) {
        DependentChip(familyMemberEntity, nodeFactory, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
    }

    /**
     * Passing 0 gives no known parameter state, so AlertRow compares alert itself to decide
     * whether to skip.
     */
    public static final void showAlertRowDefault(ThreatAlertEntity alert, NodeFactory onClick, Composer $composer) {
        AlertRow(alert, onClick, $composer, 0);
    }

    /** Relative time since {@code timestamp}; older than a week falls back to a date. */
    public static final String formatLastSeen(long timestamp) {
        // A timestamp in the future makes diff negative, so it falls into the first branch and
        // returns "şimdi".
        long diff = System.currentTimeMillis() - timestamp;
        if (diff < 60000L) {
            return "şimdi";
        }
        if (diff < 3600000L) {
            // Integer division truncates: 119,999 ms gives "1dk" and 3,599,999 ms gives "59dk".
            return (diff / 60000) + "dk";
        }
        if (diff < 86400000L) {
            // 7,200,000 ms (two hours) gives "2s".
            return (diff / 3600000) + "s";
        }
        if (diff < 604800000L) {
            // 604,800,000 ms is seven days. A diff of 6.9 days gives "6g", while exactly seven
            // days falls through to the date.
            return (diff / 86400000) + "g";
        }
        // Month names come from the "tr" locale, and the time zone is the device default. A new
        // formatter is built per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", new Locale("tr"));
        String str = sdf.format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }
}
