package aeye.scanresult

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.syrirex.components.ItemCard
import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState

/**
 * The scan result's actions: check-in, flight status, baggage tracker and my trip, each handed to
 * its click handler. Check-in is enabled only while the trip's check-in is open.
 */
@Composable
fun AEyeScreenContent(
    aeyeState: AEyeState,
    context: Context,
    onCheckIn: () -> Unit,
    onRescan: (AEyeExternalRoute, Any?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ItemCard(
            iconRes = R.drawable.ic_mandapa_check_in,
            itemTitle = stringResource(R.string.check_in),
            isLoading = aeyeState.checkInLoading,
            isEnabled = aeyeState.checkInStatus,
            onClick = CheckInClickHandler(context, aeyeState, onRescan)
        )
        ItemCard(
            iconRes = R.drawable.ic_mandapa_flight_status,
            itemTitle = stringResource(R.string.flight_status),
            onClick = FlightStatusClickHandler(context, aeyeState, onRescan)
        )
        ItemCard(
            iconRes = R.drawable.ic_mandapa_baggage_tracker,
            itemTitle = stringResource(R.string.menu_baggage_tracker),
            onClick = BaggageTrackerClickHandler(context, aeyeState, onRescan)
        )
        ItemCard(
            iconRes = R.drawable.ic_mandapa_boarding_pass,
            itemTitle = stringResource(R.string.my_trip),
            onClick = MyTripClickHandler(context, onCheckIn)
        )
    }
}
