package elrelix;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// PLACEHOLDER (lead, app start): the "kid/home" screen's work replaces this body.
public final class KidHomeRoute implements Function4 {
    public final NavController navController;

    public KidHomeRoute(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RoutePlaceholderKt.RoutePlaceholder("kid/home", (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
