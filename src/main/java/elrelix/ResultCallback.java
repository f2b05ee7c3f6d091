/*
 * Callback interface that receives a single ResultValue through onResult.
 */
package elrelix;

public interface ResultCallback {
    void onResult(ResultValue result);
}
