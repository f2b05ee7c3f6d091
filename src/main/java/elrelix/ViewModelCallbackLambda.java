package elrelix;

import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The number lookup card's dismiss action: clears the shown result and message.
 */
public final class ViewModelCallbackLambda implements Function0 {
    public final SecurityCenterViewModel viewModel;
    public final int kind;

    public ViewModelCallbackLambda(SecurityCenterViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.clearLookup();
        return Unit.INSTANCE;
    }
}
