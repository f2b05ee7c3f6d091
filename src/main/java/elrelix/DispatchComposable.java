/*
 * Holds a text pair and a kind. When invoked with a composer, it draws one of three composables
 * chosen by kind: 0 draws a stat item, 1 a permission category header, and any other value a stat
 * pill.
 */
package elrelix;

import androidx.compose.runtime.Composer;

public final class DispatchComposable implements Function2 {
    public final int kind;
    public final String text;
    public final String subtitle;
    public final int changed;

    public DispatchComposable(int changed, int kind, String text, String subtitle) {
        this.kind = kind;
        this.text = text;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        String text = this.text;
        switch (kind) {
            case 0:
                LibraryScreenKt.showStatItem(text, this.subtitle, composer, changed);
                break;
            case 1:
                PermissionScreenKt.callPermissionCategoryHeader(text, this.subtitle, composer, changed);
                break;
            default:
                SecurityCenterComposables.showStatPill(text, this.subtitle, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
