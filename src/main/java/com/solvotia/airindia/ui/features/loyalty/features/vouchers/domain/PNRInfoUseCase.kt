/*
 * Passes PNR lookups for the vouchers feature straight to the repository, adding no logic between
 * the request and the result.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.PNRVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepository
import kotlinx.coroutines.flow.Flow

class PNRInfoUseCase constructor (private val pnrInfoRepository: PNRInfoRepository) {

    /**
     * Returns the repository's flow untouched, so callers collect every emitted Resource
     * themselves, loading states included.
     */
    suspend fun getPNRInfo(pnrVoucherRequest: PNRVoucherRequest): Flow<Resource<PnrInfoResponse>> = pnrInfoRepository.getPNRInfo(pnrVoucherRequest)

}
