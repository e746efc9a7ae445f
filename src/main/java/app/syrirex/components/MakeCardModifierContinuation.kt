package app.syrirex.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.AnimationSpec

/**
 * Suspending handler that watches horizontal drags on a card and launches SwipeDragCoroutine for
 * each drag event, passing the accumulated x offset. Each drag start seeds the running offset from
 * the animatable's current x, so a new drag continues from where the card sits. Events are ignored
 * while indexState equals index - 1.
 */
internal suspend fun PointerInputScope.makeCardModifierContinuation(
    indexState: MutableState<Int>,
    index: Int,
    swipeableState: Animatable<Offset, AnimationVector2D>,
    coroutineScope: CoroutineScope,
    decay: AnimationSpec<Offset>,
    onCompleted: () -> Unit

) {
    var dragOffsetX = 0f
    // The offset is re-seeded at every drag start, so deltas from an earlier drag never carry
    // over.
    detectHorizontalDragGestures(onDragStart = { dragOffsetX = swipeableState.value.x }) { change, t ->
        if (!(indexState.value == index - 1)) {
            dragOffsetX += change.positionChange().x
            // Adds this event's horizontal delta to the x dragged so far and pins y to 0, e.g. x
            // 40 plus delta 12 gives (52, 0).
            val startAt = Offset(dragOffsetX, 0f)
            // Each event launches a separate coroutine in the caller's scope, so the gesture loop
            // is not held up while SwipeDragCoroutine runs.
            coroutineScope.launch {
                SwipeDragCoroutine(
                    swipeableState,
                    startAt,
                    change,
                    this@makeCardModifierContinuation,
                    decay,
                    onCompleted
                )

            }
        }
    }


}
