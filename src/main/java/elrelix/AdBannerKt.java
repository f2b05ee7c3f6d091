/*
 * Composes the banner. It resolves the optional Modifier and AdViewModel and collects the view
 * model's ad state. It then either emits nothing or places a full-width AndroidView whose factory
 * is a remembered HexFormatter. Change bits from i and default bits from i2 are folded into
 * $dirty, so a recomposition can skip the body when neither argument changed. Both exits end the
 * restart group and register an AdBannerScopeUpdate with the same arguments, so the composer can
 * rerun the function.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.rentaria.elrelix.ui.viewmodel.AdViewModel;

import kotlin.jvm.functions.Function1;

/** Banner ad shown through an AndroidView unless the view model's flag hides it. */
public abstract class AdBannerKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AdBanner(Modifier modifier, AdViewModel adViewModel, Composer composer, int i, int i2) {
        boolean z;
        AdViewModel adViewModel2;
        Modifier modifier3;
        Composer $composer2 = composer.startRestartGroup(411651912);
        int $dirty = i;
        // The value 1 in i2 means modifier was left out, which puts 6 in its bits; otherwise those
        // bits get 4 if modifier changed and 2 if it did not.
        if ((i2 & 1) != 0) {
            $dirty |= 6;
        } else if ((i & 6) == 0) {
            $dirty |= $composer2.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            // A defaulted view model (value 2 in i2) never reaches changedInstance and gets 16;
            // only a passed instance that changed gets 32.
            if ((i2 & 2) != 0 || !$composer2.changedInstance(adViewModel)) {
                z = false;
            } else {
                z = true;
            }
            $dirty |= z ? 32 : 16;
        }
        // Mask 19 reads the values 1, 2 and 16. The body is skipped only when these equal 18 and
        // the composer is skipping. For example, $dirty 22 (modifier defaulted as 6, view model
        // 16) gives 22 & 19 = 18.
        if ((($dirty & 19) != 18) || !$composer2.getSkipping()) {
            $composer2.startDefaults();
            if ((i & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    // -113 is ~112, so this clears the values 16, 32 and 64 once a default view
                    // model stands in for the argument.
                    $dirty &= -113;
                }
                adViewModel2 = adViewModel;
                modifier3 = modifier;
            } else {
                Modifier resolvedModifier = (i2 & 1) != 0 ? Modifier.Companion : modifier;
                if ((i2 & 2) != 0) {
                    $composer2.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 0);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, $composer2, 8);
                    $composer2.startReplaceableGroup(1729797275);
                    // Hilt builds the view model for the current owner. It uses that owner's
                    // default CreationExtras when the owner offers them and CreationExtras.Empty
                    // otherwise.
                    adViewModel2 = (AdViewModel) ViewModelKt.viewModel(AdViewModel.class, current, null, factory, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, $composer2, 36936, 0);
                    $composer2.endReplaceableGroup();
                    $composer2.endReplaceableGroup();
                    $dirty &= -113;
                } else {
                    adViewModel2 = adViewModel;
                }
                modifier3 = resolvedModifier;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(411651912, $dirty, -1, "com.rentaria.elrelix.ui.components.AdBanner (AdBanner.kt:24)");
            }
            // Reading the collected state subscribes the banner to getAdState. On true, the
            // function first closes tracing and the restart group, since an open group would leave
            // the composer unbalanced.
            if ((Boolean) SnapshotStateKt.collectAsState(adViewModel2.getAdState(), null, $composer2, 0, 1).getValue()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new AdBannerScopeUpdate(modifier3, adViewModel2, i, i2, 0));
                }
                return;
            }
            // Requires the ad manager to be present.
            adViewModel2.getAdManager().getClass();
            Modifier sizedModifier = SizeKt.fillMaxWidth(modifier3, 1.0f);
            $composer2.startReplaceableGroup(1423716196);
            // The key never changes, so the HexFormatter is built only while the slot is empty and
            // is reused afterwards.
            boolean invalid$iv = $composer2.changed("ca-app-pub-0000000000000000/0000000000");
            Object rememberedValue = $composer2.rememberedValue();
            if (invalid$iv || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new HexFormatter(0);
                $composer2.updateRememberedValue(rememberedValue);
            }
            $composer2.endReplaceableGroup();
            AndroidView_androidKt.AndroidView((Function1) rememberedValue, sizedModifier, null, $composer2, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
            adViewModel2 = adViewModel;
            modifier3 = modifier;
        }
        ScopeUpdateScope endRestartGroup3 = $composer2.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.updateScope(new AdBannerScopeUpdate(modifier3, adViewModel2, i, i2, 1));
        }
    }
}
