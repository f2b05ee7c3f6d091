/*
 * Describes a component as a set of provided interface keys, a dependency set, a published set,
 * two integer settings and the ValueFactory that yields it. Builders start from a primary
 * interface, while createComponent wraps a ready instance.
 */
package elrelix;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a component: the interfaces it provides, its dependencies and the factory creating it.
 */
public final class Component {

  public final String name;
  public final int instantiation;
  public final int type;
  public final Set interfaces;
  public final Set dependencies;
  public final ValueFactory factory;
  public final Set publishedInterfaces;

  public Component(
      String name,
      Set interfaces,
      Set dependencies,
      int instantiation,
      int type,
      ValueFactory factory,
      Set publishedEvents) {
    this.name = name;
    // The stored sets are read-only views, so they still reflect later changes the caller makes to
    // the sets it passed.
    this.interfaces = Collections.unmodifiableSet(interfaces);
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.instantiation = instantiation;
    this.type = type;
    this.factory = factory;
    this.publishedInterfaces = Collections.unmodifiableSet(publishedEvents);
  }

  /**
   * Creates a new {@link ComponentBuilder} for the given primary interface managed by the component.
   */
  public static ComponentBuilder builder(Class anInterface) {
    return new ComponentBuilder(anInterface, new Class[0]);
  }

  /**
   * Creates a new {@link ComponentBuilder} for the given primary interface managed by the component
   */
  public static ComponentBuilder builderOfKey(TypeKey key) {
    // Mirrors builder(Class) but starts from an existing TypeKey instead of a class.
    return new ComponentBuilder(key, new TypeKey[0]);
  }

  /**
   * Every given class becomes a TypeKey in the interface set; the component has no dependencies,
   * no published interfaces, a null name and zero for both integer settings.
   */
  public static Component createComponent(final Object instance, Class interfaceClass,
      Class... additionalInterfaces) {
    Set<TypeKey> interfaces = new HashSet<>();
    Set<Object> dependencies = new HashSet<>();
    Set<Object> publishedInterfaces = new HashSet<>();

    interfaces.add(TypeKey.of(interfaceClass));
    for (Class si : additionalInterfaces) {
      // A null extra interface is rejected with the message "Null interface", while interfaceClass
      // itself is not checked here.
      NullChecks.checkNotNull(si, "Null interface");
      interfaces.add(TypeKey.of(si));
    }

    ValueFactory factory = new InstanceFactory(instance, 3);

    // Fresh HashSet copies mean the read-only views are not tied to the local sets built above.
    return new Component(
        null,
        new HashSet<>(interfaces),
        new HashSet<>(dependencies),
        0,
        0,
        factory,
        publishedInterfaces);
  }

  @Override
  public final String toString() {
    // With no dependencies and zero settings the text reads like "Component<[key]>{0, type=0,
    // deps=[]}"; the name and factory are left out.
    return "Component<"
        + Arrays.toString(interfaces.toArray())
        + ">{"
        + instantiation
        + ", type="
        + type
        + ", deps="
        + Arrays.toString(dependencies.toArray())
        + "}";
  }
}
