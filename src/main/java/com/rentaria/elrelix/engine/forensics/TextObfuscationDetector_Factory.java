package com.rentaria.elrelix.engine.forensics;

import javax.inject.Provider;

public final class TextObfuscationDetector_Factory implements Provider<TextObfuscationDetector> {
  @Override
  public TextObfuscationDetector get() {
    return newInstance();
  }

  public static TextObfuscationDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextObfuscationDetector newInstance() {
    return new TextObfuscationDetector();
  }

  /**
   * The JVM initialises this holder class on first access from create, so INSTANCE is built once
   * and lazily, without any locking.
   */
  private static final class InstanceHolder {
    private static final TextObfuscationDetector_Factory INSTANCE = new TextObfuscationDetector_Factory();
  }
}
