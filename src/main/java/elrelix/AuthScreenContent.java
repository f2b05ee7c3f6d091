/*
 * A Compose restart lambda that stores the arguments AuthScreen was called with, plus its flag
 * ints, and calls AuthScreenKt.AuthScreen again with the same callbacks and view model whenever
 * the composer invokes it with a Composer and an Integer.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.rentaria.elrelix.ui.viewmodel.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final int defaultFlags;
    public final Function1 onSignIn;
    public final Function1 onNavigate;
    public final AuthViewModel viewModel;

    /**
     * The constructor parameters are not in field order: i3 becomes kind, i becomes changedFlags
     * and i2 becomes defaultFlags.
     */
    public AuthScreenContent(Function1 nodeFactory, Function1 booleanCallback, AuthViewModel authViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.onSignIn = nodeFactory;
        this.onNavigate = booleanCallback;
        this.viewModel = authViewModel;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind recomposes the same auth screen.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 nodeFactory = this.onSignIn;
        Function1 booleanCallback = this.onNavigate;
        AuthViewModel authViewModel = this.viewModel;
        // Setting bit 0 before updateChangedFlags is the usual restart pattern and marks the call
        // as forced, so AuthScreen runs again instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.defaultFlags;
        AuthScreenKt.AuthScreen(nodeFactory, booleanCallback, authViewModel, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
