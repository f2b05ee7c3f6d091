/*
 * Remembers, across recompositions, a property reference whose value is the current item provider
 * for a lazy list. rememberUpdatedState keeps the latest content callback in a stable State. A
 * first derived state turns that callback into interval content. A second derived state combines
 * the content with the list state's nearest visible range and a scope holder to build a
 * ListItemProvider. The reference is rebuilt only when the list state instance changes or nothing
 * has been remembered yet.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public abstract class LazyListItemProviders {
    @Composable
    public static final NodeFactory rememberLazyListItemProviderLambda(LazyListState lazyListState, BooleanCallback booleanCallback, Composer composer, int i) {
        // Opens the outer group, which must be closed by the last endReplaceableGroup. The inner
        // group opened below closes first.
        composer.startReplaceableGroup(-343736148);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-343736148, i, -1, "androidx.compose.foundation.lazy.rememberLazyListItemProviderLambda (LazyListItemProvider.kt:43)");
        }
        // One stable State is updated with each new callback, so the derived states below see new
        // content without being recreated.
        State stateRememberUpdatedState = SnapshotStateKt.rememberUpdatedState(booleanCallback, composer, (i >> 3) & 14);
        composer.startReplaceableGroup(1157296644);
        boolean zChanged = composer.changed(lazyListState);
        Object objRememberedValue = composer.rememberedValue();
        // Rebuilds when a different list state is passed in, or on first composition, when the
        // slot still holds the empty marker.
        if (zChanged || objRememberedValue == Composer.Companion_2.getEmpty()) {
            LazyScopeHolder lazyScopeHolder = new LazyScopeHolder();
            lazyScopeHolder.firstIndex = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
            lazyScopeHolder.lastIndex = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);

            // Builds the interval content from the latest content lambda
            final class LatestIntervalLambda extends ArityLambda implements NodeFactory {
                final State<BooleanCallback> $latestContent;

                public LatestIntervalLambda(State<? extends BooleanCallback> latestContent) {
                    super(0);
                    $latestContent = (State<BooleanCallback>) latestContent;
                }

                @Override
                public final LazyListIntervalContent invoke() {
                    return new LazyListIntervalContent($latestContent.getValue());
                }
            }
            // Re-derived whenever the callback state changes. With the referential policy, each
            // new content object counts as a change.
            State stateDerivedStateOf = SnapshotStateKt.derivedStateOf(SnapshotStateKt.referentialEqualityPolicy(), new LatestIntervalLambda(stateRememberUpdatedState));

            // Builds the item provider from the interval content and the nearest visible range
            final class ItemProviderLambda extends ArityLambda implements NodeFactory {
                final State<LazyListIntervalContent> $intervalContentState;
                final LazyListState $state;
                final LazyScopeHolder $scope;

                public ItemProviderLambda(State<LazyListIntervalContent> intervalContentState, LazyListState state, LazyScopeHolder scope) {
                    super(0);
                    $intervalContentState = intervalContentState;
                    $state = state;
                    $scope = scope;
                }

                @Override
                public final ListItemProvider invoke() {
                    LazyListIntervalContent value = $intervalContentState.getValue();
                    // The key map depends on both the nearest range and the content, so a change
                    // to either one produces a new provider.
                    KeyIndexMap keyIndexMap = new KeyIndexMap((IndexRange) ((NearestRangeState) $state.scrollPosition.nearestRange).getValue(), value);
                    return new ListItemProvider($state, value, $scope, keyIndexMap);
                }
            }
            State stateDerivedStateOf2 = SnapshotStateKt.derivedStateOf(SnapshotStateKt.referentialEqualityPolicy(), new ItemProviderLambda(stateDerivedStateOf, lazyListState, lazyScopeHolder));
            // Reading value through this reference always goes to the second derived state, so
            // callers get the provider for the current content and range.
            objRememberedValue = new BoundPropertyReference(stateDerivedStateOf2, State.class, "value", "getValue()Ljava/lang/Object;", 0) {
                @Override
                public Object get() {
                    return ((State) receiver).getValue();
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceableGroup();
        final LazyItemProviderSource lazyItemProviderSource = (LazyItemProviderSource) objRememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the start of the method.
        composer.endReplaceableGroup();
        return lazyItemProviderSource;
    }
}
