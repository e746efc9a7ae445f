/*
 * Draws a bottom bar on a gradient between two theme colours, with one tappable entry for each
 * BaggageTrackerAction in the given list, in list order. BottomNavBar walks the list, works out
 * each entry's width weight and whether it is last, and gives BottomNavItem a modifier that
 * carries both the weight and a click handler without a ripple, which reports the action through
 * onBottomNavClick. BottomNavItem picks an icon from the action's ordinal and stacks it above the
 * action's title. It also puts a thin vertical divider after every entry except the last.
 */
package app.ui.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkMagenta
import com.solvotia.airindia.ui.ui.theme.aiVividRed
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun BottomNavBar(
    menuActionsList: List<BaggageTrackerAction>,
    onBottomNavClick: (BaggageTrackerAction) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        aiVividRed,
                        aiDarkMagenta
                    )
                )
            )
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 36.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            menuActionsList.forEachIndexed { index, action ->
                val height = when (action) {
                    // Weights share out the row width that is left after fixed-size children such
                    // as the 1dp dividers: with four entries, CHECK_IN gets 1.2 / 4.2, about 29%,
                    // and each other entry gets 1 / 4.2, about 24%.
                    BaggageTrackerAction.CHECK_IN -> 1.2f
                    else -> 1f
                }
                // For a list of size 4, only index 3 is last, so that entry draws no divider; an
                // empty list draws no entries at all.
                val isLast = menuActionsList.size - 1 == index
                BottomNavItem(
                    menuTitle = action,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(height)
                        // Click without a ripple indication
                        .composed {
                            // Inside composed, remember runs once for each entry's modifier, so
                            // every entry keeps its own interaction source across recompositions.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // Index lookup gives the same action as the loop variable when the
                                // list has not changed since composition.
                                onBottomNavClick(menuActionsList[index])
                            }
                        }, isLast = isLast
                )
            }
        }
    }
}

@Composable
fun BottomNavItem(
    menuTitle: BaggageTrackerAction,
    text: String? = null,
    iconColor: Color = aiWhite,
    isLast: Boolean,
    modifier: Modifier,
) {
    // Icon resource per menu entry, by declaration order
    val icon: Int = when (menuTitle.ordinal) {
        // Ordinals 0 to 3 each map to a fixed drawable id, so reordering the enum changes which
        // icon an entry shows. An ordinal of 4 or more throws, so each new enum constant needs a
        // branch here.
        0 -> 2131231625
        1 -> 2131231749
        2 -> 2131231595
        3 -> 2131231919
        else -> throw NoWhenBranchMatchedException()
    }
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the column take the whole width of the row inside the Box, so the
            // title's ellipsis cuts at the entry's weighted width.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = text.orEmpty(),
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = menuTitle.title,
                    color = aiWhite,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AITypography.current.textHeading,
                )
            }
        }
    }
    // The divider is emitted after the Box, not inside it, so it lands in the caller's Row as a
    // sibling between entries.
    if (isLast.not()) {
        Divider(
            modifier = Modifier
                .width(1.dp)
                .heightIn(min = 25.dp)
                .background(aiGreyG100),
        )
    }
}
