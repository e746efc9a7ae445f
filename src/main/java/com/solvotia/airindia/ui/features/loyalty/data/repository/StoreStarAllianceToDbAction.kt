/*
 * When invoked within a coroutine scope, hands a list of Star Alliance airports to the
 * repository's banner DAO for storage.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import kotlinx.coroutines.CoroutineScope

internal class StoreStarAllianceToDbAction(
    private val airportList: List<StarAllianceAirportDetails>?,
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend operator fun CoroutineScope.invoke() {
        // A null or empty list makes the call a no-op, so the DAO method never receives empty
        // input.
        if (!airportList.isNullOrEmpty()) {
            repository.loyaltyLandingBannerDao.deleteAndCreateStarAllianceAirportList(
                airportList
            )
        }
    }
}
