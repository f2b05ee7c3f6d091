/*
 * Creates each object the dependency component hands out, choosing the binding by an integer id.
 * Each case fetches its dependencies through the component's own provider fields and context().
 * Asking for one binding can therefore build a chain of others on demand, for example a repository
 * that first obtains the database through db(). Only ids 0 to 42 have a case.
 */
package elrelix;

import android.content.Context;

import com.rentaria.elrelix.ads.AdManager;
import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.OnlineThreatFetcher;
import com.rentaria.elrelix.data.ThreatNumberDatabase;
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager;
import com.rentaria.elrelix.data.onboarding.OnboardingManager;
import com.rentaria.elrelix.data.premium.BillingManager;
import com.rentaria.elrelix.data.premium.FeatureGate;
import com.rentaria.elrelix.data.premium.PremiumRepository;
import com.rentaria.elrelix.data.repository.QuarantineRepository;
import com.rentaria.elrelix.di.CallerIDModule_ProvideCallerReputationDatabaseFactory;
import com.rentaria.elrelix.di.CallerIDModule_ProvideOnlinePhoneLookupServiceFactory;
import com.rentaria.elrelix.di.CallerIDModule_ProvidePhoneNumberIntelligenceEngineFactory;
import com.rentaria.elrelix.di.CallerIDModule_ProvidePrivacyComplianceManagerFactory;
import com.rentaria.elrelix.di.CallerIDModule_ProvideRealTimeCallAnalyzerFactory;
import com.rentaria.elrelix.di.DatabaseModule_ProvideCallHistoryDaoFactory;
import com.rentaria.elrelix.di.DatabaseModule_ProvideDatabaseFactory;
import com.rentaria.elrelix.di.DatabaseModule_ProvideKnownIbanDaoFactory;
import com.rentaria.elrelix.di.DatabaseModule_ProvideScenarioEventDaoFactory;
import com.rentaria.elrelix.di.DatabaseModule_ProvideSpamReportDaoFactory;
import com.rentaria.elrelix.di.FamilyModule_ProvideFirebaseAuthFactory;
import com.rentaria.elrelix.di.FamilyModule_ProvideFirebaseFirestoreFactory;
import com.rentaria.elrelix.di.FamilyModule_ProvideUserProfileRepositoryFactory;
import com.rentaria.elrelix.di.RepositoryModule;
import com.rentaria.elrelix.di.RepositoryModule_ProvideAuthRepositoryFactory;
import com.rentaria.elrelix.di.RepositoryModule_ProvideReportRepositoryFactory;
import com.rentaria.elrelix.di.RepositoryModule_ProvideSettingsRepositoryFactory;
import com.rentaria.elrelix.di.RepositoryModule_ProvideSmsRepositoryFactory;
import com.rentaria.elrelix.di.SecurityModule_ProvideAppScannerFactory;
import com.rentaria.elrelix.di.ThreatModule;
import com.rentaria.elrelix.di.ThreatModule_ProvideOnlineThreatFetcherFactory;
import com.rentaria.elrelix.elder.IbanWatcher;
import com.rentaria.elrelix.engine.RiskEngine_Factory;
import com.rentaria.elrelix.engine.RiskEngine;
import com.rentaria.elrelix.engine.ai.GroqAIService_Factory;
import com.rentaria.elrelix.engine.callerid.CallerReputationDatabase;
import com.rentaria.elrelix.engine.callerid.OnlinePhoneLookupService;
import com.rentaria.elrelix.engine.callerid.PhoneNumberIntelligenceEngine;
import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager;
import com.rentaria.elrelix.engine.classifier.NumberClassifier;
import com.rentaria.elrelix.engine.forensics.AdvancedUrlForensics;
import com.rentaria.elrelix.engine.forensics.AdvancedUrlForensics_Factory;
import com.rentaria.elrelix.engine.forensics.TextObfuscationDetector;
import com.rentaria.elrelix.engine.forensics.TextObfuscationDetector_Factory;
import com.rentaria.elrelix.engine.fusion.ThreatFusionEngine;
import com.rentaria.elrelix.engine.link.DeepLinkAnalyzer_Factory;
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator;
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator_Factory;
import com.rentaria.elrelix.engine.privacy.IdentityMaskingPipeline_Factory;
import com.rentaria.elrelix.data.repository.FeedbackRepository_Factory;
import com.rentaria.elrelix.data.repository.LibraryRepository_Factory;
import com.rentaria.elrelix.data.repository.UserProfileRepository;
import com.rentaria.elrelix.data.repository.VideoTrainingRepository_Factory;
import com.rentaria.elrelix.family.RemoteActionExecutor;
import com.rentaria.elrelix.family.SynapticFamilyManager;
import com.rentaria.elrelix.family.ThreatAlertDispatcher;
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard;
import com.rentaria.elrelix.kid.KidModeGate;
import com.rentaria.elrelix.scenario.ScenarioStateMachine;
import com.rentaria.elrelix.sync.ThreatSyncManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds the singleton component's bindings: createProvider hands out one scoped provider per
 * binding id, and the switch below creates the binding on the first get().
 */
public final class BoxLayouts {
    /**
     * Only the static createProvider is used, and no instance is ever made.
     */
    private BoxLayouts() {
    }

    /**
     * DoubleCheck caches the first result under a lock, so two threads calling get() at once still
     * share one instance. The id is not checked here; an id without a case fails only when get()
     * is called.
     */
    public static Provider createProvider(ElrelixComponent component, int id) {
        return DoubleCheck.provider(new SwitchingProvider(component, id));
    }

    /**
     * Keeps no instance of its own, so without the DoubleCheck wrapper each get() would build a
     * new object.
     */
    private static final class SwitchingProvider implements Provider<Object> {
        private final ElrelixComponent c;
        private final int id;

        SwitchingProvider(ElrelixComponent component, int id) {
            this.c = component;
            this.id = id;
        }

        /**
         * Bindings that need the application context call this each time they are built rather
         * than storing it.
         */
        private Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(c.contextModule);
        }

        /**
         * Bindings that need the database go through the component's databaseProvider instead of
         * calling provideDatabase themselves. DAO getters below are called on its result each time
         * a binding is built.
         */
        private ElrelixDatabase db() {
            return (ElrelixDatabase) c.databaseProvider.get();
        }

        /**
         * The cast on each dependency's get() throws ClassCastException if a component field
         * yields another type.
         */
        @Override
        public Object get() {
            switch (id) {
                // Threat data: case 0 builds the sync manager from the threat number database, the
                // online fetcher and a spam report DAO. Cases 1, 2 and 3 build that threat
                // database, the Room database from the context, and the online fetcher.
                case 0:
                    // The spam report DAO comes from the database through its module factory, not
                    // through a cached provider.
                    return ThreatModule.INSTANCE.provideThreatSyncManager(context(), (ThreatNumberDatabase) c.threatNumberDatabaseProvider.get(), (OnlineThreatFetcher) c.onlineThreatFetcherProvider.get(), DatabaseModule_ProvideSpamReportDaoFactory.provideSpamReportDao(db()));
                case 1:
                    return ThreatModule.INSTANCE.provideThreatNumberDatabase(context(), DatabaseModule_ProvideSpamReportDaoFactory.provideSpamReportDao(db()));
                case 2:
                    return DatabaseModule_ProvideDatabaseFactory.provideDatabase(context());
                case 3:
                    return ThreatModule_ProvideOnlineThreatFetcherFactory.provideOnlineThreatFetcher(context());
                // Billing (4) and the ad manager (6) both take the value of
                // premiumRepositoryProvider. Case 5 is the one that constructs a
                // PremiumRepository.
                case 4:
                    return new BillingManager(context(), (PremiumRepository) c.premiumRepositoryProvider.get());
                case 5:
                    return new PremiumRepository(context());
                case 6:
                    return new AdManager(context(), (PremiumRepository) c.premiumRepositoryProvider.get());
                // Family features: the family manager (7), the remote action executor (12) and the
                // alert dispatcher (32) read Firestore through firestoreProvider. Cases 8 to 11
                // build Firestore, auth, the user profile repository and the quota guard.
                case 7:
                    return new SynapticFamilyManager((FirebaseFirestore) c.firestoreProvider.get(), (FirebaseAuth) c.firebaseAuthProvider.get(), db(), (UserProfileRepository) c.userProfileRepositoryProvider.get(), (FirebaseQuotaGuard) c.quotaGuardProvider.get());
                case 8:
                    return FamilyModule_ProvideFirebaseFirestoreFactory.provideFirebaseFirestore();
                case 9:
                    return FamilyModule_ProvideFirebaseAuthFactory.provideFirebaseAuth();
                case 10:
                    return FamilyModule_ProvideUserProfileRepositoryFactory.provideUserProfileRepository(context());
                case 11:
                    return new FirebaseQuotaGuard(context());
                case 12:
                    return new RemoteActionExecutor((FirebaseFirestore) c.firestoreProvider.get(), db(), (UserBlocklistManager) c.userBlocklistManagerProvider.get());
                case 13:
                    return RepositoryModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(context());
                case 14:
                    return SecurityModule_ProvideAppScannerFactory.provideAppScanner(context());
                case 15:
                    return RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(context(), (FirebaseQuotaGuard) c.quotaGuardProvider.get());
                case 16:
                    return FeedbackRepository_Factory.newInstance();
                // The quarantine repository receives five DAOs, each from its own db() call. Case
                // 41 takes four of the same DAOs in a different order.
                case 17:
                    return RepositoryModule.INSTANCE.provideQuarantineRepository(db().quarantinedItemDao(), db().phishingAlertDao(), db().blockedCallDao(), db().allowedSenderDao(), db().protectionStatsDao());
                case 18:
                    return LibraryRepository_Factory.newInstance();
                // Scoring chain: the risk engine is made from the fusion engine provider, and case
                // 20 builds a fusion engine from the URL forensics and text detector providers.
                // Cases 21 and 22 create those two objects.
                case 19:
                    return RiskEngine_Factory.newInstance((ThreatFusionEngine) c.threatFusionEngineProvider.get());
                case 20:
                    return new ThreatFusionEngine((AdvancedUrlForensics) c.advancedUrlForensicsProvider.get(), (TextObfuscationDetector) c.textObfuscationDetectorProvider.get());
                case 21:
                    return AdvancedUrlForensics_Factory.newInstance();
                case 22:
                    return TextObfuscationDetector_Factory.newInstance();
                case 23:
                    return DeepLinkAnalyzer_Factory.newInstance();
                case 24:
                    return GroqAIService_Factory.newInstance(context(), (PremiumRepository) c.premiumRepositoryProvider.get());
                case 25:
                    return new FeatureGate((PremiumRepository) c.premiumRepositoryProvider.get());
                case 26:
                    return new OnboardingManager(context());
                // The number classifier pulls the risk engine, user blocklist, plain language
                // translator and threat number database. The blocklist itself (28) needs only the
                // context.
                case 27:
                    return new NumberClassifier((RiskEngine) c.riskEngineProvider.get(), (UserBlocklistManager) c.userBlocklistManagerProvider.get(), (PlainLanguageTranslator) c.plainLanguageTranslatorProvider.get(), (ThreatNumberDatabase) c.threatNumberDatabaseProvider.get());
                case 28:
                    return new UserBlocklistManager(context());
                case 29:
                    return PlainLanguageTranslator_Factory.newInstance();
                case 30:
                    return VideoTrainingRepository_Factory.newInstance();
                case 31:
                    return new ScenarioStateMachine(DatabaseModule_ProvideScenarioEventDaoFactory.provideScenarioEventDao(db()));
                case 32:
                    return new ThreatAlertDispatcher((FirebaseFirestore) c.firestoreProvider.get(), (FirebaseAuth) c.firebaseAuthProvider.get(), db(), (UserProfileRepository) c.userProfileRepositoryProvider.get(), (FirebaseQuotaGuard) c.quotaGuardProvider.get());
                // The IBAN watcher and the kid mode gate both take the database together with the
                // dispatcher from threatAlertDispatcherProvider.
                case 33:
                    return new IbanWatcher(db(), (ThreatAlertDispatcher) c.threatAlertDispatcherProvider.get());
                case 34:
                    return new KidModeGate(db(), (ThreatAlertDispatcher) c.threatAlertDispatcherProvider.get());
                case 35:
                    return IdentityMaskingPipeline_Factory.newInstance();
                // Caller-ID engines (CallerIDModule).
                case 36:
                    return CallerIDModule_ProvidePrivacyComplianceManagerFactory.providePrivacyComplianceManager(context());
                case 37:
                    return CallerIDModule_ProvideCallerReputationDatabaseFactory.provideCallerReputationDatabase(DatabaseModule_ProvideSpamReportDaoFactory.provideSpamReportDao(db()));
                // Cases 38 to 40 each take the privacy compliance manager from its provider. Case
                // 40 also adds a call history DAO taken from db().
                case 38:
                    return CallerIDModule_ProvideOnlinePhoneLookupServiceFactory.provideOnlinePhoneLookupService(context(), (PrivacyComplianceManager) c.privacyComplianceManagerProvider.get());
                case 39:
                    return CallerIDModule_ProvidePhoneNumberIntelligenceEngineFactory.providePhoneNumberIntelligenceEngine((CallerReputationDatabase) c.callerReputationDatabaseProvider.get(), (OnlinePhoneLookupService) c.onlinePhoneLookupServiceProvider.get(), (PrivacyComplianceManager) c.privacyComplianceManagerProvider.get());
                case 40:
                    return CallerIDModule_ProvideRealTimeCallAnalyzerFactory.provideRealTimeCallAnalyzer(context(), (PhoneNumberIntelligenceEngine) c.phoneNumberIntelligenceEngineProvider.get(), (CallerReputationDatabase) c.callerReputationDatabaseProvider.get(), (PrivacyComplianceManager) c.privacyComplianceManagerProvider.get(), DatabaseModule_ProvideCallHistoryDaoFactory.provideCallHistoryDao(db()));
                case 41:
                    return RepositoryModule_ProvideReportRepositoryFactory.provideReportRepository(db().protectionStatsDao(), db().phishingAlertDao(), db().blockedCallDao(), db().quarantinedItemDao());
                case 42:
                    return RepositoryModule_ProvideSmsRepositoryFactory.provideSmsRepository(context(), db().smsMessageDao(), (RiskEngine) c.riskEngineProvider.get());
                // An id outside 0 to 42 reaches this line when get() is called and fails with the
                // id as the message.
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
