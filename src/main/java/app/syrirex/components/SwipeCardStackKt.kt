/*
 * Composes a swipeable card stack. The top card follows drags through a shared Animatable offset,
 * and each drag step launches SwipeDragCoroutine, which settles the card and, on a far enough
 * swipe, calls the forward action to advance the index. Back cards read the same offset through
 * CardGraphicsLayer. The content lambda gets a modifier and a 1-based number for each card.
 */
package app.syrirex.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch

@Composable
fun SwipeCardStack(
    cardCount: Int,
    spacing: Double = 2.5,
    visibleCards: Int = 2,
    onSwiped: (() -> Unit)? = null,
    content: @Composable (Modifier, Int) -> Unit,
) {
    // With cardCount 1, only one card is composed.
    val totalCards = minOf(visibleCards, cardCount)

    val coroutineScope = rememberCoroutineScope()

    // Index of the current top card, kept across recompositions and changed by the swipe actions.
    val cardIndex = remember { mutableStateOf(0) }

    // Both the top card's offset and the back cards' graphics layers use this value, so one drag
    // moves the top card and reshapes the others.
    val xOffsetState = remember { Animatable(Offset.Zero, Offset.VectorConverter) }

    val tween = tween<Offset>(
        durationMillis = 150,
        delayMillis = 0,
        easing = LinearEasing,
    )

    Box(
        Modifier.fillMaxSize()
    ) {
        for (i in 0 until totalCards) {
            // Used as zIndex: card 0 gets 100 and card 1 gets 99, so earlier cards draw on top.
            val paddingAboveFirstCard = 100 - i.toFloat()
            val scaleValue = when (i) {
                1 -> 0.97f
                2 -> 0.94f
                else -> 1f
            }
            // For i 1 or 2 this is i × 30 × spacing truncated, so spacing 2.5 gives 75 and 150.
            val horizontalOffset: Int = when {
                i == 1 || i == 2 -> -((i * -30 * spacing).toInt())
                else -> 30
            }

            // Advances to the next card, wrapping back to the first one
            val forwardAction: () -> Unit = remember(onSwiped, cardCount) {
                {
                    onSwiped?.invoke()
                    // After the last card the index wraps to 0, so cardCount 3 gives 0, 1, 2, 0.
                    if (cardIndex.value == cardCount - 1) {
                        cardIndex.value = 0
                    } else cardIndex.value++
                }
            }

            val backwardAction: () -> Unit = remember(onSwiped, cardCount) {
                {
                    onSwiped?.invoke()
                    if (cardIndex.value == -(cardCount - 1)) {
                        cardIndex.value = cardCount - 1
                    } else cardIndex.value--
                }
            }

            // Only the top card follows drags; the cards behind it are shifted and scaled down
            val cardsModifier = when {
                i <= 0 -> Modifier
                    .scale(scaleValue)
                    .offset(CardOffsetFromState(xOffsetState))
                    .zIndex(paddingAboveFirstCard)
                    .fillMaxSize()
                    .wrapContentSize()
                    .pointerInput(forwardAction) {
                        // Each drag starts from the card's current offset, so a drag during an
                        // animation continues from where the card is.
                        var dragOffset = Offset.Zero
                        detectDragGestures(onDragStart = { dragOffset = xOffsetState.value }) { change, dragAmount ->
                            dragOffset += dragAmount
                            val startOffset = dragOffset
                            // Each drag step launches its own coroutine, which snaps the offset to
                            // the accumulated value and then settles it.
                            coroutineScope.launch {
                                SwipeDragCoroutine(
                                    xOffsetState,
                                    startOffset,
                                    change,
                                    this@pointerInput,
                                    tween,
                                    forwardAction,
                                )
                            }
                        }
                    }

                else -> Modifier
                    .graphicsLayer(CardGraphicsLayer(xOffsetState, scaleValue, i))
                    .scale(scaleValue)
                    .offset(CardOffsetX(horizontalOffset))
                    .zIndex(paddingAboveFirstCard)
                    .fillMaxSize()
                    .wrapContentSize()
            }

            // A single card gets a plain modifier, so it neither drags nor shifts.
            val cardModifier = if (cardCount == 1) Modifier else cardsModifier

            content(
                cardModifier, when(i) {
                    // The top card gets cardIndex + 1 and every back card gets cardIndex + 2, so
                    // index 0 gives 1 and 2.
                    0 -> cardIndex.value + 1
                    else -> cardIndex.value + 2
                }
            )
        }
    }
}
