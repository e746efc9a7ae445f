/*
 * Contract for looking up PNR information: the caller passes a request and collects a flow of
 * Resource states wrapping the response.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.PNRVoucherRequest
import kotlinx.coroutines.flow.Flow

interface PNRInfoRepository {
    /**
     * The result comes through the returned flow, not as a direct return value.
     */
    suspend fun getPNRInfo(pnrVoucherRequest: PNRVoucherRequest): Flow<Resource<PnrInfoResponse>>
}
