/*
 * Renders one flight-status row as a rounded cream card: a left block with the airline name, logo
 * text and the depart and arrival times, and on the right an optional colored status chip. The
 * chip's color comes from parsing flightCode with DelayStatusParser, and isMinMsg decides whether
 * the chip shows the status value under a min_msg caption or the uppercased flightCode itself.
 * Both values are computed once at the top of each composition and read only inside the chip
 * branch. Null text parameters render as empty text rather than failing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.ui.graphics.Color as U_2
import java.util.Locale
import p9.DelayStatus
import p9.DelayStatusParser

/**
 * airLineName is a string resource id resolved through stringResource, while airLineLogo is shown
 * as plain text.
 */
@Composable fun DrawFlightStatusCard(flightCode: String?, status: String?, airLineName: Int, airLineLogo: String?, departTime: String?, arrivalTime: String?) {
    // A null flightCode is parsed as an empty string, so the parser always receives a non-null
    // value.
    val otherStatus = DelayStatusParser.parse(flightCode ?: "")
    // Delayed maps to orange, and departed, early and on-time share green; every other parse
    // result falls back to U_2.k.
    val statusColor = when (otherStatus) {
        DelayStatus.DELAYED -> aiOrange
        DelayStatus.DEPARTED, DelayStatus.EARLY, DelayStatus.ON_TIME -> aiGreen500
        else -> U_2.k
    }
    // Kotlin's nullable equals returns false when flightCode is null, so a null code never sets
    // this flag. For example, flightCode "delayed" with status "45" gives true, while flightCode
    // "DELAYED" with an empty status gives false.
    val isMinMsg = (!status.isNullOrEmpty() && flightCode.equals("DELAYED", true))
    Column(
        modifier = Modifier.fillMaxWidth().background(aiCream, shape = RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weighted left side with fill set is measured after the unweighted chip, so the
            // chip keeps its natural width and the text takes what remains.
            Row(modifier = Modifier.weight(1f, true)) {
                Column(modifier = Modifier.weight(1f, true)) {
                    Text(
                        stringResource(airLineName),
                        color = aiTextSecondaryBody,
                        style = AITypography.current.caption
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A null logo renders as an empty Text, which still keeps its 4dp end
                        // padding before the divider.
                        Text(
                            airLineLogo?.uppercase() ?: "",
                            modifier = Modifier.padding(end = 4.dp),
                            color = aiDark,
                            style = AITypography.current.buttonSmall
                        )
                        Text(
                            "|", color = aiGreyG20,
                            style = AITypography.current.buttonSmall
                        )
                        // Departure is drawn in the red primary color and arrival beside it in the
                        // dark heading color, each 4dp from the item before it.
                        Text(
                            text = departTime ?: "",
                            modifier = Modifier.padding(start = 4.dp),
                            color = aiTextPrimaryRed,
                            style = AITypography.current.subTitleSWide1
                        )
                        Text(
                            text = arrivalTime ?: "",
                            modifier = Modifier.padding(start = 4.dp),
                            color = aiTextHeadingDark,
                            style = AITypography.current.subTitleSWide1
                        )
                    }
                }
            }
            // Inside this check flightCode is smart-cast to non-null, which lets the chip call
            // uppercase on it directly; a null or empty code draws neither chip nor caption.
            if (!flightCode.isNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The caption appears only in the delayed-with-status case, stacked 2dp
                        // above the chip.
                        if (isMinMsg) {
                            Text(
                                stringResource(R.string.min_msg).uppercase(Locale.ROOT),
                                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                                color = aiTextBody,
                                style = AITypography.current.overLineN
                            )
                        }
                        // Locale.ROOT keeps uppercasing independent of the device language, and
                        // maxLines caps long text at two lines inside the pill.
                        Text(
                            text = if (isMinMsg) status ?: "" else flightCode.uppercase(
                                Locale.ROOT
                            ),
                            modifier = Modifier.background(
                                statusColor,
                                shape = RoundedCornerShape(16.dp)
                            ).padding(horizontal = 8.dp, vertical = 2.dp),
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
