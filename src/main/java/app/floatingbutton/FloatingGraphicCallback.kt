package app.floatingbutton

import android.graphics.Bitmap
import h1.t_2

class FloatingGraphicCallback(val presentation: FloatingButtonPresentation) :
    BitmapListener {
    /**
     * Each new bitmap replaces the graphic state value, dropping the previous graphic.
     */
    override fun accept(graphic: Bitmap) {
        presentation.floatingButtonViewModel.graphicState.value = t_2(graphic)
    }
}
