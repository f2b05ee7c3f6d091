/*
 * Keeps a reference to the singleton component and copies dependencies from its providers into the
 * fields of five service types. Each value is read from a provider when the inject method runs,
 * not when this component is built. Each inject method must run before the service reads the
 * fields it sets, because those fields are empty until then. The notification listener receives
 * ten dependencies, the VPN service one, the panic button service one, the FCM service three and
 * the accessibility watcher none.
 */
package elrelix;

import com.rentaria.elrelix.data.ElrelixDatabase;
import com.rentaria.elrelix.data.premium.FeatureGate;
import com.rentaria.elrelix.data.repository.QuarantineRepository;
import com.rentaria.elrelix.data.repository.UserProfileRepository;
import com.rentaria.elrelix.elder.IbanWatcher;
import com.rentaria.elrelix.elder.PanicButtonService;
import com.rentaria.elrelix.elder.PanicButtonService_GeneratedInjector;
import com.rentaria.elrelix.engine.RiskEngine;
import com.rentaria.elrelix.engine.classifier.NumberClassifier;
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator;
import com.rentaria.elrelix.engine.privacy.IdentityMaskingPipeline;
import com.rentaria.elrelix.family.GuardianFcmService;
import com.rentaria.elrelix.family.GuardianFcmService_GeneratedInjector;
import com.rentaria.elrelix.family.SynapticFamilyManager;
import com.rentaria.elrelix.family.ThreatAlertDispatcher;
import com.rentaria.elrelix.kid.AppAccessibilityWatcher;
import com.rentaria.elrelix.kid.AppAccessibilityWatcher_GeneratedInjector;
import com.rentaria.elrelix.kid.KidModeGate;
import com.rentaria.elrelix.scenario.ScenarioStateMachine;
import com.rentaria.elrelix.service.ElrelixNotificationListenerService;
import com.rentaria.elrelix.service.ElrelixNotificationListenerService_GeneratedInjector;
import com.rentaria.elrelix.service.ElrelixNotificationListenerService_MembersInjector;
import com.rentaria.elrelix.service.ElrelixVpnService;
import com.rentaria.elrelix.service.ElrelixVpnService_GeneratedInjector;
import com.rentaria.elrelix.service.ElrelixVpnService_MembersInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service component: fills the injected fields of the notification listener, VPN, panic button,
 * FCM and accessibility services from the singleton component.
 */
public final class ElrelixServiceComponent implements ServiceComponent, GeneratedComponent,
        ElrelixNotificationListenerService_GeneratedInjector, ElrelixVpnService_GeneratedInjector,
        PanicButtonService_GeneratedInjector, GuardianFcmService_GeneratedInjector,
        AppAccessibilityWatcher_GeneratedInjector {
    /**
     * Singleton component whose provider fields supply every dependency handed out here; this
     * component holds no bindings of its own.
     */
    private final ElrelixComponent c;

    /**
     * Every inject method dereferences the component, so a null argument fails on the first
     * injection, not here.
     */
    public ElrelixServiceComponent(ElrelixComponent component) {
        this.c = component;
    }

    /**
     * Sets nine fields through the generated members injector and the quarantine repository by
     * direct assignment. Each value comes from one get() call on its provider at injection time.
     */
    @Override
    public void injectElrelixNotificationListenerService(ElrelixNotificationListenerService service) {
        ElrelixNotificationListenerService_MembersInjector.injectRiskEngine(service, (RiskEngine) c.riskEngineProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectTranslator(service, (PlainLanguageTranslator) c.plainLanguageTranslatorProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectNumberClassifier(service, (NumberClassifier) c.numberClassifierProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectFeatureGate(service, (FeatureGate) c.featureGateProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectScenarioStateMachine(service, (ScenarioStateMachine) c.scenarioStateMachineProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectIbanWatcher(service, (IbanWatcher) c.ibanWatcherProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectThreatAlertDispatcher(service, (ThreatAlertDispatcher) c.threatAlertDispatcherProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectProfileRepo(service, (UserProfileRepository) c.userProfileRepositoryProvider.get());
        ElrelixNotificationListenerService_MembersInjector.injectKidModeGate(service, (KidModeGate) c.kidModeGateProvider.get());
        // Assigned straight to the field from another package, so the field must stay public for
        // this line to compile.
        service.quarantineRepository = (QuarantineRepository) c.quarantineRepositoryProvider.get();
    }

    /**
     * The VPN service takes only the masking pipeline.
     */
    @Override
    public void injectElrelixVpnService(ElrelixVpnService service) {
        ElrelixVpnService_MembersInjector.injectMaskingPipeline(service, (IdentityMaskingPipeline) c.identityMaskingPipelineProvider.get());
    }

    @Override
    public void injectPanicButtonService(PanicButtonService service) {
        service.dispatcher = (ThreatAlertDispatcher) c.threatAlertDispatcherProvider.get();
    }

    /**
     * The FCM service gets the database itself, not a repository, as well as the family manager
     * and the profile repository.
     */
    @Override
    public void injectGuardianFcmService(GuardianFcmService service) {
        service.db = (ElrelixDatabase) c.databaseProvider.get();
        service.familyManager = (SynapticFamilyManager) c.familyManagerProvider.get();
        service.profileRepo = (UserProfileRepository) c.userProfileRepositoryProvider.get();
    }

    /**
     * Sets nothing, because the accessibility watcher takes no injected fields from this
     * component.
     */
    @Override
    public void injectAppAccessibilityWatcher(AppAccessibilityWatcher service) {
    }
}
