/*
 * Exposes only the voucher update call, forwarding the request to the same repository method that
 * VoucherListUseCase.updateVoucher uses and returning its flow unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateVoucherData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository
import kotlinx.coroutines.flow.Flow

class VoucherUpdateUseCase constructor (val voucherListRepository: VoucherListRepository){

    /**
     * The repository is a public property, so callers can also reach it directly.
     */
    suspend fun updateVoucher(params: UpdateVoucherRequest): Flow<Resource<UpdateVoucherData>>

    = voucherListRepository.updateVoucher(params)

}
