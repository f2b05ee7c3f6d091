/*
 * Zero-argument navigation callbacks for screens. Each instance holds a NavController and an
 * action number, and invoke turns that number into one navigation step. remember keeps one
 * instance per composer group, so recomposition reuses it. Numbers 0 to 31 choose a fixed route or
 * a back-stack pop, and any other number also pops.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    /**
     * Chooses the case in invoke. Several values share a result: 1 and 6 both open app_scanner,
     * and 4, 19 and 24 all open settings.
     */
    public final int action;
    public final NavController navController;

    public NavigationAction(NavController navController, int i) {
        this.action = i;
        this.navController = navController;
    }

    /**
     * The routes' remembered action: one NavigationAction per group key, rebuilt only when the
     * NavController changes.
     */
    static Function0 remember(Composer $composer, NavController navController, int key, int action) {
        // key scopes the remembered slot, so it must differ between sibling calls. action is read
        // only when a new instance is created, so a changed action with the same controller gets
        // back the older instance.
        $composer.startReplaceableGroup(key);
        Object remembered = $composer.rememberedValue();
        if ($composer.changedInstance(navController) || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavigationAction(navController, action);
            $composer.updateRememberedValue(remembered);
        }
        $composer.endReplaceableGroup();
        return (Function0) remembered;
    }

    @Override
    public final Object invoke() {
        // Assigned only in the three cases that navigate with options.
        NavOptionsLambda navOptionsLambda;
        switch (this.action) {
            case 0:
                this.navController.navigate("permissions");
                break;
            case 1:
                this.navController.navigate("app_scanner");
                break;
            case 2:
                this.navController.navigate("call_log");
                break;
            case 3:
                this.navController.navigate("quarantine");
                break;
            case 4:
                this.navController.navigate("settings");
                break;
            case 5:
                // popBackStack returns false when nothing could be popped, and that result is
                // dropped here.
                this.navController.popBackStack();
                break;
            case 6:
                this.navController.navigate("app_scanner");
                break;
            case 7:
                this.navController.popBackStack();
                break;
            case 8:
                this.navController.popBackStack();
                break;
            case 9:
                this.navController.popBackStack();
                break;
            case 10:
                this.navController.popBackStack();
                break;
            case 11:
                this.navController.navigate("premium");
                break;
            case 12:
                this.navController.navigate("feedback");
                break;
            case 13:
                // Cases 13 to 15 go to home, auth and onboarding with NavOptionsLambda variants
                // 15, 17 and 19. All other routes use default options.
                navOptionsLambda = new NavOptionsLambda(15);
                this.navController.navigate("home", navOptionsLambda);
                break;
            case 14:
                navOptionsLambda = new NavOptionsLambda(17);
                this.navController.navigate("auth", navOptionsLambda);
                break;
            case 15:
                navOptionsLambda = new NavOptionsLambda(19);
                this.navController.navigate("onboarding", navOptionsLambda);
                break;
            case 16:
                this.navController.popBackStack();
                break;
            case 17:
                this.navController.navigate("security_center");
                break;
            case 18:
                this.navController.navigate("quarantine");
                break;
            case 19:
                this.navController.navigate("settings");
                break;
            case 20:
                this.navController.navigate("premium");
                break;
            case 21:
                this.navController.popBackStack();
                break;
            case 22:
                this.navController.popBackStack();
                break;
            case 23:
                this.navController.navigate("family/pairing");
                break;
            case 24:
                this.navController.navigate("settings");
                break;
            case 25:
                this.navController.navigate("dashboard");
                break;
            case 26:
                this.navController.popBackStack();
                break;
            case 27:
                this.navController.popBackStack();
                break;
            case 28:
                this.navController.popBackStack();
                break;
            case 29:
                this.navController.navigate("kid/academy");
                break;
            case 30:
                this.navController.navigate("phishing_alerts");
                break;
            case 31:
                this.navController.navigate("sms_inbox");
                break;
            default:
                // Any value outside 0 to 31, negatives included, falls back to popping the back
                // stack.
                this.navController.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
