package input.text

internal class GapBuffer() {
    var text = ""

    // Gap buffer holding the edited part of [text], or null when nothing is buffered
    var buffer: CharGapBuffer? = null

    // Range of [text] that is replaced by the content of [buffer]
    var bufStart = 0

    var bufEnd = 0

    val length: Int
        get() {
            val buffer = buffer ?: return text.length
            // Example: text of 10, buffered range 2..5 and 6 characters held gives 10 - 3 + 6 =
            // 13.
            return buffer.capacity - buffer.gapLength() + text.length - (bufEnd - bufStart)
        }

    fun replace(start: Int, text: String, end: Int) {
        require(start <= end) { "start index must be less than or equal to end index: $start > $end" }
        require(start >= 0) { "start must be non-negative, but was $start" }

        val buffer = buffer
        // No buffer yet: copy up to 64 characters on each side of the range together
        // with the new text into a fresh gap buffer
        if (buffer == null) {
            // At least 255, and always room for the new text plus 64 characters on each side.
            val capacity = maxOf(255, text.length + 128)
            val newBuffer = CharArray(capacity)

            val startBefore = minOf(start, 64)

            // end must not exceed the text length, or this goes negative.
            val endAfter = minOf(this.text.length - end, 64)

            val bufferStart = start - startBefore
            this.text.toCharArray(
                newBuffer,
                destinationOffset = 0,
                startIndex = bufferStart,
                endIndex = start
            )
            val gapEnd = capacity - endAfter
            val bufferEnd = endAfter + end
            this.text.toCharArray(
                newBuffer,
                destinationOffset = gapEnd,
                startIndex = end,
                endIndex = bufferEnd
            )

            text.toCharArray(
                newBuffer,
                destinationOffset = startBefore,
                startIndex = 0,
                endIndex = text.length
            )

            val gapBuffer = CharGapBuffer()
            gapBuffer.capacity = capacity
            gapBuffer.buffer = newBuffer
            // The gap follows the copied prefix and the new text and ends where the copied suffix
            // begins.
            gapBuffer.gapStart = text.length + startBefore
            gapBuffer.gapEnd = gapEnd
            this.buffer = gapBuffer
            bufStart = bufferStart
            bufEnd = bufferEnd
            return
        }

        // Given indices relative to the start of the buffered range
        val diffStart = start - bufStart

        val diffEnd = end - bufStart

        // Check if the change lies inside the buffered range
        if (diffStart >= 0 && diffEnd <= buffer.capacity - buffer.gapLength()) {
            val required = text.length - (diffEnd - diffStart)

            if (required > buffer.gapLength()) {
                val expand = required - buffer.gapLength()

                var resizeTotal = buffer.capacity

                // Doubles until the growth covers the shortfall. Example: capacity 255 and
                // shortfall 300 gives 510, then 1020.
                do {
                    resizeTotal *= 2
                } while (resizeTotal - buffer.capacity < expand)

                val newBuffer = CharArray(resizeTotal)
                // The part before the gap stays at the front, and the tail moves to the new end,
                // so only the gap grows.
                buffer.buffer.copyInto(newBuffer, 0, 0, buffer.gapStart)
                val tailLength = buffer.capacity - buffer.gapEnd
                val newGapEnd = resizeTotal - tailLength
                buffer.buffer.copyInto(
                    newBuffer,
                    newGapEnd,
                    buffer.gapEnd,
                    buffer.gapEnd + tailLength
                )

                buffer.buffer = newBuffer
                buffer.capacity = resizeTotal
                buffer.gapEnd = newGapEnd
            }

            val gapStart = buffer.gapStart
            if (diffStart < gapStart && diffEnd <= gapStart) {
                // Move the gap to the left of the range
                val copyLength = gapStart - diffEnd
                // Characters between the range end and the gap move behind it, and the replaced
                // range becomes gap.
                buffer.buffer.copyInto(buffer.buffer, buffer.gapEnd - copyLength, diffEnd, gapStart)
                buffer.gapStart = diffStart
                buffer.gapEnd -= copyLength
            } else if (diffStart < gapStart && diffEnd >= gapStart) {
                // The range overlaps the gap: widen the gap over it
                buffer.gapEnd = buffer.gapLength() + diffEnd
                buffer.gapStart = diffStart
            } else {
                // Move the gap to the right, up to the range
                val startInBuffer = buffer.gapLength() + diffStart
                val endInBuffer = buffer.gapLength() + diffEnd
                val gapEnd = buffer.gapEnd
                // Characters from the gap end up to the range start slide in front of the gap, and
                // the range itself falls inside it.
                buffer.buffer.copyInto(buffer.buffer, buffer.gapStart, gapEnd, startInBuffer)
                buffer.gapStart += startInBuffer - gapEnd
                buffer.gapEnd = endInBuffer
            }

            text.toCharArray(buffer.buffer, buffer.gapStart, 0, text.length)
            buffer.gapStart += text.length
            return
        }

        // Outside the buffered range: flush the buffer into the text and start over
        this.text = this.toString()
        this.buffer = null
        bufStart = -1
        bufEnd = -1
        replace(start, text, end)
    }

    override fun toString(): String {
        val buffer = buffer ?: return text
        return buildString {
            // Text before the range, buffer before the gap, buffer after it, then text after the
            // range.
            append(text, 0, bufStart)
            append(buffer.buffer, 0, buffer.gapStart)
            append(buffer.buffer, buffer.gapEnd, buffer.capacity - buffer.gapEnd)
            append(text, bufEnd, text.length)
        }
    }
}
