package elrelix;

import com.google.common.collect.ImmutableSet;
import com.rentaria.elrelix.ElrelixApplication;
import com.rentaria.elrelix.ads.AdManager;
import com.rentaria.elrelix.data.ThreatNumberDatabase;
import com.rentaria.elrelix.data.premium.BillingManager;
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager;
import com.rentaria.elrelix.data.repository.SmsRepository;
import com.rentaria.elrelix.data.repository.UserProfileRepository;
import com.rentaria.elrelix.family.RemoteActionExecutor;
import com.rentaria.elrelix.family.SynapticFamilyManager;
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard;
import com.rentaria.elrelix.sync.ThreatSyncManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level component that owns one Provider per binding and hands itself to child
 * component builders.
 */
public final class ElrelixComponent extends ApplicationComponent {
    public final ApplicationContextModule contextModule;
    public final ElrelixComponent component;

    public ElrelixComponent(ApplicationContextModule applicationContextModule) {
        // Set before any provider is created, so every provider and builder receives this same
        // instance.
        this.component = this;
        this.contextModule = applicationContextModule;

        // The integer passed to createProvider picks the binding; each field must keep its id
        // (threatSyncManagerProvider is 0, billingManagerProvider is 4). Assignment order does not
        // follow id order, and ids 0 through 42 each appear once.
        provider2 = BoxLayouts.createProvider(this, 2);
        threatNumberDatabaseProvider = BoxLayouts.createProvider(this, 1);
        provider3 = BoxLayouts.createProvider(this, 3);
        threatSyncManagerProvider = BoxLayouts.createProvider(this, 0);
        provider5 = BoxLayouts.createProvider(this, 5);
        billingManagerProvider = BoxLayouts.createProvider(this, 4);
        adManagerProvider = BoxLayouts.createProvider(this, 6);
        provider8 = BoxLayouts.createProvider(this, 8);
        provider9 = BoxLayouts.createProvider(this, 9);
        userProfileRepositoryProvider = BoxLayouts.createProvider(this, 10);
        quotaGuardProvider = BoxLayouts.createProvider(this, 11);
        familyManagerProvider = BoxLayouts.createProvider(this, 7);
        remoteActionExecutorProvider = BoxLayouts.createProvider(this, 12);
        settingsRepositoryProvider = BoxLayouts.createProvider(this, 13);
        appScannerProvider = BoxLayouts.createProvider(this, 14);
        provider15 = BoxLayouts.createProvider(this, 15);
        provider16 = BoxLayouts.createProvider(this, 16);
        provider17 = BoxLayouts.createProvider(this, 17);
        provider18 = BoxLayouts.createProvider(this, 18);
        provider21 = BoxLayouts.createProvider(this, 21);
        provider22 = BoxLayouts.createProvider(this, 22);
        provider20 = BoxLayouts.createProvider(this, 20);
        provider19 = BoxLayouts.createProvider(this, 19);
        provider23 = BoxLayouts.createProvider(this, 23);
        provider24 = BoxLayouts.createProvider(this, 24);
        provider25 = BoxLayouts.createProvider(this, 25);
        provider26 = BoxLayouts.createProvider(this, 26);
        provider28 = BoxLayouts.createProvider(this, 28);
        provider29 = BoxLayouts.createProvider(this, 29);
        provider27 = BoxLayouts.createProvider(this, 27);
        provider30 = BoxLayouts.createProvider(this, 30);
        provider31 = BoxLayouts.createProvider(this, 31);
        provider32 = BoxLayouts.createProvider(this, 32);
        provider33 = BoxLayouts.createProvider(this, 33);
        provider34 = BoxLayouts.createProvider(this, 34);
        provider35 = BoxLayouts.createProvider(this, 35);
        privacyComplianceManagerProvider = BoxLayouts.createProvider(this, 36);
        callerReputationDatabaseProvider = BoxLayouts.createProvider(this, 37);
        onlinePhoneLookupServiceProvider = BoxLayouts.createProvider(this, 38);
        phoneNumberIntelligenceEngineProvider = BoxLayouts.createProvider(this, 39);
        realTimeCallAnalyzerProvider = BoxLayouts.createProvider(this, 40);
        reportRepositoryProvider = BoxLayouts.createProvider(this, 41);
        smsRepositoryProvider = BoxLayouts.createProvider(this, 42);
    }

    public final Provider adManagerProvider;
    public final Provider billingManagerProvider;
    public final Provider provider2;
    public final Provider threatNumberDatabaseProvider;
    public final Provider provider3;

    public final Provider familyManagerProvider;
    public final Provider provider5;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider userProfileRepositoryProvider;
    public final Provider quotaGuardProvider;
    public final Provider remoteActionExecutorProvider;
    public final Provider settingsRepositoryProvider;
    public final Provider appScannerProvider;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider threatSyncManagerProvider;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider20;
    public final Provider provider19;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider27;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider18;
    public final Provider privacyComplianceManagerProvider;
    public final Provider callerReputationDatabaseProvider;
    public final Provider onlinePhoneLookupServiceProvider;
    public final Provider phoneNumberIntelligenceEngineProvider;
    public final Provider realTimeCallAnalyzerProvider;
    public final Provider reportRepositoryProvider;
    public final Provider smsRepositoryProvider;

    @Override
    public final void injectElrelixApplication(ElrelixApplication elrelixApplication) {
        // Each cast must match the type the provider's id yields; a mismatch fails here with
        // ClassCastException during application injection.
        elrelixApplication.threatSyncManager = (ThreatSyncManager) threatSyncManagerProvider.get();
        elrelixApplication.threatNumberDatabase = (ThreatNumberDatabase) threatNumberDatabaseProvider.get();
        elrelixApplication.billingManager = (BillingManager) billingManagerProvider.get();
        elrelixApplication.adManager = (AdManager) adManagerProvider.get();
        elrelixApplication.familyManager = (SynapticFamilyManager) familyManagerProvider.get();
        elrelixApplication.userProfileRepository = (UserProfileRepository) userProfileRepositoryProvider.get();
        elrelixApplication.remoteActionExecutor = (RemoteActionExecutor) remoteActionExecutorProvider.get();
        elrelixApplication.quotaGuard = (FirebaseQuotaGuard) quotaGuardProvider.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // An empty set leaves Hilt's default fragment getContext behaviour in place.
        return ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Child builders receive this component so activity-retained scopes reach the application
        // providers; 14 is passed as given.
        return new ActivityRetainedBuilder(component,14);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Service components are built against this same component; 15 is passed as given.
        return new ServiceBuilder(component,15);
    }

    @Override
    public final ThreatSyncManager threatSyncManager() {
        return (ThreatSyncManager) threatSyncManagerProvider.get();
    }

    @Override
    public final SmsRepository smsRepository() {
        return (SmsRepository) smsRepositoryProvider.get();
    }

    @Override
    public final UserBlocklistManager userBlocklistManager() {
        return (UserBlocklistManager) provider28.get();
    }
}
