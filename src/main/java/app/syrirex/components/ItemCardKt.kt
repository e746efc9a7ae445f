package app.syrirex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.lottie.LottieAnimation
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Composable for displaying a generic item card used in AEye.
 *
 * This card shows an icon, a title, an arrow icon and optionally a loading animation.
 * If disabled, the icon, title and arrow are drawn semi-transparent.
 *
 * @param iconRes Resource ID of the icon to display.
 * @param itemTitle Title of the item to show.
 * @param isLoading Whether the item is in a loading state (default false).
 * @param isEnabled Whether the item is enabled and clickable (default true).
 * @param onClick Callback triggered when the card is tapped.
 */
@Composable
fun ItemCard(
    iconRes: Int,
    itemTitle: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Read once per composition so both the title style and any recomposition use the same theme
    // value.
    val subTitleMNR = AITypography.current.subTitleMNR

    // Create modifier with border, padding and click handling without ripple
    val cardModifier = Modifier
        .fillMaxWidth()
        .border(1.dp, aiGreyG100, RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp, vertical = 16.dp)
        .composed {
            // Remembered inside composed so each card keeps one interaction source across
            // recompositions; with indication set to null no ripple is drawn.
            val interactionSource = remember { MutableInteractionSource() }
            // The click handler stays attached even while loading or disabled; taps in those
            // states reach it and are dropped by the guard below.
            clickable(
                onClick = {
                    if (!isLoading && isEnabled) {
                        // Runs only when the card is both enabled and not loading.
                        onClick.invoke()
                    }
                },
                interactionSource = interactionSource,
                indication = null
            )
        }

    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dimming here covers icon and title together, at 50% opacity when disabled.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .alpha(if (isEnabled) 1f else 0.5f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ContentScale.None keeps the drawable at its own size, centred in the 24dp box; a
            // larger drawable is cropped.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.None,
            )
            Text(
                text = itemTitle,
                color = aiGrey49,
                textAlign = TextAlign.Right,
                style = subTitleMNR
            )
        }

        // SpaceBetween in the outer row pushes this group to the trailing edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The animation sits before the arrow; the arrow is shown whether or not it is
            // loading.
            if (isLoading) {
                LottieAnimation(rawRes = R.raw.processing_animation)
            }
            // The arrow is dimmed on its own because it sits outside the dimmed group; the loading
            // animation is never dimmed.
            Image(
                painter = painterResource(id = R.drawable.ai_icon_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .alpha(if (isEnabled) 1f else 0.5f),
                contentScale = ContentScale.None
            )
        }
    }
}
