/*
 * Draws a collapsible information card with a header row holding an info icon, a title and a
 * chevron. Only when expanded does it add a bulleted list of four strings, an assistance note and
 * a tappable footer row. The caller owns the expanded flag: tapping the header only reports the
 * opposite value through updateExpandableCardState, and the card changes once the caller
 * recomposes it with the new flag. Expanding also animates the caller's ScrollState forward to
 * bring the revealed content into view, while the chevron rotation and the height change animate
 * on their own.
 */
package renritix.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiGrey60
import com.solvotia.airindia.ui.ui.theme.aiGrey80
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextFilled
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import com.solvotia.airindia.ui.ui.theme.aiWhite
import icons.TintedIcon

/**
 * Holds no state of its own. Callers keep expanded in their own state and pass the ScrollState of
 * the container this card sits in, because that state is what gets scrolled on expand. The footer
 * tap is handed back through navigateToCustomerSupport.
 */
@Composable
fun AIDisruptionExpandableCard(
    scrollState: ScrollState,
    navigateToCustomerSupport: () -> Unit,
    updateExpandableCardState: (Boolean) -> Unit,
    expanded:Boolean
) {
    // Animates between 0 and 180 degrees with the default spec whenever expanded flips, so the
    // chevron below turns to point up while the card is open and back down when it closes.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")
    // Converts the screen height from dp to pixels with the current density, because scrollState
    // works in pixels; for example, 800dp at density 2.75 gives 2200 pixels. It is read again on
    // each recomposition, so a configuration change such as rotation picks up the new height.
    var screenHeight = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() }

    // Scroll down by one screen height when the card gets expanded
    LaunchedEffect(expanded) {
        // Only the expanding transition scrolls; collapsing leaves the scroll position where it
        // is. Because the effect is keyed on expanded, flipping the flag while the scroll runs
        // cancels the running animation and starts the effect again.
        if (expanded) {
            // The target adds the screen height, converted to pixels, to the current pixel
            // offset. Compose stops the scroll at the end of the content,
            // so a short page scrolls only as far as it can.
            val targetOffset = scrollState.value + screenHeight
            // Suspends until the scroll animation finishes or the effect is cancelled by a change
            // of expanded or by leaving the composition.
            scrollState.animateScrollTo(targetOffset)
        }
    }

    // The shadow and the card share the same 8dp corner shape, so the shadow follows the card's
    // rounded outline instead of a square one.
    Card(
        modifier = Modifier
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = aiG100.copy(alpha = 0.5f),
                spotColor = aiG100.copy(alpha = 0.5f)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(
                        animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
                    )
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The whole header column is the click target, not just the chevron. The clickable
                // passes !expanded, so each tap asks the caller for the opposite of the state this
                // card was last composed with.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Toggles the card without a ripple
                        .composed {
                            // Remembering inside composed keeps one interaction source per use of
                            // this modifier across recompositions; without remember each
                            // recomposition would create a new source.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { updateExpandableCardState(!expanded) },
                            )
                        }
                ) {
                    // With the weighted spacer in this row taking all free width, SpaceBetween has
                    // no space left to share out, so the spacer alone pushes the chevron to the
                    // right edge.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TintedIcon(
                            painter = painterResource(R.drawable.ai_info_icon),
                            contentDescription = null,
                            tint = aiLightBlue500,
                            size = 20f
                        )
                        // Padding on an empty spacer gives it a width of 2dp on each side, leaving
                        // a 4dp gap between the icon and the title.
                        Spacer(
                            modifier = Modifier
                                .padding(2.dp)
                        )
                        Text(
                            text = stringResource(R.string.ai_info_text),
                            style = AITypography.current.subtitle_m_n,
                            color = aiUnSelected,
                            textAlign = TextAlign.Start
                        )
                        Spacer(modifier = Modifier
                            .weight(1f))
                        // The rotation applies to the icon's drawing only, so it does not change
                        // the icon's measured size or the row's layout.
                        TintedIcon(
                            painter = painterResource(R.drawable.ic_chevron_down),
                            contentDescription = null,
                            modifier = Modifier
                                .rotate(rotation),
                            tint = aiGrey80,
                            size = 24f
                        )
                    }
                }
                // The expanded part is left out of the composition while collapsed, so its size
                // change drives the animateContentSize on the outer column, which grows or shrinks
                // over 300ms.
                if (expanded) {
                    // Only this divider sets its thickness explicitly; the one below the list uses
                    // the Divider default.
                    Divider(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .fillMaxWidth(),
                        thickness = 1.dp,
                        color = aiG100
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                    ) {
                        // The four bullet strings are shown in this fixed order, each in its own
                        // row with a dot.
                        listOf(
                            stringResource(R.string.ai_info_1),
                            stringResource(R.string.ai_info_2),
                            stringResource(R.string.ai_info_3),
                            stringResource(R.string.ai_info_4)
                        ).forEach { item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The 8dp top padding moves the dot down from the row's top edge
                                // so it sits beside the first line of the text instead of above
                                // it.
                                Icon(
                                    painter = painterResource(R.drawable.ic_dot),
                                    contentDescription = null,
                                    tint = aiDark,
                                    modifier = Modifier
                                        .padding(start = 0.dp, top = 8.dp)
                                )
                                // Text wraps within the space left after the dot and the 8dp gap,
                                // so a long item grows its row downward.
                                Text(
                                    text = item,
                                    color = aiTextFilled,
                                    textAlign = TextAlign.Start,
                                    style = AITypography.current.bodyMedium
                                )
                            }
                        }
                        // Unlike the bullets, this note has no dot and sits directly below the
                        // list, with 8dp of padding above it.
                        Text(
                            text = stringResource(R.string.assistance_info),
                            style = AITypography.current.bodyMedium,
                            color = aiGreyG900,
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )

                    }
                    Divider(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .fillMaxWidth(),
                        color = aiG100
                    )
                    // The footer row's clickable covers the whole row, including its horizontal
                    // padding, so a tap anywhere across it calls navigateToCustomerSupport. It
                    // does nothing to the expanded state.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            // Opens customer support without a ripple
                            .composed {
                                // As in the header, the remembered source keeps one instance per
                                // use of this modifier across recompositions.
                                val interactionSource = remember { MutableInteractionSource() }
                                clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { navigateToCustomerSupport() },
                                )
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TintedIcon(
                            painter = painterResource(R.drawable.ic_background_check),
                            contentDescription = null,
                            tint = aiGrey60,
                            size = 16f
                        )
                        Spacer(
                            modifier = Modifier
                                .padding(2.dp)
                        )
                        Text(
                            text = stringResource(R.string.are_rebooking_options_suitable),
                            style = AITypography.current.subTitleSN,
                            color = aiGreyG900,
                            textAlign = TextAlign.Start
                        )
                        // The weighted spacer takes the remaining width so the red arrow sits at
                        // the right end, mirroring the header's chevron placement.
                        Spacer(modifier = Modifier
                            .weight(1f))
                        TintedIcon(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = aiRed500,
                            size = 24f
                        )
                    }
                }

            }
        })
}
