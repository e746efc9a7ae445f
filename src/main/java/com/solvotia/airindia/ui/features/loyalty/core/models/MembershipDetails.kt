/*
 * Models the JSON of a loyalty membership lookup as kotlinx.serialization data classes, plus a
 * request body type. The outer envelope carries an error flag, the payload, an optional HTML
 * message and a second optional payload of the same type. A payload holds membership records,
 * either as a list or as a single record, along with errors, warnings and paging data. Each record
 * nests contact channels, identity, tier, status, awards and audit metadata. Almost every property
 * is nullable with a default, so a missing key decodes as null (or as an empty list for contact
 * channels). Only the properties without defaults must appear in the JSON.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import java.util.ArrayList



/**
 * hasError and responsePayload have no defaults, so decoding fails on a body lacking either key.
 * htmlMessage and response may be absent and then stay null. response has the same type as
 * responsePayload, and code reading one of them does not see the other.
 */
@Serializable
data class MembershipDetails(
    val hasError: Boolean,
    val responsePayload: ResponsePayload,
    val htmlMessage: String? = null,
    val response: ResponsePayload? = null
) {

    /**
     * Records come either as the list data or as the single myMembershipData. Both default to
     * null, so a payload can hold one, both or neither, and callers must check each.
     */
    @Serializable
    data class ResponsePayload(
        val data: List<MyMembershipData>? = null,
        val errors: List<String>? = null,
        val meta: Meta? = null,
        val warnings: List<String>? = null,
        val myMembershipData: MyMembershipData? = null
    ) {

        @Serializable
        data class Meta(
            @SerialName("count")
            val count: Int? = null,
            @SerialName("page")
            val page: Page? = null
        ) {

            /**
             * count, limit and offset each stay null when omitted. Paging code, such as offset 0
             * plus limit 20 giving 20, therefore needs a fallback for null.
             */
            @Serializable
            data class Page(
                @SerialName("count")
                val count: Int? = null,
                @SerialName("limit")
                val limit: Int? = null,
                @SerialName("offset")
                val offset: Int? = null
            )
        }

        /**
         * id is the only property without a default, so a record without an id key fails decoding.
         * contact, individual, meta and subType are var and can be reassigned after decoding. The
         * generated copy and componentN functions still cover every property, including those left
         * out of equality below.
         */
        @Serializable
        data class MyMembershipData(
            @SerialName("contact")
            var contact: Contact? = null,
            @SerialName("enrolmentDate")
            val enrolmentDate: String? = null,
            @SerialName("enrolmentSource")
            val enrolmentSource: String? = null,
            @SerialName("id")
            val id: String,
            @SerialName("individual")
            var individual: Individual? = null,
            @SerialName("loyaltyAward")
            val loyaltyAward: List<LoyaltyAward>? = null,
            @SerialName("mainTier")
            val mainTier: MainTier? = null,
            @SerialName("membershipId")
            val membershipId: String? = null,
            @SerialName("meta")
            var meta: Meta? = null,
            @SerialName("subType")
            var subType: String? = null,
            @SerialName("type")
            val type: String? = null,
            @SerialName("status")
            val status: Status? = null,
            @SerialName("contactEncrypt")
            val contactEncrypt: String? = null,
            @SerialName("individualEncrypt")
            val individualEncrypt: String? = null
        ) {
            /** A balance of the member's loyalty account: its award code (such as "RP") and amount. */
            @Serializable
            data class LoyaltyAward(
                val code: String? = null,
                val amount: String? = null,
            )

            // Equality ignores meta and the encrypted contact/individual fields.
            override fun equals(other: Any?): Boolean {
                /**
                 * The same instance is equal without any field comparison.
                 */
                if (this === other) return true
                /**
                 * Null and every other type are unequal; subclasses cannot occur because data
                 * classes are final.
                 */
                if (other !is MyMembershipData) return false
                /**
                 * Compares eleven properties. For example, two records with id "A1" and identical
                 * fields but different meta.created.at values are equal. contact, individual and
                 * subType are var and take part in both equality and hashing, so reassigning one
                 * while the record sits in a hash-based set or map changes its hash.
                 */
                return contact == other.contact &&
                    enrolmentDate == other.enrolmentDate &&
                    enrolmentSource == other.enrolmentSource &&
                    id == other.id &&
                    individual == other.individual &&
                    loyaltyAward == other.loyaltyAward &&
                    mainTier == other.mainTier &&
                    membershipId == other.membershipId &&
                    subType == other.subType &&
                    type == other.type &&
                    status == other.status
            }

            // Hashes the same fields that equals compares.
            override fun hashCode(): Int = listOf(
                contact, enrolmentDate, enrolmentSource, id, individual, loyaltyAward,
                mainTier, membershipId, subType, type, status
            ).hashCode()


            /**
             * addresses, emails and phones default to new empty lists, so an absent key gives an
             * empty list, while an explicit JSON null still gives null. email is a separate key
             * whose elements may themselves be null.
             */
            @Serializable
            data class Contact(
                var addresses: List<Addresse>? = mutableListOf(),
                var emails: List<Email>? = mutableListOf(),
                var phones: List<Phone>? = mutableListOf(),
                val email: List<Email?>? = null
            ) {

                // Entries of lines may be null, so joining them for display needs to drop the
                // nulls.
                @Serializable
                data class Addresse(
                    val category: String? = null,
                    val cityName: String? = null,
                    val contactValidity: ContactValidity? = null,
                    val countryCode: String? = null,
                    val lines: List<String?>? = null,
                    val postalCode: String? = null,
                    val stateCode: String? = null
                ) {

                    /**
                     * This is a distinct type from the ContactValidity under Email and Phone,
                     * despite having the same six flags. A value cannot be passed between them
                     * without copying each flag.
                     */
                    @Serializable
                    data class ContactValidity(
                        val isConfirmed: Boolean? = null,
                        val isMain: Boolean? = null,
                        val isValid: Boolean? = null,
                        val isForBooking: Boolean? = null,
                        val isForMessaging: Boolean? = null,
                        val isForMarketing: Boolean? = null
                    )
                }

                // An email address with its category and flags; all fields are optional.
                @Serializable
                data class Email(
                    val address: String? = null,
                    val category: String? = null,
                    val contactValidity: ContactValidity? = null
                ) {

                    /**
                     * Has the same flags as the address version but is a separate type.
                     */
                    @Serializable
                    data class ContactValidity(
                        val isConfirmed: Boolean? = null,
                        val isMain: Boolean? = null,
                        val isValid: Boolean? = null,
                        val isForBooking: Boolean? = null,
                        val isForMessaging: Boolean? = null,
                        val isForMarketing: Boolean? = null
                    )
                }


                // number and countryCallingCode are separate strings, and only countryCallingCode
                // can be reassigned after decoding.
                @Serializable
                data class Phone(
                    val category: String? = null,
                    val contactValidity: ContactValidity? = null,
                    var countryCallingCode: String? = null,
                    val deviceType: String? = null,
                    val number: String? = null
                ) {


                    /**
                     * Each flag is a nullable Boolean, so null must be told apart from false.
                     */
                    @Serializable
                    data class ContactValidity(
                        val isConfirmed: Boolean? = null,
                        val isMain: Boolean? = null,
                        val isValid: Boolean? = null,
                        val isForBooking: Boolean? = null,
                        val isForMessaging: Boolean? = null,
                        val isForMarketing: Boolean? = null
                    )
                }
            }

            /**
             * consents and preferences are java.util.ArrayList, which serializes as a JSON array
             * like any list. preferences is var, so the whole list can be swapped after decoding.
             */
            @Serializable
            data class Individual(
                val consents: ArrayList<Consent>? = null,
                val fulfillmentDetail: FulfillmentDetail? = null,
                val identity: Identity? = null,
                var preferences: ArrayList<Preference>? = null,
                val billingAccountId: String? = null,
                val individualId: String? = null,
                val password: String? = null,
                val webAlias: String? = null,
                val hasPassword: Boolean? = null
            ) {

                /**
                 * status is var; all four values are kept as plain strings.
                 */
                @Serializable
                data class Consent(
                    val providedAt: String? = null,
                    var status: String? = null,
                    val to: String? = null,
                    val via: String? = null
                )


                /**
                 * birthDate stays a string, so comparing dates needs parsing. documents, gender
                 * and nationalities can be replaced after decoding.
                 */
                @Serializable
                data class Identity(
                    val birthDate: String? = null,
                    var documents: List<Document>? = null,
                    val employments: List<Employment>? = null,
                    var gender: String? = null,
                    val name: Name? = null,
                    var nationalities: List<String>? = null
                ) {

                    /**
                     * Every property is var and optional, so a partly filled document decodes
                     * without error.
                     */
                    @Serializable
                    data class Document(
                        var documentType: String? = null,
                        var expiryDate: String? = null,
                        var issuanceCountry: String? = null,
                        var nationality: String? = null,
                        var number: String? = null
                    )


                    /**
                     * Only department is mutable.
                     */
                    @Serializable
                    data class Employment(
                        val company: String? = null,
                        var department: String? = null,
                        val title: String? = null
                    )

                    /**
                     * A missing romanized key leaves a Name whose only field is null.
                     */
                    @Serializable
                    data class Name(
                        val romanized: Romanized? = null
                    ) {

                        /**
                         * firstName and lastName are read-only, while title is var.
                         */
                        @Serializable
                        data class Romanized(
                            val firstName: String? = null,
                            val lastName: String? = null,
                            var title: String? = null
                        )
                    }
                }

                /**
                 * nameOnCard is its own key and is independent of identity.name.
                 */
                @Serializable
                data class FulfillmentDetail(
                    val disableFulfillments: Boolean? = null,
                    val letterOfSalutation: String? = null,
                    val nameOnCard: String? = null
                )


                /**
                 * Only value is mutable; category and subCategory are fixed once decoded.
                 */
                @Serializable
                data class Preference(
                    val category: String? = null,
                    val subCategory: String? = null,
                    var value: String? = null
                )
            }

            /**
             * Codes, level and validity dates are all strings, so ordering tiers or checking
             * validity needs parsing first.
             */
            @Serializable
            data class MainTier(
                val airlinePriorityCode: String? = null,
                val allianceTier: AllianceTier? = null,
                val code: String? = null,
                val label: String? = null,
                val level: String? = null,
                val tierType: String? = null,
                val validityEndDate: String? = null,
                val validityStartDate: String? = null
            ) {

                /**
                 * Holds two optional tier code strings.
                 */
                @Serializable
                data class AllianceTier(
                    val ffpTierCode: String? = null,
                    val tierCode: String? = null
                )
            }


            /**
             * These private properties are still serialized and decoded, but no outside code can
             * read them afterwards; created is read by the book-flight activation check.
             */
            @Serializable
            data class Meta(
                var created: Created  ? = null,
                private val lastModified: LastModified  ? = null,
                private val version: Version  ? = null
            ) {

                /**
                 * by has no default, so a created object without a by key makes decoding of the
                 * whole response fail. at is var.
                 */
                @Serializable
                data class Created(
                    @SerialName("at")
                    var at: String? = null,
                    @SerialName("by")
                    val by: By,
                    @SerialName("via")
                    val via: Via? = null
                ) {

                    /**
                     * All five fields are optional strings.
                     */
                    @Serializable
                    data class By(
                        @SerialName("officeId")
                        val officeId: String? = null,
                        @SerialName("organization")
                        val organization: String? = null,
                        @SerialName("sign")
                        val sign: String? = null,
                        @SerialName("system")
                        val system: String? = null,
                        @SerialName("username")
                        val username: String? = null
                    )

                    /**
                     * Holds an execution string and optional online details.
                     */
                    @Serializable
                    data class Via(
                        val execution: String? = null,
                        val online: Online? = null
                    ) {

                        /**
                         * Holds a channel string and a Location that carries no data.
                         */
                        @Serializable
                        data class Online(
                            val channel: String? = null,
                            val location: Location? = null
                        ) {

                            // Carries no fields; serialized as an empty object.
                            @Serializable
                            class Location
                        }
                    }
                }

                /**
                 * Mirrors Created, and by is again required. Its nested types are separate from
                 * those of Created, so values cannot be shared between the two without copying.
                 */
                @Serializable
                data class LastModified(
                    val at: String? = null,
                    val by: By,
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

                    /**
                     * Has the same shape as Created.Via.
                     */
                    @Serializable
                    data class Via(
                        val execution: String? = null,
                        val online: Online? = null
                    ) {

                        /**
                         * Holds a channel and an empty Location, as under Created.
                         */
                        @Serializable
                        data class Online(
                            val channel: String? = null,
                            val location: Location? = null
                        ) {

                            // Carries no fields; serialized as an empty object.
                            @Serializable
                            class Location
                        }
                    }
                }

                /**
                 * current is an optional Int.
                 */
                @Serializable
                data class Version(
                    val current: Int? = null
                )
            }

            /**
             * effectiveAt and main are strings, and the sub details are optional.
             */
            @Serializable
            data class Status(
                val effectiveAt: String? = null,
                val main: String? = null,
                val sub: Sub? = null
            ) {

                /**
                 * Both identifiers lack defaults, so a sub object missing either key fails
                 * decoding, even though sub itself may be absent.
                 */
                @Serializable
                data class Sub(
                    val accountIdentifier: AccountIdentifier,
                    val characteristicIdentifier: CharacteristicIdentifier
                ) {




                    /**
                     * Holds account-level status strings plus an optional completeness block.
                     */
                    @Serializable
                    data class AccountIdentifier(
                        val activity: String? = null,
                        val billing: String? = null,
                        val completeness: Completeness? = null,
                        val fraudSuspicion: String? = null,
                        val merge: String? = null
                    ) {

                        /**
                         * A value such as 80 is kept as given, with no range check here.
                         */
                        @Serializable
                        data class Completeness(
                            val percentage: Int? = null
                        )
                    }

                    /**
                     * civil, lifeCycle and memberLifeCycle are all optional.
                     */
                    @Serializable
                    data class CharacteristicIdentifier(
                        val civil: Civil? = null,
                        val lifeCycle: LifeCycle? = null,
                        val memberLifeCycle: String? = null
                    ) {

                        /**
                         * Holds one optional subType string.
                         */
                        @Serializable
                        data class Civil(
                            val subType: String? = null
                        )

                        /**
                         * isDeceased is nullable, so a missing value is distinct from false.
                         */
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

    /**
     * billingAccountId is required and always encoded. Under the default Json settings, which skip
     * default values, lifeCycleSharedDataUuid is left out of the body when it is null.
     */
    @Serializable
    data class RequestPayload(
        val billingAccountId: String,
        val lifeCycleSharedDataUuid: String? = null
    )
}
