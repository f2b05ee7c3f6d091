package elrelix;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click that needs the context: kind 7 is the link inspector's paste button, which puts the
 * clipboard's text into the URL field (an empty clipboard changes nothing).
 */
public final class ContextActionLambda implements Function0 {
    public final int kind;
    public final Context context;
    public final LinkInspectorViewModel viewModel;

    public ContextActionLambda(int i, Context context, LinkInspectorViewModel linkInspectorViewModel) {
        this.kind = i;
        this.context = context;
        this.viewModel = linkInspectorViewModel;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (clip != null && clip.getItemCount() > 0) {
            this.viewModel.updateUrl(clip.getItemAt(0).coerceToText(this.context).toString());
        }
        return Unit.INSTANCE;
    }
}
