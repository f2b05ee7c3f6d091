/*
 * Implements the view callback the platform invokes with the dispatching view and a key event that
 * no other handler consumed.
 */
package elrelix;

import android.view.KeyEvent;
import android.view.View;

/**
 * Compiler-synthesized from a lambda/let-bound function expression.
 */
public final class UnhandledKeyEventHandler implements android.view.View.OnUnhandledKeyEventListener {
    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
