/*
 * Subtype of javax.inject Provider that declares no extra methods.
 */
package elrelix;

import javax.inject.Provider;

public interface TypedProvider extends Provider {}
