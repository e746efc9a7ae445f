/*
 * Builds a voucher Pager whose items come from Room, filtered by status, while a VouchersMediator
 * fills that table from the API. Each getVouchers call makes a new mediator, but all of them write
 * their offset into the same JsonObject.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.google.gson.JsonObject
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService

/**
 * The page size of 58 only shapes Room reads, because the mediator ignores it and steps its offset
 * by 10.
 */
@OptIn(ExperimentalPagingApi::class)
class VouchersPager(
    private val service: LoyaltyLandingApiService,
    private val aiDataBase: AIDataBase,
    private val paramObject: JsonObject
) {
    // Create pager
    fun getVouchers(status: String): Pager<Int, VouchersResponse.ResponsePayload.VouchersData> =
        Pager(
            config = PagingConfig(
                pageSize = 58,                                  // Number of items loaded per request
            ),
            initialKey = null,
            remoteMediator = VouchersMediator(service, aiDataBase, paramObject),
            pagingSourceFactory = {                                     //Source of data
                aiDataBase.getLoyaltyLandingBannerDao()
                    .pagingSourceVouchersData(status)
            } //Room paging source
        )

}
