package elrelix;

/**
 * Callback interface that receives a LazyProvider through its single onResult method.
 */
public interface ResultListener {
    void onResult(LazyProvider lazyProvider);
}
