package app.renredor.ui

import androidx.compose.runtime.Composable
import app.dining2.FlightMenuContent
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState

/**
 * One menu tab of RenreDorContent: the meal courses of [entry] followed by the drinks of the state.
 */
class FlightDrinksContent(
    private val entry: Map.Entry<String, FlightMenuUIData>,
    private val state: RenreDorUIState,
) {
    @Composable
    operator fun invoke() {
        FlightMenuContent(entry.value, state.flightDrinksUIData)
    }
}
