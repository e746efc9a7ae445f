package app.flightstatus.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.solvotia.airindia.ui.ui.theme.aiBlack

// Draws a horizontal line across the top of the canvas using the given path effect.
class TravelTimeBar(
    private val modifier: PathEffect,
) : Function1<DrawScope, Unit> {

    override operator fun invoke(fontSize: DrawScope): Unit {
        // The line spans the current full width at y 0, so it stays on the top edge at any height.
        fontSize.drawLine(
            color = aiBlack,
            start = Offset(0.0F, 0.0F),
            end = Offset(fontSize.size.width, 0.0F),
            pathEffect = modifier,
        )
    }
}
