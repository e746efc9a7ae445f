/*
 * Turns horizontal drags into card movement: each drag event adds its x delta to a running offset
 * and launches swipeCardFling with it, which snaps the card there and animates it either away or
 * back.
 */
package app.flightstatus.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun swipeCardGesture(
  scope: PointerInputScope,
  swipeState: Animatable<Offset, AnimationVector2D>,
  coroutineScope: CoroutineScope,
  animationSpec: AnimationSpec<Offset>,
  onSwipe: () -> Unit
) {
  // Resets at each drag start to the card's current x, so a drag begun mid-animation continues
  // from where the card is.
  var dragOffsetX = 0f
  scope.detectHorizontalDragGestures(
    onDragStart = { dragOffsetX = swipeState.value.x }
  ) { change, _ ->
    dragOffsetX += change.positionChange().x
    val initialOffset = Offset(dragOffsetX, 0f)
    coroutineScope.launch {
      swipeCardFling(
        swipeState = swipeState,
        initialOffset = initialOffset,
        change = change,
        scope = scope,
        animationSpec = animationSpec,
        onSwipe = onSwipe
      )
    }
  }
}
