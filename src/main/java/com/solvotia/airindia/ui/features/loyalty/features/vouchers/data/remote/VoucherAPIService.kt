/*
 * Declares the Retrofit endpoints for listing vouchers, updating vouchers and fetching PNR
 * information. Each one is a suspend POST call that sends its request object as the body and
 * returns the parsed response type.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote

import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateVoucherData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.PNRVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherListRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VoucherAPIService {
    /**
     * The path is relative to the Retrofit base URL. The request carries the membership, filter,
     * paging and sort fields.
     */
    @POST("loyalty-core/v6/membership/list-vouchers")
    suspend fun getVouchers(@Body voucherListRequest: VoucherListRequest): VouchersAPIResponse

    /**
     * Updating uses a different API version from listing, so the two paths change independently.
     */
    @POST("loyalty-core/v4/membership/update-vouchers")
    suspend fun updateVoucher(@Body requestVouchers: UpdateVoucherRequest): UpdateVoucherData

    /**
     * This endpoint goes to a different path prefix from the two voucher endpoints.
     */
    @POST("loyalty-hub/v1/pnr-information")
    suspend fun getPNRDetails(@Body pnrRequest: PNRVoucherRequest): PnrInfoResponse
}
