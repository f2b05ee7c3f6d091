/*
 * A single Function1 class serves five screen callbacks, picked by variant, with first, second and
 * third holding the values captured for that variant. Variants 0, 1 and 2 and the default add
 * composable items to the LazyRow or LazyColumn builder passed as the argument. Variant 3 instead
 * handles a launch result and starts the protection service when it succeeds.
 */
package elrelix;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rentaria.elrelix.service.ElrelixVpnService;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

import java.util.List;

public final class ScreenContentLambda5 implements Function1 {

    /**
     * Selects the branch in invoke. Values other than 0 to 3 take the default event-list branch.
     */
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The argument order differs from the field order, with variant passed second.
     */
    public ScreenContentLambda5(Object first, int variant, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Adds three fixed items showing risk level, threat count and blocked count, each
            // reading its own State.
            case 0:
                State riskLevel = (State) this.first;
                State threatCount = (State) this.second;
                State blockedCount = (State) this.third;
                LazyListBuilder LazyRow = (LazyListBuilder) obj;
                Intrinsics.j(LazyRow, "$this$LazyRow");
                // Each item is wrapped in a tracked composable lambda with its own fixed key.
                LazyListBuilder.addItem(LazyRow, ComposableLambdaKt.composableLambdaInstance(102464633, true, new RiskLevelItem(riskLevel)));
                LazyListBuilder.addItem(LazyRow, ComposableLambdaKt.composableLambdaInstance(-1617417566, true, new ThreatCountItem(threatCount)));
                LazyListBuilder.addItem(LazyRow, ComposableLambdaKt.composableLambdaInstance(-760767423, true, new BlockedCountItem(blockedCount)));
                break;
            case 1:
                List items = (List) this.first;
                ModeSelection selectedMode = (ModeSelection) this.second;
                Function1 onModeSelected = (Function1) this.third;
                LazyListBuilder LazyRow2 = (LazyListBuilder) obj;
                Intrinsics.j(LazyRow2, "$this$LazyRow");
                NullContentTypeLambda nullCT = NullContentTypeLambda.INSTANCE;
                // Adds one chip per entry of items with no key function, so items are keyed by
                // position. The content lambda receives the list, the selected mode and the
                // selection callback.
                LazyRow2.addItems(items.size(), null, new ItemContentTypeLambda(nullCT, items), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ModeChipItemContent(items, selectedMode, onModeSelected)));
                break;
            case 2:
                List alerts = (List) this.first;
                QuarantineViewModel viewModel = (QuarantineViewModel) this.second;
                Function1 onDetailClick = (Function1) this.third;
                LazyListBuilder LazyColumn = (LazyListBuilder) obj;
                Intrinsics.j(LazyColumn, "$this$LazyColumn");
                // Unlike the mode chips, alerts are keyed through AlertKeySelector over the list
                // rather than by position.
                AlertKeySelector keySelector = new AlertKeySelector(6);
                NullKeyFunction nullTypeFunc = NullKeyFunction.INSTANCE;
                LazyColumn.addItems(alerts.size(), new ItemKeyFunction(keySelector, alerts), new ItemContentTypeFunction(nullTypeFunc, alerts), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new QuarantineItemContent(alerts, viewModel, onDetailClick)));
                break;
            case 3:
                SecurityCenterViewModel viewModel2 = (SecurityCenterViewModel) this.first;
                Context context = (Context) this.second;
                MutableState vpnActive = (MutableState) this.third;
                LaunchResult it = (LaunchResult) obj;
                Intrinsics.j(it, "result");
                // A result code of -1 is Activity.RESULT_OK. Only then is the VPN flag set, a full
                // scan run and ElrelixVpnService started with the start action. Any other code
                // only shows a short toast.
                if (it.resultCode == -1) {
                    vpnActive.setValue(Boolean.TRUE);
                    viewModel2.runFullScan();
                    Intent intent = new Intent(context, ElrelixVpnService.class);
                    intent.setAction("com.rentaria.elrelix.VPN_START");
                    context.startService(intent);
                    Toast.makeText(context, "Veri Koruma Servisi Aktif", 0).show();
                } else {
                    Toast.makeText(context, "VPN izni verilmedi", 0).show();
                }
                break;
            // Fixed rows come first, in this order: a header built from labels and events, a label
            // summary, an action row and a shared static item. One row per event follows, keyed by
            // position.
            default:
                List events = (List) this.first;
                List labels = (List) this.second;
                ClickAction onEventClick = (ClickAction) this.third;
                LazyListBuilder LazyColumn2 = (LazyListBuilder) obj;
                Intrinsics.j(LazyColumn2, "$this$LazyColumn");
                LazyListBuilder.addItem(LazyColumn2, ComposableLambdaKt.composableLambdaInstance(1989613245, true, new EventListHeader(labels, events)));
                LazyListBuilder.addItem(LazyColumn2, ComposableLambdaKt.composableLambdaInstance(-510884684, true, new LabelSummaryRow(labels)));
                LazyListBuilder.addItem(LazyColumn2, ComposableLambdaKt.composableLambdaInstance(1778591733, true, new EventActionRow(labels, onEventClick)));
                LazyListBuilder.addItem(LazyColumn2, EventListSingletons.staticItem);
                LazyColumn2.addItems(events.size(), null, new EventItemContentType(events), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new EventItemContent(events, onEventClick)));
                break;
        }
        return Unit.a;
    }
}
