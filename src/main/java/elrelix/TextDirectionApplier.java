/*
 * Sets the text direction of a StaticLayout builder to the heuristic the TextView reports, which
 * is looked up by method name through reflection.
 */
package elrelix;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends StaticLayoutConfigurer {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // FIRSTSTRONG_LTR is kept when the reflective lookup or call throws an Exception; any
        // Error is rethrown unchanged.
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            textDirectionHeuristic = (TextDirectionHeuristic) AutoSizeTextHelper.findMethod("getTextDirectionHeuristic").invoke(textView, null);
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
        builder.setTextDirection(textDirectionHeuristic);
    }
}
