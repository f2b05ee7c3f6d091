/*
 * Abstract class with no members; subclasses inherit only Object's behaviour.
 */
package elrelix;

public abstract class ReportBase {
}
