/*
 * Sends each edit of the link inspector's URL field to the view model as a String. The callback
 * holds the view model and a kind number, and invoke reads only the view model.
 */
package elrelix;

import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The URL field's change callback: each edit goes to the view model.
 */
public final class LinkInspectorInputLambda implements Function1 {
    public final LinkInspectorViewModel viewModel;
    public final int kind;

    public LinkInspectorInputLambda(LinkInspectorViewModel linkInspectorViewModel, int i) {
        this.viewModel = linkInspectorViewModel;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object text) {
        // The argument is cast to String, so only a String or null may arrive here; any other
        // object throws ClassCastException.
        this.viewModel.updateUrl((String) text);
        return Unit.INSTANCE;
    }
}
