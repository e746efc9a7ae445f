package app.flightstatus.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SnapSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

/**
 * Snaps the card to the dragged offset, then animates it horizontally: out of the container
 * once it is dragged more than 250px to either side, otherwise back to the center.
 */
internal suspend fun swipeCardFling(
  swipeState: Animatable<Offset, AnimationVector2D>,
  initialOffset: Offset,
  change: PointerInputChange,
  scope: PointerInputScope,
  animationSpec: AnimationSpec<Offset>,
  onSwipe: () -> Unit
) {
  // Snap first so the threshold checks below read the dragged position rather than the previous
  // animation's value.
  swipeState.snapTo(initialOffset)
  if (change.positionChange() != Offset.Zero) change.consume()
  var offsetX = 0f
  // The thresholds are strict, so a drag of exactly 250px to either side returns the card to the
  // center.
  if (swipeState.value.x > 250f) {
    offsetX = scope.size.width.toFloat()
  } else if (swipeState.value.x < -250f) {
    offsetX = -scope.size.width.toFloat()
  }
  // The target is always one full container width to the side, or zero, and y always ends at 0.
  swipeState.animateTo(
    targetValue = Offset(offsetX, 0f),
    animationSpec = animationSpec
  )
  // The card left the container: notify and put it back to the center at once
  if (abs(swipeState.value.x) == scope.size.width.toFloat() || (abs(swipeState.value.y) == scope.size.height.toFloat())) {
    onSwipe()
    swipeState.animateTo(
      targetValue = Offset(0f, 0f),
      animationSpec = SnapSpec(delay = 0)
    )
  }
}
