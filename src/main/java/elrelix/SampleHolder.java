/*
 * Declares an abstract base type with no members; StatusEncoder casts its objects to StatusRecord.
 */
package elrelix;

public abstract class SampleHolder {
}
