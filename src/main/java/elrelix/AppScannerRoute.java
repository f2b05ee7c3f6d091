package elrelix;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.rentaria.elrelix.security.AppScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// PLACEHOLDER (lead, app start): the "app_scanner" screen's work replaces this body.
public final class AppScannerRoute implements Function4 {
    public final AppScanner scanner;
    public final NavController navController;

    public AppScannerRoute(AppScanner scanner, NavController navController) {
        this.scanner = scanner;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RoutePlaceholderKt.RoutePlaceholder("app_scanner", (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
