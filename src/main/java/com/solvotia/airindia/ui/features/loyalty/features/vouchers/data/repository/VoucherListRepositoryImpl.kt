/*
 * Implements voucher listing and updating by wrapping Retrofit calls in networkBoundResource.
 * Listing combines the caller's filters with the membership ID from the preference store. That ID
 * is read inside fetch, so the request sends whatever ID is stored when the call runs. Updating
 * forwards the caller's request as it stands.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository

import app.datastore.PreferenceStore
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateVoucherData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherListRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService
import kotlinx.coroutines.flow.Flow

/**
 * aiDataStore is used only to supply the membership ID when listing vouchers.
 */
class VoucherListRepositoryImpl(
    val voucherAPIService: VoucherAPIService,
    private val aiDataStore: PreferenceStore
) :
    VoucherListRepository {
    /**
     * Example: pageNumber 2 with includeTotalCount false or null gives pageSize 10. With
     * includeTotalCount true, pageSize is null, but pageNumber 2 and the other filters are still
     * sent.
     */
    override suspend fun getVoucherList(
        pageNumber: Int?,
        status: String?,
        type: String?,
        includeTotalCount: Boolean?,
        sort: String?,
    ): Flow<Resource<VouchersAPIResponse>> =
        networkBoundResource(
            fetch = {
                // No page size when the total count is requested
                val pageSize = if(includeTotalCount == true) null else 10
                voucherAPIService.getVouchers(
                    VoucherListRequest(
                        membershipId = aiDataStore.membershipId2,
                        category = type,
                        status = status,
                        pageSize = pageSize,
                        pageNumber = pageNumber,
                        sort = sort,
                        includeTotalCount = includeTotalCount,
                    )
                )
            })

    /**
     * Unlike listing, updating reads nothing from the preference store.
     */
    override suspend fun updateVoucher(params: UpdateVoucherRequest): Flow<Resource<UpdateVoucherData>> =
        networkBoundResource(
            fetch = { voucherAPIService.updateVoucher(params) }
        )
}
