/*
 * Supplies a FirebaseFirestore that FamilyModule.INSTANCE produces, with no inputs. get() calls
 * the static provideFirebaseFirestore, and create() returns the one instance held in
 * InstanceHolder instead of building a new factory.
 */
package com.rentaria.elrelix.di;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyModule_ProvideFirebaseFirestoreFactory implements Provider<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore();
  }

  public static FamilyModule_ProvideFirebaseFirestoreFactory create() {
    // The factory holds no state, so sharing one instance across callers changes nothing.
    return InstanceHolder.getInstance();
  }

  public static FirebaseFirestore provideFirebaseFirestore() {
    FirebaseFirestore firestore = FamilyModule.INSTANCE.provideFirebaseFirestore();
    // If the module returns null, this throws a NullPointerException, so a null value never
    // reaches the caller.
    Preconditions.checkNotNullFromProvides(firestore);
    return firestore;
  }

  public static final class InstanceHolder {
    /**
     * The instance is built when InstanceHolder is first used.
     */
    private static final FamilyModule_ProvideFirebaseFirestoreFactory INSTANCE = new FamilyModule_ProvideFirebaseFirestoreFactory();

    private InstanceHolder() {}

    public static FamilyModule_ProvideFirebaseFirestoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
