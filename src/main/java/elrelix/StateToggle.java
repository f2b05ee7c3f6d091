package elrelix;

import androidx.compose.runtime.MutableState;

import com.rentaria.elrelix.engine.QuarantineItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that writes a fixed value into a state. Kind 8 is the library hero's button: it
 * clears the chosen category, so every category shows again. Kinds 11 to 14 are the quarantine
 * list's filter chips: 11 clears the filter (all items), 12 notifications, 13 SMS, 14 calls.
 */
public final class StateToggle implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateToggle(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
            case 11:
                this.state.setValue(null);
                break;
            case 12:
                this.state.setValue(QuarantineItemType.NOTIFICATION);
                break;
            case 13:
                this.state.setValue(QuarantineItemType.SMS);
                break;
            case 14:
                this.state.setValue(QuarantineItemType.CALL);
                break;
        }
        return Unit.INSTANCE;
    }
}
