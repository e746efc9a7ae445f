package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Family Pool List Response Model
 */
data class FamilyPoolListResponse(
    @field:b_2("hasError") val hasError: Boolean? = null,
    @field:b_2("responsePayload") val responsePayload: ResponsePayload? = null
) {
    /**
     * Every property in these classes is nullable and defaults to null, so callers must handle
     * null at each level. A null data list must be told apart from an empty one.
     */
    data class ResponsePayload(
        @field:b_2("data") val data: List<FamilyPoolData>? = null,
        @field:b_2("meta") val meta: Meta? = null
    ) {
        /**
         * Paging metadata for the whole list. This is a different type from FamilyPoolData.Meta
         * below, despite the shared name.
         */
        data class Meta(
            @field:b_2("count") val count: Int? = null,
            @field:b_2("page") val page: Page? = null
        ) {
            data class Page(
                @field:b_2("count") val count: Int? = null,
                @field:b_2("limit") val limit: Int? = null,
                @field:b_2("offset") val offset: Int? = null
            )
        }

        /**
         * Start, end and member dates are kept as raw strings. No format is checked here, so
         * parsing and its failures fall to the caller.
         */
        data class FamilyPoolData(
            @field:b_2("enablerMember") val enablerMember: String? = null,
            @field:b_2("endDate") val endDate: String? = null,
            @field:b_2("id") val id: String? = null,
            @field:b_2("members") val members: List<Member>? = null,
            @field:b_2("meta") val meta: Meta? = null,
            @field:b_2("name") val name: String? = null,
            @field:b_2("skipValidation") val skipValidation: Boolean? = null,
            @field:b_2("startDate") val startDate: String? = null,
            @field:b_2("status") val status: String? = null,
            @field:b_2("type") val type: String? = null
        ) {
            data class Member(
                @field:b_2("benefitScope") val benefitScope: List<BenefitScope>? = null,
                @field:b_2("memberEndDate") val memberEndDate: String? = null,
                @field:b_2("memberId") val memberId: String? = null,
                @field:b_2("memberResourceId") val memberResourceId: String? = null,
                @field:b_2("memberStartDate") val memberStartDate: String? = null,
                @field:b_2("memberStatus") val memberStatus: String? = null,
                @field:b_2("memberType") val memberType: String? = null,
                @field:b_2("memberdetails") val memberdetails: Memberdetails? = null,
                @field:b_2("poolLinkingTag") val poolLinkingTag: String? = null,
                @field:b_2("skipValidation") val skipValidation: Boolean? = null
            ) {
                /**
                 * The percentage is an Int with no range check here. Nothing enforces that the
                 * shares across scopes add up to any total.
                 */
                data class BenefitScope(
                    @field:b_2("currencyCode") val currencyCode: String? = null,
                    @field:b_2("percentage") val percentage: Int? = null
                )

                /**
                 * The generated toString of a data class lists every property. Logging this
                 * object, or a Member holding it, prints the email and mobile number.
                 */
                data class Memberdetails(
                    @field:b_2("email") val email: String? = null,
                    @field:b_2("firstName") val firstName: String? = null,
                    @field:b_2("lastName") val lastName: String? = null,
                    @field:b_2("mobileNumber") val mobileNumber: String? = null
                )
            }

            /**
             * Inside FamilyPoolData, the name Meta resolves to this nested class, not
             * ResponsePayload.Meta. Renaming or moving either one changes which type the meta
             * property binds to.
             */
            data class Meta(
                @field:b_2("created") val created: Created? = null,
                @field:b_2("lastModified") val lastModified: LastModified? = null,
                @field:b_2("version") val version: Version? = null
            ) {
                data class Created(
                    @field:b_2("at") val at: String? = null,
                    @field:b_2("by") val by: By? = null,
                    @field:b_2("via") val via: Via? = null
                ) {
                    data class By(
                        @field:b_2("officeId") val officeId: String? = null,
                        @field:b_2("organization") val organization: String? = null,
                        @field:b_2("sign") val sign: String? = null,
                        @field:b_2("system") val system: String? = null,
                        @field:b_2("username") val username: String? = null
                    )

                    data class Via(
                        @field:b_2("execution") val execution: String? = null,
                        @field:b_2("online") val online: Online? = null
                    ) {
                        data class Online(
                            @field:b_2("channel") val channel: String? = null
                        )
                    }
                }

                data class LastModified(
                    @field:b_2("at") val at: String? = null,
                    @field:b_2("by") val by: By? = null,
                    @field:b_2("via") val via: Via? = null
                ) {
                    /**
                     * This has the same fields as Created.By but is a distinct type. A Created.By
                     * cannot be passed where this is expected, and copying between them needs each
                     * field mapped.
                     */
                    data class By(
                        @field:b_2("officeId") val officeId: String? = null,
                        @field:b_2("organization") val organization: String? = null,
                        @field:b_2("sign") val sign: String? = null,
                        @field:b_2("system") val system: String? = null,
                        @field:b_2("username") val username: String? = null
                    )

                    /**
                     * This is a separate type from Created.Via, and its Online is separate from
                     * Created.Via.Online.
                     */
                    data class Via(
                        @field:b_2("execution") val execution: String? = null,
                        @field:b_2("online") val online: Online? = null
                    ) {
                        data class Online(
                            @field:b_2("channel") val channel: String? = null
                        )
                    }
                }

                data class Version(
                    @field:b_2("current") val current: Int? = null
                )
            }
        }
    }
}
