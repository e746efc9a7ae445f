package app.text.bidi

import android.text.Layout

/**
 * Line of [offset] in [layout]. An offset on a line break belongs to the line before it when
 * [upstream] is true, else to the line after it.
 */
internal fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
    if (offset <= 0) return 0
    if (offset >= layout.text.length) return layout.lineCount - 1
    val line = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    if (lineStart != offset && lineEnd != offset) return line
    return if (lineStart == offset) {
        if (upstream) line - 1 else line
    } else {
        if (upstream) line else line + 1
    }
}
