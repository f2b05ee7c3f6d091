/*
 * Builds, when invoked, an error message that names the current thread for a call made on a main
 * thread; one shared instance is kept.
 */
package elrelix;

public final class MainThreadCheck extends ArityLambda implements NodeFactory {
    public static final MainThreadCheck INSTANCE = new MainThreadCheck();

    public MainThreadCheck() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Must not be called on a main thread, was called on " + Thread.currentThread().getName() + ".";
    }
}
