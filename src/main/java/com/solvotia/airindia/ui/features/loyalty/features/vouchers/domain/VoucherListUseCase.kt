/*
 * Wraps the voucher repository: the voucher list is turned from a stream into one final result,
 * while voucher updates stay a stream for the caller to collect.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateVoucherData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.toList

class VoucherListUseCase constructor(private val voucherListRepository : VoucherListRepository) {


    suspend fun getTravelVouchers(pageNumber: Int?, status: String?, type: String?, includeTotalCount: Boolean?, sort: String?): Resource<VouchersAPIResponse> {

        // Collects the whole flow, waiting until it completes, drops LOADING emissions and keeps
        // the last one left; LOADING then SUCCESS yields the SUCCESS resource, while a flow with
        // no non-LOADING emission makes last() throw NoSuchElementException.
        return  voucherListRepository.getVoucherList(pageNumber, status, type, includeTotalCount, sort)
            .filterNot {
                it.status == Status.LOADING }.toList().last()

    }

    suspend fun updateVoucher(params: UpdateVoucherRequest): Flow<Resource<UpdateVoucherData>>{
        return voucherListRepository.updateVoucher(params)
    }
}
