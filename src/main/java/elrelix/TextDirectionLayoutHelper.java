/*
 * Reports whether a TextView scrolls horizontally and copies its text direction heuristic onto a
 * StaticLayout.Builder, each by a single platform call.
 */
package elrelix;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionLayoutHelper extends TextDirectionApplier {
    @Override
    public boolean isScrollable(TextView view) {
        return view.isHorizontallyScrollable();
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        builder.setTextDirection(view.getTextDirectionHeuristic());
    }
}
