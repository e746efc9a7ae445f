/*
 * Supplies the content of the check-in baggage list. As a (LazyListScope) -> Unit it can be passed
 * straight to LazyColumn as content. It adds one item per passenger and draws each one through a
 * single shared CheckInPassengerItemContent.
 */
package app.obrelia.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.PassengerData

class CheckInListBuilder(
    private val passengers: List<PassengerData>,
    private val multifield: List<BaggageFrCardMultifield>?,
    private val passengerCabinBaggageData: ObreLiaDetailState,
    private val selectedCabinIndex: Int
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope): Unit {
        val itemContent = CheckInPassengerItemContent(
            passengers = passengers,
            multifield = multifield,
            passengerCabinBaggageData = passengerCabinBaggageData,
            selectedCabinIndex = selectedCabinIndex
        )
        // The arguments are count, key and content type. A null key leaves items keyed by
        // position, and the content type is null for every passenger.
        lazyListScope.items(
            passengers.size,
            null,
            IndexedKeyFunction(NullKeyFunction, passengers),
        ) { index ->
            itemContent(this, index)
        }
    }
}
