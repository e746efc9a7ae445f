package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.features.loyalty.core.models.TierComparisonModel
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Builds the loyalty landing screen state. The comparison tables are derived from the tierBenefits
 * already held in the state.
 */
class LandingScreenViewModel(private val loyaltyLandingUseCase: LoyaltyLandingUseCase) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())

    fun clearVoucherList() {
        _uiState.update {
            // The voucher code is cleared in the state at once, without waiting for the stored
            // vouchers to be cleared.
            it.copy(voucherCode = "")
        }
        // This runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            loyaltyLandingUseCase.clearAllVoucher()
        }
    }

    fun clearWebRoute() {
        _uiState.update { it.copy(webRoute = null) }
    }

    /**
     * Builds one row per at_airport item of tier 0. Tiers 0 to 3 fill the red, silver, gold and
     * platinum columns, and any tier after index 3 is ignored.
     */
    fun convertTierAtAirportToTierCompList() {
        val data = mutableListOf<TierComparisonModel>()
        // Publishing the new empty list first means a null tierBenefits leaves an empty table, not
        // the old rows.
        _uiState.update { it.copy(tierAtAirportCompList = data) }
        // Rows are built from the first tier; later tiers fill their column where the description matches.
        _uiState.value.tierBenefits?.forEachIndexed { index, tierCardList ->
            tierCardList?.benefits?.at_airport?.forEachIndexed { itemIndex, atAirport ->
                if (index == 0) {
                    val model = TierComparisonModel()
                    model.description = atAirport?.description
                    model.info = atAirport?.info
                    model.tierRed = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
                    data.add(model)
                }
                // Items are matched by position: item i is compared only with row i. A reordered
                // item leaves its cell at the model's default.
                if (index == 1 && data[itemIndex].description == atAirport?.description)
                    data[itemIndex].tierSilver = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
                if (index == 2 && data[itemIndex].description == atAirport?.description)
                    data[itemIndex].tierGold = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
                if (index == 3 && data[itemIndex].description == atAirport?.description)
                    data[itemIndex].tierPlatinum = TierComparisonModel.ComparisonItem(
                        atAirport?.value,
                        atAirport?.benefit
                    )
            }
        }
        _uiState.update { it.copy(tierAtAirportCompList = data) }
    }

    /**
     * This is the same row building as the at_airport table, but for booking_journey, and it
     * writes to tierCompList.
     */
    fun convertTierBenefitsToTierCompList() {
        val data = mutableListOf<TierComparisonModel>()
        _uiState.update { it.copy(tierCompList = data) }
        // Rows are built from the first tier; later tiers fill their column where the description matches.
        _uiState.value.tierBenefits?.forEachIndexed { index, tierCardList ->
            tierCardList?.benefits?.booking_journey?.forEachIndexed { itemIndex, bjSkyTeam ->
                if (index == 0) {
                    val model = TierComparisonModel()
                    model.description = bjSkyTeam?.description
                    model.info = bjSkyTeam?.info
                    model.tierRed = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
                    data.add(model)
                }
                if (index == 1 && data[itemIndex].description == bjSkyTeam?.description)
                    data[itemIndex].tierSilver = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
                if (index == 2 && data[itemIndex].description == bjSkyTeam?.description)
                    data[itemIndex].tierGold = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
                if (index == 3 && data[itemIndex].description == bjSkyTeam?.description)
                    data[itemIndex].tierPlatinum = TierComparisonModel.ComparisonItem(
                        bjSkyTeam?.value,
                        bjSkyTeam?.benefit
                    )
            }
        }
        _uiState.update { it.copy(tierCompList = data) }
    }

}
