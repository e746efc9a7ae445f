/*
 * Shows a bottom sheet where the user picks one journey bound from a PNR and confirms it. A header
 * row shows the passenger name and PNR, followed by a dashed divider and a scrollable list. Each
 * bound in the list is drawn as its first flight's origin code to its last flight's destination
 * code. A single remembered index is the only state: tapping a row writes it, row colours and the
 * check mark read it, and the continue button uses it to look up the bound passed to the confirm
 * callback.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiRose
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import com.solvotia.airindia.ui.ui.theme.aiWhite
import common.BottomSheet
import app.ui.lottie.DashedDivider

/**
 * The composable only reports the chosen bound through onConfirmFlightDetails or forwards
 * dismissal to the sheet. It does not call onDismiss after confirming. A null name, PNR or bounds
 * list just hides that part of the sheet.
 */
@Composable
fun JourneyPicker(
    bounds: List<BaggageTrackerPnrBoundDBData>?,
    passengerName: String?,
    pnrNumber: String?,
    onDismiss: () -> Unit,
    onConfirmFlightDetails: (BaggageTrackerPnrBoundDBData) -> Unit,
) {
    // Starts at 0, so the first bound is preselected and drawn rose with a check mark before any
    // tap. Because it is held with remember and no key, it survives recomposition but is not reset
    // when a new bounds list is passed in.
    var selectedItemIndex by remember {
        mutableIntStateOf(0)
    }

    // The localized title is uppercased at composition time, so the string resource can stay in
    // normal case.
    BottomSheet(
        toolbarTitle = (stringResource(id = R.string.ai_choose_your_flight)).uppercase(),
        onDismiss = onDismiss,
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            aiWhite,
                            shape = RectangleShape,
                        ).padding(bottom = 24.dp),
            ) {
                // Two equal-weight halves split the width evenly, with the name left-aligned in
                // one and the PNR label and value right-aligned in the other. A long name
                // therefore wraps within its half instead of pushing the PNR off screen.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        passengerName?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(end = 4.dp),
                                color = aiGreyG900,
                                style = AITypography.current.bodyLarge,
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The PNR label is drawn even when pnrNumber is null, leaving the label
                        // alone on the right.
                        Text(
                            text =
                                stringResource(id = R.string.ai_pnr_number).uppercase(),
                            modifier = Modifier.padding(end = 4.dp),
                            color = aiUnSelected,
                            style = AITypography.current.bodyMedium,
                        )
                        pnrNumber?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(end = 4.dp),
                                color = aiUnSelected,
                                style = AITypography.current.subtitle_m_n,
                            )
                        }
                    }
                }

                Column(modifier = Modifier.fillMaxWidth()) {
                    DashedDivider(
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    )

                    // A Spacer with only top padding still takes 8 dp of height, which gives the
                    // gap below the divider.
                    Spacer(modifier = Modifier.padding(top = 8.dp))

                    // With null bounds no list is drawn, but the continue button below is still
                    // shown.
                    bounds?.let {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // Selection is tracked by position, not by bound identity. If the list
                            // order changed while the sheet is open, the same index would point at
                            // a different bound.
                            itemsIndexed(it) { index, bound ->
                                val selectedIndex = selectedItemIndex == index

                                // Modifier order matters here. The outer padding keeps the 20 dp
                                // margin outside the rose fill, and clip before background rounds
                                // the highlight to 4 dp. Clickable after clip keeps the ripple
                                // inside the rounded shape, and the inner padding after clickable
                                // makes the whole padded area tappable.
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 20.dp)
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(
                                                if (selectedIndex) aiRose else aiWhite,
                                                shape = RectangleShape,
                                            ).clickable {
                                                selectedItemIndex = index
                                            }.padding(horizontal = 6.dp, vertical = 14.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // A bound with flights A to B and B to C shows A to C, hiding
                                    // the stop. A bound with no flights passes null for both
                                    // codes.
                                    AldeViaItem(
                                        style = AITypography.current.subtitle_m,
                                        color = aiGreyG900,
                                        origin = bound.flights.firstOrNull()?.originAirport?.airportCode,
                                        destination =
                                            bound.flights
                                                .lastOrNull()
                                                ?.destinationAirport
                                                ?.airportCode,
                                    )

                                    // Only the selected row gets the 16 dp check mark, which
                                    // SpaceBetween pushes to the right edge.
                                    if (selectedIndex) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_check_mark),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                        )
                                    }
                                }
                            }
                        }
                    }

                    OutlinedButton(
                        text = stringResource(id = R.string.ai_continue),
                        enabled = selectedItemIndex != -1,
                    ) {
                        // getOrNull returns null when the index is past the end, for example index
                        // 0 on an empty list, and a null bounds list also yields null. In those
                        // cases the callback is not called, so tapping continue does nothing.
                        bounds?.getOrNull(selectedItemIndex)?.let(onConfirmFlightDetails)
                    }
                }
            }
        },
    )
}
