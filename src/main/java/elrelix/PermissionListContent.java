/*
 * Fills a lazy list for a permission screen with a header, then an activity item only while
 * permission progress is not granted. Two sections of permission rows follow, each preceded by a
 * shared header item, and a trailing item closes the list. Both section lists shrink when
 * showAdvanced is true. The permission state is read here and also handed to the header and row
 * lambdas, so they all observe the same state.
 */
package elrelix;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PermissionListContent implements Function1 {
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
        LazyListScope scope = (LazyListScope) obj;
        scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(2095779892, true, new PermissionHeaderItem(this.headerState, this.permissionState)));
        // The state's current value is read at composition time. With granted false, the activity
        // item sits between the header and the first section.
        if (!((PermissionProgressState) this.permissionState.getValue()).granted) {
            scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-312056071, true, new PermissionActivityItem(this.activity)));
        }
        scope.item(null, null, PermissionScreenKt.firstSectionHeader);
        ListBuilder notificationItems = new ListBuilder();
        notificationItems.add(PermissionInfo.POST_NOTIFICATIONS);
        // The first section has one entry when showAdvanced is true and two otherwise.
        if (!this.showAdvanced) {
            notificationItems.add(PermissionInfo.NOTIFICATION_LISTENER);
        }
        List<Object> notificationList = notificationItems.build();
        // The count comes from the built list, so each index passed to the row lambda is within
        // it. Keys are null, so items are keyed by position.
        scope.items(notificationList.size(), null, new ContentTypeLambda(NullKeyFunction.INSTANCE, notificationList), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new NotificationItemContent(notificationList, this.context, this.activity, this.permissionState)));
        scope.item(null, null, PermissionScreenKt.secondSectionHeader);
        ListBuilder systemItems = new ListBuilder();
        systemItems.add(PermissionInfo.BATTERY_OPTIMIZATION);
        // The second section has one entry when showAdvanced is true and three otherwise.
        if (!this.showAdvanced) {
            systemItems.add(PermissionInfo.OVERLAY_PERMISSION);
            systemItems.add(PermissionInfo.USAGE_ACCESS);
        }
        List<Object> systemList = systemItems.build();
        scope.items(systemList.size(), null, new ContentTypeLambda(NullKeyFunction.INSTANCE, systemList), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SystemItemContent(systemList, this.context, this.permissionState)));
        scope.item(null, null, PermissionScreenKt.trailingItem);
        return Unit.INSTANCE;
    }
}
