package elrelix;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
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
import androidx.compose.ui.unit.Dp;

public final class ElderHomeContent implements xo1 {
    public final boolean isAssistVisible;
    public final String assistText;
    public final to1 onCallClick;
    public final Context context;

    public ElderHomeContent(boolean isAssistVisible, String assistText, to1 onCallClick, Context context) {
        this.isAssistVisible = isAssistVisible;
        this.assistText = assistText;
        this.onCallClick = onCallClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return l25.a;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-339162790, i, -1, "com.rentaria.elrelix.elder.ElderHomeScreen.<anonymous> (ElderHomeScreen.kt:35)");
        }
        FillElement fillElement = androidx.compose.foundation.layout.c.c;
        Modifier modifier = androidx.compose.foundation.layout.b.i(Modifier.Companion.then(fillElement), Dp.constructor_impl(24));
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = o80.columnMeasurePolicy(oi.c, centerHorizontally, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        to1 constructor = companion.getConstructor();
        ap1 materializerOf = LayoutKt.modifierMaterializerOf(modifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = Updater.constructor_impl(composer);
        xo1 setCompositeKeyHash = ComposeHelpers.applyMeasurePolicy(companion, constructor_impl, columnMeasurePolicy, constructor_impl, currentCompositionLocalMap);
        if (constructor_impl.getInserting() || !q52.b(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
            ComposeHelpers.applyCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
        }
        ComposeHelpers.materializeModifier(composer, materializerOf, composer, 0, 2058660585);
        // The chip shows the given text only when it is visible and present
        String str;
        if (this.isAssistVisible && (str = this.assistText) != null) {
            composer.startReplaceableGroup(541116950);
            composer.startReplaceableGroup(-1506563719);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ChipClickAction();
                composer.updateRememberedValue(rememberedValue);
            }
            to1 chipClick = (to1) rememberedValue;
            composer.endReplaceableGroup();
            o40.AssistChip(chipClick, (xo1) ComposableLambdaKt.composableLambda(composer, -1553101786, true, new ChipLabelContent(str)), (Modifier) null, false, (xo1) null, (xo1) null, (Shape) null, (m40) null, (n40) null, (zv) null, (h03) null, composer, 54, 0, 2044);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(541486749);
            composer.startReplaceableGroup(-1506551591);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ChipClickAction();
                composer.updateRememberedValue(rememberedValue2);
            }
            to1 chipClick2 = (to1) rememberedValue2;
            composer.endReplaceableGroup();
            o40.AssistChip(chipClick2, (xo1) ElderHomeComposables.defaultChipLabel, (Modifier) null, false, (xo1) null, (xo1) null, (Shape) null, (m40) null, (n40) null, (zv) null, (h03) null, composer, 54, 0, 2044);
            composer.endReplaceableGroup();
        }
        BoxLayouts.verticalSpacer(32, Modifier.Companion, composer, 6);
        TextStyle textStyle = lv2.a.getTypography(composer, 0).d;
        TextAlign.Companion companion2 = TextAlign.Companion;
        fu4.Text__4IGK_g("Acil durumda", null, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(companion2.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65022);
        BoxLayouts.verticalSpacer(8, Modifier.Companion, composer, 6);
        TextStyle textStyle2 = lv2.a.getTypography(composer, 0).j;
        fu4.Text__4IGK_g("ailenize tek dokunuşla haber verin", null, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(companion2.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 0, 65022);
        BoxLayouts.verticalSpacer(48, Modifier.Companion, composer, 6);
        Modifier sizeModifier = androidx.compose.foundation.layout.c.i(Modifier.Companion, Dp.constructor_impl(220));
        long color = ColorKt.Color(4292030255L);
        iy3 shapeValue = jy3.a;
        Modifier backgroundModifier = androidx.compose.foundation.a.b(sizeModifier, color, shapeValue);
        Alignment center = Alignment.Companion.getCenter();
        composer.startReplaceableGroup(733328855);
        MeasurePolicy rememberBoxMeasurePolicy = mw.rememberBoxMeasurePolicy(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        to1 constructor2 = companion.getConstructor();
        ap1 materializerOf2 = LayoutKt.modifierMaterializerOf(backgroundModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer constructor_impl2 = Updater.constructor_impl(composer);
        xo1 setCompositeKeyHash2 = ComposeHelpers.applyMeasurePolicy(companion, constructor_impl2, rememberBoxMeasurePolicy, constructor_impl2, currentCompositionLocalMap2);
        if (constructor_impl2.getInserting() || !q52.b(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
            ComposeHelpers.applyCompositeKeyHash(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, setCompositeKeyHash2);
        }
        ComposeHelpers.materializeModifier(composer, materializerOf2, composer, 0, 2058660585);
        Modifier fillModifier = Modifier.Companion.then(fillElement);
        ty buttonColors = uy.a.buttonColors_ro_MJ88(ColorKt.Color(4292030255L), Color.Companion.getWhite_0d7_KjU(), 0L, 0L, composer, 54, 12);
        composer.startReplaceableGroup(1599010004);
        boolean changedInstance = composer.changedInstance(this.context);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new ContextClickAction(this.context, 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        to1 buttonClick = (to1) rememberedValue3;
        composer.endReplaceableGroup();
        xy.Button(buttonClick, fillModifier, false, shapeValue, buttonColors, null, null, null, null, ElderHomeComposables.emergencyButtonContent, composer, 805306416, 484);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        jf4.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp.constructor_impl(48)), composer, 6);
        ElderScreensKt.SafetyTipCard("", "Banka sizi aradıysa kapatın", "Bankanız asla şifre, OTP veya doğrulama kodu istemez.", composer);
        BoxLayouts.verticalSpacer(12, Modifier.Companion, composer, 6);
        ElderScreensKt.SafetyTipCard("", "Savcı/polis para istemez", "Hiçbir savcı, polis veya MASAK görevlisi sizden para transferi istemez.", composer);
        BoxLayouts.verticalSpacer(12, Modifier.Companion, composer, 6);
        ElderScreensKt.SafetyTipCard("", "Aile acil ararsa onayla", "Tanıdık ses bile olsa, gerçek olduğundan emin olmadan para göndermeyin.", composer);
        jf4.Spacer(p80.a(Modifier.Companion), composer, 0);
        xy.TextButton(this.onCallClick, null, false, null, null, null, null, null, null, ElderHomeComposables.textButtonContent, composer, 805306368, 510);
        if (ComposeHelpers.endLayoutAndIsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
