package elrelix;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation options of the one-way startup steps: the screen left behind is popped with the
 * navigation, so back does not return to it (15: onboarding to home, 17: permission gate to login,
 * 19: login to where the gate leads).
 */
public final class NavOptionsLambda implements Function1<NavOptionsBuilder, Unit> {
    public final int kind;

    public NavOptionsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(NavOptionsBuilder options) {
        String leftBehind;
        switch (kind) {
            case 15:
                leftBehind = "onboarding";
                break;
            case 17:
                leftBehind = "permission_gate";
                break;
            default:
                leftBehind = "auth";
                break;
        }
        options.popUpTo(leftBehind, popUpTo -> {
            popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
