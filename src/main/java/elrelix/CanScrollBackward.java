/*
 * Zero-argument lambda that reports whether the scroller can move backward: it returns true
 * exactly when the scroller's current offset is above zero.
 */
package elrelix;

public final class CanScrollBackward extends ArityLambda implements NodeFactory {
    final ScrollerState scrollerPosition;

    public CanScrollBackward(ScrollerState scrollerPosition) {
        super(0);
        this.scrollerPosition = scrollerPosition;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.scrollerPosition.offsetState.getFloatValue() > 0.0f);
    }
}
