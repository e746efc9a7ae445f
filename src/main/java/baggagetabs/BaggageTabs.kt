package baggagetabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obrelia.ui.ObreLiaDetails
import app.obrelia.ui.ObreLiaSheets
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.ui.theme.aiCream

/** The cabin tab: each passenger's cabin allowance on the bound at boundIndex. */
@Composable
fun CabinBaggageTab(state: ObreLiaDetailState, boundIndex: Int) {
    val bound = state.boundData.getOrNull(boundIndex)
    Column(modifier = Modifier.padding(top = 16.dp)) {
        bound?.cabinBaggageData?.passengerData?.forEach { passenger ->
            ObreLiaDetails(
                Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                    .background(aiCream, RoundedCornerShape(8.dp))
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                state,
                passenger,
                bound.unitType,
            )
        }
    }
}

/** The check-in tab: each passenger's check-in allowance on the bound, tier cards styled by the membership cards. */
@Composable
fun CheckInBaggageTab(membershipCards: List<BaggageFrCardMultifield>, state: ObreLiaDetailState, boundIndex: Int) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        state.boundData.getOrNull(boundIndex)?.checkInBaggageData?.passengerData?.forEach { passenger ->
            ObreLiaSheets.showPassengerBaggage(passenger, membershipCards, state, boundIndex)
        }
    }
}
