/*
 * Abstract class declaring no members; vp4.configure registers it with un.a.
 */
package elrelix;

public abstract class vo0 {
}
