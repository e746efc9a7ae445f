package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
class RecentActivitiesData {

    @Serializable
    data class ResponsePayload(
        val id: Int
    ) {

        /**
         * id and subType are required; a missing one fails decoding of the whole activity.
         */
        @Serializable
        data class MyActivities(
            val id: String,
            val subType: String
        ) {

            @Serializable
            class Transaction {

                /**
                 * rule has no default, so a split without it fails to decode.
                 */
                @Serializable
                data class Split(
                    val rule: Rule
                ) {

                    /**
                     * Both names default to null and may be absent.
                     */
                    @Serializable
                    data class Rule(
                        val name: String? = null,
                        val rulesetName: String? = null
                    )

                    /**
                     * Every field defaults to null, so an operation missing any key still decodes;
                     * amount and the timestamps stay raw strings with no parsing here.
                     */
                    @Serializable
                    data class Operation(
                        val amount: String? = null,
                        val category: String? = null,
                        val code: String? = null,
                        val effectiveAt: String? = null,
                        val expiresAt: String? = null,
                        val id: String? = null,
                        val subType: String? = null
                    )
                }
            }
        }
    }
}
