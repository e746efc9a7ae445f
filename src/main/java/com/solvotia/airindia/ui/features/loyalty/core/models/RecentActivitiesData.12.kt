package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

// Loyalty recent-activities response: its payload, activities and transactions,
// and the split records of a transaction.
// Operation, Rule, SubTotal and Total are nested in Transaction alongside Split.
@Serializable
data class RecentActivitiesData(
    val responsePayload: ResponsePayload,
) {
    /**
     * responsePayload has no default, so decoding fails without it; every field below defaults to
     * null, so a missing key decodes as null.
     */
    @Serializable
    data class ResponsePayload(
        val myActivities: MyActivities? = null,
    ) {
        @Serializable
        data class MyActivities(
            val transaction: Transaction? = null,
        ) {
            @Serializable
            data class Transaction(
                val split: List<Split>? = null,
                val total: List<Total>? = null,
            ) {
                /**
                 * operations and subTotal can be null, not just empty.
                 */
                @Serializable
                data class Split(
                    val historyId: String? = null,
                    val operations: List<Operation>? = null,
                    val process: String? = null,
                    val rule: Rule? = null,
                    val subTotal: List<SubTotal>? = null,
                )
            }
        }
    }
}
