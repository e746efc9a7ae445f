/*
 * Maps the JSON vouchers reply for kotlinx.serialization: an error flag wraps a payload holding a
 * list of voucher records plus a meta block whose type is shared with MembershipDetails. Each
 * record nests a template object. Every property is nullable with a null default, so a key missing
 * from the JSON decodes to null rather than failing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VouchersResponse(
    @SerialName("hasError")
    val hasError: Boolean? = null,
    @SerialName("responsePayload")
    val responsePayload: ResponsePayload? = null
) {
    /**
     * A missing data key leaves data null, not empty, so readers must handle both.
     */
    @Serializable
    data class ResponsePayload(
        @SerialName("data")
        val data: List<VouchersData>? = null,
        @SerialName("meta")
        val meta: MembershipDetails.ResponsePayload.Meta? = null
    ) {

        @Serializable
        data class VouchersData(
            val itemId: Int? = null,
            @SerialName("id")
            val id: String? = null,
            @SerialName("voucherId")
            val voucherId: String? = null,
            @SerialName("status")
            val status: String? = null,
            @SerialName("template")
            val template: Template? = null,
            @SerialName("issuer")
            val issuer: String? = null,
            @SerialName("startDate")
            val startDate: String? = null,
            @SerialName("expiryDate")
            val expiryDate: String? = null,
            @SerialName("useDate")
            val useDate: String? = null,
            @SerialName("issueDate")
            val issueDate: String? = null,
            @SerialName("beneficiaryCategory")
            val beneficiaryCategory: String? = null,
            @SerialName("cancellationDate")
            val cancellationDate: String? = null,
        ) {
            /**
             * All four fields are plain strings, so category is not checked against any fixed set.
             */
            @Serializable
            data class Template(
                @SerialName("code")
                val code: String? = null,
                @SerialName("name")
                val name: String? = null,
                @SerialName("category")
                val category: String? = null,
                @SerialName("description")
                val description: String? = null
            )
        }
    }
}
