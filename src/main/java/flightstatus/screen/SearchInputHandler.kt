/*
 * Accepts a typed flight number only if it passes both checks, and reports it as a copy of data.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.containsSpacesOrSpecialChars
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData

class SearchInputHandler(
    private val onChange: (SearchFlightTabData) -> Unit,
    private val data: SearchFlightTabData
) : (String) -> Unit {
    override fun invoke(newText: String) {
        // Rejected input is dropped without a call, so the field keeps its previous value: "1234"
        // is accepted, "12345" is ignored.
        if (newText.length <= 4 && !newText.containsSpacesOrSpecialChars()) {
            onChange(data.copy(flightNumber = newText))
        }
    }
}
