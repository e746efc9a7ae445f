/*
 * Converts each delivered Bitmap and writes it into graphicState, so any composable reading that
 * state redraws.
 */
package app.floatingbutton

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap

class FloatingGraphicCallback(val presentation: FloatingButtonPresentation) :
    BitmapListener {
    override fun accept(graphic: Bitmap) {
        presentation.floatingButtonViewModel.graphicState.value = graphic.asImageBitmap()
    }
}
