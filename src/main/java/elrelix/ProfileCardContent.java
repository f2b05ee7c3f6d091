/*
 * Lays out one card row with nested Compose layout nodes: an outer row padded by 16 dp holds the
 * large leading text, a 16 dp spacer, a weighted column and an optional check mark. The column
 * holds an inner row with the bold name and the bracketed age range, a 4 dp spacer, and the
 * description. Every layout node goes through the same sequence: open groups, compute a measure
 * policy, create or reuse the node, set its policy, locals and key hash, materialize its modifier,
 * emit children, then close in reverse order. Group opens and closes must stay balanced, or the
 * composer's slot table is corrupted.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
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
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card content for an age profile: emoji, name, age range, description and a check mark when selected.
 */
public final class ProfileCardContent implements Function3 {
    /**
     * Body text under the name row, styled with the theme's bodyMedium.
     */
    public final String $description;
    /**
     * Supplies the bold display name and the age range label.
     */
    public final AgeProfile $profile;
    /**
     * Only this flag decides whether the check mark is emitted.
     */
    public final boolean $selected;
    /**
     * First text in the row, drawn at 40 sp.
     */
    public final String $this_ProfileCard;

    public ProfileCardContent(String str, boolean z, String str2, AgeProfile ageProfile) {
        this.$this_ProfileCard = str;
        this.$selected = z;
        this.$description = str2;
        this.$profile = ageProfile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Untyped entry point: casts its arguments, so a wrong type throws ClassCastException,
        // then returns Unit.
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope cardScope, Composer composer, int marker) {
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Skips only when the change flags masked with 17 equal 16 and the composer allows
        // skipping; the earlier output is then kept.
        if ((marker & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(135698386, marker, -1, "com.example.elrelix.ui.screens.family.ProfileCard.<anonymous> (AgeProfileScreen.kt:89)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // One value serves as both the outer padding and the gap after the leading text.
        float spacing = 16;
        Modifier paddedModifier = PaddingKt.padding_3ABfNKs(modifierCompanion, spacing);
        Alignment.Companion companion = Alignment.Companion;
        Alignment.Vertical centerVertically = companion.getCenterVertically();
        // Opens the outer row's group; it is closed by the last group calls of this method.
        composer.startReplaceableGroup(693286680);
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
        // Row children start at the left and are centered vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // The key hash for this position is written to the node only when inserting or when it
        // differs from the remembered value.
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
        // Reports a misconfigured composer before any node work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created on first composition, and the existing one is reused on
        // recomposition.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        ComposeBridges.set_impl(updater, rowPolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(updater, compositionLocalMapCurrentCompositionLocalMap, companion2.getSetResolvedCompositionLocals()); Function2 keyHashSetter = companion2.getSetCompositeKeyHash();
        // Skips the key hash setter when the remembered hash is unchanged, avoiding a redundant
        // node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            updater.updateRememberedValue(Integer.valueOf(keyHash)); updater.apply(Integer.valueOf(keyHash), keyHashSetter);
        }
        // Applies the padding modifier to the row node, then opens the group for its children.
        materializer.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        long sp = TextUnitKt.getSp(40);
        String str = this.$this_ProfileCard;
        // The 3072 flag accompanies the explicit 40 sp size argument.
        TextKt.Text__4IGK_g(str, null, 0L, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, spacing), composer, 6);
        // Weight 1 with fill true gives the column all width left after the leading text, the
        // spacer and the check mark.
        Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true);
        composer.startReplaceableGroup(-483455358);
        // The column stacks from the top and aligns children to the start edge.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), companion.getStart(), composer, 0); composer.startReplaceableGroup(-1323940314);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Function0 constructor2 = companion2.getConstructor();
        Function3 materializer2 = LayoutKt.modifierMaterializerOf(weightedModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer updater2 = composer;
        ComposeBridges.set_impl(updater2, columnPolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(updater2, compositionLocalMapCurrentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals()); Function2 keyHashSetter2 = companion2.getSetCompositeKeyHash();
        if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(keyHash2))) {
            updater2.updateRememberedValue(Integer.valueOf(keyHash2)); updater2.apply(Integer.valueOf(keyHash2), keyHashSetter2);
        }
        materializer2.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        Alignment.Vertical centerVertically2 = companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        // The inner row reuses the outer row's start arrangement and also centers vertically.
        MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically2, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        Function0 constructor3 = companion2.getConstructor();
        // No padding or weight here, so the inner row takes its natural size within the column.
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
        Composer updater3 = composer;
        ComposeBridges.set_impl(updater3, innerRowPolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(updater3, compositionLocalMapCurrentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals()); Function2 keyHashSetter3 = companion2.getSetCompositeKeyHash();
        if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(keyHash3))) {
            updater3.updateRememberedValue(Integer.valueOf(keyHash3)); updater3.apply(Integer.valueOf(keyHash3), keyHashSetter3);
        }
        materializer3.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        // The name in bold at 18 sp.
        String displayTr = this.$profile.getDisplayTr();
        long sp2 = TextUnitKt.getSp(18);
        TextKt.Text__4IGK_g(displayTr, null, 0L, sp2, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, 8), composer, 6);
        // The label is wrapped in brackets; a label of 3-5 is shown as (3-5).
        String str2 = "(" + this.$profile.getAgeRangeLabel() + ")";
        long sp3 = TextUnitKt.getSp(14);
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        // The range is drawn smaller and in the theme's onSurfaceVariant color, so it reads as
        // secondary.
        TextKt.Text__4IGK_g(str2, null, ComposeBridges.getOnSurfaceVariant_0d7_KjU(appTheme.getColorScheme(composer, 0)), sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        // Closes the inner row: content group, node, then its two outer groups, mirroring the
        // opening order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // A 4 dp vertical gap between the name row and the description.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 4), composer, 6);
        TextStyle textStyle = appTheme.getTypography(composer, 0).getBodyMedium();
        String str3 = this.$description;
        // Only the style is passed, so size and color come from bodyMedium.
        TextKt.Text__4IGK_g(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
        // Closes the weighted column in the same reverse order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The conditional check mark sits in its own group, so toggling $selected adds or removes
        // content only inside it.
        composer.startReplaceableGroup(660118476);
        if (this.$selected) {
            long sp6 = TextUnitKt.getSp(24);
            // Check mark at 24 sp in the theme's primary color.
            TextKt.Text__4IGK_g("\u2713", null, ComposeBridges.getPrimary_0d7_KjU(appTheme.getColorScheme(composer, 0)), sp6, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        }
        // Closes the check mark's group, then the outer row.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Ends the trace opened at the start, only while tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
