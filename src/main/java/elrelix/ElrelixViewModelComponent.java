/*
 * Builds the view models that Hilt's view-model factory asks for by class name.
 * getHiltViewModelMap pairs each name in KEYS with a provider that holds the name's position.
 * create turns that position into a constructor call whose arguments come from the singleton
 * component's providers. Making the map builds nothing. A view model is constructed only when its
 * provider's get() runs, and each such call constructs a new instance. No view model here takes
 * assisted arguments, so the assisted map is empty.
 */
package elrelix;

import androidx.lifecycle.ViewModel;

import com.rentaria.elrelix.ads.AdManager;
import com.rentaria.elrelix.data.ThreatNumberDatabase;
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager;
import com.rentaria.elrelix.data.onboarding.OnboardingManager;
import com.rentaria.elrelix.data.premium.BillingManager;
import com.rentaria.elrelix.data.premium.FeatureGate;
import com.rentaria.elrelix.data.premium.PremiumRepository;
import com.rentaria.elrelix.data.repository.AuthRepository;
import com.rentaria.elrelix.data.repository.FeedbackRepository;
import com.rentaria.elrelix.data.repository.LibraryRepository;
import com.rentaria.elrelix.data.repository.QuarantineRepository;
import com.rentaria.elrelix.data.repository.SettingsRepository;
import com.rentaria.elrelix.data.repository.UserProfileRepository;
import com.rentaria.elrelix.data.repository.VideoTrainingRepository;
import com.rentaria.elrelix.engine.RiskEngine;
import com.rentaria.elrelix.engine.ai.GroqAIService;
import com.rentaria.elrelix.engine.classifier.NumberClassifier;
import com.rentaria.elrelix.engine.link.DeepLinkAnalyzer;
import com.rentaria.elrelix.family.SynapticFamilyManager;
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel;
import com.rentaria.elrelix.ui.viewmodel.AdViewModel;
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel;
import com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel;
import com.rentaria.elrelix.ui.viewmodel.HomeViewModel;
import com.rentaria.elrelix.ui.viewmodel.LibraryViewModel;
import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;
import com.rentaria.elrelix.ui.viewmodel.OnboardingViewModel;
import com.rentaria.elrelix.ui.viewmodel.PremiumViewModel;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;
import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel;
import com.rentaria.elrelix.ui.viewmodel.TrainingViewModel;
import com.rentaria.elrelix.ui.viewmodel.VideoTrainingViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * View-model component: maps each @HiltViewModel's class name to a provider that builds it from the
 * singleton component's bindings.
 */
public final class ElrelixViewModelComponent implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Fully qualified view-model class names. A name's position in the array is its case number in
     * create, so AdViewModel is 0 and VideoTrainingViewModel is 13. Inserting a name anywhere but
     * the end shifts every later index, so create's cases must be renumbered to match.
     */
    private static final String[] KEYS = {
            "com.rentaria.elrelix.ui.viewmodel.AdViewModel",
            "com.rentaria.elrelix.ui.viewmodel.AuthViewModel",
            "com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel",
            "com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel",
            "com.rentaria.elrelix.ui.viewmodel.HomeViewModel",
            "com.rentaria.elrelix.ui.viewmodel.LibraryViewModel",
            "com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel",
            "com.rentaria.elrelix.ui.viewmodel.OnboardingViewModel",
            "com.rentaria.elrelix.ui.viewmodel.PremiumViewModel",
            "com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel",
            "com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel",
            "com.rentaria.elrelix.ui.viewmodel.SettingsViewModel",
            "com.rentaria.elrelix.ui.viewmodel.TrainingViewModel",
            "com.rentaria.elrelix.ui.viewmodel.VideoTrainingViewModel",
    };

    /**
     * Singleton component that create reads for every constructor argument.
     */
    private final ElrelixComponent c;

    public ElrelixViewModelComponent(ElrelixComponent appComponent) {
        this.c = appComponent;
    }

    /**
     * Returns a new mutable HashMap on each call, with one entry per KEYS element (14 in all). The
     * names are distinct, so no entry overwrites another.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            // The lambda needs an effectively final copy of the loop counter. Each iteration's
            // copy ties its provider to one index, so the HomeViewModel provider keeps id 4.
            final int id = i;
            // Deferred: create runs only when the factory calls get() on this provider, and it
            // runs again on every later get().
            map.put(KEYS[i], () -> create(id));
        }
        return map;
    }

    /**
     * Empty because create builds every class in KEYS without assisted arguments.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Maps an index from getHiltViewModelMap to its view model and reads each dependency from the
     * singleton component at call time. For example, id 6 yields a LinkInspectorViewModel built
     * from the risk engine, deep-link analyzer, quarantine repository, Groq service and feature
     * gate, in that order.
     */
    private ViewModel create(int id) {
        switch (id) {
            case 0:
                return new AdViewModel((AdManager) c.adManagerProvider.get());
            case 1:
                return new AuthViewModel((AuthRepository) c.authRepositoryProvider.get());
            case 2:
                return new FamilyOnboardingViewModel((UserProfileRepository) c.userProfileRepositoryProvider.get(), (SynapticFamilyManager) c.familyManagerProvider.get());
            case 3:
                return new FeedbackViewModel((FeedbackRepository) c.feedbackRepositoryProvider.get());
            case 4:
                return new HomeViewModel((QuarantineRepository) c.quarantineRepositoryProvider.get(), (SettingsRepository) c.settingsRepositoryProvider.get());
            case 5:
                return new LibraryViewModel((LibraryRepository) c.libraryRepositoryProvider.get());
            case 6:
                return new LinkInspectorViewModel((RiskEngine) c.riskEngineProvider.get(), (DeepLinkAnalyzer) c.deepLinkAnalyzerProvider.get(), (QuarantineRepository) c.quarantineRepositoryProvider.get(), (GroqAIService) c.groqAIServiceProvider.get(), (FeatureGate) c.featureGateProvider.get());
            case 7:
                // OnboardingViewModel is the only view model here that also receives the
                // application context, which comes from the component's context module.
                return new OnboardingViewModel((OnboardingManager) c.onboardingManagerProvider.get(), (SettingsRepository) c.settingsRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(c.contextModule));
            case 8:
                return new PremiumViewModel((BillingManager) c.billingManagerProvider.get(), (PremiumRepository) c.premiumRepositoryProvider.get());
            case 9:
                return new QuarantineViewModel((QuarantineRepository) c.quarantineRepositoryProvider.get());
            case 10:
                return new SecurityCenterViewModel((SettingsRepository) c.settingsRepositoryProvider.get(), (NumberClassifier) c.numberClassifierProvider.get(), (UserBlocklistManager) c.userBlocklistManagerProvider.get(), (ThreatNumberDatabase) c.threatNumberDatabaseProvider.get(), (FeatureGate) c.featureGateProvider.get(), (AdManager) c.adManagerProvider.get());
            case 11:
                return new SettingsViewModel((SettingsRepository) c.settingsRepositoryProvider.get(), (QuarantineRepository) c.quarantineRepositoryProvider.get(), (AuthRepository) c.authRepositoryProvider.get(), (PremiumRepository) c.premiumRepositoryProvider.get());
            case 12:
                return new TrainingViewModel((SettingsRepository) c.settingsRepositoryProvider.get());
            // The map reaches this branch only with id 13, because the switch has no case 13. This
            // branch must keep matching the last entry in KEYS.
            default:
                return new VideoTrainingViewModel((VideoTrainingRepository) c.videoTrainingRepositoryProvider.get());
        }
    }
}
