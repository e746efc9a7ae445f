/*
 * Describes, as kotlinx.serialization data classes, the JSON tree of a recent-activities response.
 * The tree starts at an envelope with an error flag, log fields and two slots of ResponsePayload.
 * Each payload holds MyActivities records, error strings, included ActivityDetail entries and
 * paging Meta. A Json decoder fills the tree from the outer class downward, and apart from a
 * hand-written hashCode on ActivityDetail no method transforms the data. Nearly every property is
 * nullable with a null default, so absent keys become null, but a few nested types have required
 * keys that make the whole decode fail when missing.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName



@Serializable
data class RecentActivitiesData(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null,
    val action: String? = null,
    val activities: ArrayList<Activity>? = null,
    val authorizedByName: String? = null,
    val authorizedByOrg: String? = null,
    @Contextual
    val feature: Any? = null,
    val id: Int? = null,
    val isRead: Int? = null,
    val logId: Int? = null,
    private val data: List<Data?>? = null,
    @SerialName("payload")
    val payload: ResponsePayload? = null
) {


    /**
     * meta here resolves to the outer RecentActivitiesData.Meta with count and page, not to
     * MyActivities.Meta, which is not in scope at this level. id is non-null with default 0: a
     * missing key yields 0, while an explicit JSON null fails under the default Json
     * configuration.
     */
    @Serializable
    data class ResponsePayload(
        val data: List<MyActivities>? = null,
        val errors: List<String>? = null,
        val included: Included? = null,
        val meta: Meta? = null,
        val id: Int = 0
    ) {


        /**
         * Detail records come in two forms, a map from string key to ActivityDetail and a plain
         * details list. Either may be null on its own, so a reader must check whichever form the
         * response fills.
         */
        @Serializable
        data class Included(
            val activityDetail: Map<String, ActivityDetail>? = null,
            @SerialName("type") val type: String? = null,
            @SerialName("id") val id: String? = null,
            @SerialName("details") val details: List<ActivityDetail>? = null
        ) {


            /**
             * History, Flight, Partner and Related here are the types nested inside this class.
             * They differ from the MyActivities types of the same names.
             */
            @Serializable
            data class ActivityDetail(
                val activityType: String? = null,
                val classification: String? = null,
                val description: String? = null,
                val family: String? = null,
                val history: List<History>? = null,
                val flight: Flight? = null,
                val id: String? = null,
                val partner: Partner? = null,
                val referenceDate: List<Int>? = null,
                val related: List<Related>? = null,
                val type: String? = null
            ) {
                /**
                 * Replaces the generated hashCode, while the compiler still generates equals over
                 * the same eleven properties, so equal instances keep equal hashes. Each property
                 * is folded in declaration order as 31 * result + hash, with null counting as 0
                 * and Int overflow wrapping. Example: if only type is set, with hash h, every
                 * earlier step stays 0 and the result is h. If only activityType is set, its hash
                 * is multiplied by 31 ten times. A new constructor property joins equals
                 * automatically but affects the hash only if added here.
                 */
                override fun hashCode(): Int {
                    var result = activityType?.hashCode() ?: 0
                    result = 31 * result + (classification?.hashCode() ?: 0)
                    result = 31 * result + (description?.hashCode() ?: 0)
                    result = 31 * result + (family?.hashCode() ?: 0)
                    result = 31 * result + (history?.hashCode() ?: 0)
                    result = 31 * result + (flight?.hashCode() ?: 0)
                    result = 31 * result + (id?.hashCode() ?: 0)
                    result = 31 * result + (partner?.hashCode() ?: 0)
                    result = 31 * result + (referenceDate?.hashCode() ?: 0)
                    result = 31 * result + (related?.hashCode() ?: 0)
                    result = 31 * result + (type?.hashCode() ?: 0)
                    return result
                }

                /**
                 * segments and the private segment are separate keys. segment is kept by
                 * serialization but cannot be read outside this class, and its elements may be
                 * null.
                 */
                @Serializable
                data class Flight(
                    @SerialName("passengerType")
                    val passengerType: String? = null,
                    @SerialName("segments")
                    val segments: List<Segment>? = null,
                    @SerialName("ticket")
                    val ticket: Ticket? = null,
                    private val segment: List<Segment?>? = null
                ) {


                    /**
                     * bookedAt and the times in Arrival and Departure stay raw strings and are not
                     * parsed here.
                     */
                    @Serializable
                    data class Segment(
                        @SerialName("arrival")
                        val arrival: Arrival? = null,
                        @SerialName("bookedAt")
                        val bookedAt: String? = null,
                        @SerialName("bookingClass")
                        val bookingClass: String? = null,
                        @SerialName("carrierCode")
                        val carrierCode: String? = null,
                        @SerialName("departure")
                        val departure: Departure? = null,
                        @SerialName("number")
                        val number: String? = null
                    ) {


                        /**
                         * End point of the leg: an optional time string and an optional IATA
                         * airport code.
                         */
                        @Serializable
                        data class Arrival(
                            val at: String? = null,
                            val iataCode: String? = null
                        )


                        /**
                         * Same shape as Arrival but a distinct type, so one cannot be passed where
                         * the other is expected.
                         */
                        @Serializable
                        data class Departure(
                            val at: String? = null,
                            val iataCode: String? = null
                        )
                    }

                    /**
                     * Holding the ticket number as a string keeps any leading zeros.
                     */
                    @Serializable
                    data class Ticket(
                        val number: String? = null
                    )
                }


                /**
                 * Status entry in a detail's history, with an optional reference of id and type in
                 * Details.
                 */
                @Serializable
                data class History(
                    val details: Details? = null,
                    val status: String? = null
                ) {

                    @Serializable
                    data class Details(
                        val id: String? = null,
                        val type: String? = null
                    )
                }


                /**
                 * Partner identified by an optional code and an optional name.
                 */
                @Serializable
                data class Partner(
                    val code: String? = null,
                    val name: String? = null
                )

                /**
                 * Each SerialName equals its property name, so the JSON keys are the same as
                 * without the annotations.
                 */
                @Serializable
                data class Related(
                    @SerialName("category") val category: String? = null,
                    @SerialName("id") val id: String? = null,
                    @SerialName("type") val type: String? = null
                )
            }
        }

        /**
         * history, meta and related use the types nested below, not the ActivityDetail ones. A
         * record decodes only if every required nested key is present, in particular organization
         * in each history entry's authorizedBy.
         */
        @Serializable
        data class MyActivities(
            @SerialName("history") val history: List<History>? = null,
            @SerialName("id") val id: String? = null,
            @SerialName("isHidden") val isHidden: Boolean? = null,
            @SerialName("membership") val membership: Membership? = null,
            @SerialName("meta") val meta: Meta? = null,
            @SerialName("related") val related: List<Related>? = null,
            @SerialName("snapshot") val snapshot: Snapshot? = null,
            @SerialName("status") val status: String? = null,
            @SerialName("subType") val subType: String? = null,
            @SerialName("transaction") val transaction: Transaction? = null
        ) {

            @Serializable
            data class History(
                val authorizedBy: AuthorizedBy? = null,
                val createdAt: String? = null,
                val id: String? = null,
                val status: String? = null,
                val subType: String? = null
            ) {

                /**
                 * organization is non-null with no default, so a missing or null organization key
                 * makes the whole response fail to decode. Meta.Created.By has the same fields,
                 * but all of them are optional.
                 */
                @Serializable
                data class AuthorizedBy(
                    val officeId: String? = null,
                    val organization: String,
                    val sign: String? = null,
                    val system: String? = null,
                    val username: String? = null
                )
            }

            @Serializable
            data class Membership(
                val membershipId: String? = null,
                val programCode: String? = null
            )


            /**
             * Creation metadata of one record. It is a different type from the outer paging Meta.
             */
            @Serializable
            data class Meta(
                val created: Created? = null
            ) {

                /**
                 * at is kept as an unparsed string; by and via are optional nested objects.
                 */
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

                        @Serializable
                        data class Online(
                            val channel: String? = null
                        )
                    }
                }
            }

            /**
             * Optional reference to a snapshot by id and type.
             */
            @Serializable
            data class Snapshot(
                val details: Details? = null
            ) {

                @Serializable
                data class Details(
                    val id:   String? = null,
                    val type: String? = null
                )
            }



            /**
             * Same shape as ActivityDetail.Related but without explicit SerialName annotations.
             * The keys are the property names either way.
             */
            @Serializable
            data class Related(
                val category: String? = null,
                val id:       String? = null,
                val type:     String? = null
            )

            /**
             * Both split and total are lists and may be null or empty independently.
             */
            @Serializable
            data class Transaction(
                val split: List<Split>? = null,
                val total: List<Total>? = null
            ) {

                /**
                 * One split with its own operations, subtotals, and the rule and process names
                 * recorded for it.
                 */
                @Serializable
                data class Split(
                    val historyId: String? = null,
                    val operations: List<Operation>? = null,
                    val process: String? = null,
                    val rule: Rule? = null,
                    val subTotal: List<SubTotal>? = null
                ) {


                    @Serializable
                    data class Rule(
                        val name: String? = null,
                        val rulesetName: String? = null
                    )


                    /**
                     * amount is text, so arithmetic needs explicit parsing, and a non-numeric
                     * value only shows up at that point. effectiveAt and expiresAt are raw strings
                     * too.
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

                    @Serializable
                    data class SubTotal(
                        val amount: String? = null,
                        val awardType: String? = null,
                        val category: String? = null,
                        val code: String? = null
                    )
                }


                /**
                 * Sum for a category and code, with amount kept as text like the split values.
                 */
                @Serializable
                data class Total(
                    val amount: String? = null,
                    val category: String? = null,
                    val code: String? = null
                )
            }

            /**
             * Every property in these three classes is non-null without a default, so each key is
             * required. A missing activity, activityId, pnr, slice or slice field fails decoding.
             */
            @Serializable
            data class Activities(
                val activity: List<Activity>
            ) {

                @Serializable
                data class Activity(
                    val activityId: String,
                    val pnr: String,
                    val slice: List<Slice>
                ) {

                    @Serializable
                    data class Slice(
                        val arrival: String,
                        val departure: String,
                        val flightNumber: String,
                        val origin: String,
                        val destination: String
                    )
                }
            }
        }


        /**
         * All six keys are required and none may be null.
         */
        @Serializable
        data class ResponseHeader(
            val activityId: String,
            val code: Int,
            val detail: String,
            val instanceID: String,
            val title: String,
            val txnTimestamp: String
        )
    }


    /**
     * Paging metadata: an overall count and the page window.
     */
    @Serializable
    data class Meta(
        val count: Int? = null,
        val page: Page? = null
    ) {

        /**
         * limit and offset describe the window. For example, offset 20 with limit 10 would be the
         * third page of ten.
         */
        @Serializable
        data class Page(
            val count: Int? = null,
            val limit: Int? = null,
            val offset: Int? = null
        )
    }

    /**
     * Element of the envelope's private data list. flight is private, so only serialization and
     * this class touch it.
     */
    @Serializable
    data class Data(
        private val flight: Flight? = null
    ) {

        /**
         * segments is private, and its elements may be null.
         */
        @Serializable
        data class Flight(
            private val segments: List<Segment?>? = null
        ) {

            /**
             * Carries only the departure and arrival airport codes of a segment.
             */
            @Serializable
            data class Segment(
                val departure: Departure? = null,
                val arrival: Arrival? = null
            ) {

                @Serializable
                data class Departure(
                    val iataCode: String? = null
                )


                @Serializable
                data class Arrival(
                    val iataCode: String? = null
                )
            }
        }


        /**
         * All three time values are private raw strings.
         */
        @Serializable
        data class BarcodeDetail(
            private val dateTimeIssued: String? = null,
            private val ticketingTimeLimit: String? = null,
            private val dateTimeVoided: String? = null
        )


        /**
         * cabinClass is private, so only serialization reads or writes it.
         */
        @Serializable
        data class SeatDetail(
            private val cabinClass: String? = null
        )
    }
    data class Payment(
        val amount: Amount,
        val method: String? = null,
        val paymentType: String,
        val status: String
    )
    /**
     * Also has no generated serializer. value is a Double, so decimal amounts are stored as binary
     * floating point.
     */
    data class Amount(
        val currency: String,
        val value: Double
    )


    /**
     * code is a required Int, so a warning without a code fails to decode.
     */
    @Serializable
    data class Warning(
        val code: Int,
        val detail: String? = null,
        val title: String? = null
    )
}
