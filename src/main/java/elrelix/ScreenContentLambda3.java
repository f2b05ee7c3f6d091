/*
 * Composable callback that renders one of fourteen screen pieces, picked by kind. It passes the
 * stored target as that composable's argument, together with the composer and the stored change
 * flags. Kinds 0 to 12 each map to one composable, and any other kind renders the settings card.
 * The target is cast to the type the chosen composable expects, so a kind paired with the wrong
 * target fails with ClassCastException at invoke.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.rentaria.elrelix.data.entity.PhishingAlertEntity;
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.engine.ReasonCode;
import com.rentaria.elrelix.engine.ai.GroqAIService;
import com.rentaria.elrelix.engine.classifier.ClassifiedThreat;
import com.rentaria.elrelix.security.AppScanResult;
import com.rentaria.elrelix.security.ScanSummary;

public final class ScreenContentLambda3 implements TwoArgFunction {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * changed holds the caller's change flags, which are passed on unchanged except for kind 3.
     */
    public ScreenContentLambda3(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AppScannerUi.renderScanSummaryCard((ScanSummary) this.target, (Composer) obj, this.changed);
                break;
            case 1:
                AppScannerUi.renderAppResultItem((AppScanResult) this.target, (Composer) obj, this.changed);
                break;
            case 2:
                DashboardScreenKt.protectionModuleItemWithFlags((ProtectionModule) this.target, (Composer) obj, this.changed);
                break;
            case 3:
                // Kind 3 sets bit 0 of the flags, which Compose treats as forcing recomposition,
                // before updating them; for example, changed 6 becomes 7 first.
                ElderThemeComposables.ElderThemeWrapper((TwoArgFunction) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                FeatureScreens.PhishingAlertCardChanged((PhishingAlertEntity) this.target, (Composer) obj, this.changed);
                break;
            case 5:
                LinkInspectorComponents.AIResultCard3((GroqAIService.AIAnalysisResult) this.target, (Composer) obj, this.changed);
                break;
            case 6:
                OnboardingScreensKt.showOnboardingPage((OnboardingPage) this.target, (Composer) obj, this.changed);
                break;
            case 7:
                PremiumScreenKt.showPlansUnavailable((ConnectionState) this.target, (Composer) obj, this.changed);
                break;
            case 8:
                PremiumScreenKt.showTierHero((SubscriptionStatus) this.target, (Composer) obj, this.changed);
                break;
            case 9:
                QuarantinedItemCardKt.ShowRiskHeaderCard((QuarantinedItemEntity) this.target, (Composer) obj, this.changed);
                break;
            case 10:
                QuarantinedItemCardKt.ShowReasonCodeItem((ReasonCode) this.target, (Composer) obj, this.changed);
                break;
            case 11:
                RegisterScreenKt.ShowPasswordStrengthBar((PasswordStrength) this.target, (Composer) obj, this.changed);
                break;
            case 12:
                SecurityCenterComposables.showThreatTierResultBox((ClassifiedThreat) this.target, (Composer) obj, this.changed);
                break;
            // Any kind above 12 or below 0 lands here.
            default:
                SettingsScreenKt.updateSettingsCard((ComposableFunction3) this.target, (Composer) obj, this.changed);
                break;
        }
        // Every branch returns the Unit value once the composable has run.
        return UnitValue.INSTANCE;
    }
}
