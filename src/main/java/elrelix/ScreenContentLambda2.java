/*
 * One lambda class serves eight Compose call sites. screenType, fixed at construction, selects
 * which composable receives the stored target and content, each cast to the types that composable
 * expects, together with the composer and the stored flags. Values 0 to 7 have their own case, and
 * every other value goes to the ListEntry card. The second argument is cast to Integer and then
 * discarded, and every path returns l25.a.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;
import com.rentaria.elrelix.security.AppScanner;

public final class ScreenContentLambda2 implements xo1 {
    public final int screenType;
    public final zo1 content;
    /**
     * Passed unchanged in cases 1 to 4, case 7 and the default; in cases 0, 5 and 6, bit 0 is set
     * first and the result goes through updateChangedFlags.
     */
    public final int flags;
    /**
     * Its runtime type must match the branch chosen by screenType, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ScreenContentLambda2(Object target, zo1 content, int flags, int screenType) {
        this.screenType = screenType;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Java switch matching ignores label order, so the default placed mid-list still catches
        // only values without a case, and each branch ends in break.
        switch (this.screenType) {
            case 7:
                QuarantinedItemEntity quarantinedItemEntity = (QuarantinedItemEntity) this.target;
                to1 action = (to1) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                QuarantineScreensKt.ShowQuarantineItemCard(quarantinedItemEntity, action, composer, this.flags);
                break;
            case 6:
                String str = (String) this.target;
                zo1 callback = this.content;
                ((Integer) obj2).intValue();
                OnboardingScreensKt.LegalScreen(str, (to1) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                ListEntry listEntry = (ListEntry) this.target;
                to1 action6 = (to1) this.content;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ListEntryComponents.EntryCard(listEntry, action6, composer7, this.flags);
                break;
            case 2:
                FamilyMemberEntity familyMemberEntity = (FamilyMemberEntity) this.target;
                to1 action2 = (to1) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GuardianDashboardComponents.showDependentChip(familyMemberEntity, action2, composer2, this.flags);
                break;
            case 4:
                String str2 = (String) this.target;
                // Case 4 takes a uo1 callback instead of the to1 used by cases 0 to 3, 6, 7 and
                // the default.
                uo1 onSelect = (uo1) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                MainNavigationKt.showUltraPremiumBottomNav(str2, onSelect, composer3, this.flags);
                break;
            case 3:
                AnalysisHistoryItem linkItemData = (AnalysisHistoryItem) this.target;
                to1 action3 = (to1) this.content;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LinkInspectorComponents.HistoryItemCard3(linkItemData, action3, composer4, this.flags);
                break;
            case 1:
                ThreatAlertEntity threatAlertEntity = (ThreatAlertEntity) this.target;
                to1 action4 = (to1) this.content;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                GuardianDashboardComponents.showAlertRow(threatAlertEntity, action4, composer5, this.flags);
                break;
            case 0:
                AppScanner appScanner = (AppScanner) this.target;
                to1 action5 = (to1) this.content;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScannerUi.AppScannerScreen(appScanner, action5, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                ((Integer) obj2).intValue();
                // Case 5 casts both fields to other types, m43 and ap1, before passing them to
                // MainScreen.
                MainNavigationKt.MainScreen((m43) this.target, (ap1) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return l25.a;
    }
}
