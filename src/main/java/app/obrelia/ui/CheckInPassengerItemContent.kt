/*
 * Draws one row of the check-in list by passing the passenger at the given index to
 * ObreLiaSheets.showPassengerBaggage, along with the shared multifield list, detail state and
 * bound index.
 */
package app.obrelia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData

class CheckInPassengerItemContent(
    private val passengers: List<PassengerData>,
    private val multifield: List<BaggageFrCardMultifield>?,
    private val passengerCabinBaggageData: ObreLiaDetailState,
    private val selectedCabinIndex: Int,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index comes from items(passengers.size, ...), so it stays within passengers as long as
        // the same list is used.
        ObreLiaSheets.showPassengerBaggage(
            passengers[index],
            multifield,
            passengerCabinBaggageData,
            selectedCabinIndex)
    }
}
