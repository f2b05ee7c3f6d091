/*
 * Activity-level dependency component that creates builders for fragment, view and view-model
 * child components, supplies the view-model key set used by Hilt's default factory, and injects
 * MainActivity's fields. Fragment and view-model builders receive the app component and the
 * activity-retained component this instance was built with, so child components draw from the same
 * parents. getHiltInternalFactoryFactory combines getViewModelKeys with a fresh view-model
 * component builder. Nothing is cached: each call creates a new builder or key set, or performs a
 * new provider lookup.
 */
package elrelix;

import com.rentaria.elrelix.MainActivity;
import com.rentaria.elrelix.data.repository.SettingsRepository;
import com.rentaria.elrelix.security.AppScanner;
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.AdViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.HomeViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.LibraryViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.OnboardingViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.PremiumViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.TrainingViewModel_HiltModules$KeyModule;
import com.rentaria.elrelix.ui.viewmodel.VideoTrainingViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class HiltComponent extends HiltActivityComponent {
    public final ActivityRetainedComponent2 activityComponent;
    public final ElrelixComponent appComponent;
    /**
     * Holds this instance so it can be handed to fragment builders as their parent activity
     * component.
     */
    public final HiltComponent self;

    public HiltComponent(final ElrelixComponent appComponent, final ActivityRetainedComponent2 activityComponent) {
        this.self = this;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder's fields are assigned directly, so any fragment component it builds can
        // reach the app, retained and activity components.
        final FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.appComponent = this.appComponent;
        builder.activityRetainedComponent = this.activityComponent;
        builder.hiltComponent = this.self;
        return builder;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Only view models whose keys appear in getViewModelKeys are served by this factory; a new
        // view-model component builder is made on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentBuilderImpl(this.appComponent, this.activityComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder bound to the same app and retained components.
        return new ViewModelComponentBuilderImpl(this.appComponent, this.activityComponent);
    }

    @Override
    public final Set getViewModelKeys() {
        // Each key module returns a String key. checkNotNullFromProvides throws as soon as a
        // provider returns null, so a missing key fails here rather than when a view model is
        // requested.
        final String adKey = AdViewModel_HiltModules$KeyModule.provide();
        Preconditions.checkNotNullFromProvides(adKey);
        final String authKey = AuthViewModel_HiltModules$KeyModule.provide();
        Preconditions.checkNotNullFromProvides(authKey);
        final String familyOnboardingKey = FamilyOnboardingViewModel_HiltModules$KeyModule.provide();
        Preconditions.checkNotNullFromProvides(familyOnboardingKey);
        final String feedbackKey = FeedbackViewModel_HiltModules$KeyModule.provide();
        Preconditions.checkNotNullFromProvides(feedbackKey);
        final String homeKey = HomeViewModel_HiltModules$KeyModule.provide();
        Preconditions.checkNotNullFromProvides(homeKey);
        final String libraryKey = LibraryViewModel_HiltModules$KeyModule.provide();
        Preconditions.checkNotNullFromProvides(libraryKey);
        // The first six keys are passed singly and the remaining eight go in this array, which
        // matches Guava's ImmutableSet.of overload taking six elements plus a varargs array.
        final String[] otherKeys = new String[8];
        final String linkInspectorKey = (otherKeys[0] = LinkInspectorViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(linkInspectorKey);
        final String onboardingKey = (otherKeys[1] = OnboardingViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(onboardingKey);
        final String premiumKey = (otherKeys[2] = PremiumViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(premiumKey);
        final String quarantineKey = (otherKeys[3] = QuarantineViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(quarantineKey);
        final String securityCenterKey = (otherKeys[4] = SecurityCenterViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(securityCenterKey);
        final String settingsKey = (otherKeys[5] = SettingsViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(settingsKey);
        final String trainingKey = (otherKeys[6] = TrainingViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(trainingKey);
        final String videoTrainingKey = (otherKeys[7] = VideoTrainingViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(videoTrainingKey);
        // Holds up to 14 keys; any duplicate key would be merged into one entry by the set.
        return ImmutableSet.of(adKey, authKey, familyOnboardingKey, feedbackKey, homeKey, libraryKey, otherKeys);
    }

    @Override
    public final void injectMainActivity(final MainActivity mainActivity) {
        final ElrelixComponent appComponent = this.appComponent;
        // Fills the activity's fields from app-level providers, so this must run before the
        // activity reads settingsRepository or appScanner.
        mainActivity.settingsRepository = (SettingsRepository)appComponent.settingsRepositoryProvider.get();
        mainActivity.appScanner = (AppScanner)appComponent.appScannerProvider.get();
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the fragment builder, the view builder receives no references to this component
        // or its parents.
        return new ViewComponentBuilderImpl();
    }
}
