/*
 * Settles the card after one drag step. The offset jumps to the finger's position, then animates
 * off screen or back to the centre. An off-screen finish calls onSwiped and snaps the card back to
 * zero.
 */
package app.syrirex.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

internal suspend fun SwipeDragCoroutine(
    offsetState: Animatable<Offset, AnimationVector2D>,
    startOffset: Offset,
    change: PointerInputChange,
    inputScope: PointerInputScope,
    offsetAnimationSpec: AnimationSpec<Offset>,
    onSwiped: () -> Unit,
) {
    // Snapping first makes the 250px check use the accumulated drag offset.
    offsetState.snapTo(startOffset)
    if (change.positionChange() != Offset.Zero) {
        change.consume()
    }
    val screenWidth = inputScope.size.width
    val screenHeight = inputScope.size.height
    // Beyond 250px the card flies off to that side, otherwise it returns to the centre
    val targetX = when {
        offsetState.value.x > 250f -> screenWidth.toFloat()
        offsetState.value.x < -250f -> -screenWidth.toFloat()
        else -> 0f
    }
    offsetState.animateTo(
        targetValue = Offset(targetX, 0f),
        animationSpec = offsetAnimationSpec
    )
    // True when x ended at exactly ±screen width: a drag past 250px on a 1080px-wide area ends at
    // ±1080.
    val swipedOffScreen = abs(offsetState.value.x) == screenWidth.toFloat()
            || abs(offsetState.value.y) == screenHeight.toFloat()
    if (swipedOffScreen) {
        onSwiped()
        offsetState.animateTo(Offset.Companion.Zero, snap())
    }
}
