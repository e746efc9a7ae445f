/*
 * Shows a loyalty member's seat-upgrade eligibility and the award points the upgrade needs, all
 * built from a LoyaltyLandingUiState. The screen takes the route, booking reference, cabin and
 * passenger cards from the eligibility response. It compares that response's id with the booking
 * response id to choose between an upgrade-offer layout and a confirmation layout. In the offer
 * layout, a checkbox reports its new value through updateBookingButton, and a tappable span opens
 * the terms page through onWebViewLoad. The checked value lives in the UI state, not in the
 * screen. Three top-level helpers format the departure timestamp, look up an airport city by code
 * and add up the award points across orders.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import android.annotation.SuppressLint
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCreamBase
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGreen
import com.solvotia.airindia.ui.ui.theme.aiGreyG300
import com.solvotia.airindia.ui.ui.theme.aiGreyG400
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTextDisabled
import com.solvotia.airindia.ui.ui.theme.aiTextFilled
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Every value is read from uiLoyaltyState on each recomposition. The PNR and class-name formatting
 * is handed to the two mapping callbacks the caller supplies.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun EligibilityDetailsScreen(
    uiLoyaltyState: LoyaltyLandingUiState,
    getHyphenSeparatedFormat : (String) -> String,
    getUpgradeClassName :(String) -> String,
    updateBookingButton : (Boolean) -> Unit,
    onWebViewLoad :(loyaltyRoute: LoyaltyRouteExternal,Url : String) ->Unit
){
    // Computed once per composition and used by both annotated strings below, so the confirmation
    // text and the offer text show the same figure. For example, orders whose first segments carry
    // 4000 and 6000 award points give 10000.
    val pointsToBeDeducted = getRequiredPointsToUpgrade(uiLoyaltyState)
    // The click handler passes this value straight to onWebViewLoad rather than reading it back
    // from the annotation, so the annotation value and the navigation target both come from this
    // one variable.
    val termsAndConditionUrl="https://www.airline.example/in/en/loyalty-club/about/terms-conditions.html"
    // Shown only in the confirmation layout. Light gray and dark spans alternate so the count and
    // the points figure stand out from the connecting words; stringResource is allowed here
    // because buildAnnotatedString runs inline inside the composable.
    val termsAndCondition = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = aiLightGray
                )
            ) {
                append(stringResource(R.string.plus) +" ")
            }
            withStyle(
                style = SpanStyle(
                    color = aiDarkBlack
                )
            ) {
                append(stringResource(R.string.one))
            }
            withStyle(
                style = SpanStyle(
                    color = aiLightGray
                )
            )
            {
                append(" ${stringResource(R.string.to_be_added_to_your)}")
            }
            withStyle(
                style = SpanStyle(
                    color = aiDarkBlack
                )
            ) {
                // The spaces on both sides keep the number apart from the neighbouring resource
                // strings.
                append(" $pointsToBeDeducted ")
                append(stringResource(R.string.points_to_calculate))
            }
        }
    // The offer-layout counterpart of the text above. The points figure is bold, red and 16sp so
    // it stands out from the gray sentence around it.
    val aiPoints = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = aiGreyG400
            )
        ) {
            append(stringResource(R.string.upgrading_cont))
        }
        withStyle(
            style = SpanStyle(
                color = aiRedR600,
                fontSize =  16.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(" $pointsToBeDeducted ")
            append(stringResource(R.string.reward_points))
        }
        // Appended outside any withStyle block, so it takes only the color and style of the Text
        // that displays it.
        append(" ${stringResource(R.string.loyalty_club)}")
    }
    // Red when checked, grey when not, with a white tick; used by the single Checkbox in the offer
    // layout.
    val checkboxColors = CheckboxDefaults.colors(
        checkedColor = aiRedR600,
        uncheckedColor = aiGreyG300,
        checkmarkColor = aiWhite
    )
    // Only the airline-name span is wrapped in a string annotation, so only taps on that span
    // navigate, and taps on the gray text around it do nothing.
    val termsAndCondition1 = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = aiGreyG400,
            )
        ) {
            append(stringResource(R.string.by_selecting_this_upgrade_option))
        }
        // This tag must match the tag queried in the ClickableText onClick handler below, or the
        // span stops responding to taps.
        pushStringAnnotation(tag = "Terms and Conditions", annotation = termsAndConditionUrl)
        withStyle(
            style = SpanStyle(
                color = aiRedR600
            )
        ) {
            append(stringResource(R.string.airline_name))
        }
        // Closes the annotation so the trailing text is not clickable.
        pop()
        withStyle(
            style = SpanStyle(
                color = aiGreyG400,
            )
        ) {
            append(stringResource(R.string.s_terms_amp_conditions))
        }
    }
    // Kept in remembered state but overwritten from the two responses on every recomposition, so
    // it follows the latest booking and eligibility data rather than an earlier value.
    var showInfoMessage = remember { mutableStateOf(false) }
    // The booking response itself is read without a safe call, unlike the eligibility response;
    // only its payload and data are treated as nullable.
    val bookingId =uiLoyaltyState.sauaBookingResponse.responsePayload?.data?.id
    // Both ids are read as nullable. A missing booking id never counts as a match below, so the
    // confirmation layout is not chosen when neither response carries an id.
    val eligibilityId = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.id
    // An upgrade already booked for this eligibility shows the confirmation instead of the upgrade option
    showInfoMessage.value = (bookingId != null && bookingId==eligibilityId)
    //occupantName
    val firstName = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.let{ it.firstOrNull()?.passenger?.name?.firstName}
    // Both name parts come from the first order's passenger only, even when several orders are
    // present.
    val lastName =uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.let{ it.firstOrNull()?.passenger?.name?.lastName}
    // The leading space lets the name join directly onto the resource string before it in the
    // confirmation message; string templates render a null part as the word null.
    val occupantName = " $firstName $lastName"
    // Sets how many passenger cards are drawn: the order count, or 1 when the orders list is
    // missing; an empty list gives no cards.
    val passengerSize = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.let{it.size}?:1
    // The outer column scrolls. The padded inner column holds the details, while the checkbox row
    // sits outside it and supplies its own start padding.
    Column (
        modifier =  Modifier
            .fillMaxSize()
            .background(aiWhite)
            .verticalScroll(rememberScrollState())){
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(18.dp)
        ) {
                // Confirmation header: an info icon, a green success message with the first
                // passenger's name, and the points summary, set off from the flight row by a
                // divider.
                if (showInfoMessage.value) {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Image(painter = painterResource(id = R.drawable.ic_info), contentDescription = null)
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                        // The message is built by joining two resource strings around
                        // occupantName, so the word order is fixed in code rather than in the
                        // resources.
                        Text(
                            text = stringResource(R.string.booking_cancel_request_success) + occupantName + stringResource(R.string.availableForUpgrade_msg),
                            modifier = Modifier.fillMaxWidth(),
                            color = aiGreen,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.bodyLarge
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = termsAndCondition,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.bodyMedium
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .background(aiDarkDisabledWhite)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
                // The flight row is split 0.3 / 0.4 / 0.3 by weight: departure code on the left,
                // carrier and number in the centre, arrival code aligned right. The next row uses
                // the same weights so the cities and the date sit under their codes.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // toString() on a null chain gives the text null here, whereas the city
                    // lookups in the next row fall back to an empty label.
                    Text(
                        text = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                            ?.segments?.firstOrNull()?.flight?.departure?.iataCode.toString(),
                        modifier = Modifier.weight(0.3f),
                        color = aiTextHeadingDark,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.h6
                    )
                    // A weighted inner Row keeps the flight label vertically centred between the
                    // two airport codes.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .weight(0.4f)
                            .align(Alignment.CenterVertically)
                    ) {
                        val carrierCode = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                            ?.segments?.firstOrNull()?.flight?.carrierCode
                        val flightNumber = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                            ?.segments?.firstOrNull()?.flight?.number
                        Text(
                            text = "$carrierCode $flightNumber",
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = aiGlobalBlack,
                            fontWeight = FontWeight.Bold,
                            style = AITypography.current.buttonSmallB
                        )
                    }
                    Text(
                        text = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                            ?.segments?.firstOrNull()?.flight?.arrival?.iataCode.toString(),
                        modifier = Modifier.weight(0.3f),
                        color = aiTextHeadingDark,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = AITypography.current.h6
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    val departureCode = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                        ?.segments?.firstOrNull()?.flight?.departure?.iataCode
                    // Looks the code up in the state's airport list; a missing list, a missing
                    // code or no match all give an empty label.
                    Text(
                        text = getAirportCityFromCode(departureCode, uiLoyaltyState.airportList) ?: "",
                        modifier = Modifier.weight(0.3f),
                        color = aiTextFilled,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.bodyNV
                    )
                    // An empty string when missing; convertTimestampToString then fails to parse
                    // it and also returns empty.
                    val departureDateTime = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                        ?.segments?.firstOrNull()?.flight?.departure?.dateTime ?: ""
                    Text(
                        text = convertTimestampToString(departureDateTime),
                        modifier = Modifier.weight(0.4f),
                        color = aiTextFilled,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.textSmall
                    )
                    val arrivalCode = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                        ?.segments?.firstOrNull()?.flight?.arrival?.iataCode
                    Text(
                        text = getAirportCityFromCode(arrivalCode, uiLoyaltyState.airportList) ?: "",
                        modifier = Modifier.weight(0.3f),
                        color = aiTextFilled,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.bodyNV
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // A cream card with the booking reference on the left (weight 0.5) and a bordered
                // badge holding the booked cabin class code. The height-only Spacers inside this
                // Row have no width, so they add no horizontal gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(aiCreamBase, RoundedCornerShape(6.dp))
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Column(modifier = Modifier.weight(0.5f)) {
                        Text(
                            text = stringResource(R.string.booking_reference),
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = aiTextHeadingDark,
                            fontWeight = FontWeight.Bold,
                            style = AITypography.current.textSmall
                        )
                        val pnrReference = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                            ?.pnr?.reference
                        // The PNR is formatted by the caller's getHyphenSeparatedFormat; a missing
                        // reference reaches it as the string null.
                        Text(
                            text = getHyphenSeparatedFormat(pnrReference.toString()),
                            color = aiTextFilled,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.bodyNV
                        )
                    }
                    // The border is applied before the padding, so the 6dp padding lies inside the
                    // outline.
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .border(1.dp, aiTextDefault, RoundedCornerShape(4.dp))
                            .padding(6.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.firstOrNull()
                                ?.segments?.firstOrNull()?.bookedCabinClass?.code.toString(),
                            color = aiTextHeadingDark,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.End,
                            style = AITypography.current.textSmall
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
                // Shown only after a matching booking: a second card with the upgrade certificate
                // number and the upgraded class, both read from the booking response rather than
                // the eligibility response.
                if (showInfoMessage.value) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(aiCreamBase, RoundedCornerShape(6.dp))
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Column(modifier = Modifier.weight(0.5f)) {
                            Text(
                                text = stringResource(R.string.upgrade_certificate_number),
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = aiTextHeadingDark,
                                fontWeight = FontWeight.Bold,
                                style = AITypography.current.textSmall
                            )
                            // Taken from the first segment of the first booked order only.
                            val certificateNumber = uiLoyaltyState.sauaBookingResponse.responsePayload?.data?.orders
                                ?.firstOrNull()?.segments?.firstOrNull()?.certificateNumber
                            Text(
                                text = certificateNumber.toString(),
                                color = aiTextFilled,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.bodyNV
                            )
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .border(1.dp, aiTextDefault, RoundedCornerShape(4.dp))
                                .padding(6.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The raw class code is turned into a display name by
                            // getUpgradeClassName.
                            val upgradedClassCode = uiLoyaltyState.sauaBookingResponse.responsePayload?.data?.orders
                                ?.firstOrNull()?.segments?.firstOrNull()?.upgradedClass?.code
                            Text(
                                text = getUpgradeClassName(upgradedClassCode.toString()),
                                color = aiTextHeadingDark,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End,
                                style = AITypography.current.textSmall
                            )
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.kindly_note_that_by_enabling),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = aiGlobalBlack,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.subTitleMNR
                )
                // Draws one bordered card per order, indexing the same orders list that set
                // passengerSize. When orders is null, passengerSize is 1 and the safe call skips
                // get, so that single card's fields are all null.
                repeat(passengerSize){ index ->
                    Column(
                        modifier = Modifier
                            .border(1.dp, aiTextDisabled, RoundedCornerShape(4.dp))
                            .padding(12.dp)
                            .clip(RoundedCornerShape(4.dp))
                    ) {
                        // The title, first name and last name are read separately by index and
                        // joined with spaces below.
                        val title = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.get(index)
                            ?.passenger?.name?.title
                        val passengerFirstName = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders
                            ?.get(index)?.passenger?.name?.firstName
                        val passengerLastName = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders
                            ?.get(index)?.passenger?.name?.lastName
                        Text(
                            text = "$title $passengerFirstName $passengerLastName",
                            color = aiTextHeadingDark,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.subTitleMNR
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .wrapContentHeight()
                        ) {
                            Text(
                                text = stringResource(R.string.ticket_number),
                                modifier = Modifier.padding(end = 8.dp),
                                color = aiTextFilled,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.bodyMedium
                            )
                            val ticketNumber = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders
                                ?.get(index)?.ticket?.number
                            Text(
                                text = ticketNumber.toString(),
                                color = aiTextHeadingDark,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.subTitleMNR
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // The points-to-deduct notice appears only while no upgrade has been booked.
                if(!showInfoMessage.value){
                    Text(
                        text = aiPoints,
                        color = aiGreyG400,
                        textAlign = TextAlign.Center,
                        style = AITypography.current.bodyMedium
                    )
                }
        }
        // The checkbox and terms row are hidden once the upgrade is booked, so the booking toggle
        // cannot be changed in the confirmation layout.
        if(!showInfoMessage.value){
            Row(modifier = Modifier.fillMaxWidth()) {
                // The checked value comes straight from uiLoyaltyState.isBookingButtonEnabled. The
                // box changes only after the caller updates that state in response to
                // updateBookingButton.
                Checkbox(
                    checked = uiLoyaltyState.isBookingButtonEnabled,
                    onCheckedChange = {  updateBookingButton(it)},
                    modifier = Modifier.padding(start = 6.dp),
                    colors = checkboxColors
                )
                ClickableText(
                    text = termsAndCondition1,
                    modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                    style = AITypography.current.bodyMedium,
                    onClick = { offset ->
                        termsAndCondition1.getStringAnnotations("Terms and Conditions", offset, offset)
                            .firstOrNull()?.let {
                                // Reached only when the tapped offset falls inside the annotated
                                // airline-name span; the URL is passed directly rather than read
                                // from the found annotation.
                                onWebViewLoad(LoyaltyRouteExternal.WEB_VIEW,termsAndConditionUrl)
                            }
                    }
                )
            }
        }
        // A bottom gap after either layout.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Turns a UTC timestamp string into a short weekday, day, month and year label. Null, empty or
 * unparsable input returns an empty string instead of throwing.
 */
fun convertTimestampToString(timestamp: String?): String {
    // The pattern requires exactly three millisecond digits and a literal Z, so a timestamp with
    // seconds but no millisecond field fails to parse and gives an empty result.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    // No time zone is set on this formatter, so the parsed instant is shown in the device's
    // default zone, and near midnight the day shown can differ from the UTC day. Day and month
    // names follow the default locale.
    val outputFormat = SimpleDateFormat("E, dd MMM yy", Locale.getDefault()) // e.g., Mon, 05 Aug 24
    try {
        // The quoted Z in the pattern is plain text, not a zone, so UTC is set here to read the
        // digits as UTC.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // A null timestamp skips parsing and gives a null date.
        val date = timestamp?.let { inputFormat.parse(it) }
        // A null date maps to an empty string instead of a formatted label.
        return date?.let { outputFormat.format(it) } ?: ""
    } catch (e: Exception) {
        // Catches the ParseException from bad input, including the empty string the screen passes
        // when no departure time exists.
        return ""
    }
}

/**
 * Returns the city of the first airport whose code equals airportCode, or null when the list is
 * null or nothing matches. The comparison is exact and case-sensitive, and a null code matches an
 * entry whose code is also null.
 */
fun getAirportCityFromCode(airportCode : String? , airportList : List<AirportDetails>?) : String? {
    var airportCity : String?=null
    airportList?.let{
        val airportDetails = it.firstOrNull{it?.airportCode == airportCode }
        airportCity =airportDetails?.airportCity
    }
    return airportCity
}

/**
 * Adds up the award amount of the first segment of each eligible order; later segments are not
 * counted and a missing amount adds 0. For example, three orders with first-segment amounts 3000,
 * none and 4500 give 7500, and no orders give 0.
 */
fun getRequiredPointsToUpgrade( uiLoyaltyState: LoyaltyLandingUiState):Int {
    var orderprice =0
    val eligibleResponseOrders = uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders
    // Skips the loop for a missing or empty list, which leaves the total at 0.
    if(eligibleResponseOrders.isNullOrEmpty().not()){
        eligibleResponseOrders?.let{
            for(i in 0 until eligibleResponseOrders.size){
                // Reads each order by index through the same state path that
                // eligibleResponseOrders came from, rather than through the captured list.
                orderprice += uiLoyaltyState.sauaEligibilityResponse?.responsePayload?.data?.orders?.get(i)
                    ?.segments?.firstOrNull()?.price?.base?.awardsAmount?:0
            }
        }
    }
    // The plain Int total goes to both annotated strings on the screen.
    return orderprice
}
