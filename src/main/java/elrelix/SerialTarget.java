/*
 * Interface that adds no members to BaseTarget, so any SerialTarget can be used where a BaseTarget
 * is expected.
 */
package elrelix;

public interface SerialTarget extends BaseTarget {}
