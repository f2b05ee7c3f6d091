package elrelix;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.rentaria.elrelix.elder.PanicButtonService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action that needs a Context. Kind 0 is the elder home's big red button: it sends
 * PANIC_TRIGGER to PanicButtonService, as the notification's "AİLEMİ ARA" button does.
 */
public final class ContextClickAction implements Function0 {
    public final Context context;
    public final int kind;

    public ContextClickAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            ContextCompat.startForegroundService(this.context,
                    new Intent(this.context, PanicButtonService.class).setAction(PanicButtonService.ACTION_TRIGGER));
        }
        return Unit.INSTANCE;
    }
}
