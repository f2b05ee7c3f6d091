/*
 * Composable lambda object whose mode is fixed by which constructor ran. Mode 0 renders a filter
 * chip, and mode 1 renders the elder home screen. Both receive the captured flag, title and click
 * action.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final int changedBits;
    public final ClickAction content;
    public final boolean enabled;
    public final int mode;
    public final String title;

    public ScreenContentLambda(boolean enabled, ClickAction content, String title, int changedBits) {
        mode = 0;
        this.enabled = enabled;
        this.content = content;
        this.title = title;
        this.changedBits = changedBits;
    }

    /**
     * The same parameter types in a different order select mode 1; the flag is stored in enabled.
     */
    public ScreenContentLambda(boolean shouldPersist, String title, ClickAction content, int changedBits) {
        mode = 1;
        enabled = shouldPersist;
        this.title = title;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = mode;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (currentMode) {
            case 0:
                // Throws NullPointerException if the changed argument is null; its value is
                // otherwise unused.
                changed.getClass();
                AppScannerUi.renderFilterChip(enabled, title, content, composer, changedBits);
                break;
            default:
                changed.intValue();
                // Bit 1 is set on the captured flags before updateChangedFlags is applied, whereas
                // mode 0 forwards changedBits unchanged.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ElderScreensKt.ElderHomeScreen(enabled, title, content, composer, updated);
                break;
        }
        return Unit.INSTANCE;
    }

}
