package elrelix;

/** Interface class to be implemented by any classes that manage configuration-related listeners. */
public interface ConfigurationListenerRegistry {

  void addOnConfigurationChangedListener(ConfigurationListener listener);

  /**
   * Counterpart to add; pass the same listener instance that was registered.
   */
  void removeOnConfigurationChangedListener(ConfigurationListener listener);
}
