/*
 * Draws one row of an airport search result list: a raised white card on the left with an icon and
 * optional short leading text, then optional header and description lines, an optional favourite
 * icon, and an indented divider for sub-items. The composable keeps no selection or favourite
 * state of its own. Taps on the row go to onAirportItemClicked, and taps on the favourite icon go
 * to onFavouriteStatusUpdated, so the caller must pass a new isFavourite to change that icon. The
 * only local state is the measured card width, which is refreshed after each layout.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiGrey3
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiGreyG40
import com.solvotia.airindia.ui.ui.theme.AiRed61
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Each text parameter is nullable, and its element is skipped when it is null, so a caller can
 * pass only the parts it has. isGroupAirport picks between two card icons, and isSubContent adds a
 * divider below the row.
 */
@Composable
fun AirportSearchResultItem(
    leadingText: String? = null,
    headerText: String? = null,
    descriptionText: String? = null,
    leadingTextStyle: TextStyle = AITypography.current.subtitle_m,
    headerTextStyle: TextStyle = AITypography.current.subtitle1_n_regular,
    descriptionTextStyle: TextStyle = AITypography.current.bodyMedium,
    leadingTextColor: Color = AiRed61,
    headerTextColor: Color = AiDark,
    descriptionTextColor: Color = AiGrey49,
    dividerLineColor: Color = AiGrey3,
    leadingTextBackGroundColor: Color = AiWhite,
    onAirportItemClicked: () -> Unit,
    isSubContent: Boolean = false,
    isFavourite: Boolean? = null,
    onFavouriteStatusUpdated: () -> Unit,
    isFavouriteVisibilityEnabled: Boolean = true,
    isGroupAirport: Boolean = false,
) {
    // Screen width in dp, taken from the current configuration and used only to size the divider
    // indent below.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Width of the leading card in pixels. It is 0 until the first layout pass reports it, is
    // written by onGloballyPositioned, and is kept across recompositions by remember.
    var componentWidth by remember { mutableStateOf(0) }

    // The outer column spans the whole row width, so a tap anywhere in it, including the text area
    // and empty space, reaches onAirportItemClicked.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            // click without ripple indication
            .composed {
                // Wrapping clickable in composed lets remember create one MutableInteractionSource
                // for each element that uses the modifier.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onAirportItemClicked() }
            }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The text row fills whatever width the card leaves, so SpaceBetween has no spare
            // space to distribute and no gap opens between the card and the text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The 20dp bottom padding comes before shadow in the chain, so it sits outside
                    // the shaded area and leaves an unshaded gap below the card. The card draws
                    // its own 8dp elevation as well as the explicit grey shadow.
                    Card(
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = AiWhite),
                        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .shadow(
                                elevation = 8.dp,
                                shape = RoundedCornerShape(8.dp),
                                ambientColor = AiGreyG40,
                                spotColor = AiGreyG40
                            )
                            .onGloballyPositioned { coordinates ->
                                componentWidth = coordinates.size.width
                            },
                    ) {
                        // The minimum sizes are applied before the padding, so they include it.
                        // The card is at least 56 by 56dp, which leaves at least 30dp of width (56
                        // minus 13 on each side) and 36dp of height (56 minus 10 top and bottom)
                        // for content.
                        Column(
                            modifier = Modifier
                                .widthIn(min = 56.dp)
                                .heightIn(min = 56.dp)
                                .padding(start = 13.dp, top = 10.dp, end = 13.dp, bottom = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // Icon
                            Image(
                                painter = if (isGroupAirport) painterResource(2131231745) else painterResource(2131231892),
                                contentDescription = "",
                                modifier = Modifier.size(18.dp)
                            )

                            // When leadingText is null, only the icon shows. Otherwise the text
                            // goes to ScaledText together with the value 15f and the leading style
                            // and colour.
                            leadingText?.let {
                                ScaledText(it, 15f, leadingTextStyle, leadingTextColor)
                            }
                        }
                    }
                }

                // A 15dp start padding separates the text from the card, and 18dp spacing
                // separates the text column from the favourite icon.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // As the only weighted child, this column gets all the width left after the
                    // icon button is measured, whatever the 0.7 value is. Long text therefore
                    // wraps and ellipsizes instead of pushing the icon off the row.
                    Column(
                        modifier = Modifier.weight(0.7f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The header and description are each capped at two lines ending in an
                        // ellipsis. If both are null, the column is empty but still takes its
                        // width.
                        headerText?.let {
                            Text(
                                text = it,
                                color = headerTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = headerTextStyle
                            )
                        }
                        descriptionText?.let {
                            Text(
                                text = it,
                                color = descriptionTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = descriptionTextStyle
                            )
                        }
                    }

                    // When this flag is false, the icon button is left out entirely and the text
                    // column takes its width too.
                    if (isFavouriteVisibilityEnabled) {
                        // The click only reports to the caller. The icon changes only when the
                        // caller recomposes this item with a new isFavourite.
                        IconButton(onClick = { onFavouriteStatusUpdated() }) {
                            Column(modifier = Modifier.wrapContentSize()) {
                                // Only isFavourite == true selects the first resource, so null
                                // shows the same icon as false.
                                Image(
                                    painter = painterResource(if (isFavourite == true) 2131231675 else 2131231676),
                                    contentDescription = "",
                                    modifier = Modifier.size(16.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
            }
        }

        // Example: on a 400dp wide screen the divider starts 40dp from the left edge, a tenth of
        // the width, and runs to the right edge.
        if (isSubContent) {
            Divider(
                modifier = Modifier.padding(start = 0.1f * screenWidth),
                thickness = 1.dp,
                color = dividerLineColor
            )
        }
    }
}
