/*
 * Draws a tappable pill that shows departure and arrival on one line, with the background and text
 * colors switched by the active flag. Taps are forwarded through DelegatingAction with no ripple,
 * and a do-nothing object stands in when no handler is given.
 */
package app.ui.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.fonts.ColorTokens
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGray100

@Composable
public fun routeSummary(
    departure: String,
    arrival: String,
    routeSummaryActive: Boolean,
    routeSummaryClicked: () -> Unit = EmptyAction
) {
    // Modifier order matters here: background and clickable come before padding, so both the pill
    // color and the tap area cover the 38dp and 14dp insets. The 900dp corner radius is clamped to
    // half the height, which gives fully round ends.
    Row(
        modifier = Modifier
            .background(
                color = if (routeSummaryActive)
                    ColorTokens.enabledBackground else aiGray100,
                shape = RoundedCornerShape(900.dp)
            )
            // Clickable without ripple indication
            .composed {
                // Using composed lets remember run inside the modifier chain, so the interaction
                // source survives recomposition. A null indication removes the visual press
                // feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = DelegatingAction(routeSummaryClicked)
                )
            }
            .padding(
                start = 38.dp,
                top = 14.dp,
                end = 38.dp,
                bottom = 14.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Logic to show summary from and to
        Text(
            text = "$departure - $arrival",
            color = if (routeSummaryActive)
                ColorTokens.enabledText else aiBlack,
            style = AITypography.current.subTitleMN
        )
    }
}

/**
 * A shared no-op default, so callers that pass no handler get a click that does nothing.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {
        // Empty
    }
}
