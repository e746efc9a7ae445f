/*
 * Draws an incoming-aircraft card from one IncomingAircraftData value. IncomingAircraftSection is
 * the entry point. Inside a white, grey-bordered rounded column it stacks AircraftDetails, a
 * bold-labelled origin line and FlightStatusInfo. AircraftDetails is a 100dp image header that
 * shows the flight number and state. FlightStatusInfo shows the expected arrival and a coloured
 * status pill. None of the functions keeps state, so each recomposition reads the data object
 * again, and null text fields fall back to empty strings instead of hiding their slots.
 */
package app.flightstatus.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.IncomingAircraftData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGoldBorder
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.LabelText
import status.flightStatusTypeOf
import app.flightstatus2.FlightStatusAction as TrackerEvent

/**
 * Shows the expected-arrival block on a cream panel, with the flight status on the right. The pill
 * reads the delay time when isDelayed holds and the upper-cased status otherwise. For example,
 * flightStatus "delayed" with delayTime "40 min" gives a pill reading "40 min" plus a label above
 * it, while flightStatus "On Time" gives "ON TIME".
 */
@Composable
fun FlightStatusInfo(incomingAircraftData: IncomingAircraftData) {
    val flightStatus = incomingAircraftData.flightStatus
    // A null status is passed as an empty string, and a null result from the lookup falls to
    // Color.Unspecified below.
    val status = flightStatusTypeOf(flightStatus ?: "")
    // First, third and fourth status entries are green, the second one orange
    val statusColor = when (status?.ordinal) {
        0, 2, 3 -> aiGreen500
        1 -> aiOrange
        else -> Color.Unspecified
    }
    // A delay is shown only when a delay time exists and the status says "DELAYED"
    val isDelayed = !incomingAircraftData.delayTime.isNullOrEmpty() &&
            incomingAircraftData.flightStatus.equals("DELAYED", true)
    // The horizontal padding comes before background, so the cream fill is inset 12dp from the
    // card edges. The second padding then keeps the content 12dp inside that fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(
                aiCream,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the status column, so a wide
            // pill narrows the arrival text instead of pushing it off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = incomingAircraftData.expectedArrivalTitle?.uppercase() ?: "",
                    color = aiTextSecondaryBody,
                    style = AITypography.current.bodyXS
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = incomingAircraftData.incomingFlightToCode?.uppercase() ?: "",
                        modifier = Modifier.padding(end = 4.dp),
                        color = aiTextPrimaryRed,
                        style = AITypography.current.buttonSmall
                    )
                    // The separator is drawn even when the code or the time is empty.
                    Text(
                        text = "|",
                        color = aiGreyG20,
                        style = AITypography.current.buttonSmall
                    )
                    Text(
                        text = incomingAircraftData.expectedTime ?: "",
                        modifier = Modifier.padding(start = 4.dp),
                        color = aiTextHeadingDark,
                        style = AITypography.current.subTitleSWide1
                    )
                }
            }
            // The whole status column is skipped for a null or empty status, and this check is
            // what lets flightStatus be used as non-null in the uppercase call below.
            if (!incomingAircraftData.flightStatus.isNullOrEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This label appears only together with a delay-time pill, since both need
                    // isDelayed and an unhidden status.
                    if (isDelayed && !incomingAircraftData.hideFlightStatus) {
                        Text(
                            text = stringResource(2131886626).uppercase(),
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                            color = aiTextBody,
                            style = AITypography.current.overLineN
                        )
                    }
                    // When hideFlightStatus is true, the column is still composed but holds no
                    // children.
                    if (!incomingAircraftData.hideFlightStatus) {
                        Text(
                            text = if (isDelayed) {
                                incomingAircraftData.delayTime ?: ""
                            } else {
                                // The status check ignores case, but a status of "Delayed" with no
                                // delay time still lands here and shows "DELAYED".
                                incomingAircraftData.flightStatus.uppercase()
                            },
                            modifier = Modifier
                                .background(
                                    color = statusColor,
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .padding(horizontal = 8.dp),
                            color = aiWhite,
                            maxLines = 2,
                            style = AITypography.current.bodyS
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the three parts in one column whose white fill and 1dp border share the same 8dp rounded
 * shape, so the corners line up. The trailing 12dp spacer leaves room below the status panel,
 * which has no bottom margin of its own.
 */
@Composable
fun IncomingAircraftSection(incomingAircraftData: IncomingAircraftData, data: CaltaRixUIData? = null, function: ((TrackerEvent, Any) -> Unit)? = null){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(aiWhite, RoundedCornerShape(8.dp))
            .border(
                BorderStroke(1.dp, aiGreyG100),
                RoundedCornerShape(8.dp)
            )
    ) {
        AircraftDetails(incomingAircraftData)
        // The origin line reads as bold resource text, a space, then the place and its upper-cased
        // code. For example, incomingFlightFrom "Pune" with code "pnq" gives the bold text
        // followed by " Pune - PNQ". With both fields null, only the bold text and " - " remain.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(2131886191))
                }
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(incomingAircraftData.incomingFlightFrom ?: "")
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(" - ")
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(incomingAircraftData.incomingFlightFromCode?.uppercase() ?: "")
                }
            },
            color = aiTextHeadingDark,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            style = AITypography.current.bodyMedium
        )
        FlightStatusInfo(incomingAircraftData)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Fixed 100dp header band. The image is stretched with FillBounds across the full width, and the
 * text column is drawn over it because Box draws its children in order.
 */
@Composable
fun AircraftDetails(incomingAircraftData: IncomingAircraftData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
    ) {
        Image(
            painter = painterResource(2131231488),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // After the 12dp padding the column has 76dp of height, which the two weight(1f) rows
        // split into 38dp each: the resource title on top, and the flight number with the state
        // below.
        Column(
            modifier = Modifier
                .height(100.dp)
                .padding(12.dp)
        ) {
            Row(modifier = Modifier.weight(1f, fill = true)) {
                Text(
                    text = stringResource(2131887136),
                    color = aiWhite,
                    style = with(ExtensionFunctions) {
                        AITypography.current.subTitleM.copy(
                            fontSize = 14.sp.nonScaledSp,
                            lineHeight = 16.sp.nonScaledSp
                        )
                    }
                )
            }
            Row(
                modifier = Modifier.weight(1f, fill = true),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Gold flight number, followed by an 8dp gap and then the state chip.
                LabelText(
                    text = incomingAircraftData.aircraftFlightNumber ?: "",
                    style = AITypography.current.subTitleL.copy(lineHeight = 2.sp),
                    color = aiGoldBorder
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The chip's 1dp border is white at 20% alpha, with the same 4dp corners as the
                // gradient fill inside it. That fill fades from the same 20% white to fully
                // transparent.
                Box(
                    modifier = Modifier.border(
                        BorderStroke(1.dp, aiWhite.copy(alpha = 0.2f)),
                        RoundedCornerShape(4.dp)
                    )
                ) {
                    LabelText(
                        text = with(ExtensionFunctions) { incomingAircraftData.flightState.toPascalCase() } ?: "",
                        modifier = Modifier
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(aiWhite.copy(alpha = 0.2f), aiWhite.copy(alpha = 0f))
                                ),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp),
                        style = AITypography.current.subTitleM.copy(lineHeight = 2.sp),
                        color = aiWhite
                    )
                }
            }
        }
    }
}
