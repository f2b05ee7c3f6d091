/*
 * Beyond-bounds layout scope that always reports there is no more content.
 */
package elrelix;

import androidx.compose.ui.layout.BeyondBoundsLayout;

public final class NoMoreContentScope implements BeyondBoundsLayout.BeyondBoundsScope {
    public NoMoreContentScope() {
    }

    @Override
    public final boolean getHasMoreContent() {
        return false;
    }
}
