/*
 * Renders a loyalty support screen made of two collapsible cards stacked in a column. One card
 * lists reasons points may not have been credited or may have expired; the other lists ways to
 * reach customer service. Each card keeps its own expanded flag in remembered state, starting
 * open, and flips it from a tap on either the card or its chevron button; the chevron's rotation
 * is animated from that same flag. The points card only displays text, while the customer card
 * receives the navigation callback and calls it only from its contact button. All visible text
 * comes from string resources; nothing is loaded here.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiYellowR65
import components.PrimaryButton

/**
 * This entry point does not navigate by itself. It passes onWebViewLoad unchanged to the customer
 * card, which is the only place the callback is invoked, so the caller decides what the route and
 * address pair leads to.
 */
@Composable
fun CustomerSupportScreen(
    onWebViewLoad: ((LoyaltyRouteExternal, String) -> Unit),
) {

    // spacedBy puts 18dp only between the two cards, with none above the first or below the last.
    // The order of the rows below places the points card above the customer card.
    Column(
        verticalArrangement = Arrangement.spacedBy(18.dp, Alignment.Top)
    ) {
        // Each card sits in a Row of its own and fills the width it is given, so each Row only
        // holds a single child.
        Row {
            ExpandableCardPoint()
        }
        Row {
            // The callback is passed straight through, and this card is its only consumer.
            ExpandableCardCustomer(onWebViewLoad)
        }
    }

}

/**
 * The header row and its divider are always shown. The help list, illustration, premier-customer
 * text and contact button are composed only while expanded is true.
 */
@Composable
fun ExpandableCardCustomer(
    onWebViewLoad: ((LoyaltyRouteExternal, String) -> Unit),
) {
    // The card starts expanded, so its body is visible on first display. The flag is held with
    // remember, so it resets to true whenever this composable leaves composition or the activity
    // is recreated. It is also independent of the points card's flag.
    var expanded by remember { mutableStateOf(true) }

    // Maps the flag to a chevron angle: 180 degrees while expanded and 0 while collapsed. On first
    // composition the value starts at its target, so a card that opens expanded shows the chevron
    // already turned, with no animation. Later toggles animate between the two angles.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )
    // A tap anywhere on the card flips the flag, just as the chevron button does. A tap on the
    // button itself is consumed by the button, so one tap flips the flag once, not twice.
    Card(onClick = { expanded = !expanded }
        , modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp,
        ),
    ) {


        // The white fill is set on this inner Column, so it covers the full card width behind both
        // the header and the body.
        Column(
            Modifier
                .fillMaxWidth()
                .background(aiWhite)
        ) {


            Row(
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 6 and 1 split the row's width after padding in the ratio 6 to 7 and 1 to
                // 7. For example, a 396dp card minus 2 × 18dp padding leaves 360dp, giving the
                // title about 308.6dp and the button about 51.4dp. A title that does not fit on
                // one line is cut with an ellipsis.
                Text(
                    text = stringResource(id = R.string.our_customer_services),
                    color = aiBlack,
                    style = AITypography.current.subTitleLN,
                    modifier = Modifier
                        .weight(6f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The button is dimmed to 20% opacity and rotated by the animated angle. Because
                // the rotation applies to the whole button, the down-pointing chevron points up
                // while the card is expanded.
                IconButton(
                    onClick = { expanded = !expanded },
                    modifier = Modifier
                        .weight(1f)
                        .alpha(0.2f)
                        .rotate(rotationState),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_down),
                        contentDescription = "",
                    )
                }
            }
            // This full-width header rule is drawn in both states, so a collapsed card still ends
            // with a line under its title.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = aiGreyG50
            )
            // When collapsed, everything below is removed from composition, not just hidden. The
            // card's height then shrinks to the header plus the divider.
            if(expanded) {
                Column(modifier = Modifier
                    .wrapContentHeight()
                    .padding(18.dp)) {
                    Text(
                        modifier = Modifier.padding(bottom = 10.dp),
                        text = stringResource(id = R.string.unable_to_solve_any_feature),
                        color = aiDarkBlack,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.subtitle1_n
                    )
                    // The 10dp spacing applies between every child, dividers included. Two
                    // neighbouring items are therefore 10 + 1 + 10 = 21dp apart.
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)) {
                        Row {
                            // The escaped character is a fixed glyph shown in front of each item
                            // as a bullet. The explicit Bold weight overrides the weight in the
                            // bodyMedium style.
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            // The 3dp start padding keeps the item text just clear of the bullet.
                            // All four items follow this pattern and differ only in their string
                            // resource.
                            Text(
                                text = stringResource(id = R.string.send_us_a_message_online),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }

                        // This divider sits between items and is lighter than the header rule. Its
                        // 6dp start padding indents it from the column's edge.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 6.dp),
                            color = aiDarkDisabledWhite
                        )

                        Row {
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            Text(
                                text = stringResource(id = R.string.ai_phone_number),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }


                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 6.dp),
                            color = aiDarkDisabledWhite
                        )


                        Row {
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            Text(
                                text = stringResource(id = R.string.chat_with_our_virtual_assistant),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 6.dp),
                            color = aiDarkDisabledWhite
                        )

                        Row {
                            Text(
                                text = "\u25CB", color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            // The last item has no divider after it, so the list ends on text
                            // before the 12dp spacer.
                            Text(
                                text = stringResource(id = R.string.to_send_us_feedback_or_suggestions),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                    // FillBounds stretches the drawable to the exact size it is given, ignoring
                    // its aspect ratio. The 2dp border is drawn around those same bounds.
                    Image(
                        painter = painterResource(id = R.drawable.ic_customer_support),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .border(BorderStroke(2.dp, aiYellowR65)),
                        contentScale = ContentScale.FillBounds
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The explicit fontFamily overrides the family in the h6n style, while the
                    // style still supplies the size and other attributes.
                    Text(
                        text = stringResource(id = R.string.be_of_our_premier_customer),
                        color = aiGlobalBlack,
                        fontFamily = FontFamily(Font(R.font.title_font)),
                        style = AITypography.current.h6n
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(id = R.string.call_our_smarter_technical),
                        color = aiTextBody,
                        style = AITypography.current.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // enabled is always true, so the button can be tapped whenever the card is
                    // open; it is absent while the card is collapsed. Its only effect is calling
                    // onWebViewLoad with the WEB_VIEW route and a fixed contact page address.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        text = stringResource(id = R.string.contact_support),
                        onClick = {
                            onWebViewLoad(
                                LoyaltyRouteExternal.WEB_VIEW,
                                "https://www.airline.example/in/en/contact-us.html"
                            )
                        }
                    )
                }
            }

        }
    }
}


/**
 * This card has the same toggle, chevron rotation and collapse behaviour as the customer card. It
 * takes no parameters and has no button, so it only displays text.
 */
@Composable
fun ExpandableCardPoint() {
    // This flag is separate from the customer card's flag, so each card opens and closes on its
    // own. It also starts true, so both cards are open when the screen first appears.
    var expanded by remember { mutableStateOf(true) }

    // Same mapping as the customer card: 180 degrees when open and 0 when closed, animated only on
    // later toggles.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )
    Card(onClick = { expanded = !expanded }
        , modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp,
        ),
    ) {


        // The rectangular white fill sits inside the card's 6dp rounded shape, so the fill shows
        // with the card's corners.
        Column(Modifier
            .fillMaxWidth()
            .background(aiWhite, shape = RectangleShape)
        ) {


            // The header is padded 18dp on every side, compared with 10dp vertically in the
            // customer card. With a title allowed two lines, this header is taller.
            Row(
                modifier = Modifier.padding(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With two lines allowed, a long title wraps once before any ellipsis appears; the
                // 6 to 1 weight split with the chevron is the same as in the customer card.
                Text(
                    text = stringResource(id = R.string.points_not_credited_expired),
                    color = aiBlack,
                    style = AITypography.current.subTitleLN,
                    modifier = Modifier
                        .weight(6f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                IconButton(
                    onClick = { expanded = !expanded },
                    modifier = Modifier
                        .weight(1f)
                        .alpha(0.2f)
                        .rotate(rotationState),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_down),
                        contentDescription = "",
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = aiGreyG50
            )
            // As in the customer card, the reasons list is composed only while expanded and is
            // dropped entirely when collapsed.
            if(expanded) {
                Column(modifier = Modifier
                    .wrapContentHeight()
                    .padding(18.dp)) {
                    // This heading leaves an 8dp gap below it, compared with 10dp in the customer
                    // card.
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = stringResource(id = R.string.if_you_have_potential_reason),
                        color = aiDarkBlack,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.subtitle1_n
                    )
                    // This holds four reasons separated by lighter dividers. Because spacedBy also
                    // spaces the dividers, neighbouring reasons are 21dp apart.
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)) {
                        Row {
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            Text(
                                text = stringResource(id = R.string.points_might_have_expired),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }


                        // The divider is indented 6dp from the column's start, matching the
                        // dividers in the customer card.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 6.dp),
                            color = aiDarkDisabledWhite
                        )

                        Row {
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            Text(
                                text = stringResource(id = R.string.email_address_might_be_incorrect),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }


                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 6.dp),
                            color = aiDarkDisabledWhite
                        )


                        Row {
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            Text(
                                text = stringResource(id = R.string.points_might_not_not_be_processed),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }


                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 6.dp),
                            color = aiDarkDisabledWhite
                        )

                        Row {
                            Text(
                                text = "\u25CB",
                                color = aiGlobalBlack,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.bodyMedium,
                            )
                            // The final reason has no divider after it. This card has no closing
                            // spacer or button, so its body ends at this text plus the 18dp column
                            // padding.
                            Text(
                                text = stringResource(id = R.string.miles_not_been_converted),
                                color = aiTextBody,
                                modifier = Modifier.padding(start = 3.dp),
                                style = AITypography.current.bodyMedium,
                            )
                        }
                    }
                }
            }

        }
    }
}
