package elrelix;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

/**
 * Builds the permission list in a fixed order. The header comes first, then the activity item
 * while not granted, the notification section, the system section and a trailing item.
 */
public final class PermissionListContent implements BooleanCallback {
    public final State headerState;
    public final State permissionState;
    public final Activity activity;
    public final boolean showAdvanced;
    public final Context context;

    public PermissionListContent(Activity activity, Context context, State state, State permissionProgressState, boolean showAdvanced) {
        this.headerState = state;
        this.permissionState = permissionProgressState;
        this.activity = activity;
        this.showAdvanced = showAdvanced;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyItemsScope scope = (LazyItemsScope) obj;
        LazyItemsScope.item(scope, ComposableLambdaKt.composableLambdaInstance(2095779892, true, new PermissionHeaderItem(this.headerState, this.permissionState)));
        // The activity item is shown only while the progress state is not granted.
        if (!((PermissionProgressState) this.permissionState.getValue()).granted) {
            LazyItemsScope.item(scope, ComposableLambdaKt.composableLambdaInstance(-312056071, true, new PermissionActivityItem(this.activity)));
        }
        LazyItemsScope.item(scope, ComposableLambdaHolder.firstSectionHeader);
        NavItemListBuilder notificationItems = NavItemsKt.newListBuilder();
        notificationItems.add(PermissionInfo.POST_NOTIFICATIONS);
        // With showAdvanced set, only POST_NOTIFICATIONS stays in this section. In the system
        // section only BATTERY_OPTIMIZATION stays.
        if (!this.showAdvanced) {
            notificationItems.add(PermissionInfo.NOTIFICATION_LISTENER);
        }
        List<Object> notificationList = notificationItems.build();
        // The item count comes from the same list given to the type and content lambdas, so
        // indices stay in range.
        scope.items(notificationList.size(), null, new NotificationItemTypeAt(NotificationItemType.INSTANCE, notificationList), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new NotificationItemContent(notificationList, this.context, this.activity, this.permissionState)));
        LazyItemsScope.item(scope, ComposableLambdaHolder.secondSectionHeader);
        NavItemListBuilder systemItems = NavItemsKt.newListBuilder();
        systemItems.add(PermissionInfo.BATTERY_OPTIMIZATION);
        if (!this.showAdvanced) {
            systemItems.add(PermissionInfo.OVERLAY_PERMISSION);
            systemItems.add(PermissionInfo.USAGE_ACCESS);
        }
        List<Object> systemList = systemItems.build();
        scope.items(systemList.size(), null, new SystemItemTypeAt(SystemItemType.INSTANCE, systemList), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SystemItemContent(systemList, this.context, this.permissionState)));
        LazyItemsScope.item(scope, ComposableLambdaHolder.trailingItem);
        return Unit.INSTANCE;
    }
}
