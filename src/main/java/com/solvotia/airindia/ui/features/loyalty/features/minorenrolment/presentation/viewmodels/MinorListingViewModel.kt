/*
 * Loads countries and then the minor listing into one observable state for the screen.
 * Construction sets status to LOADING and starts collecting the countries flow. Each emitted list
 * is stored in state and then triggers a minor-list fetch. That fetch converts its data using the
 * country list already held in state, so the countries must be saved before the fetch runs.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository as AppUseCase
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.convertToUIModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.MinorListingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MinorListingViewModel(
    private val getMinorUseCase: GetMinorUseCase,
    private val appUseCase: AppUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(MinorListingState())
    val uiState: StateFlow<MinorListingState> = _uiState

    init {
        getCountryList()
    }

    fun getCountryList() {
        _uiState.update {
            it.copy(
                status = Status.LOADING
            )
        }
        viewModelScope.launch {
            appUseCase.fetchCountries().collect { countriesList ->
                _uiState.update {
                    it.copy(
                        countryList = countriesList
                    )
                }
                // This runs after the update above, so the conversion reads the new countries.
                // Every further emission starts another fetch of its own.
                getMinorListing()
            }
        }
    }

    fun getMinorListing() {
        viewModelScope.launch {
            val resource = getMinorUseCase.getMinorList()
            // When data is null, minorList becomes null while the message and status still come
            // from the resource, so a failed fetch replaces any earlier list.
            _uiState.update {
                it.copy(
                    minorList = resource.data?.let { convertToUIModel(it, uiState.value.countryList) },
                    errorMessage = resource.message,
                    status = resource.status
                )
            }
        }
    }
}
