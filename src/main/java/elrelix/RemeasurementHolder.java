/*
 * Hands the Remeasurement supplied by Compose to one of two delegate types, picked by kind.
 */
package elrelix;

import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.layout.RemeasurementModifier;

public final class RemeasurementHolder implements RemeasurementModifier {
    // 0 wraps a ve2 delegate, any other value an ef3 delegate
    public final int kind;
    public final ScrollTarget delegate;

    public RemeasurementHolder(ScrollTarget scrollTarget, int i) {
        this.kind = i;
        this.delegate = scrollTarget;
    }

    @Override // androidx.compose.ui.layout.RemeasurementModifier
    public final void onRemeasurementAvailable(Remeasurement remeasurement) {
        // Kind 0 stores the value directly into field m; other kinds set it through z.setValue.
        // The delegate must be of the type that kind names, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ve2) this.delegate).m = remeasurement;
                return;
            default:
                ((ef3) this.delegate).z.setValue(remeasurement);
                return;
        }
    }
}
