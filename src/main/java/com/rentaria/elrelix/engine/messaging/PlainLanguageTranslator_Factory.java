/*
 * Supplies PlainLanguageTranslator objects through the javax.inject Provider interface. create
 * returns one shared factory from a holder class loaded on first use, and get and newInstance each
 * construct a new translator.
 */
package com.rentaria.elrelix.engine.messaging;

import javax.inject.Provider;

public final class PlainLanguageTranslator_Factory implements Provider<PlainLanguageTranslator> {
  @Override
  public PlainLanguageTranslator get() {
    return newInstance();
  }

  public static PlainLanguageTranslator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlainLanguageTranslator newInstance() {
    return new PlainLanguageTranslator();
  }

  private static final class InstanceHolder {
    private static final PlainLanguageTranslator_Factory INSTANCE = new PlainLanguageTranslator_Factory();
  }
}
