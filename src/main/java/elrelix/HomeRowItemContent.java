/*
 * Compose item content that emits a horizontal LazyRow whose items come from a lambda over three
 * State objects. The generic three-argument invoke unboxes its arguments and delegates to the
 * typed invoke. The typed invoke skips when Compose allows it; otherwise it remembers the
 * row-content lambda, keyed on the three states, and emits the row with 12 dp spacing and 20 dp
 * padding.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRowItemContent implements ComposableFunction3 {
    public final State firstState;
    public final State secondState;
    public final State thirdState;

    public HomeRowItemContent(State state, State state2, State state3) {
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
    }

    @Override // elrelix.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver, the composer and the changed-flags int arrive boxed; the int is unboxed
        // with intValue before delegating.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");

        // When the flags masked with 17 equal 16 and the composer reports it may skip, the whole
        // group is skipped and the earlier output stays in place.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-989516709, i, -1, "com.example.elrelix.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:92)");
        }
        HorizontalArrangement horizontalArrangement = oi.a;
        SpacedAlignedArrangement spacedAlignedArrangement = oi.g(Dp.constructor_impl(12));
        ContentPadding PaddingValues = androidx.compose.foundation.layout.b.a(Dp.constructor_impl(20), 2);
        composer.startReplaceableGroup(-336997431);

        State state = this.firstState;
        // Uses | rather than || so changed() runs for all three states on every pass, keeping the
        // composer's recorded values in step.
        boolean changed = composer.changed(state) | composer.changed(this.secondState) | composer.changed(this.thirdState);
        Object rememberedValue = composer.rememberedValue();

        // The lambda is rebuilt only when a state object changed or nothing has been remembered
        // yet; otherwise the cached lambda is reused.
        if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
            rememberedValue = new ScreenContentLambda5(state, 0, this.secondState, this.thirdState);
            composer.updateRememberedValue(rememberedValue);
        }

        Function1 function1 = (Function1) rememberedValue;
        composer.endReplaceableGroup();

        LazyListDsl.LazyRow(null, null, PaddingValues, false, spacedAlignedArrangement, null, null, false, function1, composer, 24960, 235);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
