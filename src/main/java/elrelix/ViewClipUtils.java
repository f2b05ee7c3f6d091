/*
 * Static wrapper returning ViewGroup.getClipToPadding for the given group.
 */
package elrelix;

import android.view.ViewGroup;

public abstract class ViewClipUtils {
    public static boolean isClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
