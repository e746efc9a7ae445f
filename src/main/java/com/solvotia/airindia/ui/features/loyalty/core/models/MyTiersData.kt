/*
 * Describes the tier-status response as kotlinx.serialization classes. An outer wrapper carries an
 * error flag and a payload. The payload holds tier entries alongside error and warning strings,
 * and each tier lists targets whose awards keep their amounts as strings. Every field except a
 * tier's id and maintain defaults to null, so decoding succeeds when the others are absent. The
 * classes only hold decoded data and contain no logic.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class MyTiersData(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null
) {
    /**
     * data, errors and warnings are nullable lists, so a missing key decodes to null while an
     * empty array decodes to an empty list, and callers must handle both.
     */
    @Serializable
    data class ResponsePayload(
        val data: List<TierData>? = null,
        val errors: List<String>? = null,
        val warnings: List<String>? = null
    ) {
        /**
         * id and maintain have no defaults, so a tier object lacking either one fails to decode.
         * validityEndDate is a var and can be replaced after decoding, while the other fields stay
         * fixed.
         */
        @Serializable
        data class TierData(
            val airlinePriorityCode: String? = null,
            val category: String? = null,
            val code: String? = null,
            val id: String,
            val isActive: Boolean? = null,
            val isCancelled: Boolean? = null,
            val issueDate: String? = null,
            val label: String? = null,
            val level: String? = null,
            val maintain: Boolean,
            val qualificationPeriodStartDate: String? = null,
            val status: String? = null,
            val targets: List<Target>? = null,
            val tierType: String? = null,
            val type: String? = null,
            val validityStartDate: String? = null,
            var validityEndDate: String? = null
        ) {
            @Serializable
            data class Meta(
                val created: Created? = null,
                val version: Version? = null
            ) {
                @Serializable
                data class Created(
                    val at: String? = null,
                    val by: By? = null,
                    val via: Via? = null
                ) {
                    @Serializable
                    data class By(
                        val officeId: String? = null,
                        val organization: String? = null,
                        val sign: String? = null,
                        val system: String? = null,
                        val username: String? = null
                    )

                    @Serializable
                    data class Via(
                        val execution: String? = null,
                        val online: Online? = null
                    ) {
                        /**
                         * Location is a plain class rather than a data class, so it encodes as an
                         * empty object and two instances compare equal only when they are the same
                         * reference.
                         */
                        @Serializable
                        data class Online(
                            val location: Location? = null
                        ) {
                            // Has no fields of its own
                            @Serializable
                            class Location
                        }
                    }
                }

                @Serializable
                data class Version(
                    val current: Int? = null
                )
            }

            @Serializable
            data class ReferenceTier(
                val href: String? = null,
                val methods: List<String>? = null
            )

            /**
             * Period bounds are kept as raw strings, so any date comparison needs the caller to
             * parse them first.
             */
            @Serializable
            data class Target(
                val awards: List<Award>? = null,
                val periodEndDate: String? = null,
                val periodStartDate: String? = null,
                val subType: String? = null,
                val to: String? = null
            ) {
                /**
                 * code is a var and can be reassigned after decoding. amount and targetAmount stay
                 * strings, so callers must parse them before doing any arithmetic.
                 */
                @Serializable
                data class Award(
                    val amount: String? = null,
                    val category: String? = null,
                    var code: String? = null,
                    val targetAmount: String? = null,
                    val targetPointsType: String? = null
                )
            }
        }
    }
}
