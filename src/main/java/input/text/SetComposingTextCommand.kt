/*
 * Applies an input-method composing update to an EditingBuffer. The text replaces the current
 * composition, or the selection when there is no composition. Non-empty text then becomes the new
 * composing region, and the cursor is placed relative to that text.
 */
package input.text

import androidx.compose.ui.text.AnnotatedString
import kotlin.ranges.coerceIn

internal class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {
    val text: AnnotatedString = AnnotatedString(text)

    override fun applyTo(buffer: EditingBuffer) {
        val composingStart = buffer.compositionStart
        if (composingStart != -1) {
            buffer.replace(composingStart, text.text, buffer.compositionEnd)
            if (text.text.isNotEmpty())
                buffer.setComposingRegion(composingStart, composingStart + text.text.length)
        } else {
            val selectionStart = buffer.selectionStart
            buffer.replace(selectionStart, text.text, buffer.selectionEnd)
            if (text.text.isNotEmpty())
                buffer.setComposingRegion(
                    selectionStart,
                    selectionStart + text.text.length
                )
        }
        // A non-collapsed selection yields -1, which the coercion below clamps to 0 or higher.
        val finalComposingTextCursor =
            if (buffer.selectionStart == buffer.selectionEnd)
                buffer.selectionEnd
            else
                -1
        // A positive offset counts from the end of the text, and zero or a negative offset counts
        // from its start. For example, with "abc" inserted at 5 the cursor sits at 8, so 1 gives 8
        // and 0 gives 5.
        val finalCursorPosition = if (newCursorPosition > 0) {
            finalComposingTextCursor + newCursorPosition - 1
        } else {
            finalComposingTextCursor + newCursorPosition - text.text.length
        }
        // Clamps results that fall before the start or past the end of the text.
        val finalCursorPositionCoerced = finalCursorPosition.coerceIn(0, buffer.gapBuffer.length)
        buffer.setSelection(finalCursorPositionCoerced, finalCursorPositionCoerced)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        // Only the plain text and cursor offset take part in equality, and hashCode uses the same
        // two values.
        if (text.text != other.text.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return text.text.hashCode() * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
    }
}
