/*
 * Draws a white elevated card with a header, either a title beside a chevron or a caller-supplied
 * icon. Tapping the header flips a saved boolean and passes the new value to onToggle. The
 * chevron's rotation and whether the body is shown both follow the expanded argument, not the
 * saved boolean. The clickable area is the Box wrapped around the header, so only the header
 * responds to taps and the body does not.
 */
package app.obrelia.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.spacerWidth

@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    title: String = "",
    body: @Composable () -> Unit,
    customIcon: @Composable ((rotation: Float) -> Unit)? = null,
    onToggle: (Boolean) -> Unit = {},
    expanded: Boolean = false,
) {
    // The expanded argument sets the starting value only on first composition. After that,
    // rememberSaveable keeps the flipped value through recomposition and saved-state restoration,
    // and later changes to the argument do not reset it.
    val expandedState = rememberSaveable { mutableStateOf(expanded) }
    // The target is 180f when expanded is true and 0f otherwise, so passing true animates the
    // chevron until it points up.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = ""
    )

    // Click without ripple: flips the saved state and reports the new value
    val toggle: Modifier = Modifier.composed {
        // Setting indication to null removes the ripple. The remembered interaction source stays
        // the same object across recompositions.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            // The state flips before onToggle is called. Starting from false, the first tap sets
            // true and calls onToggle(true), and a second tap calls onToggle(false).
            expandedState.value = !expandedState.value
            onToggle(expandedState.value)
        }
    }

    val shape: RoundedCornerShape =
        RoundedCornerShape(4.dp)
    val colors = CardDefaults.elevatedCardColors(aiWhite)
    val elevation = CardDefaults.elevatedCardElevation(2.dp)

    ElevatedCard(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        Box(
            modifier = toggle,
            contentAlignment = Alignment.TopStart,
        ) {
            // When customIcon is given, it receives the animated rotation and replaces the whole
            // default header row. The run block draws the title row only when customIcon is null.
            customIcon?.invoke(rotation) ?: run {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title the width left over after the 8 dp spacer and the
                    // 24 dp chevron, so a long title wraps instead of pushing the chevron out of
                    // the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = aiBaseBlack,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.subtitleLN,
                    )
                    spacerWidth(8f) // Space between Text and Icon
                    Image(
                        painterResource(R.drawable.ic_chevron_down),
                        "",
                        Modifier
                            .size(size = 24.dp)
                            .rotate(rotation)
                    )
                }
            }
        }
        // The body is composed under the header only while the caller passes expanded as true. A
        // tap alone changes the saved value and calls onToggle, but it does not show or hide the
        // body.
        if (expanded) {
            body()
        }
    }
}
