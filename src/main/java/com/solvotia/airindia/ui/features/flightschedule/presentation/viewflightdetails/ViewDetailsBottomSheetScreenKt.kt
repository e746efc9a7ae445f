/*
 * Shows a journey's flight legs in a bottom sheet. The header shows the route from the first leg's
 * origin to the last leg's destination, the first leg's departure date and an OK button. The body
 * is a lazy list: each leg gets a header and a details card, and a transit row sits between
 * consecutive legs. Both the OK button and dismissing the sheet report back only through the
 * caller's onDismiss, so the caller owns whether the sheet stays shown.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCursorColor
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import components.BottomSheet

/**
 * Thin divider used between the route and the date in the header.
 */
@Composable
fun VerticalGreyLine(){
    // The Surface adds 10dp of padding around the divider. The parent Row's IntrinsicSize.Min
    // height gives the divider a finite height to fill, matching the tallest text beside it.
    Surface(
        modifier = Modifier.padding(10.dp),
    ) {
        VerticalDivider()
    }

}

@Composable
fun ViewDetailsBottomSheet(
    onDismiss: () -> Unit,
    flightList: List<Flight> = emptyList(),
){

    // The title is left empty because headerContent supplies the whole header row.
    BottomSheet(
        title = "",
        headerContent = {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp)
                ){

                // Route and departure date of the journey
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.height(IntrinsicSize.Min)) {

                    Text(
                        text = getSourceDestinationFromLastIndexFlight(flightList),
                        color = aiGrayG900,
                        style = AITypography.current.h7,
                        modifier = Modifier.padding(vertical = 12.dp)
                    )

                    VerticalGreyLine()

                    // Shows the first leg's local departure date, so a value of
                    // "2024-03-05T09:30:00.000+05:30" displays as "05 Mar 2024" (the offset is not
                    // applied, as for the legs' times).
                    Text(
                        text = DateUtils.isoFormatToDayMonthYear(flightList.firstOrNull()?.origin?.departureLocalTime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"),
                        color = aiCursorColor,
                        style = AITypography.current.h7,
                        modifier = Modifier.padding(vertical = 12.dp)
                    )

                }

                // Holds no state of its own: tapping OK only calls onDismiss.
                IconButton(
                    onClick = { onDismiss()
                },
                ) {
                    Text(
                        text = "OK", color = aiGrayG900,
                        style = AITypography.current.h5,
                    )
                }

            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(aiGrey70),
            ){
                LazyColumn {
                    // Legs render in list order, and each item also gets its position in the list.
                    itemsIndexed(
                        items = flightList
                    ){ index, it->
                        ViewDetailsScreenHeader(it)
                        // Gets the whole list and the position as well as the leg itself.
                        FlightDetailsCard(it, flightList = flightList, index = index)
                        // Connection info between consecutive flights
                        if (flightList.size >1 && index< flightList.size - 1){
                            // Runs only for legs that have a following leg. With three legs,
                            // indices 0 and 1 get a transit row and index 2 does not. A null
                            // connectionTime skips the row, and otherwise the value is truncated
                            // to an Int before it reaches Transit with the current leg.
                            flightList[index].connectionTime?.toInt()?.let { it1 -> Transit(flightList.get(index),it1) }
                        }
                    }
                }
            }
        },
        onDismiss = { onDismiss() }
    )
}

/**
 * Uses the first leg's origin and the last leg's destination, so legs DEL→BOM and BOM→LHR give
 * "DEL - LHR". A missing code leaves that side blank, and an empty list gives " - ".
 */
fun getSourceDestinationFromLastIndexFlight(flightList: List<Flight>):String{
   val source= flightList.firstOrNull()?.origin?.airportCode ?: ""
   val destination= flightList.lastOrNull()?.destination?.airportCode ?: ""

    return "$source - $destination"

}
