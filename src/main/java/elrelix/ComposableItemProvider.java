/*
 * Narrows ItemProvider so that its Item method must be called as a composable.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

public interface ComposableItemProvider extends ItemProvider {

    @Override
    @Composable
    void Item(int i, Object obj, Composer composer, int i2);
}
