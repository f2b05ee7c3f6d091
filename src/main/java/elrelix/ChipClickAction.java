package elrelix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click of the elder home's status chip. The chip only tells the shield's state, so a tap does
 * nothing.
 */
public final class ChipClickAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
