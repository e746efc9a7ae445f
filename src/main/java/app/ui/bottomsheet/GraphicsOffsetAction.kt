/*
 * Used as a graphicsLayer block, it adds each change in the list's firstVisibleItemScrollOffset to
 * startY and shifts the content by half of that total. The refs carry state between calls: offsets
 * 0 then 40 give startY 40 and translationY 20.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef

class GraphicsOffsetAction(
    private val startY: FloatRef,
    private val currentPosition: LazyListState,
    private val lastPosition: IntRef,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        startY.element += currentPosition.firstVisibleItemScrollOffset - lastPosition.element
        // Apply adjusted offset with damping effect
        graphicsLayer.translationY = (startY.element * 0.5f)
        lastPosition.element = currentPosition.firstVisibleItemScrollOffset // Update last position
    }
}
