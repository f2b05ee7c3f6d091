/*
 * Renders one row of the lazy notification-permission list. The lazy list calls the untyped invoke
 * with a boxed index, which casts the arguments for the typed invoke. The typed invoke looks up
 * that index in items and draws NotificationPermissionRow with the shared context, activity and
 * permission state. The same three values are used for every row.
 */
package elrelix;

import android.app.Activity;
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
 * Items of the notification section: the row of items[index]
 * (PermissionListItemsKt.NotificationPermissionRow).
 */
public final class NotificationItemContent implements Function4 {
    public final List items;
    public final Context context;
    public final Activity activity;
    public final State permissionState;

    public NotificationItemContent(List items, Context context, Activity activity, State permissionState) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index and changed flags arrive boxed as Numbers and are unboxed to int.
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        // The index comes from the lazy list's item count, which must equal items' size or get
        // throws. An element that is not a PermissionInfo throws ClassCastException.
        PermissionListItemsKt.NotificationPermissionRow((PermissionInfo) this.items.get(index), this.context, this.activity, this.permissionState, composer, 0);
    }
}
