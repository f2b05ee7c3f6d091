/*
 * Handler whose setup clears the state's entries and installs an empty snapshot, and whose lookup
 * returns null for every key.
 */
package elrelix;

import java.util.Collections;

public final class EmptyStateHandler extends it0 {
    @Override
    public final void q(HandlerConfig config, HandlerState state) {
        state.entries.clear();
        state.current = new StateSnapshot("", 0, Collections.EMPTY_MAP, null);
    }

    @Override
    public final LookupResult r(String str) {
        return null;
    }
}
