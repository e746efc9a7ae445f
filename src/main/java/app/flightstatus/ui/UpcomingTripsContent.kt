/*
 * Lays out a 150dp upcoming-trips banner: a remote image, a dark gradient over it and BoundCard on
 * top of both. The bounds and trip list, labels and selected ids go to BoundCard, and its click
 * lambda simply calls onClickBoundCard.
 */
package app.flightstatus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.ui.theme.aiBlack10
import com.solvotia.airindia.ui.ui.theme.aiBlack74

import kotlin.Pair

object UpcomingTripsContent {
    @Composable
    fun UpcomingTripsSection(
        upcomingTrips: Pair<Bounds, List<PnrTripItem>>,
        imageUrl: String? = null,
        labels: HashMap<String, String>?,
        selectedIds: Set<String>?,
        onClickBoundCard: () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Box draws its children in order, so BoundCard, declared after the image box, lands
            // over it at the top-start corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Coil shows the same react_logo drawable while loading, after a failed load
                    // and when imageUrl is null.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "",
                        modifier = Modifier.height(160.dp).fillMaxSize().clip(RoundedCornerShape(8.dp)),
                        placeholder = painterResource(id = R.drawable.react_logo),
                        error = painterResource(id = R.drawable.react_logo),
                        fallback = painterResource(id = R.drawable.react_logo),
                        contentScale = ContentScale.Crop
                    )
                    // Comes after the image in the same Box, so the top-to-bottom aiBlack10 to
                    // aiBlack74 gradient covers it, clipped to the same 8dp corners.
                    Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(Brush.verticalGradient(listOf(aiBlack10, aiBlack74))))
                }
                // toMutableList and toMutableSet build new collections, so adding or removing
                // items in BoundCard does not reach the caller's list or set. A null selectedIds
                // stays null through the safe call.
                BoundCard(
                    Pair(upcomingTrips.first, upcomingTrips.second.toMutableList()),
                    labels,
                    selectedIds?.toMutableSet<String?>(),
                    { onClickBoundCard() },
                )
            }
        }
    }
}
