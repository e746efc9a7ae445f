/*
 * Draws one card for an upcoming check-in trip, taking every value from the entry at itemIndex in
 * the state's upcomingTripData. A Box stacks three layers in order: the destination image, a dark
 * gradient, and a Column of white text and icons. The Column shows, top to bottom, a coloured
 * status badge, the departure date, the airport codes, the PNR and a call-to-action line. The
 * whole card calls onCardClick when tapped, and any missing value falls back to an empty string, a
 * default image or a default colour.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack10
import com.solvotia.airindia.ui.ui.theme.aiBlack74
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * FlowRow is an experimental layout API, so the opt-in lets the airport-code row below compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UpcomingTripsCardCheckIn(
    state: CheckInUIState?,
    itemIndex: Int, onCardClick: () -> Unit
) {
    // The height follows the screen height, so the card keeps the same share of the screen on
    // every device; for example, an 800dp-tall screen gives 800 / 5.3 ≈ 150.9dp.
    val cardHeight = (LocalConfiguration.current.screenHeightDp / 5.3f).dp
    // Padding comes before fillMaxWidth and clickable, so the card fills the width inside the 24dp
    // side margins and taps on those margins do not trigger onCardClick.
    val modifier =
        Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth(1f).height(cardHeight)
            .clickable { onCardClick() }
    Box(modifier = modifier) {
        // Coil shows the same default drawable while loading, when the model is null, and when
        // loading fails, so the card never appears blank; Crop fills the rounded area without
        // letting the image stretch.
        AsyncImage(
            model = state?.upcomingTripData?.get(itemIndex)?.destinationImage,
            contentDescription = "",
            modifier = Modifier.height(cardHeight).fillMaxSize().clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(id = R.drawable.default_trip_image),
            fallback = painterResource(id = R.drawable.default_trip_image),
            error = painterResource(id = R.drawable.default_trip_image),
            contentScale = ContentScale.Crop,
        )
        // Drawn after the image so it sits on top, this vertical gradient runs from aiBlack10 at
        // the top to aiBlack74 at the bottom, behind the white text.
        Box(
            Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(
                Brush.verticalGradient(
                    listOf(aiBlack10, aiBlack74)
                )
            )
        )
        Column(
            Modifier.fillMaxSize().padding(start = 16.dp, bottom = 16.dp)
        ) {
            // The Column has no top or end padding, so this right-aligned badge sits flush in the
            // card's top-right corner; that is why only its topEnd and bottomStart corners are
            // rounded. Its colour comes from the trip, or aiOrange when none is set.
            Row(
                Modifier.background(
                    state?.upcomingTripData?.get(itemIndex)?.checkInCardColor ?: aiOrange,
                    RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
                ).padding(horizontal = 8.dp, vertical = 4.dp).align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    state?.upcomingTripData?.get(itemIndex)?.checkInCloseTime?.uppercase() ?: "",
                    style = AITypography.current.overLineN,
                    color = aiWhite
                )
                // A null state or trip gives a null status, which never equals COMPLETED, so the
                // tick appears only when the status is known to be completed.
                if (state?.upcomingTripData?.get(itemIndex)?.checkInStatus == CheckInEnum.COMPLETED) {
                    AsyncImage(
                        model = R.drawable.icon_tick,
                        contentDescription = "",
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
            // A missing departure date still reaches the helper, as an empty string, along with
            // the two fixed patterns.
            Text(
                DateUtils.convertTimestampToString(
                        state?.upcomingTripData?.get(itemIndex)?.departureDate ?: "",
                        "dd MMM yyyy",
                        "yyyyMMddHHmmss"
                    ).toString(), style = AITypography.current.overLineN,
                color = aiWhite
            )
            // FlowRow wraps the codes onto extra lines when a long route does not fit, and the
            // 16dp end padding mirrors the Column's start padding.
            FlowRow(
                modifier = Modifier.padding(
                    top = 15.dp,
                    end = 16.dp
                ), horizontalArrangement = Arrangement.Center
            ) {
                val airportCode = state?.upcomingTripData?.get(itemIndex)?.airportCode
                // For the codes [A, B, C], the row renders as A • B • C: two dots, each with 4dp
                // of space on both sides. A null entry still takes its slot as empty text followed
                // by its separator.
                airportCode?.forEachIndexed { itr, item ->
                    // Every code except the last is followed by a dot separator
                    if (itr != airportCode.size - 1) {
                        Text(
                            item ?: "", style = AITypography.current.h6,
                            color = aiWhite
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(
                                id = R.drawable.icon_dot_flight
                            ), contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically).size(12.dp),
                            colorFilter = ColorFilter.tint(aiWhite)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    } else {
                        Text(
                            item ?: "", style = AITypography.current.h6,
                            color = aiWhite
                        )
                    }
                }

            }
            Row(
                Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The PNR label comes from a string resource and the trip's value follows it after
                // an 8dp gap.
                Text(
                    stringResource(id = R.string.str_pnr),
                    style = AITypography.current.notificationDescription,
                    color = aiWhite
                )
                Text(
                    state?.upcomingTripData?.get(itemIndex)?.pnr ?: "",
                    modifier = Modifier.padding(start = 8.dp),
                    style = AITypography.current.subTitleSN,
                    color = aiWhite
                )
            }
            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The call-to-action text sits next to a right arrow that is tinted white to match
                // the text.
                Text(
                    state?.upcomingTripData?.get(itemIndex)?.checkInCardText ?: "",
                    style = AITypography.current.buttonSmall,
                    color = aiWhite
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically).size(12.dp),
                    colorFilter = ColorFilter.tint(aiWhite)
                )

            }
        }
    }
}
