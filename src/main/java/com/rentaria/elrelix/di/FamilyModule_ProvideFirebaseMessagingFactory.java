/*
 * Supplies a FirebaseMessaging that FamilyModule.INSTANCE produces, with no inputs. get() calls
 * the static provideFirebaseMessaging, and create() returns the single instance held in
 * InstanceHolder.
 */
package com.rentaria.elrelix.di;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyModule_ProvideFirebaseMessagingFactory implements Provider<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static FamilyModule_ProvideFirebaseMessagingFactory create() {
    // A factory without fields can be shared, so this returns the same object on every call.
    return InstanceHolder.getInstance();
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    FirebaseMessaging messaging = FamilyModule.INSTANCE.provideFirebaseMessaging();
    // A null result from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(messaging);
    return messaging;
  }

  public static final class InstanceHolder {
    /**
     * Java builds this instance on the first use of InstanceHolder.
     */
    private static final FamilyModule_ProvideFirebaseMessagingFactory INSTANCE = new FamilyModule_ProvideFirebaseMessagingFactory();

    private InstanceHolder() {}

    public static FamilyModule_ProvideFirebaseMessagingFactory getInstance() {
      return INSTANCE;
    }
  }
}
