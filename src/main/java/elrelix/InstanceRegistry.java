/*
 * Adds every constructed instance to one static set shared by all instances.
 */
package elrelix;

import java.util.HashSet;

public final class InstanceRegistry {
    public static final HashSet instances = new HashSet();

    public InstanceRegistry() {
        instances.add(this);
    }
}
