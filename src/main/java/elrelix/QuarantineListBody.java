/*
 * Content of the quarantine list screen, driven by the padding it receives. It lays out a column
 * that fills the space inside that padding. The column holds a row of four filter chips for all,
 * notification, SMS and call, each selected by comparing the shared filter state with that type.
 * Below the chips it shows either an empty-state message or a lazy column of the given items. The
 * layout calls are written out inline as explicit group and node calls, and each start must be
 * matched by an end in reverse order.
 */
package elrelix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InboxKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.engine.QuarantineItemType;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class QuarantineListBody implements Function3 {
    public final List<QuarantinedItemEntity> $items;
    public final QuarantineViewModel $viewModel;
    public final Function1 $onNavigateToDetail;
    public final MutableState<QuarantineItemType> filterState$delegate;

    public QuarantineListBody(List list, QuarantineViewModel quarantineViewModel, Function1 onNavigateToDetail, MutableState mutableState) {
        this.$items = list;
        this.$viewModel = quarantineViewModel;
        this.$onNavigateToDetail = onNavigateToDetail;
        this.filterState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(PaddingValues p, Composer composer, int i) {
        // A null padding argument throws here before anything is composed.
        Intrinsics.checkNotNullParameter(p, "paddingValues");
        // When the padding's flag bits (mask 6) are zero, the composer is asked, recording 4 if
        // the padding changed and 2 if not.
        if ((i & 6) == 0) {
            i |= composer.changed(p) ? 4 : 2;
        }
        // With the masked flags at the unchanged pattern 18 and skipping allowed, the whole body
        // is skipped.
        if ((i & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1523911910, i, -1, "com.rentaria.elrelix.ui.screens.QuarantineListScreen.<anonymous> (QuarantineScreens.kt:55)");
            }
            Modifier modifier = Modifier.Companion;
            // Kept in a variable because it is used both for the column and, later, for the lazy
            // list.
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The padding is applied after the fill, so the column takes the full size while its
            // content stays inside the insets.
            Modifier modifierH = PaddingKt.padding(modifier.then(fillElement), p);
            // The groups opened here, the reusable node and the content group at the end of 437
            // make up the column; they are closed in reverse order near the end of the method.
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.getStart(), composer, 0); composer.startReplaceableGroup(-1323940314);
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            Function3 composableFunction3Modifier_materializerOf = LayoutKt.modifierMaterializerOf(modifierH);
            // A node can only be built under an applier, so a missing one is reported before any
            // node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created with the constructor; on later
            // passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = composer;
            ComposeBridges.set_impl(composerConstructor_impl, measurePolicyColumnMeasurePolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(composerConstructor_impl, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals()); Function2 function2NodeUpdateBlock = companion2.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered one, which avoids repeating the update on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                composerConstructor_impl.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash)); composerConstructor_impl.apply(Integer.valueOf(iCurrentCompositeKeyHash), function2NodeUpdateBlock);
            }
            // The modifier is materialized against the node before the content group opens, so the
            // children compose inside the configured column.
            composableFunction3Modifier_materializerOf.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            Modifier modifierJ = elrelix.PaddingKt.padding_VpY3zN4(SizeKt.fillMaxWidth(modifier, 1.0f), 16, 8);
            // The chips row is spaced by 8 between children, padded with 16 and 8, and set up in
            // the same group-and-node sequence as the column.
            Arrangement.HorizontalOrVertical chipSpacing = elrelix.ArrangementKt.spacedBy_0680j_4(8); composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(chipSpacing, companion.getTop(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Function0 constructor2 = companion2.getConstructor();
            Function3 composableFunction3Modifier_materializerOf2 = LayoutKt.modifierMaterializerOf(modifierJ);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl2 = composer;
            ComposeBridges.set_impl(composerConstructor_impl2, measurePolicyRowMeasurePolicy, companion2.getSetMeasurePolicy()); ComposeBridges.set_impl(composerConstructor_impl2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals()); Function2 function2NodeUpdateBlock2 = companion2.getSetCompositeKeyHash();
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                composerConstructor_impl2.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash2)); composerConstructor_impl2.apply(Integer.valueOf(iCurrentCompositeKeyHash2), function2NodeUpdateBlock2);
            }
            // The row's content group opened here is closed at 503, and its node and outer groups
            // from 504 to 506, before the list is added, so the list sits below the chips.
            composableFunction3Modifier_materializerOf2.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
            MutableState<QuarantineItemType> mutableState = this.filterState$delegate;
            // Reading the state value during composition ties this body to filter changes; the all
            // chip is selected when no type is set.
            boolean z = mutableState.getValue() == null;
            composer.startReplaceableGroup(-2132987433);
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion3 = Composer.Companion;
            // Each StateToggle is created only when its slot is empty, with no keys, so the same
            // toggle objects live for as long as this position stays in the composition.
            if (objRememberedValue == companion3.getEmpty()) {
                objRememberedValue = new StateToggle(mutableState, 11);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 nodeFactory = (Function0) objRememberedValue;
            composer.endReplaceableGroup();
            ChipKt.FilterChip(z, nodeFactory, QuarantineScreenSingletons.allLabel, null, false, null, null, null, null, null, null, null, composer, 432, 0, 4088);
            // The notification, SMS and call chips each compare the state with their own type and,
            // unlike the all chip, also pass an icon.
            boolean z2 = mutableState.getValue() == QuarantineItemType.NOTIFICATION;
            composer.startReplaceableGroup(-2132980046);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion3.getEmpty()) {
                objRememberedValue2 = new StateToggle(mutableState, 12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 nodeFactory2 = (Function0) objRememberedValue2;
            composer.endReplaceableGroup();
            ChipKt.FilterChip(z2, nodeFactory2, QuarantineScreenSingletons.notificationLabel, null, false, QuarantineScreenSingletons.notificationIcon, null, null, null, null, null, null, composer, 197040, 0, 4056);
            boolean z3 = mutableState.getValue() == QuarantineItemType.SMS;
            composer.startReplaceableGroup(-2132967319);
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == companion3.getEmpty()) {
                objRememberedValue3 = new StateToggle(mutableState, 13);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 nodeFactory3 = (Function0) objRememberedValue3;
            composer.endReplaceableGroup();
            ChipKt.FilterChip(z3, nodeFactory3, QuarantineScreenSingletons.smsLabel, null, false, QuarantineScreenSingletons.smsIcon, null, null, null, null, null, null, composer, 197040, 0, 4056);
            boolean z4 = mutableState.getValue() == QuarantineItemType.CALL;
            composer.startReplaceableGroup(-2132955318);
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == companion3.getEmpty()) {
                objRememberedValue4 = new StateToggle(mutableState, 14);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function0 nodeFactory4 = (Function0) objRememberedValue4;
            composer.endReplaceableGroup();
            ChipKt.FilterChip(z4, nodeFactory4, QuarantineScreenSingletons.callLabel, null, false, QuarantineScreenSingletons.callIcon, null, null, null, null, null, null, composer, 197040, 0, 4056);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            List<QuarantinedItemEntity> list = this.$items;
            // An empty list shows a message with an inbox icon instead of the lazy column, with
            // each branch in its own group keyed apart.
            if (list.isEmpty()) {
                composer.startReplaceableGroup(49756440);
                CommonComponentsKt.EmptyState("Karantina Boş", "Engellenen veya şüpheli içerik bulunmuyor. Koruma aktif olduğunda tespit edilen tehditler burada görünecek.", InboxKt.getInbox(Icons.Outlined.INSTANCE), null, composer, 54, 8);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(50070129);
                Modifier modifierFill = modifier.then(fillElement);
                float fPadding = 16;
                // Padding of 16 on all four sides around the list content, with 12 between items.
                PaddingValues paddingValuesImpl = ComposeBridges.PaddingValues_a9UjIt4(fPadding, fPadding, fPadding, fPadding);
                Arrangement.HorizontalOrVertical itemSpacing = elrelix.ArrangementKt.spacedBy_0680j_4(12); composer.startReplaceableGroup(-414019653);
                // The list content is rebuilt only when the list, the view model or the navigation
                // callback changes; bitwise | keeps all three checks running on every pass.
                boolean zChanged = composer.changedInstance(list) | composer.changedInstance(this.$viewModel) | composer.changed(this.$onNavigateToDetail);
                Object objRememberedValue5 = composer.rememberedValue();
                if (zChanged || objRememberedValue5 == companion3.getEmpty()) {
                    objRememberedValue5 = new QuarantineListContent(list, this.$viewModel, this.$onNavigateToDetail);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Function1 listContent = (Function1) objRememberedValue5;
                composer.endReplaceableGroup();
                // The lazy column reuses fillElement, so it fills the column's remaining area
                // under the chips row.
                LazyDslKt.LazyColumn(modifierFill, null, paddingValuesImpl, false, itemSpacing, null, null, false, listContent, composer, 24966, 234);
                composer.endReplaceableGroup();
            }
            // These four calls close the column's content group, node and outer groups, mirroring
            // the starts from 414 to 437.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
