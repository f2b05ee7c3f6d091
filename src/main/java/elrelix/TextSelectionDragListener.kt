/*
 * Handles pointer gestures on a text field through shared SessionManager fields. A down on text
 * anchors a new selection, while a down elsewhere moves the cursor to the touched point. Each drag
 * adds its delta to a running total from the down position and extends the selection from there.
 * Up clears the drag state. onDown must come before onDrag, because onDrag builds its position
 * from dragBeginPosition and dragTotalDistance as onDown set them.
 */
package elrelix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextRange

class TextSelectionDragListener(
    private val state: SessionManager
) : PointerObserver {
    override fun onDown(offset: Offset) {
        val s = state
        // While a handle is already being dragged, a new down is ignored so the current drag is
        // not restarted.
        if (s.draggingHandle.value != null) return

        s.draggingHandle.value = HandleType.SelectionEnd
        s.previousRawDragOffset = -1
        s.hideSelectionToolbar()
        if (s.fieldState?.layoutResult()?.isPositionOnText(offset) == true) {
            // With empty text there is nothing to select, so the down stops here after marking the
            // end handle as dragged.
            if (s.value().text.isEmpty()) return
            s.enterSelectionMode(false)
            // The selection is computed from a copy collapsed at zero so the old selection cannot
            // affect it, and its start becomes the anchor for later drags.
            s.dragBeginOffsetInText = SessionManager.updateSelection(
                state = s,
                curValue = s.value().copy(selection = TextRange.Zero),
                touchPx = offset,
                isStartHandle = true,
                isWordSelection = false,
                previousSelection = SwitchableComponent.Word,
                allowFallback = true
            ).start
        } else {
            // Touch outside the text places the cursor instead of starting a selection
            val textLayout = s.fieldState?.layoutResult()
            if (textLayout != null) {
                val position = textLayout.getOffsetForPosition(offset, true)
                // Layout offsets refer to the transformed text, so they are mapped back to the
                // original before the cursor value is built.
                val trPosition = s.offsetMapping.transformedToOriginal(position)
                val newValue = SessionManager.createTextFieldValue(
                    s.value().annotatedString,
                    TextRange(trPosition, trPosition)
                )
                s.enterSelectionMode(false)
                s.setHandleState(CursorMode.Cursor)
                s.hapticFeedback?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                s.onValueChange.invoke(newValue)
            }
        }
        s.dragBeginPosition = offset
        s.currentDragPositionState.value = offset
        // Resets the total so onDrag computes the position as begin plus the deltas. For example,
        // a down at (100,50) followed by drags of (10,0) and (5,2) gives (115,52).
        s.dragTotalDistance = Offset.Zero
    }

    override fun onStart() {}

    override fun onDrag(offset: Offset) {
        val wordAdjustment = SwitchableComponent.Word

        val s = state
        if (s.value().text.isEmpty()) return

        s.dragTotalDistance = s.dragTotalDistance + offset
        val textLayout = s.fieldState?.layoutResult()
        if (textLayout != null) {
            s.currentDragPositionState.value = s.dragBeginPosition + s.dragTotalDistance

            // There is no text anchor and the pointer is off text. If both ends map to the same
            // character, no word adjustment is used.
            if (s.dragBeginOffsetInText == null && !textLayout.isPositionOnText(s.currentDragPosition()!!)) {
                val directStart = s.offsetMapping.transformedToOriginal(textLayout.getOffsetForPosition(s.dragBeginPosition, true))
                val directEnd = s.offsetMapping.transformedToOriginal(textLayout.getOffsetForPosition(s.currentDragPosition()!!, true))
                val baseState = if (directStart == directEnd) SwitchableComponent.None else wordAdjustment
                SessionManager.updateSelection(s, s.value(), s.currentDragPosition()!!, false, false, baseState, true)
            } else {
                val initialOffset = s.dragBeginOffsetInText ?: textLayout.getOffsetForPosition(s.dragBeginPosition, false)
                val initialCharAtStart = textLayout.getOffsetForPosition(s.currentDragPosition()!!, false)
                // If the down was off text and the pointer is still over the starting character,
                // nothing changes and the toolbar update is skipped.
                if (s.dragBeginOffsetInText == null && initialOffset == initialCharAtStart) return
                SessionManager.updateSelection(s, s.value(), s.currentDragPosition()!!, false, false, wordAdjustment, true)
            }
        }

        // Called with false during a drag and with true on up.
        s.updateFloatingToolbar(false)
    }

    override fun onStop() {}
    override fun onUp() {
        // Clearing the handle lets the next onDown pass its early-return check. Clearing the
        // anchor makes the next drag start without one.
        state.draggingHandle.value = null
        state.currentDragPositionState.value = null
        state.updateFloatingToolbar(true)
        state.dragBeginOffsetInText = null
    }

    override fun onCancel() {}
}
