/*
 * Saves a trip's customization and mirrors it in the view model's state. The repository write
 * happens first. Then, in the upcoming or past list chosen by the upcoming flag, the first trip
 * with a matching pnr gets the new customization in place, and the ui state is set again with that
 * list.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import kotlinx.coroutines.flow.update

internal class UpdateCustomizationCoroutine(
    private val viewModel: MyTripViewModel,
    private val pnr: String,
    private val customization: CustomTripDataNew,
    private val upcoming: Boolean
) {
    suspend fun run() {
        viewModel.myTripUseCase.tripRepository.updateCustomTripData(pnr, customization)

        if (upcoming) {
            // If no trip matches the pnr, nothing in memory changes, even though the repository
            // already holds the new data.
            viewModel.uiState.value.upcomingData?.firstOrNull { it.pnr == pnr }?.customTripDataNew =
                customization
            viewModel._uiState.update {
                it.copy(upcomingData = viewModel.uiState.value.upcomingData)
            }
        } else {
            viewModel.uiState.value.pastData?.firstOrNull { it.pnr == pnr }?.customTripDataNew =
                customization
            viewModel._uiState.update {
                it.copy(pastData = viewModel.uiState.value.pastData)
            }
        }
    }
}
