/*
 * Shows the map screen's notice for when there are no destinations to display, in one of two modes
 * picked by isNoDestination. ShowMapAlertCard draws it as a card with a tinted header, and
 * ShowMapInfo draws it as a plain centred column. Both choose the same title and description
 * strings from the flag. Both show the search button only when the flag is true, and the button
 * passes the tap straight to the caller's callback. The only state is the card's own dismissal
 * flag, which ShowMapInfo does not have.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiOrange
import com.solvotia.airindia.ui.ui.theme.AiOrangeLow
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextLabel
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * With isNoDestination true, the card shows the saved-destinations title and home description plus
 * the search button, and it cannot be closed. With false, it shows the unavailable title and
 * top-10 description with a close icon and no button.
 */
@Composable
fun ShowMapAlertCard(isNoDestination: Boolean = false,onSearchAvailableFlightClicked: () -> Unit) {
    // Because the flag is held in remember, it survives recompositions but returns to true if this
    // composable leaves the composition and comes back. Nothing here sets it back to true after a
    // dismissal.
    var showNoFavouritesAlertCard by remember { mutableStateOf(true) }
    // Once the flag is false, nothing is emitted at all, so the caller's layout loses the card's
    // space as well as its content.
    if (showNoFavouritesAlertCard) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth() // Fill the width of the column
                    .wrapContentHeight()
                    .background(AiWhite),
                verticalArrangement = Arrangement.Top, // Align content at the start (top) vertically
                horizontalAlignment = Alignment.CenterHorizontally // Center content horizontally
            ) {
                // The outer row carries the tinted background at full width. The padding sits on
                // the inner row, so the tint reaches the card's edges while the icon and text stay
                // inset.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(AiOrangeLow),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_empty_destinations),
                            contentDescription = "",
                            modifier = Modifier.wrapContentSize()
                                .padding(horizontal = 5.dp, vertical = 5.dp),
                            contentScale = ContentScale.Fit
                        )
                        // The title uses the same flag test as the description below, so the two
                        // always come from the same mode.
                        Text(
                            text = stringResource(id = if (isNoDestination) R.string.empty_home_saved_destinations else R.string.alert_destinations_unavailable),
                            modifier = Modifier.wrapContentSize()
                                .align(Alignment.CenterVertically),
                            color = AiOrange,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleMN
                        )
                        // The weighted spacer takes whatever width the icon and title leave in the
                        // row. This pushes the close icon to the trailing edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The close icon exists only in the unavailable mode. Tapping it writes
                        // false to the remembered flag, and the next recomposition drops the whole
                        // card.
                        if (!isNoDestination) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = "",
                                modifier = Modifier.wrapContentSize().clickable { showNoFavouritesAlertCard = false },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
                // The description is start-aligned and uses the same 16/12 dp padding as the
                // header row, so its left edge lines up with the header content.
                Text(
                    text = stringResource(id = if (isNoDestination) R.string.home_screen_description else R.string.empty_top10_destination_description),
                    modifier = Modifier.wrapContentSize()
                        .align(alignment = Alignment.Start)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = AiTextLabel,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.bodyMedium
                )
                // The button appears only in the no-destination mode. Its onClick is the caller's
                // lambda itself, so this composable does nothing else on a tap.
                if (isNoDestination) {
                    // Every ButtonColors slot is white, so the red 1 dp rounded border gives the
                    // outlined look. The label stays readable only because its Text sets red
                    // explicitly rather than taking the white content colour.
                    Button(
                        onClick = onSearchAvailableFlightClicked,
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .border(1.dp, AiRedR500, RoundedCornerShape(8.dp)),
                        colors = ButtonColors(
                            containerColor = AiWhite,
                            contentColor = AiWhite,
                            disabledContainerColor = AiWhite,
                            disabledContentColor = AiWhite,
                        )
                    ) {
                        Text(
                            text = stringResource(id = R.string.search_available_flights),
                            style = AITypography.current.subTitleMN,
                            color = AiRedR500
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same two modes as ShowMapAlertCard but with no card, header tint, icons or dismissal, so it is
 * always shown. Every piece is centred, and it fills the available height as well as width.
 */
@Composable
fun ShowMapInfo(isNoDestination: Boolean = false ,onSearchAvailableFlightClicked: () -> Unit) {

    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(5.dp), // Fill the width of the column
        verticalArrangement = Arrangement.Top, // Align content at the start (top) vertically
        horizontalAlignment = Alignment.CenterHorizontally // Center content horizontally
    )
    {
        // The title uses the neutral label colour here, unlike the orange title in the card
        // version.
        Text(
            text = stringResource(id = if (isNoDestination) R.string.empty_home_saved_destinations else R.string.alert_destinations_unavailable),
            modifier = Modifier.wrapContentSize()
                .padding(bottom = 4.dp)
                .align(alignment = Alignment.CenterHorizontally),
            color = AiTextLabel,
            textAlign = TextAlign.Center,
            style = AITypography.current.subTitleMN
        )
        // Horizontal padding keeps long centred descriptions clear of the column edges. The
        // column's own 5 dp padding adds to this.
        Text(
            text = stringResource(id = if (isNoDestination) R.string.home_screen_description else R.string.empty_top10_destination_description),
            modifier = Modifier.wrapContentSize()
                .align(alignment = Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            color = AiTextLabel,
            textAlign = TextAlign.Center,
            style = AITypography.current.bodyMedium
        )
        if (isNoDestination) {
            // This button works the same way as the card's button: white colours, red border and
            // an explicitly red label. It adds 16 dp of top padding because no padded description
            // sits above it to space it out.
            Button(
                onClick = onSearchAvailableFlightClicked,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .border(1.dp, AiRedR500, RoundedCornerShape(8.dp)),
                colors = ButtonColors(
                    containerColor = AiWhite,
                    contentColor = AiWhite,
                    disabledContainerColor = AiWhite,
                    disabledContentColor = AiWhite,
                )
            ) {
                Text(
                    text = stringResource(id = R.string.search_available_flights),
                    style = AITypography.current.subTitleMN,
                    color = AiRedR500
                )
            }
        }
    }

}
