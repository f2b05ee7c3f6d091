/*
 * Application-wide dependency container: the constructor builds one Provider per binding through
 * BoxLayouts.createProvider, passing itself and a binding id, and every other method reads from
 * those fields. injectElrelixApplication pulls eight dependencies into the application object, and
 * three typed accessors expose bindings from the same providers. The activity-retained and service
 * builders receive this component, so objects they create reach the same providers. Whether a
 * provider hands back one shared instance or a new one per get() is decided by the provider, not
 * by this class.
 */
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

public final class ElrelixComponent extends ApplicationComponent {
    /**
     * Stored before any provider is created, so code reached from createProvider that reads it off
     * this component finds it set.
     */
    public final ApplicationContextModule contextModule;
    /**
     * Self-reference assigned first; the builders below receive this field, which then always
     * equals this.
     */
    public final ElrelixComponent component;

    public ElrelixComponent(ApplicationContextModule applicationContextModule) {
        this.component = this;
        // The module is kept as passed; a null module is not checked here.
        this.contextModule = applicationContextModule;

        // The integer passed to createProvider picks the binding; each field must keep its id
        // (threatSyncManagerProvider is 0, billingManagerProvider is 4). Assignment order does not
        // follow id order, and ids 0 through 42 each appear once.
        databaseProvider = BoxLayouts.createProvider(this, 2);
        // As final fields, each provider must be assigned exactly once in this constructor; adding
        // a binding means a new field, an id not yet used and a line here.
        threatNumberDatabaseProvider = BoxLayouts.createProvider(this, 1);
        onlineThreatFetcherProvider = BoxLayouts.createProvider(this, 3);
        threatSyncManagerProvider = BoxLayouts.createProvider(this, 0);
        premiumRepositoryProvider = BoxLayouts.createProvider(this, 5);
        billingManagerProvider = BoxLayouts.createProvider(this, 4);
        adManagerProvider = BoxLayouts.createProvider(this, 6);
        firestoreProvider = BoxLayouts.createProvider(this, 8);
        firebaseAuthProvider = BoxLayouts.createProvider(this, 9);
        userProfileRepositoryProvider = BoxLayouts.createProvider(this, 10);
        quotaGuardProvider = BoxLayouts.createProvider(this, 11);
        familyManagerProvider = BoxLayouts.createProvider(this, 7);
        remoteActionExecutorProvider = BoxLayouts.createProvider(this, 12);
        settingsRepositoryProvider = BoxLayouts.createProvider(this, 13);
        appScannerProvider = BoxLayouts.createProvider(this, 14);
        authRepositoryProvider = BoxLayouts.createProvider(this, 15);
        feedbackRepositoryProvider = BoxLayouts.createProvider(this, 16);
        quarantineRepositoryProvider = BoxLayouts.createProvider(this, 17);
        libraryRepositoryProvider = BoxLayouts.createProvider(this, 18);
        advancedUrlForensicsProvider = BoxLayouts.createProvider(this, 21);
        textObfuscationDetectorProvider = BoxLayouts.createProvider(this, 22);
        threatFusionEngineProvider = BoxLayouts.createProvider(this, 20);
        riskEngineProvider = BoxLayouts.createProvider(this, 19);
        deepLinkAnalyzerProvider = BoxLayouts.createProvider(this, 23);
        groqAIServiceProvider = BoxLayouts.createProvider(this, 24);
        featureGateProvider = BoxLayouts.createProvider(this, 25);
        onboardingManagerProvider = BoxLayouts.createProvider(this, 26);
        // This id-28 provider also backs the userBlocklistManager() accessor below.
        userBlocklistManagerProvider = BoxLayouts.createProvider(this, 28);
        plainLanguageTranslatorProvider = BoxLayouts.createProvider(this, 29);
        numberClassifierProvider = BoxLayouts.createProvider(this, 27);
        videoTrainingRepositoryProvider = BoxLayouts.createProvider(this, 30);
        scenarioStateMachineProvider = BoxLayouts.createProvider(this, 31);
        threatAlertDispatcherProvider = BoxLayouts.createProvider(this, 32);
        ibanWatcherProvider = BoxLayouts.createProvider(this, 33);
        kidModeGateProvider = BoxLayouts.createProvider(this, 34);
        identityMaskingPipelineProvider = BoxLayouts.createProvider(this, 35);
        privacyComplianceManagerProvider = BoxLayouts.createProvider(this, 36);
        callerReputationDatabaseProvider = BoxLayouts.createProvider(this, 37);
        onlinePhoneLookupServiceProvider = BoxLayouts.createProvider(this, 38);
        phoneNumberIntelligenceEngineProvider = BoxLayouts.createProvider(this, 39);
        realTimeCallAnalyzerProvider = BoxLayouts.createProvider(this, 40);
        reportRepositoryProvider = BoxLayouts.createProvider(this, 41);
        // The last id, 42, is also read by smsRepository() below.
        smsRepositoryProvider = BoxLayouts.createProvider(this, 42);
    }

    /**
     * Raw Provider type: get() yields Object, so every use casts, and a mismatch between an id and
     * the cast type fails only at runtime with ClassCastException.
     */
    public final Provider adManagerProvider;
    public final Provider billingManagerProvider;
    public final Provider databaseProvider;
    public final Provider threatNumberDatabaseProvider;
    public final Provider onlineThreatFetcherProvider;

    public final Provider familyManagerProvider;
    public final Provider premiumRepositoryProvider;
    public final Provider firestoreProvider;
    public final Provider firebaseAuthProvider;
    public final Provider userProfileRepositoryProvider;
    public final Provider quotaGuardProvider;
    public final Provider remoteActionExecutorProvider;
    public final Provider settingsRepositoryProvider;
    public final Provider appScannerProvider;
    public final Provider authRepositoryProvider;
    public final Provider feedbackRepositoryProvider;
    public final Provider quarantineRepositoryProvider;
    public final Provider threatSyncManagerProvider;
    public final Provider advancedUrlForensicsProvider;
    public final Provider textObfuscationDetectorProvider;
    public final Provider threatFusionEngineProvider;
    public final Provider riskEngineProvider;
    public final Provider deepLinkAnalyzerProvider;
    public final Provider groqAIServiceProvider;
    public final Provider featureGateProvider;
    public final Provider onboardingManagerProvider;
    public final Provider userBlocklistManagerProvider;
    public final Provider plainLanguageTranslatorProvider;
    public final Provider numberClassifierProvider;
    public final Provider videoTrainingRepositoryProvider;
    public final Provider scenarioStateMachineProvider;
    public final Provider threatAlertDispatcherProvider;
    public final Provider ibanWatcherProvider;
    public final Provider kidModeGateProvider;
    public final Provider identityMaskingPipelineProvider;
    public final Provider libraryRepositoryProvider;
    public final Provider privacyComplianceManagerProvider;
    public final Provider callerReputationDatabaseProvider;
    public final Provider onlinePhoneLookupServiceProvider;
    public final Provider phoneNumberIntelligenceEngineProvider;
    public final Provider realTimeCallAnalyzerProvider;
    public final Provider reportRepositoryProvider;
    public final Provider smsRepositoryProvider;

    /**
     * Fills eight fields of the given application from their providers; the first assignment
     * dereferences the argument, so a null application throws at once.
     */
    @Override
    public final void injectElrelixApplication(ElrelixApplication elrelixApplication) {
        // The get() calls run in this order; if one throws, the fields after it stay unassigned on
        // the application.
        elrelixApplication.threatSyncManager = (ThreatSyncManager) threatSyncManagerProvider.get();
        elrelixApplication.threatNumberDatabase = (ThreatNumberDatabase) threatNumberDatabaseProvider.get();
        elrelixApplication.billingManager = (BillingManager) billingManagerProvider.get();
        elrelixApplication.adManager = (AdManager) adManagerProvider.get();
        // familyManagerProvider holds id 7 but is assigned after ids 8 to 11; by the time this
        // method runs the constructor has finished, so that order does not matter here.
        elrelixApplication.familyManager = (SynapticFamilyManager) familyManagerProvider.get();
        elrelixApplication.userProfileRepository = (UserProfileRepository) userProfileRepositoryProvider.get();
        elrelixApplication.remoteActionExecutor = (RemoteActionExecutor) remoteActionExecutorProvider.get();
        elrelixApplication.quotaGuard = (FirebaseQuotaGuard) quotaGuardProvider.get();
    }

    /**
     * Always an empty immutable set, so callers cannot add entries to it.
     */
    @Override
    public final Set getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Each call makes a new builder bound to this component and the fixed id 14.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(component,14);
    }

    /**
     * Like retainedComponentBuilder, but for services, with id 15.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder(component,15);
    }

    /**
     * Reads the same provider that injectElrelixApplication uses, so both paths reach
     * ThreatSyncManager through one binding.
     */
    @Override
    public final ThreatSyncManager threatSyncManager() {
        return (ThreatSyncManager) threatSyncManagerProvider.get();
    }

    /**
     * Cast from the raw provider, like the other accessors.
     */
    @Override
    public final SmsRepository smsRepository() {
        return (SmsRepository) smsRepositoryProvider.get();
    }

    /**
     * Like the two accessors above, this calls get() on every request instead of caching the
     * result in this class.
     */
    @Override
    public final UserBlocklistManager userBlocklistManager() {
        return (UserBlocklistManager) userBlocklistManagerProvider.get();
    }
}
