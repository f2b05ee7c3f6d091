/*
 * Wraps an InputConnection so that deletions of surrounding text on the vf editor's Editable are
 * first offered to vz.h. The wrapped connection deletes only when vz.h returns false. The
 * character-based and code-point-based deletes both follow this path and differ only in the final
 * flag they pass to vz.h.
 */
package elrelix;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class SurroundingDeleteConnection extends InputConnectionWrapper {
    public final vf editText;
    public final vz surroundingDeleter;

    public SurroundingDeleteConnection(vf editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // The false argument marks the wrapped target as not replaceable later through setTarget.
        super(inputConnection, false);
        this.surroundingDeleter = new vz(10);
        this.editText = editText;
        // During construction, the EditorInfo is passed to m41.a().h, but only when m41.c() is
        // true.
        if (m41.c()) {
            m41.a().h(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        boolean handled = vz.h(this, editable, beforeLength, afterLength, false);
        // A true result from vz.h is returned directly; otherwise the wrapper delegates, so the
        // wrapped connection sees only deletions that vz.h did not handle.
        return handled ? handled : super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        boolean handled = vz.h(this, editable, beforeLength, afterLength, true);
        // This is the same path as the character-based delete, but with true as the last flag to
        // vz.h, and the fallback is the code-point variant.
        return handled ? handled : super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
