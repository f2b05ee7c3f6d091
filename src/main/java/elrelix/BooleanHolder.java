package elrelix;

import java.io.Serializable;

/**
 * Class representing a {@code boolean} value.
 */
public final class BooleanHolder implements Serializable {

	/**
	 * Element of this holder
	 */
	public boolean element;

	/**
	 * Prints the held value as "true" or "false".
	 */
	@Override
	public String toString() {
		return String.valueOf(element);
	}
}
