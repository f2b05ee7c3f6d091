/*
 * Holds a shared ElrelixConfig; volatile makes reassignments visible to all threads.
 */
package elrelix;

public abstract class ElrelixGlobals {

    public static volatile ElrelixConfig defaultInstance = ElrelixConfig.create();
}
