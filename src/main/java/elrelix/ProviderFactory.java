/*
 * Lazy provider whose get builds one of three objects, chosen by switchId, from the two stored
 * dependencies. Case 0 sorts a component's declared dependencies into five read-only sets and
 * hands them, with the container, to the component's factory. Case 1 builds a PersistenceStore.
 * Any other id reads a data-collection setting from preferences, then from app meta-data, and
 * defaults to enabled. The dependencies are cast on each call, so their runtime types must match
 * the chosen case.
 */
package elrelix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ProviderFactory implements LazyProvider {
  public final int switchId;
  public final Object dependencyA;
  public final Object dependencyB;

  public ProviderFactory(int switchId, Object a, Object b) {
    this.switchId = switchId;
    this.dependencyA = a;
    this.dependencyB = b;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object get() {
    // Each call builds a new object; nothing is cached between calls.
    switch (switchId) {
      case 0: {
        ComponentContainer container = (ComponentContainer) dependencyA;
        Component component = (Component) dependencyB;
        ComponentFactory factory = component.factory;
        RestrictedContainer restricted = new RestrictedContainer();
        HashSet directInjectables = new HashSet<>();
        HashSet providers = new HashSet<>();
        HashSet deferredProviders = new HashSet<>();
        HashSet setInjectables = new HashSet<>();
        HashSet setProviders = new HashSet<>();
        Set dependencies = component.dependencies;
        Set publishedEvents = component.publishedEvents;
        // Sorts each dependency by its injection kind and by whether it is a set
        for (Dependency dependency : (Set<Dependency>) dependencies) {
          int injection = dependency.injection;
          int type = dependency.type;
          QualifiedType target = dependency.target;
          // Injection 0 with type 2 goes to setInjectables, and other types go to
          // directInjectables. Injection 2 goes to deferredProviders whatever its type. Any other
          // injection goes to setProviders for type 2 and to providers otherwise.
          if (injection == 0) {
            if (type == 2) {
              setInjectables.add(target);
              continue;
            }
            directInjectables.add(target);
            continue;
          }
          if (injection == 2) {
            deferredProviders.add(target);
            continue;
          }
          if (type == 2) {
            setProviders.add(target);
            continue;
          }
          providers.add(target);
        }
        // A component that publishes events also gets EventPublisher as a direct injectable.
        if (!publishedEvents.isEmpty()) {
          directInjectables.add(QualifiedType.of(EventPublisher.class));
        }
        // Wrapping the sets as unmodifiable keeps the factory from changing them through these
        // references.
        restricted.directInjectables = Collections.unmodifiableSet(directInjectables);
        restricted.providers = Collections.unmodifiableSet(providers);
        restricted.deferredProviders = Collections.unmodifiableSet(deferredProviders);
        restricted.setInjectables = Collections.unmodifiableSet(setInjectables);
        restricted.setProviders = Collections.unmodifiableSet(setProviders);
        restricted.publishedEvents = publishedEvents;
        restricted.delegate = container;
        return factory.create(restricted);
      }
      case 1: {
        Context context = (Context) dependencyA;
        String key = (String) dependencyB;
        return new PersistenceStore(context, key);
      }
      default: {
        AppInstance app = (AppInstance) dependencyA;
        Context appContext = (Context) dependencyB;
        String persistenceKey = app.getPersistenceKey();
        EventPublisher publisher = (EventPublisher) app.componentRuntime.get(EventPublisher.class);
        DataCollectionState state = new DataCollectionState();
        Context context = StorageContexts.createDeviceProtectedStorageContext(appContext);
        // The preference file name ends with the app's persistence key, so each app instance keeps
        // its own setting.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:"
            + persistenceKey, 0);
        // A stored preference wins, and the manifest meta-data is consulted only when the
        // preference is absent.
        boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
        // Stays true when neither source sets the key or when the package lookup fails.
        boolean enabled = true;
        if (contains) {
          enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
          try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
              ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
              if (applicationInfo != null) {
                BaseBundle metaData = applicationInfo.metaData;
                // Checks metaData for null and for the key before reading, so the default survives
                // a missing entry.
                if (metaData != null
                    && metaData.containsKey("firebase_data_collection_default_enabled")) {
                  enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
              }
            }
          } catch (PackageManager.NameNotFoundException e) {
            // Keeps the default when the package is not found
          }
        }
        state.enabled = enabled;
        return state;
      }
    }
  }
}
