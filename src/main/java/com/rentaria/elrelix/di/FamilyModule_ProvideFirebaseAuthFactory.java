/*
 * Supplies a FirebaseAuth that FamilyModule.INSTANCE produces, with no inputs. get() and the
 * static provideFirebaseAuth both reach the module, and create() hands out one shared factory
 * instance held in InstanceHolder.
 */
package com.rentaria.elrelix.di;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyModule_ProvideFirebaseAuthFactory implements Provider<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static FamilyModule_ProvideFirebaseAuthFactory create() {
    // The factory has no fields, so one shared instance can serve every caller.
    return InstanceHolder.getInstance();
  }

  public static FirebaseAuth provideFirebaseAuth() {
    FirebaseAuth auth = FamilyModule.INSTANCE.provideFirebaseAuth();
    // A null FirebaseAuth from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(auth);
    return auth;
  }

  public static final class InstanceHolder {
    /**
     * Java builds this instance the first time InstanceHolder is used, not when the outer class
     * loads.
     */
    private static final FamilyModule_ProvideFirebaseAuthFactory INSTANCE = new FamilyModule_ProvideFirebaseAuthFactory();

    private InstanceHolder() {}

    public static FamilyModule_ProvideFirebaseAuthFactory getInstance() {
      return INSTANCE;
    }
  }
}
