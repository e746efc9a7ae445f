/*
 * Describes the JSON shape of a loyalty vouchers reply as kotlinx.serialization models, nested so
 * that decoding walks from the envelope, through the payload list, to each voucher and its audit
 * metadata. Every property is nullable, but only the envelope fields, the payload fields and
 * itemId have defaults. With default decoder settings, the other keys must be present, even if
 * their value is null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class VouchersResponse(val hasError: Boolean? = null, val responsePayload: ResponsePayload? = null) {
    @Serializable
    data class ResponsePayload(
        val data: List<VouchersData>? = null, val meta: MembershipDetails.ResponsePayload.Meta? = null
    ) {
        @Serializable
        data class VouchersData(
            val itemId: Int? = null,
            var beneficiaryCategory: String?,
            var className: String?,
            var classValue: String?,
            var expiryDate: String?,
            var id: String?,
            var issueDate: String?,
            var issuer: String?,
            var member: Member?,
            var meta: Meta?,
            var partner: Partner?,
            var related: List<Related?>?,
            var startDate: String?,
            var status: String?,
            var template: Template?,
            var useDate: String?,
            var voucherId: String?
        ) {
            @Serializable
            data class Member(
                var membershipId: String?
            )

            @Serializable
            data class Meta(
                var created: Created?, var lastModified: LastModified?, var version: Version?
            ) {
                /**
                 * Created and LastModified share field names but use distinct nested By and Via
                 * types, so a change to one shape must be repeated in the other.
                 */
                @Serializable
                data class Created(
                    var at: String?, var by: By?, var via: Via?
                ) {
                    @Serializable
                    data class By(
                        var officeId: String?,
                        var organization: String?,
                        var sign: String?,
                        var system: String?,
                        var username: String?
                    )

                    @Serializable
                    data class Via(
                        var execution: String?, var online: Online?
                    ) {
                        @Serializable
                        data class Online(
                            var channel: String?, var location: Location?
                        ) {
                            /**
                             * Location has no properties, so it encodes as an empty object, and
                             * incoming location keys are rejected unless the Json instance ignores
                             * unknown keys.
                             */
                            @Serializable
                            class Location
                        }
                    }
                }

                @Serializable
                data class LastModified(
                    var at: String?, var by: By?, var via: Via?
                ) {
                    @Serializable
                    data class By(
                        var officeId: String?,
                        var organization: String?,
                        var sign: String?,
                        var system: String?,
                        var username: String?
                    )

                    @Serializable
                    data class Via(
                        var execution: String?, var online: Online?
                    ) {
                        @Serializable
                        data class Online(
                            var channel: String?, var location: Location?
                        ) {
                            @Serializable
                            class Location
                        }
                    }
                }

                @Serializable
                data class Version(
                    var current: Int?
                )
            }

            @Serializable
            data class Partner(
                var code: String?
            )

            /**
             * The related list is typed with nullable elements, so a null entry decodes as a null
             * element instead of failing.
             */
            @Serializable
            data class Related(
                var id: String?, var type: String?
            )

            @Serializable
            data class Template(
                var category: String?,
                var code: String?,
                var description: String?,
                var name: String?
            )
        }
    }
}
