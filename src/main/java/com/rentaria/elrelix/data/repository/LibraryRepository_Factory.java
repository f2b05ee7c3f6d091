/*
 * Provides LibraryRepository objects through a stateless factory whose single shared instance
 * lives in a lazily loaded holder.
 */
package com.rentaria.elrelix.data.repository;

import javax.inject.Provider;

public final class LibraryRepository_Factory implements Provider {
  @Override
  public LibraryRepository get() {
    // The factory is shared, but each get() still constructs a separate LibraryRepository.
    return newInstance();
  }

  public static LibraryRepository_Factory create() {
    return InstanceHolder.instance();
  }

  public static LibraryRepository newInstance() {
    return new LibraryRepository();
  }

  public static final class InstanceHolder {
    private static final LibraryRepository_Factory INSTANCE = new LibraryRepository_Factory();

    private InstanceHolder() {}

    public static LibraryRepository_Factory instance() {
      return INSTANCE;
    }
  }
}
