package animation2

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import app.inappmessage.ui.FlightStatusViewModel
import app.inappmessage.ui.LoadFlightMenusContinuation

/**
 * Defines available transition animations
 * Contains preset enter and exit animation specifications
 */
object TransitionSpecs {
    /**
     * Enter transitions for horizontal, vertical and fade animations
     * Maps directions to their corresponding entrance animations
     */
    val edgeTransitions = mapOf(
        LoadFlightMenusContinuation.LEFT to tween<IntOffset>(durationMillis = 300)
            .run { slideInHorizontally(this) { -it } },
        LoadFlightMenusContinuation.RIGHT to tween<IntOffset>(durationMillis = 300)
            .run { slideInHorizontally(this) { it } },
        LoadFlightMenusContinuation.TOP to tween<IntOffset>(durationMillis = 300)
            .run { slideInVertically(this) { -it } },
        LoadFlightMenusContinuation.BOTTOM to tween<IntOffset>(durationMillis = 300)
            .run { slideInVertically(this) { it } },
        LoadFlightMenusContinuation.FADE to tween<Float>(durationMillis = 300)
            .run { fadeIn(this) }
    )

    /**
     * Corresponding exit animations for each entrance type
     * Maps directions to their complementary exit animations
     */
    val edgeAnimations = mapOf(
        LoadFlightMenusContinuation.LEFT to tween<IntOffset>(durationMillis = 300)
            .run { slideOutHorizontally(this) { -it } },
        LoadFlightMenusContinuation.RIGHT to tween<IntOffset>(durationMillis = 300)
            .run { slideOutHorizontally(this) { it } },
        LoadFlightMenusContinuation.TOP to tween<IntOffset>(durationMillis = 300)
            .run { slideOutVertically(this) { -it } },
        LoadFlightMenusContinuation.BOTTOM to tween<IntOffset>(durationMillis = 300)
            .run { slideOutVertically(this) { it } },
        LoadFlightMenusContinuation.FADE to tween<Float>(durationMillis = 300)
            .run { fadeOut(this) }
    )

    /**
     * Exit animations for swipe and tap gestures
     */
    val swipeAnimations = mapOf(
        FlightStatusViewModel.SWIPE_UP to tween<IntOffset>(durationMillis = 300)
            .run { slideOutVertically(this) { -it } },
        FlightStatusViewModel.SWIPE_DOWN to tween<IntOffset>(durationMillis = 300)
            .run { slideOutVertically(this) { it } },
        FlightStatusViewModel.SWIPE_LEFT to tween<IntOffset>(durationMillis = 300)
            .run { slideOutHorizontally(this) { -it } },
        FlightStatusViewModel.SWIPE_RIGHT to tween<IntOffset>(durationMillis = 300)
            .run { slideOutHorizontally(this) { it } },
        FlightStatusViewModel.TAP_BACKGROUND to tween<Float>(durationMillis = 300)
            .run { fadeOut(this) }
    )
}
