/*
 * Holds an Activity and, when Compose invokes it as lazy-list item content, draws the
 * missing-permissions card for that Activity. The untyped Function3 invoke unboxes the arguments
 * and delegates to the typed invoke.
 */
package elrelix;

import android.app.Activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Item content of the permission list while a required permission is missing
 * (PermissionListItemsKt.PermissionMissingCard).
 */
public final class PermissionActivityItem implements Function3 {
    public final Activity activity;

    public PermissionActivityItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The changed flags arrive boxed, so Number.intValue unboxes them before delegating. The
        // call then returns Unit, as Function3 requires.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        PermissionListItemsKt.PermissionMissingCard(this.activity, composer, 0);
    }
}
