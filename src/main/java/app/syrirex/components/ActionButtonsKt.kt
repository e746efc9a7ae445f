/*
 * Lays out a full-width row with a tappable retake label at the start and a tappable logo icon at
 * the end. Each tap is forwarded to its own optional callback, shows no ripple, and does nothing
 * when that callback is null.
 */
package app.syrirex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500

/**
 * Composable that displays action buttons for the AEye component.
 *
 * @param onSecondaryClick Callback invoked when the secondary icon button is clicked.
 * @param onPrimaryClick Callback invoked when the primary text button is clicked.
 */
@Composable
fun ActionButtons(
    onSecondaryClick: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null
) {
    // Read from the theme's composition local so the label below uses its medium button style.
    val buttonMedium = AITypography.current.buttonMedium
    // SpaceBetween pushes the label to the start edge and the icon to the end edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.retake),
            modifier = Modifier.composed {
                // Remembered inside composed so this element keeps one interaction source across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // Passing a null indication suppresses the ripple, and the safe call skips the tap
                // when onPrimaryClick is null.
                clickable(
                    onClick = { onPrimaryClick?.invoke() },
                    interactionSource = interactionSource,
                    indication = null
                )
            },
            color = aiRedR500,
            style = buttonMedium
        )

        // The null contentDescription gives the icon no spoken label; its taps go to
        // onSecondaryClick.
        Icon(
            modifier = Modifier.composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    onClick = { onSecondaryClick?.invoke() },
                    interactionSource = interactionSource,
                    indication = null
                )
            },
            painter = painterResource(id = R.drawable.ai_kix_logo),
            contentDescription = null,
        )
    }
}
