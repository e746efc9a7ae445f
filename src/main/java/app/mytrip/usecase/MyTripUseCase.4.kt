package app.mytrip.usecase

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getRequestData
import com.solvotia.airindia.ui.features.mytrip.core.models.Amounts
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Contacts
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable
import com.solvotia.airindia.ui.features.mytrip.core.models.PaymentData
import com.solvotia.airindia.ui.features.mytrip.core.models.StatusTypeEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TravelDocuments
import com.solvotia.airindia.ui.features.mytrip.core.models.Travelers
import javax.inject.Inject

class MyTripUseCase @Inject constructor(
    private val repository: MyTripRepositoryProvider,
    private val countriesListDao: CountriesListDao,
    private val loginManager: AISecureStorageManager,
    private val insertEncDec: AIEncryptedRepositoryProvider,
    private val airPortDao: AirPortsDaoProvider,
) : MyTripUseCaseProvider {

    companion object {

        /**
         * Precedence is CANCELLED, then WAITLISTED, then CONFIRMED. One cancelled leg makes the
         * whole list CANCELLED, and an empty list gives NONE.
         */
        fun aggregateLegStatus(legStatusList: ArrayList<StatusTypeEnum>): StatusTypeEnum {
            return when {
                legStatusList.contains(StatusTypeEnum.CANCELLED) -> StatusTypeEnum.CANCELLED
                legStatusList.contains(StatusTypeEnum.WAITLISTED) -> StatusTypeEnum.WAITLISTED
                legStatusList.contains(StatusTypeEnum.CONFIRMED) -> StatusTypeEnum.CONFIRMED
                else -> StatusTypeEnum.NONE
            }
        }

        /**
         * Status codes are matched exactly and case-sensitively. Any code not listed, including an
         * empty one, maps to NONE.
         */
        fun toStatusType(status: String): StatusTypeEnum {
            return when (status) {
                "HK", "KK", "OK", "TK" -> StatusTypeEnum.CONFIRMED
                "HL", "LL", "RQ", "WL", "SA" -> StatusTypeEnum.WAITLISTED
                "HX", "UN" -> StatusTypeEnum.CANCELLED
                else -> StatusTypeEnum.NONE
            }
        }

        fun buildPaxTable(
            travelers: ArrayList<Travelers>?,
            documents: ArrayList<TravelDocuments>?,
            pnr: String,
            contacts: ArrayList<Contacts>?
        ): ArrayList<PaxTable> {
            val paxList = arrayListOf<PaxTable>()
            travelers?.forEach { traveler ->
                val travelerId = traveler.id

                // Find the e-ticket for this traveler
                var ticketNumber: String? = null
                if (documents != null) {
                    for (ticket in documents) {
                        // The traveler gets the first "eticket" document whose travelerIds include
                        // them. Documents of other types and any later e-tickets are ignored.
                        if (ticket.travelerIds?.contains(travelerId) == true) {
                            if (ticket.documentType == "eticket") {
                                ticketNumber = ticket.id
                                break
                            }
                        }
                    }
                }
                // The first matching mobile and e-mail notification contacts are used
                var mobileContact: Contacts? = null
                var emailContact: Contacts? = null
                if (contacts != null) {
                    for (contact in contacts) {
                        if (contact.travelerIds?.contains(travelerId) == true) {
                            // Mobile is matched on deviceType and email on contactType. Both must
                            // have purpose "notification", and the first match of each kind is
                            // kept.
                            if (mobileContact == null && contact.deviceType == "mobile" && contact.purpose == "notification") {
                                mobileContact = contact
                            }
                            if (emailContact == null && contact.contactType == "Email" && contact.purpose == "notification") {
                                emailContact = contact
                            }

                            // The scan stops only once both contacts have been found. Otherwise
                            // every contact is checked.
                            if (mobileContact != null && emailContact != null) {
                                break
                            }
                        }
                    }
                }
                // A missing name stays as an empty string and is not encrypted. The mobile number
                // is extension followed by number with no separator, and it is encrypted even when
                // both parts are empty. emailId is null when no email contact matched.
                paxList.add(
                    PaxTable(
                        travelerId = travelerId ?: "",
                        firstName = traveler.names?.firstOrNull()?.firstName?.let {
                            AIUtils.encryptStringWithAES(
                                it
                            )
                        } ?: "",
                        lastName = traveler.names?.firstOrNull()?.lastName?.let {
                            AIUtils.encryptStringWithAES(
                                it
                            )
                        } ?: "",
                        ticketNumber = ticketNumber ?: "",
                        age = traveler.passengerTypeCode ?: "",
                        mobileNumber = AIUtils.encryptStringWithAES(
                            (mobileContact?.countryPhoneExtension
                                ?: "") + (mobileContact?.number ?: "")
                        ),
                        emailId = emailContact?.address?.let { AIUtils.encryptStringWithAES(it) },
                        pnr = pnr,
                        suffix = traveler.names?.firstOrNull()?.title,
                        accompanyingTravelerId = traveler.accompanyingTravelerId
                    )
                )
            }

            return paxList
        }

        fun buildPaymentData(fares: List<TotalFareTable>?): PaymentData {
            val payment = PaymentData()

            // Each fareType fills one field, so a repeated type overwrites the earlier one.
            // Unknown types are ignored, and null fares return an empty PaymentData.
            fares?.forEach { fare ->
                if (fare.fareType == "base") {
                    payment.base = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "total") {
                    payment.total = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "totalTaxes") {
                    payment.totalTaxes = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "totalFees") {
                    payment.totalFees = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "additionalServices") {
                    payment.additionalServices = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }
            }

            return payment
        }

        fun getSecondsUntilCheckIn(
            departureStatus: CheckInEnum?,
            hourBeforeDep: String?,
            hourAfterDep: String?
        ): Long? = when (departureStatus) {
            // Before check-in opens, the count runs to hourBeforeDep. While it is available, the
            // count runs to hourAfterDep. Any other status returns null.
            CheckInEnum.NOT_STARTED -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    currentDateTime,
                    hourBeforeDep
                )
            }

            CheckInEnum.AVAILABLE -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    currentDateTime,
                    hourAfterDep
                )
            }

            else -> null
        }


        fun getSecondsUntilCheckInWindow(
            departureStatus: CheckInEnum?,
            hourBeforeDep: String?,
            isInternational: Boolean
        ): Long? = when (departureStatus) {
            CheckInEnum.NOT_STARTED -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                val rawSeconds = DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    currentDateTime,
                    hourBeforeDep
                )
                // Subtracts 48 hours (172800 s) from the time left until hourBeforeDep. Example:
                // with hourBeforeDep 50 hours away, 180000 - 172800 = 7200 s. The result turns
                // negative once hourBeforeDep is less than 48 hours away, and a null difference
                // stays null.
                rawSeconds?.minus(48 * 60 * 60)
            }

            CheckInEnum.AVAILABLE -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                // Unlike the NOT_STARTED branch, the difference here runs from hourBeforeDep to
                // the current time.
                val rawSeconds = DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    hourBeforeDep,
                    currentDateTime
                )
                // The buffer is 7200 s for international trips and 3600 s otherwise. Example:
                // 10000 s since hourBeforeDep on an international trip gives 10000 - 7200 = 2800.
                val buffer = if (isInternational) 120 * 60 else 60 * 60
                rawSeconds?.minus(buffer)
            }

            else -> null
        }

        fun getTripType(bounds: List<Bounds>): String {
            // A list with zero bounds or more than two bounds is reported as multi-city.
            return when (bounds.size) {
                1 -> TripType.ONE_WAY.getRequestData()

                2 -> {
                    // Two bounds are a round trip only when the second exactly reverses the first,
                    // as in A→B then B→A. A→B then B→C is multi-city.
                    if (bounds[0].departureCode == bounds[1].arrivalCode &&
                        bounds[0].arrivalCode == bounds[1].departureCode
                    ) {
                        TripType.ROUND_TRIP.getRequestData()
                    } else {
                        TripType.MULTI_CITY.getRequestData()
                    }
                }

                else -> TripType.MULTI_CITY.getRequestData()
            }
        }

        // The result reflects the last leg that has journey elements: a leg counts only when
        // all of its journey elements are checked in; legs without journey element ids are skipped.
        fun isEveryLegCheckedIn(legs: List<Legs>, checkIns: List<CheckInTable>?): Boolean {
            var allCheckedIn = false
            for (leg in legs) {
                val journeyElementIds = leg.journeyElementIds ?: continue
                for (id in journeyElementIds) {
                    val isCheckedIn =
                        checkIns?.firstOrNull { it.journeyElementId == id }?.isCheckedIn == true
                    if (isCheckedIn) {
                        allCheckedIn = true
                    } else {
                        allCheckedIn = false
                        // This break leaves only the current leg, so a later fully checked-in leg
                        // sets the result back to true.
                        break
                    }
                }
            }
            return allCheckedIn
        }

        // A leg with a checked-in journey element sets the result, a leg without journey
        // elements clears it, and other legs leave it unchanged.
        fun isAnyLegCheckedIn(legs: List<Legs>, checkIns: List<CheckInTable>?): Boolean {
            var anyChecked = false
            for (leg in legs) {
                val journeyElementIds = leg.journeyElementIds
                if (journeyElementIds.isNullOrEmpty()) {
                    anyChecked = false
                    continue
                }
                for (id in journeyElementIds) {
                    val ci = checkIns?.firstOrNull { it.journeyElementId == id }
                    if (ci?.isCheckedIn == true) {
                        anyChecked = true
                        // One checked-in element is enough for this leg, so the remaining elements
                        // are not scanned.
                        break
                    }
                }
            }
            return anyChecked
        }

        fun filterActiveBounds(bounds: List<Bounds>?, legs: ArrayList<Legs>?): List<Bounds>? {
            // A null bounds list returns null. A bound is dropped only when at least one of its
            // legs maps to CANCELLED. The survivors are ordered by BoundsDepartureComparator.
            return bounds?.filter { bound ->
                val legsForBound =
                    legs?.filter { it.boundId == bound.boundId }
                        ?.map { toStatusType(it.statusCode) } as ArrayList

                // Check if backend status makes it active
                aggregateLegStatus(legsForBound) != StatusTypeEnum.CANCELLED
            }?.sortedWith(BoundsDepartureComparator())
        }
    }
}
