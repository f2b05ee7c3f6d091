/*
 * Marker interface that adds no members to ProviderBase.
 */
package elrelix;

public interface ProtoOrBuilder extends ProviderBase {}
