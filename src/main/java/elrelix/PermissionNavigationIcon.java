/*
 * Wraps a back callback as a two-argument composable lambda for the top bar's icon slot. When
 * invoked, it draws the back button, which calls the held callback on tap.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The permission top bar's navigation icon: the back arrow calling $content
 * (PermissionListItemsKt.PermissionBackButton).
 */
public final class PermissionNavigationIcon implements Function2 {
    public final Function0 $content;

    public PermissionNavigationIcon(Function0 content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags and returns Unit so the object fits Function2. The typed
        // invoke then passes 0 as flags to the button.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        PermissionListItemsKt.PermissionBackButton(this.$content, composer, 0);
    }
}
