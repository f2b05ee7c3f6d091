/*
 * Result marker whose only own behavior is printing as SUCCESS.
 */
package elrelix;

public final class SuccessResult extends StateFlowFactory {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
