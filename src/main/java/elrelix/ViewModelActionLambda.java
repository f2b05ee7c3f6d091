package elrelix;

import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The number lookup card's actions on a typed number: 0 looks it up, 1 reports it as a scammer,
 * any other kind marks it safe.
 */
public final class ViewModelActionLambda implements Function1 {
    public final SecurityCenterViewModel viewModel;
    public final int kind;

    public ViewModelActionLambda(SecurityCenterViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String phoneNumber = (String) obj;
        switch (this.kind) {
            case 0:
                this.viewModel.lookupNumber(phoneNumber);
                break;
            case 1:
                this.viewModel.reportAsScam(phoneNumber);
                break;
            default:
                this.viewModel.reportAsSafe(phoneNumber);
                break;
        }
        return Unit.INSTANCE;
    }
}
