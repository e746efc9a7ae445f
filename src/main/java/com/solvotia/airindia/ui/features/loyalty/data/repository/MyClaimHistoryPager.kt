/*
 * Builds a Pager in which the UI reads claim history rows from the local database while the
 * mediator fetches pages from the API and writes them there.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import com.google.gson.JsonObject

class MyClaimHistoryPager(
    private val service: LoyaltyLandingApiService,
    private val aiDataBase: AIDataBase,
    private val paramObject: JsonObject,
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getClaimHistory(): Pager<Int, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> {
        // The mediator gets the same request JSON and rewrites its offset on every load, while the
        // DAO supplies a new paging source for each generation.
        return Pager(
            config = PagingConfig(pageSize = 1 * 58),
            initialKey = null,
            remoteMediator = MyClaimHistoryMediator(service, aiDataBase, paramObject),
            pagingSourceFactory = {
                aiDataBase.getLoyaltyLandingBannerDao().pagingSourceClaimHistory()
            },
        )
    }
}
