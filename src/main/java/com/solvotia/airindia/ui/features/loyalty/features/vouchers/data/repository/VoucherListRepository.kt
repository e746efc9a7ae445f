/*
 * Contract for reading vouchers page by page and for updating them. Each result is delivered as a
 * flow of Resource-wrapped API responses.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateVoucherData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import kotlinx.coroutines.flow.Flow

interface VoucherListRepository {
    /**
     * Every argument is nullable. The implementation copies them into the request as given, and a
     * true includeTotalCount also clears the page size.
     */
    suspend fun getVoucherList(
        pageNumber:Int?,
        status:String?,
        type:String?,
        includeTotalCount:Boolean?,
        sort:String?
    ): Flow<Resource<VouchersAPIResponse>>
    /**
     * The caller builds the complete update request, and it is sent without changes.
     */
    suspend fun updateVoucher(params: UpdateVoucherRequest): Flow<Resource<UpdateVoucherData>>
}
