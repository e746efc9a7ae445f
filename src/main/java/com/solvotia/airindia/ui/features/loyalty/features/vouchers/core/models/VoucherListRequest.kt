/*
 * Carries optional filter, paging and sort values for a voucher list query.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

import com.google.gson.annotations.SerializedName

/**
 * Gson writes pageSize and pageNumber under the keys page[limit] and page[offset], and by default
 * leaves out null fields.
 */
data class VoucherListRequest(
    val membershipId: String? = null,
    val category: String? = null,
    val status: String? = null,

    @field:SerializedName("page[limit]")
    val pageSize: Int? = null,

    @field:SerializedName("page[offset]")
    val pageNumber: Int? = null,

    val sort: String? = null,
    val includeTotalCount: Boolean? = null
)
