/*
 * Builds the excluded names from app settings into a set once, at class load.
 */
package elrelix;

import java.util.Arrays;
import java.util.HashSet;

public abstract class ExcludedNames {
    public static final HashSet NAMES = new HashSet<>(Arrays.asList(AppSettings.INSTANCE.getExcludedNames()));
}
