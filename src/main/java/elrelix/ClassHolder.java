/*
 * Holds one Class reference, set in the constructor and never reassigned.
 */
package elrelix;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class cls) {
        this.type = cls;
    }
}
