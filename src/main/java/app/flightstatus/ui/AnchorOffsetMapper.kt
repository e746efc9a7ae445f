/*
 * Exposes an animating Offset as a (Density) -> IntOffset function that rereads the current value
 * on each call.
 */
package app.flightstatus.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class AnchorOffsetMapper(
    private val anchor: Animatable<Offset, AnimationVector2D>
) : (Density) -> IntOffset {
    /**
     * Density is unused; 12.5 rounds to 13 and -12.5 to -12.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(
        anchor.value.x.roundToInt(), anchor.value.y.roundToInt()
    )
}
