package shape

import androidx.compose.ui.graphics.Shape

/** Shapes by their corner radius in dp (shapes.DpDefaults). */
object CornerShapes {
    @JvmStatic
    fun rounded(radius: Int): Shape = shapes.DpDefaults.rounded(radius)
}
