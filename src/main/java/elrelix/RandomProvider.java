/*
 * Supplies Random instances taken from a pool built with argument 4.
 */
package elrelix;

import java.util.Random;

public final class RandomProvider extends RandomBase {

    public final ObjectPool randomPool;

    public RandomProvider() {
        randomPool = new ObjectPool(4);
    }

    @Override
    public final Random random() {
        var obj = randomPool.get();
        // Throws if the pool yields null, so random() never returns null.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
