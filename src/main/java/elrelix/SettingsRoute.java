package elrelix;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// PLACEHOLDER (lead, app start): the "settings" screen's work replaces this body.
public final class SettingsRoute implements Function4 {
    public final NavController navController;

    public SettingsRoute(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RoutePlaceholderKt.RoutePlaceholder("settings", (Composer) composer, 0);
        // The logout entry (account, issue 6); the settings screen places it among its items.
        SettingsLogoutEntryKt.SettingsLogoutEntry(this.navController, null, (Composer) composer, 0, 2);
        return Unit.INSTANCE;
    }
}
