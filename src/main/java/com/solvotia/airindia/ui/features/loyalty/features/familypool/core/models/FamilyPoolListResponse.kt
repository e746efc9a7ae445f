/*
 * Holds the family pool list reply from the server as Gson-mapped Kotlin data classes, nested to
 * mirror the JSON tree: envelope, payload, pools, members and audit metadata. Each property is
 * nullable and defaults to null. Because every constructor parameter has a default, Kotlin also
 * emits a no-argument constructor, so keys absent from the JSON stay null. `@field:SerializedName`
 * puts the JSON key on the backing field, which is where Gson reads and writes by reflection. The
 * classes carry no logic, so callers must null-check every level on the way down.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models

import com.google.gson.annotations.SerializedName

/**
 * Family Pool List Response Model
 */
data class FamilyPoolListResponse(
    @field:SerializedName("hasError") val hasError: Boolean? = null,
    @field:SerializedName("responsePayload") val responsePayload: ResponsePayload? = null
) {
    /**
     * The payload pairs the list of pools with paging metadata; `data` can be null or empty, so
     * callers should treat both as "no pools".
     */
    data class ResponsePayload(
        @field:SerializedName("data") val data: List<FamilyPoolData>? = null,
        @field:SerializedName("meta") val meta: Meta? = null
    ) {
        /**
         * This `Meta` holds only paging. It is a different type from `FamilyPoolData.Meta`, which
         * holds audit details, even though both are reached through a property named `meta`.
         */
        data class Meta(
            @field:SerializedName("count") val count: Int? = null,
            @field:SerializedName("page") val page: Page? = null
        ) {
            /**
             * The offset, limit and count are kept exactly as the server sends them; nothing here
             * checks them against each other or against the size of `data`.
             */
            data class Page(
                @field:SerializedName("count") val count: Int? = null,
                @field:SerializedName("limit") val limit: Int? = null,
                @field:SerializedName("offset") val offset: Int? = null
            )
        }

        /**
         * Inside this class, the name `Meta` resolves to the nested audit `Meta` declared below,
         * not to the paging `Meta` above. Dates and `status`/`type` stay raw strings, so any
         * parsing or comparison happens in the caller.
         */
        data class FamilyPoolData(
            @field:SerializedName("enablerMember") val enablerMember: String? = null,
            @field:SerializedName("endDate") val endDate: String? = null,
            @field:SerializedName("id") val id: String? = null,
            @field:SerializedName("members") val members: List<Member>? = null,
            @field:SerializedName("meta") val meta: Meta? = null,
            @field:SerializedName("name") val name: String? = null,
            @field:SerializedName("skipValidation") val skipValidation: Boolean? = null,
            @field:SerializedName("startDate") val startDate: String? = null,
            @field:SerializedName("status") val status: String? = null,
            @field:SerializedName("type") val type: String? = null
        ) {
            /**
             * A member's details and benefit shares arrive nested. Two member entries are equal
             * only if all ten fields match, including the nested lists and objects.
             */
            data class Member(
                @field:SerializedName("benefitScope") val benefitScope: List<BenefitScope>? = null,
                @field:SerializedName("memberEndDate") val memberEndDate: String? = null,
                @field:SerializedName("memberId") val memberId: String? = null,
                @field:SerializedName("memberResourceId") val memberResourceId: String? = null,
                @field:SerializedName("memberStartDate") val memberStartDate: String? = null,
                @field:SerializedName("memberStatus") val memberStatus: String? = null,
                @field:SerializedName("memberType") val memberType: String? = null,
                @field:SerializedName("memberdetails") val memberdetails: Memberdetails? = null,
                @field:SerializedName("poolLinkingTag") val poolLinkingTag: String? = null,
                @field:SerializedName("skipValidation") val skipValidation: Boolean? = null
            ) {
                /**
                 * `percentage` is an `Int`, so a fractional JSON number such as 12.5 makes Gson
                 * fail the whole parse rather than round the value.
                 */
                data class BenefitScope(
                    @field:SerializedName("currencyCode") val currencyCode: String? = null,
                    @field:SerializedName("percentage") val percentage: Int? = null
                )

                data class Memberdetails(
                    @field:SerializedName("email") val email: String? = null,
                    @field:SerializedName("firstName") val firstName: String? = null,
                    @field:SerializedName("lastName") val lastName: String? = null,
                    @field:SerializedName("mobileNumber") val mobileNumber: String? = null
                )
            }

            /**
             * This audit metadata records creation, the last change and a version counter for the
             * pool.
             */
            data class Meta(
                @field:SerializedName("created") val created: Created? = null,
                @field:SerializedName("lastModified") val lastModified: LastModified? = null,
                @field:SerializedName("version") val version: Version? = null
            ) {
                /**
                 * `Created` and `LastModified` have the same shape but declare their own nested
                 * `By` and `Via` types, so values of one cannot be assigned to the other.
                 */
                data class Created(
                    @field:SerializedName("at") val at: String? = null,
                    @field:SerializedName("by") val by: By? = null,
                    @field:SerializedName("via") val via: Via? = null
                ) {
                    data class By(
                        @field:SerializedName("officeId") val officeId: String? = null,
                        @field:SerializedName("organization") val organization: String? = null,
                        @field:SerializedName("sign") val sign: String? = null,
                        @field:SerializedName("system") val system: String? = null,
                        @field:SerializedName("username") val username: String? = null
                    )

                    data class Via(
                        @field:SerializedName("execution") val execution: String? = null,
                        @field:SerializedName("online") val online: Online? = null
                    ) {
                        data class Online(
                            @field:SerializedName("channel") val channel: String? = null
                        )
                    }
                }

                data class LastModified(
                    @field:SerializedName("at") val at: String? = null,
                    @field:SerializedName("by") val by: By? = null,
                    @field:SerializedName("via") val via: Via? = null
                ) {
                    data class By(
                        @field:SerializedName("officeId") val officeId: String? = null,
                        @field:SerializedName("organization") val organization: String? = null,
                        @field:SerializedName("sign") val sign: String? = null,
                        @field:SerializedName("system") val system: String? = null,
                        @field:SerializedName("username") val username: String? = null
                    )

                    data class Via(
                        @field:SerializedName("execution") val execution: String? = null,
                        @field:SerializedName("online") val online: Online? = null
                    ) {
                        data class Online(
                            @field:SerializedName("channel") val channel: String? = null
                        )
                    }
                }

                /**
                 * `current` stays null when the server sends no version, so it should not be read
                 * as version zero.
                 */
                data class Version(
                    @field:SerializedName("current") val current: Int? = null
                )
            }
        }
    }
}
