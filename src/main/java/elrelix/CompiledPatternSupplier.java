/*
 * Supplies a regex Pattern compiled from the string held in the owner's j value, or null when that
 * value is null.
 */
package elrelix;

import java.util.regex.Pattern;

public final class CompiledPatternSupplier extends ob2 implements to1 {
    final b43 $this_textSelectionRegistrar;

    public CompiledPatternSupplier(b43 owner) {
        super(0);
        this.$this_textSelectionRegistrar = owner;
    }

    @Override
    public final Pattern invoke() {
        String str = (String) ((yb2) this.$this_textSelectionRegistrar.j).getValue();
        if (str != null) {
            // Flag 2 is Pattern.CASE_INSENSITIVE, so the compiled pattern ignores case when
            // matching.
            return Pattern.compile(str, 2);
        }
        return null;
    }
}
