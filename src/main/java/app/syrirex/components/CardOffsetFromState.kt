/*
 * Turns the shared animated drag offset into a layout offset for the top card, reading it on each
 * placement.
 */
package app.syrirex.components

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class CardOffsetFromState(
    private val offsetState: Animatable<Offset, AnimationVector2D>,
) : Function1<Density, IntOffset> {
    override operator fun invoke(density: Density): IntOffset {
        val offset = offsetState.value
        // Both axes are rounded to the nearest pixel, so 12.6 becomes 13.
        return IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
    }
}
