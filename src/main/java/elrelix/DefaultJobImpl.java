/*
 * Concrete final job type that adds nothing to AbstractJob's behavior.
 */
package elrelix;

public final class DefaultJobImpl extends AbstractJob {}
