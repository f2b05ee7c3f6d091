/*
 * A mutable holder for a first and a last index, each kept as snapshot int state.
 */
package elrelix;

import androidx.compose.runtime.MutableIntState;

public final class LazyScopeHolder implements LazyItemScope {
    public MutableIntState firstIndex;
    public MutableIntState lastIndex;
}
