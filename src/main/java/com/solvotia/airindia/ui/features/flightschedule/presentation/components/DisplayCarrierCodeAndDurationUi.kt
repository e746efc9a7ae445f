/*
 * Draws one horizontal row that summarises a list of flights: the first flight's logo, carrier
 * code and flight number, then an arrow and the second flight's logo, code and number, then a "+N"
 * count for any further flights. Each logo is a remote image when the flight has a non-empty path,
 * otherwise a bundled drawable looked up by carrier code, with no_image when that lookup returns
 * null. An empty list still emits the row, holding only two empty texts and the spacer.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import coil.compose.AsyncImage
import fadingtext.renderFadingText
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun DisplayCarrierCodeAndDurationUi(
    flightList: List<Flight>
) {
    val firstFlight = flightList.firstOrNull()
    // Index 1 is read only when it exists, so a one-item list gives null here instead of throwing.
    val secondFlight = if (flightList.size > 1) flightList[1] else null
    // Counts flights beyond the first two: a list of 5 gives "+3", and a list of 2 or fewer gives
    // null and no count text.
    val remainingCount = if (flightList.size > 2) "+${flightList.size - 2}" else null

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // First flight
        val carrierPath = firstFlight?.path
        // An empty path counts as missing, so the code falls back to the drawable looked up by
        // carrier code.
        if (!carrierPath.isNullOrEmpty()) {
            val carrierIconUrl = AIUtils.getImageUrl(carrierPath)
            AsyncImage(
                model = carrierIconUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .padding(horizontal = 2.dp)
            )
        } else {
            // If the carrier code is also null, no icon is drawn and the code text sits at the
            // start of the row.
            firstFlight?.carrierCode?.let {
                Image(
                    painter = painterResource(AIUtils.getAirLineIcon(it) ?: R.drawable.no_image),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(horizontal = 2.dp)
                )
            }
        }

        // orEmpty keeps the Text in place with an empty string when there is no first flight or no
        // code.
        val carrierCode = firstFlight?.carrierCode.orEmpty()
        Text(
            text = carrierCode,
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
            color = aiTextHeadingDark,
            style = AITypography.current.subTitleSWide1
        )
        renderFadingText(
            firstFlight?.flightNumber.orEmpty(),
            Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
            AITypography.current.subTitleSWide1,
            aiTextHeadingDark,
            false
        )

        // The spacer sets only a height, so inside this Row it adds no horizontal gap.
        Spacer(modifier = Modifier.height(6.dp))

        // Connecting icon, shown when a second flight with a flight number follows
        if (secondFlight != null && secondFlight.flightNumber?.isNotEmpty() == true) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_new),
                contentDescription = "",
                modifier = Modifier.padding(6.dp)
            )
        }

        // Second flight
        val secondCarrierPath = secondFlight?.path
        // Same fallback as for the first flight: remote image by path, else drawable by carrier
        // code, else nothing.
        if (!secondCarrierPath.isNullOrEmpty()) {
            val carrierIconUrl = AIUtils.getImageUrl(secondCarrierPath)
            AsyncImage(
                model = carrierIconUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .padding(horizontal = 2.dp)
            )
        } else {
            secondFlight?.carrierCode?.let {
                Image(
                    painter = painterResource(AIUtils.getAirLineIcon(it) ?: R.drawable.no_image),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(horizontal = 2.dp)
                )
            }
        }

        // With no second flight this passes an empty string, so renderFadingText is still called.
        val secondCode = secondFlight?.carrierCode.orEmpty()
        renderFadingText(
            secondCode,
            Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
            AITypography.current.subTitleSWide1,
            aiTextHeadingDark,
            false
        )

        // The number is shown only when it is non-null and non-empty, the same test that controls
        // the arrow.
        secondFlight?.flightNumber?.let { number ->
            if (number.isNotEmpty()) {
                Text(
                    text = number,
                    modifier = Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
                    color = aiTextHeadingDark,
                    style = AITypography.current.subTitleSWide1
                )
            }
        }

        // Drawn last, so the extra count always follows the second flight's details.
        remainingCount?.let {
            Text(
                text = it,
                modifier = Modifier.padding(4.dp),
                color = aiTextHeadingDark,
                style = AITypography.current.subTitleSWide1
            )
        }
    }
}
