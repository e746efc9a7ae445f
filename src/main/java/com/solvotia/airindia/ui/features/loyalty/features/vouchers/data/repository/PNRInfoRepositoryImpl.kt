/*
 * Implements the PNR lookup by handing the service call to networkBoundResource as its fetch step.
 * Only the fetch lambda is passed, so any other networkBoundResource parameters keep their
 * defaults.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.PNRVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService
import kotlinx.coroutines.flow.Flow

class PNRInfoRepositoryImpl(
    val voucherAPIService: VoucherAPIService
) :
    PNRInfoRepository {
    /**
     * The lambda captures the request, so the network call happens whenever networkBoundResource
     * invokes fetch.
     */
    override suspend fun getPNRInfo(
        pnrVoucherRequest: PNRVoucherRequest
    ): Flow<Resource<PnrInfoResponse>> =
        networkBoundResource(
            fetch = {
                voucherAPIService.getPNRDetails(
                    pnrVoucherRequest
                )
            })
}
