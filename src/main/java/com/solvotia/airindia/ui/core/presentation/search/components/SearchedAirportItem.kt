/*
 * Draws one entry of an airport search list: a dashed connector on the left, then a shadowed card
 * holding an icon and an optional short label, header and description text, and an optional heart
 * button. The card writes its measured pixel size into two remembered ints. Those values then set
 * the connector length, the extra dashed line and the divider inset on the next composition. A tap
 * on the row calls onAirportItemClicked. The heart button calls onFavouriteStatusUpdated instead,
 * and the row keeps no favourite state of its own: it only shows the isFavourite value it is
 * given.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiGrey3
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiGreyG40
import com.solvotia.airindia.ui.ui.theme.AiRed61
import com.solvotia.airindia.ui.ui.theme.AiShadedGrey
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Each text slot is nullable, and its Text is skipped when it is null. isFavourite set to null
 * draws the same heart as false. The two click callbacks have no defaults, so every caller must
 * supply both.
 */
@Composable
fun SearchedAirportItem(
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
    isLastItem: Boolean = false,
    isFavourite: Boolean? = null,
    onFavouriteStatusUpdated: () -> Unit,
    isFavouriteVisibilityEnabled: Boolean = true,
    isGroupAirport: Boolean = false,
) {

    // Card height in pixels, set after layout by onGloballyPositioned on the card. It starts at 0,
    // so the first frame passes 0-based lengths to the dashed drawings. Writing the state after
    // measurement triggers a recomposition with the real size.
    var airportPinCardHeight by remember { mutableIntStateOf(0) }
    // Card width in pixels; only the divider inset reads it.
    var airportPinCardWidth by remember { mutableIntStateOf(0) }

    // The 85.dp height cap bounds the whole row, including the dashed drawings sized from the
    // card.
    Row(
        modifier = Modifier
            .heightIn(max = 85.dp)
            // click without ripple indication
            .composed {
                // Wrapping in composed lets each modified element remember its own
                // MutableInteractionSource across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onAirportItemClicked() }
            }
    ) {

        Column(
            modifier = Modifier.padding(start = 27.dp),
            verticalArrangement = Arrangement.spacedBy(52.dp)
        ) {
            // The sixth argument is the card height divided by 1.5. For example, a 90 px card
            // gives 60f. Double division keeps the fraction before the conversion to Float.
            DashedLSymbol(
                AiGreyG40, Modifier, 10f, 8f, 4f,
                (airportPinCardHeight / 1.5).toFloat(), 50f
            )

            // Only the last item adds a vertical dashed line. Its height is half the card's pixel
            // height using integer division, applied as dp. For example, 91 px becomes 45 and then
            // 45.dp.
            if (isLastItem) {
                VerticalDashedLine(
                    Modifier.height((airportPinCardHeight / 2).dp),
                    AiGreyG40, 10f, 7f, 4f
                )
            }
        }

        // The 16.dp top padding pushes the card below the top of the dashed symbol column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // spacedBy(30.dp) only has an effect for the last item, when the divider follows
                // the card row.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(30.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The shadow modifier draws a grey 12.dp shadow in addition to the card's
                        // own 8.dp elevation. The onGloballyPositioned callback feeds both size
                        // states.
                        Card(
                            modifier = Modifier
                                .shadow(
                                    elevation = 12.dp,
                                    shape = RoundedCornerShape(8.dp),
                                    ambientColor = AiShadedGrey,
                                    spotColor = AiShadedGrey
                                )
                                .onGloballyPositioned { coordinates ->
                                    airportPinCardHeight = coordinates.size.height
                                    // Both values are rewritten on every placement. A changed size
                                    // recomposes the row and redraws the connectors at the new
                                    // length.
                                    airportPinCardWidth = coordinates.size.width
                                },
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.cardColors(containerColor = AiWhite),
                            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                        ) {
                            // The 56.dp minimum width and height keep the card square-ish even
                            // when leadingText is null and only the 18.dp icon remains.
                            Column(
                                modifier = Modifier
                                    .widthIn(min = 56.dp)
                                    .heightIn(min = 56.dp)
                                    .padding(5.dp),
                                verticalArrangement = Arrangement.spacedBy(5.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // isGroupAirport picks the group drawable instead of the
                                // single-location one. The empty contentDescription gives the icon
                                // no spoken label.
                                Image(
                                    painter = painterResource(
                                        if (isGroupAirport)
                                            R.drawable.ai_group_filed
                                        else
                                            R.drawable.icon_location_avtar
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(18.dp),
                                )

                                leadingText?.let {
                                    // The label is drawn only when leadingText is non-null, with a
                                    // maxFontSize of 15f passed to ScaledText.
                                    ScaledText(
                                        text = it,
                                        maxFontSize = 15f,
                                        style = leadingTextStyle,
                                        color = leadingTextColor
                                    )
                                }
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp),
                            horizontalArrangement = Arrangement.spacedBy(18.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This is the only weighted child in the row, so it takes all the
                            // width left after the heart button and the 18.dp gap, whatever the
                            // 0.7f value.
                            Column(
                                modifier = Modifier.weight(0.7f),
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // The header is capped at two lines and ellipsized, so long
                                // airport names cannot push the row past its 85.dp cap.
                                headerText?.let {
                                    Text(
                                        text = it,
                                        color = headerTextColor,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = headerTextStyle
                                    )
                                }

                                // The description follows the same two-line ellipsis rule, 4.dp
                                // below the header.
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

                            // When this flag is false, no button is composed and the text column
                            // gets the whole remaining width.
                            if (isFavouriteVisibilityEnabled) {
                                IconButton(onClick = { onFavouriteStatusUpdated() }) {
                                    Column(modifier = Modifier.wrapContentSize()) {
                                        // Comparing with true treats both false and null as not
                                        // favourite, so null shows the unselected heart.
                                        Image(
                                            painter = painterResource(if (isFavourite == true) R.drawable.heart_selected else R.drawable.heart),
                                            contentDescription = "",
                                            modifier = Modifier.size(16.dp),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The divider appears only under the last item. Its start inset is the card's
                    // pixel width divided by 120 with integer division, used as dp. For example, a
                    // 168 px card gives 1.dp, and any width under 120 px gives 0.dp.
                    if (isLastItem) {
                        Divider(
                            modifier = Modifier.padding(
                                start = (airportPinCardWidth / 120).dp,
                                top = 2.dp,
                                bottom = 7.dp
                            ),
                            thickness = 1.dp,
                            color = dividerLineColor
                        )
                    }
                }
            }
        }
    }
}
