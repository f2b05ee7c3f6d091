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
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Card content for an age profile: emoji, name, age range, description and a check mark when selected.
 */
public final class ProfileCardContent implements ThreeArgFunction {
    public final String $description;
    public final AgeProfile $profile;
    public final boolean $selected;
    public final String $this_ProfileCard;

    /**
     * str is the emoji line shown at 40 sp, z controls the check mark, str2 is the description,
     * and ageProfile supplies the name and the age range.
     */
    public ProfileCardContent(String str, boolean z, String str2, AgeProfile ageProfile) {
        this.$this_ProfileCard = str;
        this.$selected = z;
        this.$description = str2;
        this.$profile = ageProfile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((CardScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(CardScope cardScope, Composer composer, int marker) {
        RuntimeChecks.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped only when marker has the 16 bit set and the 1 bit clear, and the
        // composer allows skipping. The captured fields are then assumed unchanged.
        if ((marker & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end must stay paired. Both are guarded by the same tracing check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(135698386, marker, -1, "com.example.elrelix.ui.screens.family.ProfileCard.<anonymous> (AgeProfileScreen.kt:89)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion_2;
        // The same 16 is used as the card padding in dp and as the gap after the emoji.
        float spacing = 16;
        Modifier paddedModifier = androidx.compose.foundation.layout.b.i(modifierCompanion, Dp.constructor_impl(spacing));
        Alignment.Companion companion = Alignment.Companion_2;
        Alignment.Vertical centerVertically = companion.getCenterVertically();
        // Every start of a group or node must be balanced by its end call in the same nesting
        // order. Dropping or reordering one corrupts the composition.
        composer.startReplaceableGroup(693286680);
        HorizontalArrangement arrangement = Arrangements.start;
        MeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
        NodeFactory constructor = companion2.getConstructor();
        ThreeArgFunction materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
        // Fails fast when composed without a UI applier.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // Creates the layout node on first composition and reuses the existing one on
        // recomposition.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        TwoArgFunction keyHashSetter = ComposeHelpers.setPolicyAndLocals(companion2, updater, rowPolicy, updater, compositionLocalMapCurrentCompositionLocalMap);
        // The key hash is written only on insertion or when the remembered value differs, so
        // unchanged recompositions skip the update.
        if (updater.getInserting() || !RuntimeChecks.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            ComposeHelpers.setKeyHash(keyHash, updater, keyHash, keyHashSetter);
        }
        ComposeHelpers.materializeNode(composer, materializer, composer, 0, 2058660585);
        long sp = TextUnitKt.getSp(40);
        String str = this.$this_ProfileCard;
        TextComposables.Text__4IGK_g(str, null, 0L, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        ComposeHelpers.spacer(spacing, modifierCompanion, composer, 6);
        // Weight 1 gives the column all leftover width, which keeps the check mark at the far end
        // of the row.
        Modifier weightedModifier = WeightModifiers.weight(DefaultRowScope.INSTANCE, modifierCompanion, 1.0f);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(companion, Arrangements.top, composer, 0, -1323940314);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        NodeFactory constructor2 = companion2.getConstructor();
        ThreeArgFunction materializer2 = LayoutKt.modifierMaterializerOf(weightedModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer updater2 = Updater.constructor_impl(composer);
        TwoArgFunction keyHashSetter2 = ComposeHelpers.setPolicyAndLocals(companion2, updater2, columnPolicy, updater2, compositionLocalMapCurrentCompositionLocalMap2);
        if (updater2.getInserting() || !RuntimeChecks.areEqual(updater2.rememberedValue(), Integer.valueOf(keyHash2))) {
            ComposeHelpers.setKeyHash(keyHash2, updater2, keyHash2, keyHashSetter2);
        }
        ComposeHelpers.materializeNode(composer, materializer2, composer, 0, 2058660585);
        Alignment.Vertical centerVertically2 = companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy innerRowPolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, centerVertically2, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        NodeFactory constructor3 = companion2.getConstructor();
        ThreeArgFunction materializer3 = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor3);
        } else {
            composer.useNode();
        }
        Composer updater3 = Updater.constructor_impl(composer);
        TwoArgFunction keyHashSetter3 = ComposeHelpers.setPolicyAndLocals(companion2, updater3, innerRowPolicy, updater3, compositionLocalMapCurrentCompositionLocalMap3);
        if (updater3.getInserting() || !RuntimeChecks.areEqual(updater3.rememberedValue(), Integer.valueOf(keyHash3))) {
            ComposeHelpers.setKeyHash(keyHash3, updater3, keyHash3, keyHashSetter3);
        }
        ComposeHelpers.materializeNode(composer, materializer3, composer, 0, 2058660585);
        // Example: a label of "3-5" is shown as "(3-5)" in the secondary colour, after the bold 18
        // sp name and an 8 dp gap.
        String displayTr = this.$profile.getDisplayTr();
        long sp2 = TextUnitKt.getSp(18);
        TextComposables.Text__4IGK_g(displayTr, null, 0L, sp2, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        SpacerComposables.Spacer(androidx.compose.foundation.layout.c.l(modifierCompanion, Dp.constructor_impl(8)), composer, 6);
        String str2 = CommonHelpers.concat("(", this.$profile.getAgeRangeLabel(), ")");
        long sp3 = TextUnitKt.getSp(14);
        AppTheme appTheme = AppTheme.INSTANCE;
        TextComposables.Text__4IGK_g(str2, null, appTheme.getColorScheme(composer, 0).secondaryTextColor, sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        // Closes the inner row here, so the description below sits under it in the column, not
        // beside it.
        ComposeHelpers.endLayout(composer);
        CommonHelpers.spacer(4, modifierCompanion, composer, 6);
        TextStyle textStyle = appTheme.getTypography(composer, 0).bodyStyle;
        String str3 = this.$description;
        TextComposables.Text__4IGK_g(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The check mark has its own group, so toggling selection adds or removes only this
        // content without shifting the slots around it.
        composer.startReplaceableGroup(660118476);
        if (this.$selected) {
            long sp6 = TextUnitKt.getSp(24);
            TextComposables.Text__4IGK_g("\u2713", null, appTheme.getColorScheme(composer, 0).accentColor, sp6, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        }
        // Closes the remaining groups and nodes, then reports whether tracing is on
        if (ComposeHelpers.endLayoutAndIsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
