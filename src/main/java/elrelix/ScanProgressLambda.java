/*
 * Captures scan progress, a fraction and change flags, and when invoked forwards them with the
 * composer to ScreenSectionContent.renderScanningView.
 */
package elrelix;

import androidx.compose.runtime.Composer;

import com.rentaria.elrelix.security.ScanProgress;

public final class ScanProgressLambda implements BinaryFunction {
    public final ScanProgress scanProgress;
    public final float fraction;
    public final int changedFlags;

    public ScanProgressLambda(ScanProgress scanProgress, float fraction, int changedFlags) {
        this.scanProgress = scanProgress;
        this.fraction = fraction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument from the caller is ignored; the flags captured at construction are
        // passed instead.
        ScreenSectionContent.renderScanningView(this.scanProgress, this.fraction, (Composer) composer, this.changedFlags);
        return UnitValue.INSTANCE;
    }
}
