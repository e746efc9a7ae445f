/*
 * Renders one lazy-list row from its index, showing that element's flight summary cards with
 * images turned on. Selecting a flight goes to FlightMenuClickHandler, which writes the departure
 * date and time into the state and opens the dining detail target.
 */
package app.renredor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import app.dining2.RenreDorComposables
import app.gartetia.AppNavigationTarget
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import androidx.compose.runtime.Composable

class FlightListItemWithTrue(
    private val uiState: RenreDorUIState,
    private val dataList: List<Any?>,
    private val onFlightClick: (RenreDorUIState) -> Unit,
    private val onFlightSelect: (AppNavigationTarget, Any?) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The element is cast to Data twice, once for data and once for its flights. A non-Data
        // element throws, and a null one yields null for both.
        RenreDorComposables.FlightSummaryCards(
            data = dataList[p2] as Data?,
            showImages = true,
            flights = (dataList[p2] as Data?)?.flights,
            airportList = uiState.airportList,
            FlightMenuClickHandler(uiState, onFlightClick, onFlightSelect)
        )
    }
}
