/*
 * Finds the horizontal pixel position of a cursor in a Layout and corrects it at the line
 * boundaries of mixed-direction text. Paragraph ends are computed once at construction, so they
 * match the text only while it stays unchanged. getCursorHorizontal uses the layout directly for
 * non-editable text, mid-line offsets and the text's two ends. Otherwise it analyzes the offset's
 * paragraph with java.text.Bidi, caching that analysis per paragraph on first use. It then puts
 * the line's runs in visual order and picks either a line edge or the edge of a neighboring run.
 */
package app.text.bidi

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * Encapsulates cursor-position logic for a [Layout] that may
 * contain BiDi (mixed-direction) text.
 */
class BidiCaretHelper(private val layout: Layout) {

    /** Offsets where each paragraph ends. */
    private val paragraphEnds: ArrayList<Int>
    /** Lazily computed per-paragraph BiDi analyses; null entry = not computed yet or not mixed BiDi. */
    private val bidiCache: ArrayList<Bidi?>
    /**
     * Tells apart a paragraph not yet analyzed from one whose analysis was cached as null.
     */
    private val paragraphBidiComputed: BooleanArray
    /** Reusable char buffer for paragraph extraction. */
    private var charBuffer: CharArray? = null

    /**
     * Each end is just past a newline, or the text length. "ab\ncd" gives [3, 5], empty text gives
     * [0], and "ab\n" gives only [3] because the loop stops once the end reaches the length.
     */
    init {
        val ends = ArrayList<Int>()
        var i = 0
        do {
            i = layout.text.indexOf('\n', i)
            if (i < 0) i = layout.text.length else i++
            ends.add(i)
        } while (i < layout.text.length)
        paragraphEnds = ends
        bidiCache = ArrayList<Bidi?>(ends.size).also { list -> repeat(ends.size) { list.add(null) } }
        paragraphBidiComputed = BooleanArray(ends.size)
    }

    /** Plain horizontal pixel offset for a character position. */
    fun getOffsetHorizontal(offset: Int, trailing: Boolean): Float {
        // Offsets past the line end are clamped to it.
        var off = offset
        val line = layout.getLineForOffset(off)
        val end = layout.getLineEnd(line)
        if (off > end) off = end
        return if (trailing) layout.getPrimaryHorizontal(off)
        else layout.getSecondaryHorizontal(off)
    }

    /**
     * BiDi-aware horizontal pixel position for a cursor at [offset].
     */
    fun getCursorHorizontal(offset: Int, trailing: Boolean, editable: Boolean): Float {
        if (!editable) return getOffsetHorizontal(offset, trailing)

        val line = getLineForOffset(layout, offset, editable)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)

        if (offset != lineStart && offset != lineEnd) return getOffsetHorizontal(offset, trailing)
        // Since 0 and the text length return here, paragraphIndex below stays inside
        // paragraphEnds, whose last entry is always the text length.
        if (offset == 0 || offset == layout.text.length) return getOffsetHorizontal(offset, trailing)

        var paragraphIndex = paragraphEnds.binarySearch(offset)
        // A hit is taken as the start of the next paragraph, and a miss gives the insertion point.
        // With ends [3, 5], offset 4 gives 1, and offset 3 also gives 1 before the check below.
        paragraphIndex = if (paragraphIndex < 0) -(paragraphIndex + 1) else paragraphIndex + 1
        // An offset lying exactly on a paragraph end is resolved to the paragraph
        // that ends there.
        if (editable && paragraphIndex > 0 && offset == paragraphEnds[paragraphIndex - 1]) {
            paragraphIndex -= 1
        }
        val lineIndex = layout.getLineForOffset(
            if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        )
        var rtl = layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT

        val effectiveEnd = skipTrailingWhitespace(lineEnd, lineStart)
        val paragraphStart = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val lineStartInParagraph = lineStart - paragraphStart
        val effectiveEndInParagraph = effectiveEnd - paragraphStart

        // Lazily compute Bidi for this paragraph only if we reach this point.
        val bidi = if (paragraphBidiComputed[paragraphIndex]) {
            bidiCache[paragraphIndex]
        } else {
            val paraStart = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
            val paraEnd = paragraphEnds[paragraphIndex]
            val textLen = paraEnd - paraStart
            val buffer = charBuffer?.takeIf { it.size >= textLen } ?: CharArray(textLen)
            TextUtils.getChars(layout.text, paraStart, paraEnd, buffer, 0)
            val computed = if (Bidi.requiresBidi(buffer, 0, textLen)) {
                val dir = if (layout.getParagraphDirection(
                        layout.getLineForOffset(
                            if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
                        )
                    ) == Layout.DIR_RIGHT_TO_LEFT
                ) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
                // A single-run Bidi has no direction change, so it is cached as null, the same as
                // text that needs no Bidi.
                Bidi(buffer, 0, null, 0, textLen, dir).takeIf { it.runCount != 1 }
            } else null
            bidiCache[paragraphIndex] = computed
            paragraphBidiComputed[paragraphIndex] = true
            // A buffer handed to a cached Bidi is not reused.
            charBuffer = if (computed != null) {
                if (buffer === charBuffer) null else charBuffer
            } else {
                // With nothing cached, the buffer just filled is kept for the next paragraph.
                buffer
            }
            computed
        }

        val lineBidi = bidi?.createLineBidi(lineStartInParagraph, effectiveEndInParagraph)
        if (lineBidi == null || lineBidi.runCount == 1) {
            val rawRtl = layout.isRtlCharAt(lineStart)
            // Example: an LTR paragraph whose first line character is LTR, with a leading caret at
            // lineStart. rtl becomes true, so the line's left edge is returned.
            if (trailing || rtl == rawRtl) rtl = !rtl
            val lineSpecificRtl = if (offset == lineStart) rtl else !rtl
            return if (lineSpecificRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }

        val runCount = lineBidi.runCount
        // Run bounds are line-relative, so adding lineStart turns them into text offsets; an odd
        // level marks a right-to-left run.
        val runs = Array(runCount) { index ->
            BidiRun(
                lineBidi.getRunStart(index) + lineStart,
                lineBidi.getRunLimit(index) + lineStart,
                lineBidi.getRunLevel(index) % 2 == 1
            )
        }
        val levels = ByteArray(lineBidi.runCount) { index -> lineBidi.getRunLevel(index).toByte() }
        // Put the runs into visual order.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount)

        // At a line start the caret run is the one beginning at offset. The first visual run
        // facing left, or the last facing right, gives a line edge; otherwise the result is the
        // start of the visually adjacent run.
        if (offset == lineStart) {
            val runIndex = runs.indexOfFirst { it.start == offset }
            val caretRun = runs[runIndex]
            if (trailing || rtl == caretRun.isRtl) rtl = !rtl
            return when {
                runIndex == 0 && rtl -> layout.getLineLeft(line)
                runIndex == runs.lastIndex && !rtl -> layout.getLineRight(line)
                rtl -> layout.getPrimaryHorizontal(runs[runIndex - 1].start)
                else -> layout.getPrimaryHorizontal(runs[runIndex + 1].start)
            }
        }

        // Offsets inside trailing whitespace move back to the last visible character so they can
        // match a run end.
        val effective = if (offset > effectiveEnd) skipTrailingWhitespace(offset, lineStart) else offset
        val runIndex = runs.indexOfFirst { it.end == effective }
        val caretRun = runs[runIndex]
        // Unlike the line-start case, rtl flips only for a leading caret whose direction differs
        // from the run's.
        if (!trailing && rtl != caretRun.isRtl) rtl = !rtl
        return when {
            runIndex == 0 && rtl -> layout.getLineLeft(line)
            runIndex == runs.lastIndex && !rtl -> layout.getLineRight(line)
            rtl -> layout.getPrimaryHorizontal(runs[runIndex - 1].end)
            else -> layout.getPrimaryHorizontal(runs[runIndex + 1].end)
        }
    }

    /**
     * Steps back over spaces, newlines and the listed Unicode spaces except U+2007, never past
     * lineStart: "ab  " with offset 4 gives 2.
     */
    private fun skipTrailingWhitespace(offset: Int, lineStart: Int): Int {
        var pos = offset
        while (pos > lineStart && layout.text[pos - 1].let {
                it == ' ' || it == '\n' || it == '\u1680' ||
                        it in '\u2000'..'\u200a' && it != '\u2007' ||
                        it == '\u205f' || it == '\u3000'
            }) pos--
        return pos
    }

    /** Describes a single directional run within a line. */
    private data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)
}
