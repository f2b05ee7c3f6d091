/*
 * Immutable pair of a label and a flag; toString gives "{a}true" for label "a" and true.
 */
package elrelix;

public final class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        return "{" + this.label + "}" + this.enabled;
    }
}
