package elrelix

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

/**
 * Body of the registration card. It reads the states it is given, writes them only through the
 * remembered setters, and reports consent and submit through the callbacks and registerAction.
 */
class RegisterCardContent(
    val focusManager: androidx.compose.ui.focus.FocusManager,
    val passwordMismatch: Boolean,
    val onLegalClick: BooleanCallback,
    val registerAction: ComposableFunction3<CardScope, Composer, Int, Unit>,
    val isEnabled: Boolean,
    val hasNoError: Boolean,
    val fullName: MutableState<String>,
    val email: MutableState<String>,
    val phone: MutableState<String>,
    val password: MutableState<String>,
    val passwordVisible: MutableState<Boolean>,
    val passwordRules: StrengthData,
    val confirmPassword: MutableState<String>,
    val kvkkAccepted: MutableState<Boolean>,
    val privacyAccepted: MutableState<Boolean>,
    val userAgreementAccepted: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>
) : ComposableFunction3<CardScope, Composer, Int, Unit> {
    /**
     * Lays out, top to bottom: header row, name, email, phone, password with its strength panel,
     * confirmation with match feedback, three consent checkboxes, submit button and error area.
     */
    override fun invoke(CardScope: CardScope, composer: Composer, composer2: Int) {
        // Skips only when bit 4 of the flags is set and bit 0 is clear, and the composer allows
        // skipping. For example, 16 and 17 gives 16, so the card is skipped; 17 and 17 gives 17,
        // so the whole card is composed again.
        if ((composer2 and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace start is guarded by isTraceInProgress. traceEventEnd at the end of invoke runs
        // only when endGroupsAndCheckTrace returns true.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1450375323,
                composer2,
                -1,
                "com.rentaria.elrelix.ui.screens.auth.RegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:211)"
            )
        }
        val modifier: Modifier = androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0f)
        val dpValue = Dp(1f)
        val companion = Brush.Companion
        val neutralAccent = LegacyMojibakeOffsetExactProof.neutralAccent
        val cardModifier = androidx.compose.foundation.layout.b.i(
            BorderModifiers.border(
                modifier,
                dpValue,
                companion.linearGradient(
                    KotlinExtensions.listOf(
                        arrayOf(
                            LegacyMojibakeOffsetExactProof.accentColor.copy(alpha = 0.3f),
                            Color.White.copy(alpha = 0.1f),
                            neutralAccent.copy(alpha = 0.3f)
                        )
                    )
                ),
                CornerShapes.rounded(Dp(20.0f))
            ),
            Dp(20.0f)
        )
        // Each start call here needs a matching end in the reverse order. This group and the
        // column node stay open across all the fields below and are closed at the end of invoke.
        composer.startReplaceableGroup(-483455358)
        val columnArrangement: VerticalArrangement = LayoutArrangements.columnArrangement
        val alignmentCompanion = Alignment.Companion
        val columnPolicy: MeasurePolicy =
            ComposeHelpers.startColumnLayout(alignmentCompanion, columnArrangement, composer, 0, -1323940314)
        val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val companion2 = ComposeUiNode.Companion
        val columnConstructor = companion2.Constructor
        val columnMaterializer = LayoutKt.modifierMaterializerOf(cardModifier)
        // Stops with invalidApplier when the composer has no applier, before any node is created.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // Creates a fresh node on first insertion and reuses the existing one on later passes.
        // Both branches must come after startReusableNode.
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        // the node updater works on the same composer
        val columnUpdater: Composer = composer
        val columnKeyHashSetter = ComposeHelpers.setPolicyAndLocals(
            companion2,
            columnUpdater,
            columnPolicy,
            columnUpdater,
            compositionLocalMap
        )
        // Writes the key hash only when the node is new, or when the remembered hash differs from
        // the current one. An unchanged node is not touched.
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
            ComposeHelpers.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnKeyHashSetter)
        }
        ComposeHelpers.materializeAndStartGroup(composer, columnMaterializer, composer, 0, 2058660585)
        val centerVertically = alignmentCompanion.CenterVertically
        // The row centres its children vertically. Its layout groups nest inside the column's open
        // group.
        composer.startReplaceableGroup(693286680)
        val rowPolicy: MeasurePolicy =
            RowPolicies.rowMeasurePolicy(LayoutArrangements.rowArrangement, centerVertically, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val compositionLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
        val rowConstructor = companion2.Constructor
        val rowMaterializer = LayoutKt.modifierMaterializerOf(Modifier.Companion)
        // Same applier check as for the column, repeated for the row node.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // Same create-or-reuse rule as for the column node.
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowUpdater: Composer = composer
        val rowKeyHashSetter = ComposeHelpers.setPolicyAndLocals(
            companion2,
            rowUpdater,
            rowPolicy,
            rowUpdater,
            compositionLocalMap2
        )
        // Same key hash rule as the column: written on insert or on a mismatch.
        if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
            ComposeHelpers.applyCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowKeyHashSetter)
        }
        ComposeHelpers.materializeAndStartGroup(composer, rowMaterializer, composer, 0, 2058660585)
        // The icon is built once and stored in PersonAddIconCache. Later calls reuse the stored
        // ImageVector while it is non-null.
        var personAddIcon = PersonAddIconCache.cachedIcon
        if (personAddIcon == null) {
            val builder = ImageVector.Builder("Outlined.PersonAdd", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
            val defaultFillType = VectorKt.getDefaultFillType()
            val color = SolidColor(Color.Black)
            val butt = StrokeCap.Butt
            val bevel = StrokeJoin.Bevel
            val personPath: PathBuilder = ComposeHelpers.pathStartingAt(15.0f, 12.0f)
            personPath.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            personPath.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
            personPath.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
            personPath.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
            personPath.close()
            personPath.moveTo(15.0f, 6.0f)
            personPath.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
            personPath.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
            personPath.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
            personPath.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
            personPath.close()
            personPath.moveTo(15.0f, 14.0f)
            personPath.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
            personPath.verticalLineToRelative(2.0f)
            personPath.horizontalLineToRelative(16.0f)
            personPath.verticalLineToRelative(-2.0f)
            personPath.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
            personPath.close()
            personPath.moveTo(9.0f, 18.0f)
            personPath.curveToRelative(0.22f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f)
            personPath.curveToRelative(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f)
            personPath.lineTo(9.0f, 18.0f)
            personPath.close()
            personPath.moveTo(6.0f, 15.0f)
            personPath.verticalLineToRelative(-3.0f)
            personPath.horizontalLineToRelative(3.0f)
            personPath.verticalLineToRelative(-2.0f)
            personPath.lineTo(6.0f, 10.0f)
            personPath.lineTo(6.0f, 7.0f)
            personPath.lineTo(4.0f, 7.0f)
            personPath.verticalLineToRelative(3.0f)
            personPath.lineTo(1.0f, 10.0f)
            personPath.verticalLineToRelative(2.0f)
            personPath.horizontalLineToRelative(3.0f)
            personPath.verticalLineToRelative(3.0f)
            personPath.close()
            // Every path shares one fill of solid black at alpha 1. Icon tints it with the colour
            // passed to it.
            personAddIcon = builder.addPath(personPath.nodes, defaultFillType, "", color, 1.0f, null, 1.0f, 1.0f, butt, bevel, 1.0f).build()
            PersonAddIconCache.cachedIcon = personAddIcon
        }
        // The icon is decorative: the null content description gives it no accessibility label.
        IconComposables.Icon(
            personAddIcon,
            null,
            androidx.compose.foundation.layout.c.i(Modifier.Companion, Dp(22.0f)),
            LegacyMojibakeOffsetExactProof.accentColor,
            composer,
            3504,
            0
        )
        val titleSize = ComposeHelpers.widthSpacerAndSp(10, Modifier.Companion, composer, 6, 18)
        TextComposables.Text(
            "Yeni Hesap",
            null,
            Color.White,
            titleSize,
            null,
            FontWeight.Bold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            0,
            131026
        )
        // These four calls close what the row opened, in reverse order: the group begun by
        // materializeAndStartGroup, the row node, then groups -1323940314 and 693286680. Moving or
        // dropping any of them unbalances the slot table. The column's own groups stay open until
        // the end of invoke.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(20.0f)), composer, 6)
        val fullName = this.fullName
        val value = fullName.value
        // Each remember block has its own group key. The number and order of these blocks must
        // stay the same on every pass, or remembered values land in the wrong slots.
        composer.startReplaceableGroup(217844824)
        var objRememberedValue = composer.rememberedValue()
        // Composer.Empty marks a slot never filled. This setter has no key, so it is built once
        // and keeps the first fullName state it captured, even if a later card passes a different
        // state object.
        if (objRememberedValue === Composer.Empty) {
            objRememberedValue = StateSetterLambda(fullName, 11)
            composer.updateRememberedValue(objRememberedValue)
        }
        val booleanCallback = objRememberedValue as BooleanCallback
        composer.endReplaceableGroup()
        val personIcon = PersonIcons.createPersonIcon()
        val keyboardOptions = TextFieldKeyboardOptions(
            0,
            ImeAction.Next,
            23
        )
        // All five keyboard actions capture the same focusManager, each built with its own index.
        composer.startReplaceableGroup(217855094)
        val focusManager = this.focusManager
        val objChangedInstance = composer.changedInstance(focusManager)
        var objRememberedValue2 = composer.rememberedValue()
        // Rebuilt when focusManager is a different instance (identity, not equals). On the first
        // pass, the Empty check fills the slot.
        if (objChangedInstance || objRememberedValue2 === Composer.Empty) {
            objRememberedValue2 = KeyboardFocusAction(focusManager, 1)
            composer.updateRememberedValue(objRememberedValue2)
        }
        val fullNameNext = objRememberedValue2 as BooleanCallback
        composer.endReplaceableGroup()
        // All three single-line fields pass false for both password flags and no visibility
        // toggle.
        LegacyMojibakeOffsetExactProof.RegisterTextField(value, booleanCallback, "Ad Soyad", personIcon, false, false, null, keyboardOptions, TextFieldKeyboardActions(null, fullNameNext, 59), composer, 100663728, 240)
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(14.0f)), composer, 6)
        val email = this.email
        val value2 = email.value
        composer.startReplaceableGroup(217867381)
        var objRememberedValue3 = composer.rememberedValue()
        if (objRememberedValue3 === Composer.Empty) {
            objRememberedValue3 = StateSetterLambda(email, 12)
            composer.updateRememberedValue(objRememberedValue3)
        }
        val booleanCallback2 = objRememberedValue3 as BooleanCallback
        composer.endReplaceableGroup()
        val emailIcon = EmailIcons.createEmailIcon()
        val keyboardOptions2 = TextFieldKeyboardOptions(
            KeyboardType.Email,
            ImeAction.Next,
            19
        )
        composer.startReplaceableGroup(217881622)
        val objChangedInstance2 = composer.changedInstance(focusManager)
        var objRememberedValue4 = composer.rememberedValue()
        if (objChangedInstance2 || objRememberedValue4 === Composer.Empty) {
            objRememberedValue4 = KeyboardFocusAction(focusManager, 2)
            composer.updateRememberedValue(objRememberedValue4)
        }
        val emailNext = objRememberedValue4 as BooleanCallback
        composer.endReplaceableGroup()
        LegacyMojibakeOffsetExactProof.RegisterTextField(value2, booleanCallback2, "E-posta", emailIcon, false, false, null, keyboardOptions2, TextFieldKeyboardActions(null, emailNext, 59), composer, 100663728, 240)
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(14.0f)), composer, 6)
        val phone = this.phone
        val value3 = phone.value
        composer.startReplaceableGroup(217893909)
        var objRememberedValue5 = composer.rememberedValue()
        if (objRememberedValue5 === Composer.Empty) {
            objRememberedValue5 = StateSetterLambda(phone, 13)
            composer.updateRememberedValue(objRememberedValue5)
        }
        val booleanCallback3 = objRememberedValue5 as BooleanCallback
        composer.endReplaceableGroup()
        // Same rule as the person icon: the phone vector is built only while PhoneIconCache holds
        // null.
        var phoneIcon = PhoneIconCache.cachedIcon
        if (phoneIcon == null) {
            val builder = ImageVector.Builder("Outlined.Phone", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
            val defaultFillType = VectorKt.getDefaultFillType()
            val color = SolidColor(Color.Black)
            val butt = StrokeCap.Butt
            val bevel = StrokeJoin.Bevel
            val phonePath: PathBuilder = ComposeHelpers.pathStartingAt(6.54f, 5.0f)
            phonePath.curveToRelative(0.06f, 0.89f, 0.21f, 1.76f, 0.45f, 2.59f)
            phonePath.lineToRelative(-1.2f, 1.2f)
            phonePath.curveToRelative(-0.41f, -1.2f, -0.67f, -2.47f, -0.76f, -3.79f)
            phonePath.horizontalLineToRelative(1.51f)
            phonePath.moveToRelative(9.86f, 12.02f)
            phonePath.curveToRelative(0.85f, 0.24f, 1.72f, 0.39f, 2.6f, 0.45f)
            phonePath.verticalLineToRelative(1.49f)
            phonePath.curveToRelative(-1.32f, -0.09f, -2.59f, -0.35f, -3.8f, -0.75f)
            phonePath.lineToRelative(1.2f, -1.19f)
            phonePath.moveTo(7.5f, 3.0f)
            phonePath.horizontalLineTo(4.0f)
            phonePath.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            phonePath.curveToRelative(0.0f, 9.39f, 7.61f, 17.0f, 17.0f, 17.0f)
            phonePath.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            phonePath.verticalLineToRelative(-3.49f)
            phonePath.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            phonePath.curveToRelative(-1.24f, 0.0f, -2.45f, -0.2f, -3.57f, -0.57f)
            phonePath.curveToRelative(-0.1f, -0.04f, -0.21f, -0.05f, -0.31f, -0.05f)
            phonePath.curveToRelative(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f)
            phonePath.lineToRelative(-2.2f, 2.2f)
            phonePath.curveToRelative(-2.83f, -1.45f, -5.15f, -3.76f, -6.59f, -6.59f)
            phonePath.lineToRelative(2.2f, -2.2f)
            phonePath.curveToRelative(0.28f, -0.28f, 0.36f, -0.67f, 0.25f, -1.02f)
            phonePath.curveTo(8.7f, 6.45f, 8.5f, 5.25f, 8.5f, 4.0f)
            phonePath.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            phonePath.close()
            phoneIcon = builder.addPath(phonePath.nodes, defaultFillType, "", color, 1.0f, null, 1.0f, 1.0f, butt, bevel, 1.0f).build()
            PhoneIconCache.cachedIcon = phoneIcon
        }
        val phoneOptions = TextFieldKeyboardOptions(
            KeyboardType.Phone,
            ImeAction.Next,
            19
        )
        composer.startReplaceableGroup(217908150)
        val objChangedInstance3 = composer.changedInstance(focusManager)
        var objRememberedValue6 = composer.rememberedValue()
        if (objChangedInstance3 || objRememberedValue6 === Composer.Empty) {
            objRememberedValue6 = KeyboardFocusAction(focusManager, 3)
            composer.updateRememberedValue(objRememberedValue6)
        }
        val phoneNext = objRememberedValue6 as BooleanCallback
        composer.endReplaceableGroup()
        LegacyMojibakeOffsetExactProof.RegisterTextField(value3, booleanCallback3, "Telefon", phoneIcon, false, false, null, phoneOptions, TextFieldKeyboardActions(null, phoneNext, 59), composer, 100663728, 240)
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(14.0f)), composer, 6)
        val password = this.password
        val value4 = password.value
        composer.startReplaceableGroup(217920472)
        var objRememberedValue7 = composer.rememberedValue()
        if (objRememberedValue7 === Composer.Empty) {
            objRememberedValue7 = StateSetterLambda(password, 14)
            composer.updateRememberedValue(objRememberedValue7)
        }
        val booleanCallback4 = objRememberedValue7 as BooleanCallback
        composer.endReplaceableGroup()
        val lockOutline = LockIcons.getLockOutline()
        val passwordVisible = this.passwordVisible
        val booleanValue = passwordVisible.value
        // Password and confirmation each remember their own toggle, with indices 15 and 16, over
        // the one passwordVisible state.
        composer.startReplaceableGroup(217929357)
        var objRememberedValue8 = composer.rememberedValue()
        if (objRememberedValue8 === Composer.Empty) {
            objRememberedValue8 = StateToggle(passwordVisible, 15)
            composer.updateRememberedValue(objRememberedValue8)
        }
        val visibilityToggle = objRememberedValue8 as NodeFactory
        composer.endReplaceableGroup()
        val keyboardOptions4 = TextFieldKeyboardOptions(KeyboardType.Password, ImeAction.Next, 19)
        composer.startReplaceableGroup(217941110)
        val objChangedInstance4 = composer.changedInstance(focusManager)
        var objRememberedValue9 = composer.rememberedValue()
        if (objChangedInstance4 || objRememberedValue9 === Composer.Empty) {
            objRememberedValue9 = KeyboardFocusAction(focusManager, 4)
            composer.updateRememberedValue(objRememberedValue9)
        }
        val passwordNext = objRememberedValue9 as BooleanCallback
        composer.endReplaceableGroup()
        LegacyMojibakeOffsetExactProof.RegisterTextField(value4, booleanCallback4, "Şifre", lockOutline, true, booleanValue, visibilityToggle, keyboardOptions4, TextFieldKeyboardActions(null, passwordNext, 59), composer, 113443248, 16)
        // Any non-empty password shows the strength panel, including one made only of spaces. It
        // hides again once the field is cleared.
        val z = password.value.length > 0
        val strengthLambda: ComposableLambda =
            ComposableLambdaKt.composableLambda(composer, -860790515, true, PasswordStrengthContent(this.passwordRules))
        val columnScopeInstance = ColumnScopeSingleton.instance
        // Uses the column scope singleton, so the panel animates in and out within the column.
        AnimatedVisibilityComposables.AnimatedVisibility(columnScopeInstance, z, null, null, null, null, strengthLambda, composer, 1572870, 30)
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(14.0f)), composer, 6)
        val confirmPassword = this.confirmPassword
        val value5 = confirmPassword.value
        composer.startReplaceableGroup(217961695)
        var objRememberedValue10 = composer.rememberedValue()
        if (objRememberedValue10 === Composer.Empty) {
            objRememberedValue10 = StateSetterLambda(confirmPassword, 15)
            composer.updateRememberedValue(objRememberedValue10)
        }
        val booleanCallback5 = objRememberedValue10 as BooleanCallback
        composer.endReplaceableGroup()
        val lockOutline2 = LockIcons.getLockOutline()
        // Both password fields read and toggle the same passwordVisible state, so revealing one
        // reveals the other.
        val booleanValue2 = passwordVisible.value
        composer.startReplaceableGroup(217971021)
        var objRememberedValue11 = composer.rememberedValue()
        if (objRememberedValue11 === Composer.Empty) {
            objRememberedValue11 = StateToggle(passwordVisible, 16)
            composer.updateRememberedValue(objRememberedValue11)
        }
        val visibilityToggle2 = objRememberedValue11 as NodeFactory
        composer.endReplaceableGroup()
        // The last field uses ImeAction.Done and puts its action in the first slot of
        // TextFieldKeyboardActions. The earlier fields use Next and the second slot.
        val keyboardOptions6 = TextFieldKeyboardOptions(KeyboardType.Password, ImeAction.Done, 19)
        composer.startReplaceableGroup(217982756)
        val objChangedInstance5 = composer.changedInstance(focusManager)
        var objRememberedValue12 = composer.rememberedValue()
        if (objChangedInstance5 || objRememberedValue12 === Composer.Empty) {
            objRememberedValue12 = KeyboardFocusAction(focusManager, 5)
            composer.updateRememberedValue(objRememberedValue12)
        }
        val confirmDone = objRememberedValue12 as BooleanCallback
        composer.endReplaceableGroup()
        val keyboardActions = TextFieldKeyboardActions(confirmDone, null, 62)
        LegacyMojibakeOffsetExactProof.RegisterTextField(value5, booleanCallback5, "Şifre Tekrar", lockOutline2, true, booleanValue2, visibilityToggle2, keyboardOptions6, keyboardActions, composer, 113443248, 16)
        val confirmBlank = TextChecks.isBlank(confirmPassword.value)
        // The mismatch flag comes from the constructor and is not computed from password and
        // confirmPassword here.
        val passwordMismatch = this.passwordMismatch
        // A blank confirm field hides both the match and the mismatch panels. When it is not
        // blank, exactly one of the two is shown, chosen by passwordMismatch.
        val z2 = !confirmBlank && !passwordMismatch
        AnimatedVisibilityComposables.AnimatedVisibility(columnScopeInstance, z2, null, null, null, null, RegisterScreenSingletons.passwordsMatchContent, composer, 1572870, 30)
        // This is the mirror of z2. Keep both conditions in step so the two panels never show
        // together.
        AnimatedVisibilityComposables.AnimatedVisibility(columnScopeInstance, !TextChecks.isBlank(confirmPassword.value) && passwordMismatch, null, null, null, null, RegisterScreenSingletons.passwordsMismatchContent, composer, 1572870, 30)
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(24.0f)), composer, 6)
        TextComposables.Text(
            "Güvenlik Sözleşmeleri",
            null,
            Color.White,
            androidx.compose.ui.unit.TextUnitKt.getSp(14),
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            0,
            131026
        )
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(12.0f)), composer, 6)
        val kvkkAccepted = this.kvkkAccepted
        val value6 = kvkkAccepted.value
        // The consent flags are written only through these setters. Each is built once, like the
        // text field setters.
        composer.startReplaceableGroup(218067228)
        var objRememberedValue13 = composer.rememberedValue()
        if (objRememberedValue13 === Composer.Empty) {
            objRememberedValue13 = StateSetterLambda(kvkkAccepted, 16)
            composer.updateRememberedValue(objRememberedValue13)
        }
        val booleanCallback6 = objRememberedValue13 as BooleanCallback
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(218071246)
        val onLegalClick = this.onLegalClick
        // changed compares with equals, unlike changedInstance, so an equal but new onLegalClick
        // reuses the remembered action.
        val changed = composer.changed(onLegalClick)
        var objRememberedValue14 = composer.rememberedValue()
        if (changed || objRememberedValue14 === Composer.Empty) {
            // The three legal links share onLegalClick and differ only in the index passed to
            // SettingsClickAction (6, 7 and 8).
            objRememberedValue14 = SettingsClickAction(onLegalClick, 6)
            composer.updateRememberedValue(objRememberedValue14)
        }
        val openKvkkText = objRememberedValue14 as NodeFactory
        composer.endReplaceableGroup()
        LegacyMojibakeOffsetExactProof.RegisterSecurityCheckbox(value6, booleanCallback6, "KVKK Aydınlatma Metni", openKvkkText, composer)
        val privacyAccepted = this.privacyAccepted
        val value7 = privacyAccepted.value
        composer.startReplaceableGroup(218078719)
        var objRememberedValue15 = composer.rememberedValue()
        if (objRememberedValue15 === Composer.Empty) {
            objRememberedValue15 = StateSetterLambda(privacyAccepted, 17)
            composer.updateRememberedValue(objRememberedValue15)
        }
        val booleanCallback7 = objRememberedValue15 as BooleanCallback
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(218082769)
        val changed2 = composer.changed(onLegalClick)
        var objRememberedValue16 = composer.rememberedValue()
        if (changed2 || objRememberedValue16 === Composer.Empty) {
            objRememberedValue16 = SettingsClickAction(onLegalClick, 7)
            composer.updateRememberedValue(objRememberedValue16)
        }
        val openPrivacyPolicy = objRememberedValue16 as NodeFactory
        composer.endReplaceableGroup()
        LegacyMojibakeOffsetExactProof.RegisterSecurityCheckbox(value7, booleanCallback7, "Gizlilik Politikası", openPrivacyPolicy, composer)
        val userAgreementAccepted = this.userAgreementAccepted
        val value8 = userAgreementAccepted.value
        composer.startReplaceableGroup(218090269)
        var objRememberedValue17 = composer.rememberedValue()
        if (objRememberedValue17 === Composer.Empty) {
            objRememberedValue17 = StateSetterLambda(userAgreementAccepted, 18)
            composer.updateRememberedValue(objRememberedValue17)
        }
        val booleanCallback8 = objRememberedValue17 as BooleanCallback
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(218094287)
        val changed3 = composer.changed(onLegalClick)
        var objRememberedValue18 = composer.rememberedValue()
        if (changed3 || objRememberedValue18 === Composer.Empty) {
            objRememberedValue18 = SettingsClickAction(onLegalClick, 8)
            composer.updateRememberedValue(objRememberedValue18)
        }
        val openUserAgreement = objRememberedValue18 as NodeFactory
        composer.endReplaceableGroup()
        LegacyMojibakeOffsetExactProof.RegisterSecurityCheckbox(value8, booleanCallback8, "Kullanıcı Sözleşmesi", openUserAgreement, composer)
        Spacers.Spacer(androidx.compose.foundation.layout.c.d(Modifier.Companion, Dp(20.0f)), composer, 6)
        val isLoading = this.isLoading
        // The label switches while isLoading is true. It is read again from the state on each
        // pass.
        val str = if (isLoading.value) "Hesap Oluşturuluyor..." else "Korumaya Başla"
        composer.startReplaceableGroup(218107170)
        val registerAction = this.registerAction
        // Rebuilt only when registerAction changes. The action captures the isLoading, fullName,
        // email and password states. Phone, confirmPassword and the three consent states are not
        // passed to it.
        val changed4 = composer.changed(registerAction)
        var objRememberedValue19 = composer.rememberedValue()
        if (changed4 || objRememberedValue19 === Composer.Empty) {
            // The new action is written to the slot before it is assigned locally, so both paths
            // leave the slot and the local value equal.
            val action = RegisterAction(registerAction, isLoading, fullName, email, password)
            composer.updateRememberedValue(action)
            objRememberedValue19 = action
        }
        val onRegister = objRememberedValue19 as NodeFactory
        composer.endReplaceableGroup()
        // The button is disabled while isLoading is true, even if isEnabled is true. This blocks a
        // second tap during a pending request.
        LegacyMojibakeOffsetExactProof.SecurityButton(str, onRegister, this.isEnabled && !isLoading.value, isLoading.value, composer)
        // The error area shows whenever hasNoError is false, whatever the loading state.
        AnimatedVisibilityComposables.AnimatedVisibility(columnScopeInstance, !this.hasNoError, null, null, null, null, RegisterScreenSingletons.bottomContent, composer, 1572870, 30)
        // closes the remaining layout groups and reports whether tracing is on
        if (ComposeHelpers.endGroupsAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd()
        }
    }
}
