/*
 * Builds the top app bar of the app scanner screen as a composable taking a Composer and changed
 * bits. The constructor captures a navigation click action, a coroutine scope, the AppScanner and
 * a State. invoke passes the click action into the navigation icon content and the other three
 * into the actions content. The title comes from AppScannerScreenLambdas.title. The bar colors use
 * one fixed container color and white for three content roles.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.rentaria.elrelix.security.AppScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class AppScannerTopBar implements Function2 {
    public final Function0 navigationAction;
    public final CoroutineScope viewModelAction;
    public final AppScanner scanner;
    public final State progressState;

    public AppScannerTopBar(Function0 clickAction, CoroutineScope coroutineScope, AppScanner appScanner, State state) {
        this.navigationAction = clickAction;
        this.viewModelAction = coroutineScope;
        this.scanner = appScanner;
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two changed bits equal 2 and the composer says it may skip, the group is
        // skipped and none of the bar below is rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1556416282, i, -1, "com.rentaria.elrelix.ui.screens.AppScannerScreen.<anonymous> (AppScannerScreen.kt:84)");
        }
        Function2 titleLambda = AppScannerScreenLambdas.title;
        // Both content lambdas go through composableLambda with fixed keys, so the composer keeps
        // each one's identity across recompositions instead of treating it as new.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer, -1845461972, true, new BackIconButtonContent(this.navigationAction));
        AppScanner appScanner = this.scanner;
        State state = this.progressState;
        CoroutineScope coroutineScope = this.viewModelAction;
        // The fixed container color and three white colors go to topAppBarColors. The null slots
        // leave those TopAppBar parameters at their defaults, and the trailing ints are the
        // composer's bitmask arguments.
        AppBarKt.TopAppBar(titleLambda, null, (Function2) composableLambda, (Function3) ComposableLambdaKt.composableLambda(composer, 306716949, true, new ScanActionsContent(coroutineScope, appScanner, state)), null, TopAppBarDefaultsKt.topAppBarColors_zjMxDiM(ColorKt.Color(4279049002L), 0L, ComposeBridges.getWhite_0d7_KjU(Color.Companion), ComposeBridges.getWhite_0d7_KjU(Color.Companion), ComposeBridges.getWhite_0d7_KjU(Color.Companion), composer, 28038, 2), null, composer, 3462, 82);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
