/*
 * Renders one recent flight entry as a clickable card with the route, carrier and flight number, a
 * direction arrow, a formatted date and a trailing chevron. A tap logs a link click through the
 * analytics tracker and reports false to onRecentItemClicked. A long press reports true and, when
 * the optional second callback is supplied, also passes it the entry's recentID. The card's
 * container colour lives in remembered state. Disposing the effect keyed on recentID sets it to
 * aiG100, and each tap sets it back to aiLightOnPrimary.
 */
package app.flightstatus.ui

import analytics.AnalyticsTracker as AnalyticsManager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkRed
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary

/**
 * RecentFlightCard
 * A card showing a recently searched flight with its route, flight number and date.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecentFlightCard(
    recentFlight: RecentFlightStatus,
    onRecentItemClicked: (isWebCheckIn: Boolean) -> Unit,
    onRecentItemClickedWithId: ((isWebCheckIn: Boolean, recentId: String) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Remembered so the container colour survives recomposition; it starts as aiLightOnPrimary and
    // is written only by the tap handler and the dispose callback below.
    val borderColor = remember { mutableStateOf(aiLightOnPrimary) }
    // On a long press, onRecentItemClicked(true) runs first, then the id callback with the same
    // flag if present; a tap never reaches the id callback.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 6.dp)
            .combinedClickable(
                onLongClick = {
                    onRecentItemClicked(true)
                    onRecentItemClickedWithId?.invoke(true, recentFlight.recentID)
                },
                onClick = {
                    AnalyticsManager.trackLinkClick(
                        "Recent Flight",
                        "Recent-Travel Route",
                        null,
                        null
                    )
                    onRecentItemClicked(false)
                    borderColor.value = aiLightOnPrimary
                }
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = borderColor.value),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // Keyed on recentID, so onDispose runs when that key changes, before the effect restarts,
        // or when the card leaves composition; either way the colour becomes aiG100 until the next
        // tap.
        DisposableEffect(recentFlight.recentID) {
            onDispose {
                borderColor.value = aiG100
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the 24dp chevron, which keeps
            // the chevron at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The route reads origin, dash, destination in upper case; for example, origin
                // "del" and destination "bom" give "DEL - BOM".
                Text(
                    text = "${recentFlight.origin} - ${recentFlight.destination}".uppercase(),
                    style = AITypography.current.subTitleM,
                    color = aiBlack
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Carrier code and flight number are joined by a space and upper-cased, shown
                    // in dark red beside the grey separator.
                    Text(
                        text = "${recentFlight.carrierCode} ${recentFlight.flightNumber}".uppercase(),
                        style = AITypography.current.subTitleM,
                        color = aiDarkRed
                    )
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = " | ",
                        style = AITypography.current.subTitleM,
                        color = aiG100
                    )
                    // Only an isDeparting value of exactly 0 picks the departure arrow; 1 or any
                    // other number shows the arrival arrow.
                    Icon(
                        painter = if (recentFlight.isDeparting == 0) painterResource(R.drawable.departure_arrow) else painterResource(R.drawable.arrival_arrow),
                        contentDescription = null,
                        tint = aiBlack
                    )
                    // A null result from the date conversion falls back to an empty text instead
                    // of failing.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp),
                        text = DateUtils.convertTimestampToString(
                            recentFlight.timeStamp,
                            "EEE, dd MMM",
                            "yyyy-MM-dd"
                        )
                            ?: "",
                        style = AITypography.current.bodyMedium
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_right_nav_icon),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
