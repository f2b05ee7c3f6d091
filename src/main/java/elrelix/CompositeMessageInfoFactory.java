/*
 * Asks each wrapped factory in array order and uses the first that supports the type, so earlier
 * factories win when two overlap.
 */
package elrelix;

/** Factory that joins multiple message info factories into a single one. */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  public MessageInfoFactory[] factories;

  @Override
  public final boolean isSupported(Class type) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo messageInfoFor(Class type) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(type)) {
        return factory.messageInfoFor(type);
      }
    }

    // Also reached when factories is empty, matching isSupported returning false.
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + type.getName());
  }
}
