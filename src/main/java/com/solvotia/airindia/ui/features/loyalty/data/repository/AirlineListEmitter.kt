/*
 * Stores the Star Alliance airline list for point claims in the landing repository's database. A
 * non-empty network list is written and stamps the claim-point last-updated time. When the
 * response has no list, the database is checked on the IO dispatcher, and the bundled asset is
 * used only if no rows are stored yet.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAllianceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AirlineListEmitter(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<StarAllianceResponse>> {
    override suspend fun emit(value: Resource<StarAllianceResponse>) {
        // Only the first item of the JSON object list is read, so lists in any later items are
        // ignored.
        val alliances =
            value.data?.data?.jsonObjectModelList?.items?.firstOrNull()?.jsonObject?.starAllianceList
        if (alliances.isNullOrEmpty()) {
            val isListEmpty = withContext(Dispatchers.IO) {
                repository.loyaltyLandingBannerDao.isAirlineListEmpty()
            }
            // Fall back to the bundled asset only when nothing is stored yet
            val alliancesList: List<StarAlliance>? = if (isListEmpty) {
                (runCatching {
                    // Any failure while opening, reading or parsing the asset is caught, giving
                    // null, so nothing is inserted.
                    val airlineJsonData = repository.application.assets.open(
                        "claim_point_airline_list.json"
                    ).bufferedReader().use { it.readText() }
                    AIUtils.getDataClass<Array<StarAlliance>?>(
                        StarAllianceArrayType().type,
                        airlineJsonData
                    )
                }.getOrNull() as Array<StarAlliance>?)?.toList()
            } else {
                // When rows already exist, an empty list is passed to the insert instead of the
                // asset data.
                emptyList()
            }
            alliancesList?.let {
                repository.insertAirlineListToDb(it)
            }
        } else {
            repository.insertAirlineListToDb(
                alliances
            )
            // The timestamp is set only on this network path, so an asset fallback never counts as
            // a refresh.
            repository.aiDataStore.claimPointLastUpdatedTime = System.currentTimeMillis()
        }
    }
}
