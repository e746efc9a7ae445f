/*
 * Keeps the screen state in one state flow and loads in-flight menus for a list of menu codes. A
 * code is fetched remotely only when the repository lookup returns 0, and its results are saved
 * through the use case. The meal and drink maps for that code are then read back and merged. Codes
 * run one after another in a single coroutine, and one final update publishes the merged maps
 * together with any error met along the way.
 */
package app.renredor

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import app.flightstatus.FlightStatusUseCase
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightDrinksUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuUIData
import app.gartetia.AppNavigationTarget
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import renredor.usecase.RenreDorUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RenreDorViewModel(
    val flightStatusUseCaseProvider: FlightStatusUseCase,
    val application: Application,
    internal val renreDorUseCase: RenreDorUseCaseImpl,
    internal val appUseCaseProvider: AppUseCaseProvider
) : ViewModel() {
    /**
     * Written here and by FlightSchedulesFetcher, and each write goes through update, which
     * applies the copy atomically.
     */
    val mutableUiState = MutableStateFlow(RenreDorUIState())
    val uiState: StateFlow<RenreDorUIState> = mutableUiState
    fun getFlightMenuDetails(menuCodeList: List<String>) {
        viewModelScope.launch {

            // Insertion-ordered maps keep entries in menu code order, and a key repeated by a
            // later code replaces the value but keeps its first position.
            val combinedMealDetails = LinkedHashMap<String, FlightMenuUIData>()
            val combinedBeverageDetails = LinkedHashMap<String, FlightDrinksUIData>()
            // Carries across codes, so one failing code leaves its message in the final state even
            // when other codes filled the maps.
            var menuErrorMessage: String? = null
            menuCodeList.forEach { menuCode ->

                val params = MenuDetailRequest(menuCode = menuCode)
                // collect suspends until the fetch flow finishes, so the save calls for this code
                // have run before its maps are read below.
                if (renreDorUseCase.renreDorRepository.fetchMenuByCode(params.menuCode) == 0){

                    renreDorUseCase.renreDorRepository.fetchMenuDetails(params)
                        .collect {  response ->
                            when (response.status) {
                                Status.SUCCESS -> {
                                    if (response.data?.data.isNullOrEmpty().not()){
                                        response.data?.data?.forEach { menuData ->
                                            renreDorUseCase.saveMenuDetails(menuData)
                                        }
                                    }else{
                                        // Null or empty data counts as no dining experience, and
                                        // the maps cleared here are replaced by the merged ones in
                                        // the final update.
                                        menuErrorMessage = application.getString(R.string.no_dining_experience)
                                        mutableUiState.update {
                                            it.copy(
                                                isLoading = false,
                                                errorMessage = application.getString(R.string.no_dining_experience),
                                                flightMenuUIData = null,
                                                flightDrinksUIData = null,
                                            )
                                        }
                                    }

                                }

                                Status.ERROR -> {
                                    menuErrorMessage = application.getString(R.string.no_dining_experience)
                                    mutableUiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessage = application.getString(R.string.no_dining_experience),
                                            flightMenuUIData = null,
                                            flightDrinksUIData = null,
                                        )
                                    }
                                }

                                // Only the loading flag and error change, so maps shown earlier
                                // stay visible.
                                Status.LOADING ->
                                    mutableUiState.update {
                                        it.copy(
                                            isLoading = true,
                                            errorMessage = null,
                                        )
                                    }

                                else -> {

                                }
                            }
                        }
                }

                // Read for every code, fetched or not, so a code skipped by the check above still
                // contributes whatever these lookups return.
                val mealDetails = renreDorUseCase.getMealDetailsMap(menuCode)
                val beverageDetails = renreDorUseCase.getDrinkDetailsMap(menuCode)
                combinedMealDetails.putAll(mealDetails)
                // Drink keys may be null, and orEmpty folds them into one non-null key, so several
                // null-keyed entries collapse to the last one.
                combinedBeverageDetails.putAll(beverageDetails.mapKeys { it.key.orEmpty() })
            }
            // Runs once after all codes, and with an empty list it publishes empty maps and no
            // error.
            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = menuErrorMessage,
                    flightMenuUIData = combinedMealDetails,
                    flightDrinksUIData = combinedBeverageDetails,
                )
            }
        }
    }

    /**
     * Sets the route and its payload in one update, so observers never see a route paired with the
     * previous payload.
     */
    fun updateRoute(renreDorRoute: AppNavigationTarget,modelReference: Any? ) {
        mutableUiState.update {
            it.copy(
                route = renreDorRoute,
                data = modelReference
            )
        }


    }
}
