package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.rentaria.elrelix.ui.viewmodel.AdViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls AdBanner again with the same modifier, view model and masks when its
 * scope recomposes. Both kinds (0: the early return of a premium user, 1: the normal end) do the
 * same.
 */
public final class AdBannerScopeUpdate implements Function2 {
    public final Modifier modifier;
    public final AdViewModel adViewModel;
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    public AdBannerScopeUpdate(Modifier modifier, AdViewModel adViewModel, int changedFlags, int defaultFlags, int kind) {
        this.modifier = modifier;
        this.adViewModel = adViewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AdBannerKt.AdBanner(this.modifier, this.adViewModel, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
