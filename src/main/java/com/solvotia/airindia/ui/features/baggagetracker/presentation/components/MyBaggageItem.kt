/*
 * Draws one saved baggage entry as a white elevated card made of four parts: a header row with the
 * route block and the departure date, a row with the PNR and passenger count, a row of flight
 * numbers, and a cream footer with the bag count and a delete icon. The whole card is a single
 * gesture target. A tap calls onBaggageItemClick and a long press calls onBaggageDelete. Every
 * field is read through the nullable ui, and most texts fall back to an empty string through
 * orEmpty.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerForMyBagsUI
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiCream
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkRed
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * combinedClickable comes from the foundation API marked experimental, which is why the opt-in is
 * needed. The two callbacks take no arguments, so the caller must capture which item was tapped or
 * long-pressed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyBaggageItem(
    ui: BaggageTrackerForMyBagsUI?,
    onBaggageItemClick: () -> Unit,
    onBaggageDelete: () -> Unit
) {
    val allLegs = arrayListOf<String?>()
    allLegs.add(ui?.origin)
    allLegs.add(ui?.destination)
    // Modifier order matters here. The transparent background is applied before the 24dp
    // horizontal padding, so it spans the full width. combinedClickable comes after the padding,
    // so the side margins do not respond to taps or long presses.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(AiTransparent)
            .padding(horizontal = 24.dp)
            .combinedClickable(
                onLongClick = { onBaggageDelete() },
                onClick = { onBaggageItemClick() }
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // SpaceBetween pins the route block to the start and the date text to the end of the
        // header row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AldeViaItem(
                origin = ui?.origin,
                destination = ui?.destination,
                pnrNumber = ui?.pnrNumber
            )
            // The date is formatted by DateUtils using the two patterns given. If the call returns
            // null, orEmpty leaves the date blank instead of failing.
            Text(
                text = DateUtils.convertTimestampToString(
                    ui?.departureDate,
                    "dd MMM yyyy",
                    "yyyy-MM-dd"
                ).orEmpty(),
                modifier = Modifier.padding(start = 4.dp),
                color = AiGrey49,
                style = AITypography.current.bodyS
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hidden only when the passenger count is an empty string
            if (ui?.passengerCount?.isEmpty() != true) {
                // A null ui or a null passengerCount makes the condition above false, so this row
                // is still drawn, with an empty count text next to the person icon.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The PNR chip is added only when pnrNumber is non-null and non-empty. This
                    // guard also stops toString from putting the literal text "null" into the
                    // string resource. When the chip is skipped, SpaceBetween leaves the passenger
                    // group as the only child, placed at the start.
                    if (ui?.pnrNumber.isNullOrEmpty().not())
                        TextCard(
                            text = stringResource(
                                id = R.string.txt_pnr_no,
                                ui?.pnrNumber.toString()
                            )
                        )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_person_bold),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            colorFilter = ColorFilter.tint(AiDarkBlack)
                        )
                        Text(
                            text = ui?.passengerCount.orEmpty(),
                            modifier = Modifier.padding(start = 4.dp),
                            style = AITypography.current.subtitleTerminal,
                            color = AiBlack
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // flightNumbers falls back to empty when ui or the field is null. operatorCode is
            // passed through unchanged and may be null.
            FlightNumbersItem(
                flightNumber = ui?.flightNumbers.orEmpty(),
                airlineIcon = ui?.operatorCode
            )
        }
        // The 3dp padding insets the footer from the card edge. Inside it, clip runs before
        // background, so the cream fill gets the rounded 8dp bottom corners that match the card
        // shape. The 8dp padding after background keeps the content inside the cream area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                    .background(AiCream)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bag),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(AiDarkBlack)
                    )
                    Text(
                        text = stringResource(id = R.string.txt_bags),
                        modifier = Modifier.padding(start = 4.dp),
                        color = AiDarkBlack,
                        style = AITypography.current.bodyS
                    )
                    // The bag count is shown in red right after the label. It is empty when ui or
                    // bagsCount is null.
                    Text(
                        text = ui?.bagsCount.orEmpty(),
                        modifier = Modifier.padding(start = 4.dp),
                        color = AiDarkRed,
                        style = AITypography.current.regularSansTs
                    )
                }
                // This icon has no click handler of its own. A tap on it reaches the card's
                // onClick, and deletion happens only through a long press anywhere on the card.
                Image(
                    painter = painterResource(id = R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(AiDarkRed)
                )
            }
        }
    }
}
