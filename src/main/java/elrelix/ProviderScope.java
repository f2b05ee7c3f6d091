/*
 * A marker interface that adds nothing to ProviderBase.
 */
package elrelix;

public interface ProviderScope extends ProviderBase {}
