package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a response missing any key still decodes, and callers must
 * check for null at each nesting level.
 */
@Serializable
data class MembershipDetails(
    val ResponsePayload: ResponsePayload? = null,
) {
    /**
     * Property names are the JSON keys exactly, so renaming one breaks decoding.
     */
    @Serializable
    data class ResponsePayload(
        val MY_MEMBERSHIP_DETAILS: MyMembershipData? = null
    ) {
        @Serializable
        data class MyMembershipData(
            val ACCRUAL_PREFERENCES: List<AccrualPreference>? = null,
            private var subType: String? = null,
        ) {
            @Serializable
            data class Status(val SUB: Sub? = null) {
                @Serializable
                data class Sub(
                    val CHARACTERISTIC_IDENTIFIER: CharacteristicIdentifier? = null
                ) {
                    @Serializable
                    data class CharacteristicIdentifier(
                        val civil: Civil? = null,
                        val lifeCycle: LifeCycle? = null,
                        val memberLifeCycle: String? = null
                    ) {
                        @Serializable
                        data class Civil(val subType: String? = null)
                        @Serializable
                        data class LifeCycle(
                            val ageGroup: String? = null,
                            val isDeceased: Boolean? = null
                        )
                    }
                }
            }
        }
    }
}
