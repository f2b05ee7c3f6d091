/*
 * Concrete subclass that only passes its int straight to IntegerKeyedBase.
 */
package elrelix;

public final class IntegerKeyedWrapper extends IntegerKeyedBase {
    public IntegerKeyedWrapper(int i) {
        super(i);
    }
}
