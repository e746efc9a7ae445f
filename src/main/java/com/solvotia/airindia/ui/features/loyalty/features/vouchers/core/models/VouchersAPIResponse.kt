/*
 * Gson model classes for the JSON body of the loyalty vouchers endpoint. The outer envelope
 * carries an error flag and a payload, and the payload holds a list of voucher records plus paging
 * metadata. Every property is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor. Gson can therefore create each object and leave any key missing from the JSON as
 * null, and readers must null-check all the way down. Dates and times stay as raw strings here,
 * with no parsing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

import com.google.gson.annotations.SerializedName

/**
 * hasError is a nullable Boolean, so a response without that key gives null rather than false. A
 * check written as hasError == true treats a missing flag as success, while hasError != false
 * treats it as failure.
 */
data class VouchersAPIResponse(
    @SerializedName("hasError") val hasError: Boolean? = null,
    @SerializedName("responsePayload") val responsePayload: ResponsePayload? = null
) {

    /**
     * The data and meta fields are read separately. A missing "data" key gives null, while "data":
     * [] gives an empty list, so callers may need to handle both.
     */
    data class ResponsePayload(
        @SerializedName("data") val data: List<VoucherData>? = null,
        @SerializedName("meta") val meta: Meta? = null
    ) {

        // ---------- META ----------
        data class Meta(
            @SerializedName("count") val count: Int? = null,
            @SerializedName("page") val page: Page? = null
        ) {
            /**
             * Plain paging numbers copied from the JSON. Nothing here works out the next offset or
             * checks that offset plus count stays within limit.
             */
            data class Page(
                @SerializedName("offset") val offset: Int? = null,
                @SerializedName("count") val count: Int? = null,
                @SerializedName("limit") val limit: Int? = null
            )
        }

        // ---------- DATA ----------
        data class VoucherData(
            @SerializedName("id") val id: String? = null,
            @SerializedName("voucherId") val voucherId: String? = null,

            @SerializedName("meta") val meta: Meta? = null,
            @SerializedName("related") val related: List<Related>? = null,

            @SerializedName("status") val status: String? = null,
            @SerializedName("partner") val partner: Partner? = null,
            @SerializedName("template") val template: Template? = null,
            @SerializedName("issuer") val issuer: String? = null,

            @SerializedName("startDate") val startDate: String? = null,
            @SerializedName("expiryDate") val expiryDate: String? = null,

            @SerializedName("useDate") val useDate: String? = null,
            @SerializedName("issueDate") val issueDate: String? = null,

            @SerializedName("member") val member: Member? = null,
            @SerializedName("beneficiaryCategory") val beneficiaryCategory: String? = null,
            @SerializedName("className") val className: String? = null,
            @SerializedName("classValue") val classValue: String? = null,
            @SerializedName("useDateTime") val useDateTime: String? = null,

            @SerializedName("beneficiaryFirstName") val beneficiaryFirstName: String? = null,
            @SerializedName("beneficiaryLastName") val beneficiaryLastName: String? = null
        ) {

            /**
             * Within VoucherData, the simple name Meta resolves to this nested class and not to
             * ResponsePayload.Meta. The voucher's meta field therefore holds audit data, not
             * paging counts.
             */
            data class Meta(
                @SerializedName("created") val created: Created? = null,
                @SerializedName("lastModified") val lastModified: LastModified? = null,
                @SerializedName("version") val version: Version? = null
            ) {

                /**
                 * Created and LastModified have identical shapes but are separate nested types. A
                 * Created.By cannot be passed where a LastModified.By is expected, and a schema
                 * change must be made in both.
                 */
                data class Created(
                    @SerializedName("at") val at: String? = null,
                    @SerializedName("by") val by: By? = null,
                    @SerializedName("via") val via: Via? = null
                ) {
                    /**
                     * All five identity fields are free-form strings, and any or all of them may
                     * be null.
                     */
                    data class By(
                        @SerializedName("system") val system: String? = null,
                        @SerializedName("organization") val organization: String? = null,
                        @SerializedName("sign") val sign: String? = null,
                        @SerializedName("username") val username: String? = null,
                        @SerializedName("officeId") val officeId: String? = null
                    )

                    data class Via(
                        @SerializedName("execution") val execution: String? = null,
                        @SerializedName("online") val online: Online? = null
                    ) {
                        data class Online(
                            @SerializedName("channel") val channel: String? = null,
                            @SerializedName("location") val location: Location? = null
                        ) {
                            /**
                             * Has no properties, so Gson creates an empty instance and drops
                             * whatever the JSON location object holds. It is not a data class, so
                             * equality is by identity: two parsed Online values with non-null
                             * locations are never equal.
                             */
                            class Location
                        }
                    }
                }

                data class LastModified(
                    @SerializedName("at") val at: String? = null,
                    @SerializedName("by") val by: By? = null,
                    @SerializedName("via") val via: Via? = null
                ) {
                    data class By(
                        @SerializedName("system") val system: String? = null,
                        @SerializedName("organization") val organization: String? = null,
                        @SerializedName("sign") val sign: String? = null,
                        @SerializedName("username") val username: String? = null,
                        @SerializedName("officeId") val officeId: String? = null
                    )

                    data class Via(
                        @SerializedName("execution") val execution: String? = null,
                        @SerializedName("online") val online: Online? = null
                    ) {
                        data class Online(
                            @SerializedName("channel") val channel: String? = null,
                            @SerializedName("location") val location: Location? = null
                        ) {
                            /**
                             * Same shape and equality behaviour as Created's Location: an empty
                             * instance, compared by identity.
                             */
                            class Location
                        }
                    }
                }

                /**
                 * The current version is kept as a nullable Int, so a missing key is null rather
                 * than zero.
                 */
                data class Version(
                    @SerializedName("current") val current: Int? = null
                )
            }

            data class Partner(
                @SerializedName("code") val code: String? = null
            )

            /**
             * Only code, name, category and description are mapped. Gson ignores any other
             * template keys.
             */
            data class Template(
                @SerializedName("code") val code: String? = null,
                @SerializedName("name") val name: String? = null,
                @SerializedName("category") val category: String? = null,
                @SerializedName("description") val description: String? = null
            )

            /**
             * Each entry links this voucher to another record by a type string and an id string.
             */
            data class Related(
                @SerializedName("type") val type: String? = null,
                @SerializedName("id") val id: String? = null
            )

            data class Member(
                @SerializedName("membershipId") val membershipId: String? = null
            )
        }
    }
}
