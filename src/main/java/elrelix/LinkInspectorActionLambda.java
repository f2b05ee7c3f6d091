/*
 * Wraps one of two view-model calls as a no-argument Kotlin function, chosen by the action number
 * fixed at construction.
 */
package elrelix;

import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The URL card's buttons: action 0 clears the field, action 1 starts the analysis.
 */
public final class LinkInspectorActionLambda implements Function0 {
    public final LinkInspectorViewModel viewModel;
    public final int action;

    public LinkInspectorActionLambda(LinkInspectorViewModel linkInspectorViewModel, int i) {
        this.viewModel = linkInspectorViewModel;
        this.action = i;
    }

    @Override
    public final Object invoke() {
        // Any action other than 0 starts the analysis; both branches return Unit, as a Function0
        // result.
        switch (this.action) {
            case 0:
                this.viewModel.updateUrl("");
                break;
            default:
                this.viewModel.startAnalysis();
                break;
        }
        return Unit.INSTANCE;
    }
}
