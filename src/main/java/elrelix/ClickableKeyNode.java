/*
 * Gives a Compose node keyboard activation and press feedback, while pointer handling is passed on
 * to a delegate. On key-down of an activation key it records a PressInteraction for that Key and
 * launches a start job. On key-up it removes that press, launches an end job and calls onClick.
 * cancelPressInteractions uses the same interactionSource and pressInteractions to emit a release
 * for every press still open when the node detaches.
 */
package elrelix;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.input.key.KeyInputModifierNode;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.PointerInputModifierNode;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class ClickableKeyNode extends DelegatingNode implements PointerInputModifierNode, KeyInputModifierNode {
   /**
    * Holds one pendingPress plus pressesByKey, with one entry per held key, and LinkedHashMap
    * keeps them in the order they were pressed.
    */
   public final PressInteractions pressInteractions = new PressInteractions();
   /**
    * Cast to InteractionEmitter whenever a release is emitted, so whatever is assigned must
    * implement it.
    */
   public Marker2 interactionSource;
   public boolean enabled;
   public NodeFactory onClick;

   public ClickableKeyNode(Marker2 interactionSource, boolean enabled, NodeFactory onClick) {
      this.interactionSource = interactionSource;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   /**
    * Emits a release for the pending press first, then one for each key press in insertion order,
    * then clears both, so a second call emits nothing.
    */
   public final void cancelPressInteractions() {
      PressInteraction interaction = this.pressInteractions.pendingPress;
      LinkedHashMap pressesByKey = this.pressInteractions.pressesByKey;
      if (interaction != null) {
         ((InteractionEmitter)this.interactionSource).tryEmit(new PressRelease(interaction));
      }

      Iterator presses = pressesByKey.values().iterator();

      while(presses.hasNext()) {
         ((InteractionEmitter)this.interactionSource).tryEmit(new PressRelease((PressInteraction)presses.next()));
      }

      // Cleared only after emitting, because clearing first would lose the presses that still need
      // a release.
      this.pressInteractions.pendingPress = null;
      pressesByKey.clear();
   }

   @Override
   public final void onDetach() {
      this.cancelPressInteractions();
   }

   @Override
   public final void onCancelPointerInput() {
      ((DelegateNode)this).pointerInputNode.onCancelPointerInput();
   }

   @Override
   public final boolean onPreKeyEvent_ZmokQxo(KeyEvent event) {
      // Never consumes in the pre-key phase, so handling happens only in onKeyEvent.
      return false;
   }

   // DPad center (23), Enter (66) and numpad Enter (160) act as a click.
   @Override
   public final boolean onKeyEvent_ZmokQxo(KeyEvent event) {
      if (this.enabled) {
         // Only key-down starts a press; every other event type falls through to the key-up branch
         // below.
         if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            int keyCode = Key_androidKt.getNativeKeyCode_YVgTNJs(KeyEvent_androidKt.getKey_ZmokQxo(event));
            if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
               // A repeated key-down while the key is already held is not consumed and does not
               // start a second press.
               if (!this.pressInteractions.pressesByKey.containsKey(Key.box_impl(KeyEvent_androidKt.getKey_ZmokQxo(event)))) {
                  PressInteraction press = new PressInteraction(this.pressInteractions.pressOrigin);
                  this.pressInteractions.pressesByKey.put(Key.box_impl(KeyEvent_androidKt.getKey_ZmokQxo(event)), press);
                  // The start job runs on the node's coroutine scope, so this handler returns
                  // without waiting for it.
                  CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new KeyPressStartJob(this, press, null), 3);
                  return true;
               }

               return false;
            }
         }
      }

      // A disabled node consumes no key events, which leaves them to other handlers.
      if (!this.enabled || !KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
         return false;
      } else {
         int keyCode = Key_androidKt.getNativeKeyCode_YVgTNJs(KeyEvent_androidKt.getKey_ZmokQxo(event));
         if (keyCode != 23 && keyCode != 66 && keyCode != 160) {
            return false;
         } else {
            // Removing the press both ends it and frees the key for its next key-down.
            PressInteraction press = (PressInteraction)this.pressInteractions.pressesByKey.remove(Key.box_impl(KeyEvent_androidKt.getKey_ZmokQxo(event)));
            if (press != null) {
               CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new KeyPressEndJob(this, press, null), 3);
            }

            // onClick runs on every activation key-up while enabled, even with no recorded press:
            // a key pressed down while disabled and released after enabling still clicks.
            this.onClick.invoke();
            return true;
         }
      }
   }

   @Override
   public final void onPointerEvent_H0pRuoY(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
      ((DelegateNode)this).pointerInputNode.onPointerEvent_H0pRuoY(pointerEvent, pass, bounds);
   }
}
