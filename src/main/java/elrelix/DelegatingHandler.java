/*
 * Adapter that forwards every accept(operand, index) call, unchanged and with nothing added, to
 * the wrapped ContinuationHolder.
 */
package elrelix;

public final class DelegatingHandler implements IndexedConsumer {
    public final ContinuationHolder delegate;

    public DelegatingHandler(ContinuationHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Operand operand, int index) {
        this.delegate.accept(operand, index);
    }
}
