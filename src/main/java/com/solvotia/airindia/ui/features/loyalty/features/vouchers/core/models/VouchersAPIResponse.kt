package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property here and in the nested types is nullable and defaults to null, so an instance can
 * be built with no arguments. Callers must handle null for each field, including hasError and the
 * data list.
 */
data class VouchersAPIResponse(
    @b_2("hasError") val hasError: Boolean? = null,
    @b_2("responsePayload") val responsePayload: ResponsePayload? = null
) {

    /**
     * Dates in VoucherData stay as raw strings. No format or time zone is applied in this model.
     */
    data class ResponsePayload(
        @b_2("data") val data: List<VoucherData>? = null,
        @b_2("meta") val meta: Meta? = null
    ) {

        // ---------- META ----------
        data class Meta(
            @b_2("count") val count: Int? = null,
            @b_2("page") val page: Page? = null
        ) {
            /**
             * The page counts are kept as received. Nothing here checks offset or limit or relates
             * them to Meta.count.
             */
            data class Page(
                @b_2("offset") val offset: Int? = null,
                @b_2("count") val count: Int? = null,
                @b_2("limit") val limit: Int? = null
            )
        }

        // ---------- DATA ----------
        data class VoucherData(
            @b_2("id") val id: String? = null,
            @b_2("voucherId") val voucherId: String? = null,

            @b_2("meta") val meta: Meta? = null,
            @b_2("related") val related: List<Related>? = null,

            @b_2("status") val status: String? = null,
            @b_2("partner") val partner: Partner? = null,
            @b_2("template") val template: Template? = null,
            @b_2("issuer") val issuer: String? = null,

            @b_2("startDate") val startDate: String? = null,
            @b_2("expiryDate") val expiryDate: String? = null,

            @b_2("useDate") val useDate: String? = null,
            @b_2("issueDate") val issueDate: String? = null,

            @b_2("member") val member: Member? = null,
            @b_2("beneficiaryCategory") val beneficiaryCategory: String? = null,
            @b_2("className") val className: String? = null,
            @b_2("classValue") val classValue: String? = null,
            @b_2("useDateTime") val useDateTime: String? = null,

            @b_2("beneficiaryFirstName") val beneficiaryFirstName: String? = null,
            @b_2("beneficiaryLastName") val beneficiaryLastName: String? = null
        ) {

            /**
             * Inside VoucherData this Meta shadows ResponsePayload.Meta. The two are separate
             * types with different fields.
             */
            data class Meta(
                @b_2("created") val created: Created? = null,
                @b_2("lastModified") val lastModified: LastModified? = null,
                @b_2("version") val version: Version? = null
            ) {

                data class Created(
                    @b_2("at") val at: String? = null,
                    @b_2("by") val by: By? = null,
                    @b_2("via") val via: Via? = null
                ) {
                    data class By(
                        @b_2("system") val system: String? = null,
                        @b_2("organization") val organization: String? = null,
                        @b_2("sign") val sign: String? = null,
                        @b_2("username") val username: String? = null,
                        @b_2("officeId") val officeId: String? = null
                    )

                    data class Via(
                        @b_2("execution") val execution: String? = null,
                        @b_2("online") val online: Online? = null
                    ) {
                        data class Online(
                            @b_2("channel") val channel: String? = null,
                            @b_2("location") val location: Location? = null
                        ) {
                            /**
                             * Declared as a plain class with no fields, not a data class. Two
                             * instances are equal only when they are the same object, and the
                             * class holds nothing to read.
                             */
                            class Location
                        }
                    }
                }

                /**
                 * By, Via and Online here are separate types from those under Created, even though
                 * their fields match. An instance of one cannot be passed where the other is
                 * expected.
                 */
                data class LastModified(
                    @b_2("at") val at: String? = null,
                    @b_2("by") val by: By? = null,
                    @b_2("via") val via: Via? = null
                ) {
                    data class By(
                        @b_2("system") val system: String? = null,
                        @b_2("organization") val organization: String? = null,
                        @b_2("sign") val sign: String? = null,
                        @b_2("username") val username: String? = null,
                        @b_2("officeId") val officeId: String? = null
                    )

                    data class Via(
                        @b_2("execution") val execution: String? = null,
                        @b_2("online") val online: Online? = null
                    ) {
                        data class Online(
                            @b_2("channel") val channel: String? = null,
                            @b_2("location") val location: Location? = null
                        ) {
                            /**
                             * Like the Location under Created, this has no fields and compares by
                             * identity only.
                             */
                            class Location
                        }
                    }
                }

                data class Version(
                    @b_2("current") val current: Int? = null
                )
            }

            data class Partner(
                @b_2("code") val code: String? = null
            )

            data class Template(
                @b_2("code") val code: String? = null,
                @b_2("name") val name: String? = null,
                @b_2("category") val category: String? = null,
                @b_2("description") val description: String? = null
            )

            data class Related(
                @b_2("type") val type: String? = null,
                @b_2("id") val id: String? = null
            )

            data class Member(
                @b_2("membershipId") val membershipId: String? = null
            )
        }
    }
}
