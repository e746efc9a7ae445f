/*
 * Holds detail and AEM state for a booking whose pnr and lastName come from the SavedStateHandle.
 * If both are present, creation launches three independent coroutines in viewModelScope with no
 * set order: ObreLiaDataFetcher.fetch with this view model, FetchAemDataFromDbLambda, and
 * obreLiaUseCase.updateAemDataToDb. If either is missing, it stores an error type in detail state
 * instead. The setLoading extension updates the loading flag from outside.
 */
package app.obrelia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import baggage.ObreLiaHolder
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemDataState
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaErrorTypes
import com.solvotia.airindia.ui.features.obrelia.presentation.viewmodels.ObreLiaDataFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObreLiaDetailViewModel(
    internal val obreLiaUseCase: ObreLiaHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _detailState = MutableStateFlow(ObreLiaDetailState())
    val detailState = _detailState

    private val _aemDataState = MutableStateFlow(ObreLiaAemDataState())
    val aemDataState = _aemDataState

    init {
        with(savedStateHandle) {
            // The PNR is uppercased first, so "abc123" is used as "ABC123".
            val pnr = get<String>("pnr")?.uppercase()
            val lastName = get<String>("lastName")
            // An empty string counts as missing, just like null, so nothing is fetched.
            if (!pnr.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                viewModelScope.launch {
                    ObreLiaDataFetcher(
                        pnr,
                        lastName,
                        this@ObreLiaDetailViewModel,
                    ).fetch()
                }
                viewModelScope.launch {
                    FetchAemDataFromDbLambda(this@ObreLiaDetailViewModel)(this)
                }
                viewModelScope.launch {
                    obreLiaUseCase.updateAemDataToDb()
                }
            } else {
                _detailState.update {
                    it.copy(obreLiaDataErrorType = ObreLiaErrorTypes.PNR_OR_LAST_NAME_NUll_OR_EMPTY)
                }
            }
        }
    }

    companion object {
        /**
         * It sits in the companion so that it can write to the private _detailState while being
         * callable from elsewhere in the module.
         */
        internal fun ObreLiaDetailViewModel.setLoading(loading: Boolean) {
            _detailState.update {
                it.copy(obreLiaDataIsLoading = loading)
            }
        }
    }
}
