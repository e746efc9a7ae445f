/*
 * Renders one bound's baggage summary as a card that expands and fades in while isVisible is true.
 * Everything comes from the parameters. The card stacks, from top to bottom, a route row with the
 * formatted departure date, an optional PNR chip, optional flight numbers, a divider, an optional
 * passenger row, the total baggage row and an optional belt number block. BaggageDetailsSection is
 * the shared icon, title and count row used by both the passenger row and the baggage row.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkRed
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.iconDefault
import app.ui.flight.drawDashedLine as DashedLineSeparator

/*
* Section Name - Outbound or Inbound Section
* Section Description - This section displays the baggage details based on the bound type. It includes the flight location, flight numbers, PNR number, baggage count, passenger count, and baggage belt number.
 */
@Composable
fun BaggageDetailsBasedOnBoundItem(
    pnrNumber: String? = null,
    isVisible: Boolean,
    originAirportCode: String?,
    destinationAirportCode: String?,
    departureDate: String?,
    flightNumberList: List<String>,
    marketingCarrierCode: String?,
    passengerCount: Int?,
    totalBaggageCount: Int,
    baggageBeltNumberData: BaggageClaimBeltNumber?
) {
    // Entry expands downward from the top over 300 ms with linear easing while alpha rises from
    // 0.3. Exit uses the default shrink and fade specs. Once the exit finishes, the card leaves
    // composition, so nothing inside it is laid out while hidden.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically(
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
            expandFrom = Alignment.Top
        ) + fadeIn(initialAlpha = 0.3f),
        exit = shrinkVertically() + fadeOut()
    ) {
        // The 16dp top padding is applied before the card's own styling, so it acts as a gap above
        // the card rather than inner spacing.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = aiWhite),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Common: Origin-Destination Info & Departure Date
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                ) {
                    // weight(1f) makes this inner row take the whole width of the outer row. The
                    // route item sits at the start, and the date text fills the remainder with end
                    // alignment, which pins the date to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // pnrNumber is handed to the route item here as well as being shown
                        // separately in the PNR row below.
                        AldeViaItem(
                            style = AITypography.current.subtitle_m,
                            origin = originAirportCode,
                            destination = destinationAirportCode,
                            pnrNumber = pnrNumber
                        )

                        // The date text is omitted when departureDate is null.
                        departureDate?.let {
                            // The raw value is converted using the two patterns given. If the
                            // conversion returns null, no date text is drawn and the route item
                            // stands alone.
                            DateUtils.convertTimestampToString(it, "dd MMM yyyy", "yyyy-MM-dd")?.let { formattedDate ->
                                Text(
                                    text = formattedDate,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = aiGrey49,
                                    textAlign = TextAlign.End,
                                    style = AITypography.current.caption,
                                )
                            }
                        }
                    }
                }

                // Common: PNR Number Display (if available)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isNullOrEmpty treats null and "" alike and smart-casts pnrNumber to a
                    // non-null String for the format argument. The surrounding Row is always
                    // emitted, so its 12dp top padding still adds space when no PNR is shown.
                    if (!pnrNumber.isNullOrEmpty()) {
                        TextCard(stringResource(id = R.string.text_pnr_number, pnrNumber))
                    }
                }

                // Common: Flight Numbers Row (if data available)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty list shows no flight numbers, but the padded Row still reserves its
                    // 12dp of top spacing.
                    if (flightNumberList.isNotEmpty()) {
                        // weight(1f) gives the flight number strip all the width the row has.
                        Row(modifier = Modifier.weight(1f)) {
                            FlightNumbersItem(
                                flightNumber = flightNumberList,
                                airlineIcon = marketingCarrierCode
                            )
                        }
                    }
                }

                // Common: Visual separator
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    thickness = 1.dp,
                    color = aiGreyG50
                )

                // Conditional: Passenger Count Section
                passengerCount?.let {
                    // Only null hides the passenger row. A count of 0 is still shown as "0".
                    BaggageDetailsSection(
                        sectionIcon = R.drawable.userincludingbaby,
                        titleText = stringResource(
                            id = R.string.text_span_passenger,
                        ),
                        count = it.toString()
                    )

                    // The dashed line is drawn only together with the passenger row, to separate
                    // it from the baggage row. Without a passenger count, the baggage row follows
                    // the divider directly.
                    DashedLineSeparator(modifier = Modifier.fillMaxWidth())
                }

                // Section: Total Baggage Count
                BaggageDetailsSection(
                    sectionIcon = R.drawable.baggage,
                    titleText = stringResource(id = R.string.text_total_baggage),
                    count = totalBaggageCount.toString()
                )

                // When belt data is null, the card ends at the total baggage row. When present,
                // the block gets 8dp horizontal and 8dp bottom padding inside the card.
                baggageBeltNumberData?.let {
                    BaggageClaimBeltNumberDisplay(
                        baggageClaimBeltNumberData = it, modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a row with a 16dp lead, an 18x17dp icon, a title stretched across the free width and a
 * right-aligned count in dark red. The count arrives as an already formatted string, so callers
 * decide its text.
 */
@Composable
fun BaggageDetailsSection(
    sectionIcon: Int,
    titleText: String,
    count: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Spacer with no size of its own measures exactly its padding, so this inserts a
            // fixed 16dp gap before the icon.
            Spacer(modifier = Modifier.padding(start = 16.dp))
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // title text.
            Image(
                painter = painterResource(id = sectionIcon),
                contentDescription = null,
                modifier = Modifier.size(18.dp, 17.dp)
            )
            // weight(1f) lets the title take all leftover width, which pushes the count to the far
            // right. Long titles wrap instead of squeezing the count.
            Text(
                text = titleText,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 2.dp),
                color = iconDefault,
                style = AITypography.current.bodyS
            )

            // wrapContentWidth keeps the count at its natural width, and the 16dp end padding
            // mirrors the 16dp lead on the left.
            Row(modifier = Modifier.wrapContentWidth()) {
                Text(
                    text = count,
                    modifier = Modifier.padding(end = 16.dp),
                    color = aiDarkRed,
                    style = AITypography.current.subtitle_m_n
                )
            }
        }
    }
}
