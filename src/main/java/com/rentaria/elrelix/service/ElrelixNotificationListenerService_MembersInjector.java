/*
 * Fills nine dependency fields of the notification listener service from Dagger providers. One
 * provider per dependency is held from construction. injectMembers then calls get() on each
 * provider in a fixed order and passes each value to a static setter that writes the service's
 * field directly. Because the setters assign the fields themselves, those fields must be visible
 * within this package and cannot be final.
 */
package com.rentaria.elrelix.service;

import com.rentaria.elrelix.data.premium.FeatureGate;
import com.rentaria.elrelix.data.repository.UserProfileRepository;
import com.rentaria.elrelix.elder.IbanWatcher;
import com.rentaria.elrelix.engine.RiskEngine;
import com.rentaria.elrelix.engine.classifier.NumberClassifier;
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator;
import com.rentaria.elrelix.family.ThreatAlertDispatcher;
import com.rentaria.elrelix.kid.KidModeGate;
import com.rentaria.elrelix.scenario.ScenarioStateMachine;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ElrelixNotificationListenerService_MembersInjector implements MembersInjector {
    /**
     * Providers are kept instead of the values, so every injectMembers call asks each provider
     * again. Whether that yields a shared or a fresh object depends on how each binding is scoped.
     */
    private final Provider<FeatureGate> featureGateProvider;
    private final Provider<IbanWatcher> ibanWatcherProvider;
    private final Provider<KidModeGate> kidModeGateProvider;
    private final Provider<NumberClassifier> numberClassifierProvider;
    private final Provider<UserProfileRepository> profileRepoProvider;
    private final Provider<RiskEngine> riskEngineProvider;
    private final Provider<ScenarioStateMachine> scenarioStateMachineProvider;
    private final Provider<ThreatAlertDispatcher> threatAlertDispatcherProvider;
    private final Provider<PlainLanguageTranslator> translatorProvider;

    /**
     * Parameters come in injection order, from the risk engine first to the kid mode gate ninth,
     * not in the alphabetical order the fields are declared in. Swapping two providers of
     * different types would not compile, since their generic types differ.
     */
    public ElrelixNotificationListenerService_MembersInjector(Provider<RiskEngine> provider, Provider<PlainLanguageTranslator> provider2, Provider<NumberClassifier> provider3, Provider<FeatureGate> provider4, Provider<ScenarioStateMachine> provider5, Provider<IbanWatcher> provider6, Provider<ThreatAlertDispatcher> provider7, Provider<UserProfileRepository> provider8, Provider<KidModeGate> provider9) {
        this.riskEngineProvider = provider;
        this.translatorProvider = provider2;
        this.numberClassifierProvider = provider3;
        this.featureGateProvider = provider4;
        this.scenarioStateMachineProvider = provider5;
        this.ibanWatcherProvider = provider6;
        this.threatAlertDispatcherProvider = provider7;
        this.profileRepoProvider = provider8;
        this.kidModeGateProvider = provider9;
    }

    /**
     * Static factory taking the nine providers in the same order as the constructor, so a
     * component can build the injector without calling the constructor.
     */
    public static MembersInjector create(Provider<RiskEngine> provider, Provider<PlainLanguageTranslator> provider2, Provider<NumberClassifier> provider3, Provider<FeatureGate> provider4, Provider<ScenarioStateMachine> provider5, Provider<IbanWatcher> provider6, Provider<ThreatAlertDispatcher> provider7, Provider<UserProfileRepository> provider8, Provider<KidModeGate> provider9) {
        return new ElrelixNotificationListenerService_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Untyped entry point for MembersInjector. The cast throws ClassCastException for anything
     * other than this service.
     */
    public void injectMembers(Object obj) {
        injectMembers((ElrelixNotificationListenerService) obj);
    }

    /**
     * Each get() runs inside this call. A provider that throws stops injection partway, leaving
     * the earlier fields set and the later ones untouched, so this order decides which fields are
     * filled first.
     */
    public void injectMembers(ElrelixNotificationListenerService elrelixNotificationListenerService) {
        injectRiskEngine(elrelixNotificationListenerService, this.riskEngineProvider.get());
        injectTranslator(elrelixNotificationListenerService, this.translatorProvider.get());
        injectNumberClassifier(elrelixNotificationListenerService, this.numberClassifierProvider.get());
        injectFeatureGate(elrelixNotificationListenerService, this.featureGateProvider.get());
        injectScenarioStateMachine(elrelixNotificationListenerService, this.scenarioStateMachineProvider.get());
        injectIbanWatcher(elrelixNotificationListenerService, this.ibanWatcherProvider.get());
        injectThreatAlertDispatcher(elrelixNotificationListenerService, this.threatAlertDispatcherProvider.get());
        injectProfileRepo(elrelixNotificationListenerService, this.profileRepoProvider.get());
        injectKidModeGate(elrelixNotificationListenerService, this.kidModeGateProvider.get());
    }

    /**
     * Assigns the field with no null check. These setters can also be called on their own to set a
     * single dependency without going through the providers.
     */
    public static void injectRiskEngine(ElrelixNotificationListenerService elrelixNotificationListenerService, RiskEngine riskEngine) {
        elrelixNotificationListenerService.riskEngine = riskEngine;
    }

    public static void injectTranslator(ElrelixNotificationListenerService elrelixNotificationListenerService, PlainLanguageTranslator translator) {
        elrelixNotificationListenerService.translator = translator;
    }

    public static void injectNumberClassifier(ElrelixNotificationListenerService elrelixNotificationListenerService, NumberClassifier numberClassifier) {
        elrelixNotificationListenerService.numberClassifier = numberClassifier;
    }

    public static void injectFeatureGate(ElrelixNotificationListenerService elrelixNotificationListenerService, FeatureGate featureGate) {
        elrelixNotificationListenerService.featureGate = featureGate;
    }

    public static void injectScenarioStateMachine(ElrelixNotificationListenerService elrelixNotificationListenerService, ScenarioStateMachine scenarioStateMachine) {
        elrelixNotificationListenerService.scenarioStateMachine = scenarioStateMachine;
    }

    public static void injectIbanWatcher(ElrelixNotificationListenerService elrelixNotificationListenerService, IbanWatcher ibanWatcher) {
        elrelixNotificationListenerService.ibanWatcher = ibanWatcher;
    }

    public static void injectThreatAlertDispatcher(ElrelixNotificationListenerService elrelixNotificationListenerService, ThreatAlertDispatcher threatAlertDispatcher) {
        elrelixNotificationListenerService.threatAlertDispatcher = threatAlertDispatcher;
    }

    public static void injectProfileRepo(ElrelixNotificationListenerService elrelixNotificationListenerService, UserProfileRepository profileRepo) {
        elrelixNotificationListenerService.profileRepo = profileRepo;
    }

    /**
     * Last setter that injectMembers calls, so kidModeGate is the final field to be filled.
     */
    public static void injectKidModeGate(ElrelixNotificationListenerService elrelixNotificationListenerService, KidModeGate kidModeGate) {
        elrelixNotificationListenerService.kidModeGate = kidModeGate;
    }
}
