/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer. The first constructor sets variant 0, and invoke then calls the pairing content with a
 * NodeFactory. The second constructor sets variant 1, stores a boolean callback in the same
 * $cached slot, and invoke then calls the security checkbox. In both cases the changed flags
 * passed to invoke are unboxed but not used; the $changed value stored at construction is passed
 * on instead.
 */
package elrelix;

import androidx.compose.runtime.Composer;

public final class ComposableCallWrapper implements Function2 {
    /** Selects which composable this wrapper calls: 0 for the pairing content, 1 for the checkbox. */
    public final int variant;
    public final String $resultText;
    public final boolean $showDone;
    public final NodeFactory $async;
    /**
     * Typed as FunctionBase so one field can hold either callback kind. invoke casts it to
     * NodeFactory for variant 0 and to BooleanCallback for variant 1.
     */
    public final FunctionBase $cached;
    public final int $changed;

    public ComposableCallWrapper(String resultText, boolean showDone, NodeFactory async, NodeFactory cached, int changed) {
        this.variant = 0;
        this.$resultText = resultText;
        this.$showDone = showDone;
        this.$async = async;
        this.$cached = cached;
        this.$changed = changed;
    }

    @Override // elrelix.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                NodeFactory cached = (NodeFactory) this.$cached;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FamilyPairingComponents.guardianPairingContent(this.$resultText, this.$showDone, this.$async, cached, composer, this.$changed);
                break;
            }
            // Any variant other than 0 lands here, and only the second constructor sets a non-zero
            // value.
            default: {
                BooleanCallback booleanCallback = (BooleanCallback) this.$cached;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RegisterScreenKt.ShowSecurityCheckbox(this.$showDone, booleanCallback, this.$resultText, this.$async, composer2, this.$changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposableCallWrapper(boolean showDone, BooleanCallback cached, String resultText, NodeFactory async, int changed) {
        this.variant = 1;
        this.$showDone = showDone;
        this.$cached = cached;
        this.$resultText = resultText;
        this.$async = async;
        this.$changed = changed;
    }
}
