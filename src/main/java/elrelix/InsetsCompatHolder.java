/*
 * Base window-insets holder whose queries return neutral defaults: no insets, no cutout, not
 * round, not consumed and every type visible. Setters and applyToView do nothing, and inset
 * returns the shared CONSUMED value whatever its arguments. equals and hashCode read only through
 * overridable getters, never the insets field, so overriding those getters changes equality too.
 */
package elrelix;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsCompatHolder {

    public static final InsetsCompat CONSUMED;

    static {
        // Example: SDK_INT 30 or above picks ListItemAdapter, 29 picks InsetsBuilderApi29, and 28
        // or below picks the legacy builder.
        final int i = Build.VERSION.SDK_INT;
        // Built with the insets builder that matches the running API level.
        CONSUMED = (i >= 30 ? new ListItemAdapter() : i >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderLegacy())
                .build().holder.getInsets().holder.getConsumedInsets().holder.getRootInsets();
    }


    public final InsetsCompat insets;

    public InsetsCompatHolder(final InsetsCompat insets) {
        this.insets = insets;
    }

    /**
     * This getter, getConsumedInsets and getRootInsets all return the same field. So unless a
     * subclass overrides them, each step of the static chain returns its holder's own insets.
     */
    public InsetsCompat getInsets() {
        return insets;
    }

    public InsetsCompat getConsumedInsets() {
        return insets;
    }

    public InsetsCompat getRootInsets() {
        return insets;
    }

    public void setRootInsets(final InsetsCompat rootInsets) {}

    public void setBoundingRects(final InsetsBox[] boundingRects) {}

    public void setStableInsets(final InsetsBox stableInsets) {}

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetsCompat inset(final int left, final int top, final int right, final int bottom) {
        return CONSUMED;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible(final int typeMask) {
        return true;
    }

    public void applyToView(final View host) {}

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InsetsCompatHolder)) return false;
        InsetsCompatHolder that = (InsetsCompatHolder) o;
        return isConsumed() == that.isConsumed()
                && isRound() == that.isRound()
                && Objects.equals(getSystemGesturesInsets(), that.getSystemGesturesInsets())
                && Objects.equals(getStableInsets(), that.getStableInsets())
                && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    public InsetsBox getInsetsAt(final int typeMask) {
        return InsetsBox.NONE;
    }

    /**
     * Example: typeMask 9 includes bit 8 and throws, while typeMask 1 returns NONE.
     */
    public InsetsBox getMaxInsets(final int typeMask) {
        // 8 is the IME type bit
        if ((typeMask & 8) != 0) {
            throw new IllegalArgumentException("Unable to query the maximum insets for IME");
        }
        return InsetsBox.NONE;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), isRound(), getSystemGesturesInsets(),
                getStableInsets(), getDisplayCutout());
    }

    public InsetsBox getSystemInsets() {
        return getSystemGesturesInsets();
    }

    public InsetsBox getStableInsets() {
        return InsetsBox.NONE;
    }

    public InsetsBox getImeInsets() {
        return getSystemGesturesInsets();
    }

    /**
     * getSystemInsets, getImeInsets and getMandatoryInsets all delegate here. Overriding this one
     * method therefore changes all four results and the equality check.
     */
    public InsetsBox getSystemGesturesInsets() {
        return InsetsBox.NONE;
    }

    public InsetsBox getMandatoryInsets() {
        return getSystemGesturesInsets();
    }
}
