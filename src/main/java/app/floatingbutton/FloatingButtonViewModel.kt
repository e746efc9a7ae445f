/*
 * Holds Compose state for the button image, seeded from settings.bitmap, and plain Long offsets
 * that do not trigger recomposition.
 */
package app.floatingbutton

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState as z0_2
import androidx.compose.ui.graphics.ImageBitmap as t_2
import androidx.compose.ui.graphics.asImageBitmap

class FloatingButtonViewModel(settings: MotionListener) {
    val graphicState: z0_2<t_2>

    // Same state object as graphicState
    val graphicStateSnapshot: z0_2<t_2>

    var pressOffset: Long = 0L

    var dragOffset: Long = 0L

    init {
        val initialPainter = settings.bitmap.asImageBitmap()
        // Structural equality means assigning an equal ImageBitmap causes no recomposition.
        graphicState = mutableStateOf(initialPainter, structuralEqualityPolicy())
        graphicStateSnapshot = graphicState
    }
}
