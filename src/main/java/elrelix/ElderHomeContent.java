/*
 * Composable body of a home screen: a full-size padded column holding an assist chip, a centered
 * headline and subtitle, a large circular emergency button, three safety tip cards, and a text
 * button pinned to the bottom. The typed invoke builds this tree directly on the Composer with
 * matched start and end calls for groups and nodes; the Function2 invoke only unboxes its
 * arguments. The chip label comes from assistText when isAssistVisible is set, the circular
 * button's click action is remembered per context, and onCallClick goes straight to the bottom
 * button.
 */
package elrelix;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ElderHomeContent implements Function2 {
    /**
     * Together with a non-null assistText, this flag selects the custom chip label; otherwise the
     * shared default label is shown.
     */
    public final boolean isAssistVisible;
    public final String assistText;
    /**
     * Passed unchanged to the bottom TextButton, so it runs when that button is tapped.
     */
    public final Function0 onCallClick;
    /**
     * Serves as the key for the remembered emergency button action: a different context instance
     * rebuilds that action on recomposition.
     */
    public final Context context;

    public ElderHomeContent(boolean isAssistVisible, String assistText, Function0 onCallClick, Context context) {
        this.isAssistVisible = isAssistVisible;
        this.assistText = assistText;
        this.onCallClick = onCallClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose calls content through this untyped entry; the Number argument is the
        // changed-flags mask, which is unboxed to an int for the typed overload.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int i) {
        // Under Compose's changed-flag convention, low bits equal to 2 mean no input changed; if
        // the composer can also skip, the previous output for the whole group is kept and nothing
        // below runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing is paired: it starts here only while tracing is active and ends in the matching
        // check at the bottom of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-339162790, i, -1, "com.rentaria.elrelix.elder.ElderHomeScreen.<anonymous> (ElderHomeScreen.kt:35)");
        }
        // The root column fills the screen with 24 dp padding on every side, stacks children from
        // the top and centers them horizontally.
        Modifier modifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 24);
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        // Every replaceable group opened from here must be closed in reverse order by the end of
        // the method; an unmatched start or end leaves the composer's group structure
        // inconsistent.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifier);
        // Creating a node needs an applier; invalidApplier reports the error when none is
        // attached.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created; on recomposition the existing node is
        // reused instead.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = composer;
        // The measure policy and the resolved composition locals are written onto the node on each
        // pass through set_impl.
        ComposeBridges.set_impl(constructor_impl, columnMeasurePolicy, companion.getSetMeasurePolicy()); ComposeBridges.set_impl(constructor_impl, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals()); Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The composite key hash is reapplied only when inserting or when it differs from the
        // remembered value, which avoids redundant updates on unchanged recompositions.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            constructor_impl.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); constructor_impl.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Materializes the column's modifier onto the node before any child is emitted.
        materializerOf.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        // The chip shows the given text only when it is visible and present
        String str;
        if (this.isAssistVisible && (str = this.assistText) != null) {
            // The two branches use different group keys, so when the condition flips, the
            // remembered click action of one chip is not reused by the other.
            composer.startReplaceableGroup(541116950);
            composer.startReplaceableGroup(-1506563719);
            // The click action is created only on the first pass and cached in the composer; later
            // recompositions get the same instance back.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ChipClickAction();
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 chipClick = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            // The label is a composable lambda registered in the composer that renders str; the
            // remaining chip parameters are passed as nulls and defaults.
            ChipKt.AssistChip(chipClick, (Function2) ComposableLambdaKt.composableLambda(composer, -1553101786, true, new ChipLabelContent(str)), (Modifier) null, false, (Function2) null, (Function2) null, (Shape) null, (ChipColors) null, (ChipElevation) null, (BorderStroke) null, (MutableInteractionSource) null, composer, 54, 0, 2044);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(541486749);
            composer.startReplaceableGroup(-1506551591);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ChipClickAction();
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 chipClick2 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            // Without custom text, the chip shows the shared defaultChipLabel from
            // ElderHomeComposables; its click action is remembered the same way as in the other
            // branch.
            ChipKt.AssistChip(chipClick2, (Function2) ElderHomeComposables.defaultChipLabel, (Modifier) null, false, (Function2) null, (Function2) null, (Shape) null, (ChipColors) null, (ChipElevation) null, (BorderStroke) null, (MutableInteractionSource) null, composer, 54, 0, 2044);
            composer.endReplaceableGroup();
        }
        // Spacers of 32, 8 and 48 dp separate, in order, the chip, the headline, the subtitle and
        // the circular button.
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 32), composer, 6);
        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getHeadlineLarge();
        TextAlign.Companion companion2 = TextAlign.Companion;
        // The headline uses the theme's headlineLarge style, centered; the Turkish text means "In
        // an emergency".
        TextKt.Text__4IGK_g("Acil durumda", null, 0L, 0L, null, null, null, 0L, null, ComposeBridges.getCenter_e0LSkKk(companion2), 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65022);
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 8), composer, 6);
        TextStyle textStyle2 = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyLarge();
        // The subtitle uses bodyLarge, centered, and tells the user to notify their family with
        // one touch.
        TextKt.Text__4IGK_g("ailenize tek dokunuşla haber verin", null, 0L, 0L, null, null, null, 0L, null, ComposeBridges.getCenter_e0LSkKk(companion2), 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 0, 65022);
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 48), composer, 6);
        // The emergency control is a 220 dp square with a circular background in a fixed color;
        // the button below uses the same color constant, so the two match.
        Modifier sizeModifier = elrelix.SizeKt.size_3ABfNKs(Modifier.Companion, 220);
        long color = ColorKt.Color(4292030255L);
        RoundedCornerShape shapeValue = RoundedCornerShapeKt.getCircleShape();
        Modifier backgroundModifier = ComposeBridges.background_bw27NRU(sizeModifier, color, shapeValue);
        Alignment center = Alignment.Companion.getCenter();
        composer.startReplaceableGroup(733328855);
        // The box centers its child; the false argument means the box does not pass its minimum
        // constraints on to its children.
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        // The box node goes through the same create-or-reuse, measure policy, locals and key hash
        // steps as the root column.
        Function0 constructor2 = companion.getConstructor();
        Function3 materializerOf2 = LayoutKt.modifierMaterializerOf(backgroundModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer constructor_impl2 = composer;
        ComposeBridges.set_impl(constructor_impl2, rememberBoxMeasurePolicy, companion.getSetMeasurePolicy()); ComposeBridges.set_impl(constructor_impl2, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals()); Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
        if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            constructor_impl2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2)); constructor_impl2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
        }
        materializerOf2.invoke(ComposeBridges.box_impl(composer), composer, Integer.valueOf(0)); composer.startReplaceableGroup(2058660585);
        Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // The button's container color is the same constant as the circle background, and its
        // content color is white.
        ButtonColors buttonColors = ComposeBridges.buttonColors_ro_MJ88(ColorKt.Color(4292030255L), ComposeBridges.getWhite_0d7_KjU(Color.Companion), 0L, 0L, composer, 54, 12);
        composer.startReplaceableGroup(1599010004);
        // changedInstance forces a new ContextClickAction whenever the context object differs, so
        // the click does not keep a stale context.
        boolean changedInstance = composer.changedInstance(this.context);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new ContextClickAction(this.context, 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 buttonClick = (Function0) rememberedValue3;
        composer.endReplaceableGroup();
        // The button fills the circular box and uses the same circle shape, so its tap area
        // matches the visible circle; its content is emergencyButtonContent.
        ButtonKt.Button(buttonClick, fillModifier, false, shapeValue, buttonColors, null, null, null, null, ElderHomeComposables.emergencyButtonContent, composer, 805306416, 484);
        // Closes the button's content group, the box node and the box's two outer groups in
        // reverse order of opening before returning to the column.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 48), composer, 6);
        // Three tip cards, each with a title and body: banks never ask for passwords or
        // verification codes, officials never ask for money transfers, and a seemingly urgent
        // family call must be confirmed before any money is sent.
        ElderScreensKt.SafetyTipCard("", "Banka sizi aradıysa kapatın", "Bankanız asla şifre, OTP veya doğrulama kodu istemez.", composer, 0);
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 12), composer, 6);
        ElderScreensKt.SafetyTipCard("", "Savcı/polis para istemez", "Hiçbir savcı, polis veya MASAK görevlisi sizden para transferi istemez.", composer, 0);
        SpacerKt.Spacer(elrelix.SizeKt.height_3ABfNKs(Modifier.Companion, 12), composer, 6);
        ElderScreensKt.SafetyTipCard("", "Aile acil ararsa onayla", "Tanıdık ses bile olsa, gerçek olduğundan emin olmadan para göndermeyin.", composer, 0);
        // A weighted spacer with fill set to true takes up the remaining column height, which
        // pushes the text button to the bottom edge.
        SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
        // The bottom text button runs onCallClick, and its label is textButtonContent.
        ButtonKt.TextButton(this.onCallClick, null, false, null, null, null, null, null, null, ElderHomeComposables.textButtonContent, composer, 805306368, 510);
        // Unwinds the column's content group, its node and the two outer groups opened at the
        // start, in reverse order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
