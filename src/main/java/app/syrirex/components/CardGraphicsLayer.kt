/*
 * Graphics-layer block for a card behind the top card; it reads the shared drag offset, so the
 * back card tilts and grows while the top card moves vertically.
 */
package app.syrirex.components

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.min

internal class CardGraphicsLayer(
    private val offsetState: Animatable<Offset, AnimationVector2D>,
    private val baseScale: Float,
    private val cardIndex: Int,
) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(scope: GraphicsLayerScope) {
        val offsetY = offsetState.value.y

        // Rotation follows the vertical offset, capped at 33 degrees.
        scope.rotationZ = if (offsetY == 0f) 0f else -min(abs(offsetY), 33f)

        // Scale grows by 0.001 per pixel of vertical offset and is capped by stack position: card
        // 1 with base 0.97 at 40px gives 1.01, and it reaches its 1.03 cap at 60px.
        val scaleFactor = baseScale + offsetY.absoluteValue.div(1000)
        val maxScale = 1.06f - (cardIndex * .03f)
        val finalScale = minOf(scaleFactor, maxScale)

        // At rest the card keeps its base scale, so the cap only matters during movement.
        if (offsetY != 0f) {
            scope.scaleX = finalScale
            scope.scaleY = finalScale
        } else {
            scope.scaleX = baseScale
            scope.scaleY = baseScale
        }
    }
}
