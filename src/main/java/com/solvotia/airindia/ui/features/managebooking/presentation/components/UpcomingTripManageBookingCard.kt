/*
 * Renders one upcoming booking as a white, shadowed card with three parts: a header, a route strip
 * and an optional view-trip row. The header shows a round destination image, the arrival city, the
 * departure date, the trip type, the passenger count and the booking reference. The route strip
 * runs from the departure code to the arrival code, with an optional stop badge between them.
 * Every value comes from parameters, and the composable keeps no remembered state of its own. One
 * flag, disableViewTripAndPaxCount, hides the passenger count and the view-trip row together.
 * Tapping the view-trip row sends an analytics event first and then calls onViewTripClick, so the
 * caller decides what happens next.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.features.managebooking.presentation.ManageBookingUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiXLightGray
import java.util.Locale
import androidx.compose.material3.Text
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import analytics.trackEvent
import labels.getTripTypeLabel

/**
 * departureDate must use the yyyyMMddHHmmss pattern. A null stopText removes the stop badge.
 * disableViewTripAndPaxCount defaults to false, which shows the passenger count and the view-trip
 * row.
 */
@Composable
fun UpcomingTripManageBookingCard(
    arrivalCityName: String,
    departureDate: String,
    tripType: String,
    paxCount: String,
    pnr: String,
    departureCode: String,
    arrivalCode: String,
    stopText: String?,
    img: String,
    disableViewTripAndPaxCount:Boolean = false,
    uiState: ManageBookingUIState,
    onViewTripClick: () -> Unit
) {
    val height = LocalConfiguration.current.screenHeightDp
    val ctx = LocalContext.current
    Box(contentAlignment = Alignment.Center) {
        // Shadow comes before background in the modifier chain, so the shadow is drawn beneath the
        // white rounded surface rather than over it.
        Column(
            modifier = Modifier
                .shadow(elevation = 6.dp, ambientColor = aiXLightGray, spotColor = aiXLightGray)
                .background(color = aiWhite, shape = RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Center
        ) {
            // This single 16dp horizontal inset applies to the header, the route strip and the
            // view-trip row, so all three line up on both edges.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                Row {
                    // The destination_placeholder drawable shows while img loads and again if
                    // loading fails, so a blank or unreachable image still fills the slot. Crop
                    // scaling plus the circle clip turns any aspect ratio into a 60dp round
                    // thumbnail.
                    AsyncImage(
                        model = img,
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.CenterVertically)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.destination_placeholder),
                        error = painterResource(R.drawable.destination_placeholder),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        // Uppercasing with Locale.ROOT keeps the result the same on every device
                        // locale. The Turkish default locale, for example, would map the letter i
                        // to a dotted capital.
                        Text(
                            text = arrivalCityName.uppercase(Locale.ROOT),
                            color = aiTextPrimaryRed,
                            style = AITypography.current.subTitleM
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Row {
                            // The timestamp is parsed with yyyyMMddHHmmss and reformatted as "E,
                            // dd MMM", that is, a short weekday, a two-digit day and a short month
                            // name. A null result becomes an empty string, so the row keeps its
                            // layout.
                            Text(
                                text = DateUtils.convertTimestampToString(
                                    departureDate, "E, dd MMM", "yyyyMMddHHmmss"
                                ) ?: "",
                                color = aiGray,
                                style = AITypography.current.bodyS
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // A 2dp divider image separates the date from the trip type. The block
                            // at 121 adds the same divider after the trip type.
                            AsyncImage(
                                model = R.drawable.vertical_divider,
                                contentDescription = "",
                                modifier = Modifier
                                    .width(2.dp)
                                    .align(Alignment.CenterVertically)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The label is looked up through the Context read from LocalContext,
                            // not shown as the raw tripType string.
                            Text(
                                text = getTripTypeLabel(ctx, tripType),
                                color = aiGray,
                                style = AITypography.current.bodyS
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            AsyncImage(
                                model = R.drawable.vertical_divider,
                                contentDescription = "",
                                modifier = Modifier
                                    .width(2.dp)
                                    .align(Alignment.CenterVertically)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The passenger icon and count appear only when the flag is false. The
                            // same check gates the view-trip row further down.
                            if(disableViewTripAndPaxCount==false) {
                                AsyncImage(
                                    model = R.drawable.pax,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .align(Alignment.CenterVertically)
                                )
                                Text(
                                    text = paxCount, color = aiGray, style = AITypography.current.bodyS
                                )
                            }
                        }
                        // The booking reference label sits in grey, with 4dp of end padding before
                        // the pnr value in the darker heading colour.
                        Row {
                            Text(
                                text = stringResource(R.string.booking_reference_number),
                                modifier = Modifier.padding(end = 4.dp),
                                color = aiGray,
                                style = AITypography.current.subTitleM
                            )
                            Text(
                                text = pnr, color = aiTextHeadingDark, style = AITypography.current.subTitleSN
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The grey rounded background is applied before the padding, so it covers the
                // padded area around the codes.
                Row(
                    modifier = Modifier
                        .background(aiGreyG50, shape = RoundedCornerShape(8.dp))
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = departureCode.uppercase(Locale.ROOT),
                        color = aiTextHeadingDark,
                        style = AITypography.current.subTitleSWide1
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The two direct_flight images each take weight 1f, so they split the leftover
                    // width equally. This keeps a stop badge centred between the codes; with no
                    // stop, the two lines meet.
                    AsyncImage(
                        model = R.drawable.direct_flight,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .height(6.dp)
                    )
                    // When stopText is null, the badge and both of its 8dp spacers are skipped. An
                    // empty string still draws the white badge, just with no text.
                    stopText?.let {
                        Spacer(modifier = Modifier.width(8.dp))
                        Row(
                            modifier = Modifier
                                .background(aiWhite, shape = RoundedCornerShape(8.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ) {
                            Text(
                                text = it.uppercase(Locale.ROOT),
                                color = aiTextHeading,
                                style = AITypography.current.overLineN
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    AsyncImage(
                        model = R.drawable.direct_flight,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .height(6.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = arrivalCode.uppercase(Locale.ROOT),
                        color = aiTextHeadingDark,
                        style = AITypography.current.subTitleSWide1
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                if(disableViewTripAndPaxCount==false) {
                // Background and border come before padding, so both span the whole padded row
                // rather than only its content.
                Row(modifier = Modifier
                    .background(aiWhite, shape = RoundedCornerShape(8.dp))
                    .border(1.dp, aiGreyG100, RoundedCornerShape(8.dp))
                    .padding(horizontal = 15.dp, vertical = 12.dp)
                    .noRippleClickable {
                        // Report the trip selection before navigating
                        trackEvent(
                            "Manage Booking - Upcoming",
                            "Manage Booking - Select - Trip",
                            null,
                            null
                        )
                        // The callback runs after trackEvent, so the event is sent even if the
                        // callback moves away from this screen.
                        onViewTripClick()
                    }, verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = R.drawable.view_trip,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.view_trip),
                        color = aiTextHeadingDark,
                        style = AITypography.current.subTitleMN
                    )
                    // This weighted spacer takes up the free width, pushing the arrow to the row's
                    // end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // The arrow drawable is tinted with aiRedR500 through a ColorFilter instead of
                    // keeping its own colours.
                    AsyncImage(
                        model = R.drawable.forward_arrow_white,
                        contentDescription = "",
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(aiRedR500)
                    )
                }
                }
                // This closing 12dp spacer mirrors the top one, so the bottom gap is the same
                // whether or not the view-trip row is shown.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

}
