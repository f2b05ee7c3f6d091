package elrelix;

import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The analysis mode selector's callback: the chosen mode goes to the view model.
 */
public final class LinkInspectorCallback implements Function1 {
    public final LinkInspectorViewModel viewModel;
    public final int kind;

    public LinkInspectorCallback(LinkInspectorViewModel linkInspectorViewModel, int i) {
        this.viewModel = linkInspectorViewModel;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object mode) {
        this.viewModel.setAnalysisMode((AnalysisMode) mode);
        return Unit.INSTANCE;
    }
}
