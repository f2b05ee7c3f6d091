/*
 * Item content for a lazy list section: for each index the list asks for, it renders
 * SystemPermissionRow for that element with the shared Context and permission State.
 */
package elrelix;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Items of the system section: the row of items[index]
 * (PermissionListItemsKt.SystemPermissionRow).
 */
public final class SystemItemContent implements Function4 {
    public final List items;
    public final Context context;
    public final State permissionState;

    public SystemItemContent(List items, Context context, State permissionState) {
        this.items = items;
        this.context = context;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Generic entry point: casts the scope and composer and unboxes the index and flags from
        // their boxed Numbers.
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        // Each element must be a PermissionInfo and the index must lie inside items, or the cast
        // or List.get throws. The incoming flags are not forwarded.
        PermissionListItemsKt.SystemPermissionRow((PermissionInfo) this.items.get(index), this.context, this.permissionState, composer, 0);
    }
}
