/*
 * Builds the Pager for recent loyalty activities: rows are read from the DAO's paging source while
 * MyActivitiesMediator fills that table from the API.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import com.google.gson.JsonObject

@OptIn(ExperimentalPagingApi::class)
class MyActivitiesPager(
    private val service: LoyaltyLandingApiService,
    private val aiDataBase: AIDataBase,
    private val paramObject: JsonObject
) {
    /**
     * Each call makes a new mediator whose offset starts at 0; the page size of 58 affects
     * database reads, not the mediator's requests.
     */
    fun getMyActivities(): Pager<Int, ActivitiesPage> {
        return Pager(
            config = PagingConfig(pageSize = 58),
            initialKey = null,
            remoteMediator = MyActivitiesMediator(service,aiDataBase, paramObject),
            pagingSourceFactory = {
                aiDataBase.getLoyaltyLandingBannerDao().pagingSource()
            }
        )
    }
}
