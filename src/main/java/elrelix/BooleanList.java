/*
 * Abstract random-access list of booleans whose subclasses must implement addBoolean.
 */
package elrelix;

import java.util.RandomAccess;

public abstract class BooleanList extends BaseList implements RandomAccess, PrimitiveList {
   public abstract void addBoolean(boolean value);
}
