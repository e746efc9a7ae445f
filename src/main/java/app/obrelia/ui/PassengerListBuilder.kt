/*
 * Supplies the cabin baggage list content for CabinBaggageSheet. It adds one item per passenger of
 * the given bound and draws each one through a shared PassengerItemContent.
 */
package app.obrelia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.BoundData

class PassengerListBuilder(
    private val boundData: BoundData?,
    private val modifier: Modifier,
    private val passengerCabinBaggageData: ObreLiaDetailState,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope): Unit {
        // A null bound, as produced by an out-of-range index, or a bound without cabin data gives
        // an empty list and so no items.
        val passengerData = boundData?.cabinBaggageData?.passengerData ?: emptyList()
        val itemContent = PassengerItemContent(
            passengers = passengerData,
            modifier = modifier,
            passengerCabinBaggageData = passengerCabinBaggageData,
            context = context
        )
        lazyListScope.items(
            passengerData.size,
            null,
            IndexedKeyFunction(NullKeyFunction, passengerData)
        ) { index ->
            itemContent(this, index)
        }
    }
}
