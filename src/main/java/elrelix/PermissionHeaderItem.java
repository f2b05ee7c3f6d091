/*
 * Carries two State holders into a lazy-list item and, when Compose invokes it, draws the progress
 * header from them. The untyped Function3 invoke unboxes the changed flags and delegates to the
 * typed invoke.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Item content of the permission list: the progress card (PermissionListItemsKt.PermissionHeader).
 */
public final class PermissionHeaderItem implements Function3 {
    /**
     * The animated arc fraction, read on each composition of the header. permissionState supplies
     * the granted flag and the percentage shown beside the arc.
     */
    public final State headerState;
    public final State permissionState;

    public PermissionHeaderItem(State headerState, State permissionState) {
        this.headerState = headerState;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        PermissionListItemsKt.PermissionHeader(this.headerState, this.permissionState, composer, 0);
    }
}
