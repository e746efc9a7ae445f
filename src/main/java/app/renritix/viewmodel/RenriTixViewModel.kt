/*
 * Holds two independent state flows, one for the disruption home screen and one for the statement
 * screen. Extension functions and collectors in this package reach the use case and the statement
 * state through internal members.
 */
package app.renritix.viewmodel

import androidx.lifecycle.ViewModel
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.usecase.RenriTixUseCase
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.DisruptionHomeUi
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.RenriTixUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class RenriTixViewModel @Inject constructor(
    internal val renriTixUseCase: RenriTixUseCase,
) : ViewModel() {

    // ── Disruption home state ──
    private val _homeUiStateFlow = MutableStateFlow(DisruptionHomeUi())
    /**
     * homeUiStateView and homeUiStateFlow both return the same MutableStateFlow instance.
     */
    val homeUiStateView = _homeUiStateFlow
    internal val homeUiStateFlow get() = _homeUiStateFlow

    // ── RenriTixStatement screen state ──
    internal val _uiStateFlow = MutableStateFlow(RenriTixUIState())
    /**
     * Both uiStateView and uiStateFlow return this same _uiStateFlow instance.
     */
    val uiStateView = _uiStateFlow
    internal val uiStateFlow get() = _uiStateFlow
}
