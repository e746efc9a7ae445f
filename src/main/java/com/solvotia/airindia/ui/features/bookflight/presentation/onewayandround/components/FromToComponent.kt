/*
 * Renders a single-row origin and destination picker: a left column for the departure airport, a
 * tappable swap icon in the middle, and a right column for the arrival airport. The composable
 * holds no state. It shows whatever AirportDetails the caller passes and forwards each tap to one
 * of three callbacks. A selection or swap therefore only appears after the caller updates those
 * details and recomposes. Each column stacks a fixed label, the airport code or a placeholder, and
 * the city.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Both details default to null, so the row can be shown before any airport is chosen, and each
 * side then shows the placeholder text.
 */
@Composable
fun FromToComponent(
    fromAirPortClick: () -> Unit,
    switchAirportClick: () -> Unit,
    toAirPortClick: () -> Unit,
    fromAirportDetails: AirportDetails? = null,
    toAirportDetails: AirportDetails? = null,
) {
    // shadow with clip = true clips what follows to the 10dp rounded shape, so the rectangular
    // white background is drawn with rounded corners.
    Row(
        modifier = Modifier
            .fillMaxHeight(
                1f,
            ).shadow(elevation = 1.dp, shape = RoundedCornerShape(10.dp), clip = true)
            .background(aiWhite, shape = RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Brings toFigmaHeight and toFigmaWidth into scope for the padding values of both columns.
        with(ExtensionFunctions) {
            // Padding comes before clickable, so the tappable area excludes the padding. With a
            // weight of 0.5 and fill set on each column, the two columns split equally the width
            // left after the icon.
            Column(
                modifier =
                    Modifier
                        .padding(
                            vertical = 5f.toFigmaHeight(),
                            horizontal = 5f.toFigmaWidth(),
                        ).weight(.5f, true)
                        .clickable(
                            onClick = { fromAirPortClick.invoke() },
                        ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
            ) {
                Text(
                    text = stringResource(id = R.string.lbl_from),
                    color = aiGlobalBlack,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.subHeading,
                )

                // Only a null airportCode selects grey. A non-null code, even an empty one, turns
                // the text red.
                val textColor =
                    if (fromAirportDetails?.airportCode == null) {
                        aiGrey
                    } else {
                        aiRedR600
                    }

                // Falls back to the localized placeholder when no code is set, so the grey colour
                // above always pairs with that placeholder.
                Text(
                    text = fromAirportDetails?.airportCode
                        ?: stringResource(id = R.string.lbl_select_airport),
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.h4,
                )

                // A null city becomes an empty string, so this Text is still composed and the
                // column keeps the same three children.
                Text(
                    text = fromAirportDetails?.airportCity ?: "",
                    color = aiGlobalBlack,
                    letterSpacing = 0.04.em,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.bodyMedium,
                )
            }
            // The icon keeps its own size through wrapContentSize and takes no weight. A tap only
            // calls switchAirportClick, and any swapping of the two airports is left to the
            // caller.
            Image(
                painter = painterResource(id = R.drawable.img_transfer_icons),
                modifier =
                    Modifier
                        .wrapContentSize()
                        .clickable(
                            onClick = { switchAirportClick.invoke() },
                        ),
                contentDescription = stringResource(id = R.string.content_desc_search_flight),
                contentScale = ContentScale.Fit,
            )
            // Mirrors the departure column but aligns its children to the end. Weight is a
            // parent-data modifier, so its position here does not change the layout, and the click
            // area again excludes the padding.
            Column(
                modifier =
                    Modifier
                        .weight(.5f, true)
                        .padding(
                            vertical = 5f.toFigmaHeight(),
                            horizontal = 5f.toFigmaWidth(),
                        ).clickable(
                            onClick = { toAirPortClick.invoke() },
                        ),
                horizontalAlignment = Alignment.End, // Align text to the right
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
            ) {
                Text(
                    text = stringResource(id = R.string.lbl_to),
                    color = aiGlobalBlack,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.subHeading,
                )

                // Same null check as the departure column: grey without a code, red with one.
                val textColor =
                    if (toAirportDetails?.airportCode == null) {
                        aiGrey
                    } else {
                        aiRedR600
                    }

                // The arrival code falls back to the same placeholder string as the departure
                // side.
                Text(
                    text = toAirportDetails?.airportCode
                        ?: stringResource(id = R.string.lbl_select_airport),
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.h4,
                )

                // A null arrival city also becomes an empty string, keeping both columns built
                // alike.
                Text(
                    text = toAirportDetails?.airportCity ?: "",
                    color = aiGlobalBlack,
                    letterSpacing = 0.04.em,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.bodyMedium,
                )
            }
        }
    }
}
