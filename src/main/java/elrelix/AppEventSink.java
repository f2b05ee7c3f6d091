/*
 * Interface that adds nothing to ProviderBase, so implementers only fulfil ProviderBase's
 * contract.
 */
package elrelix;

public interface AppEventSink extends ProviderBase {
}
