/*
 * Turns web check-in events into trip lookups and builds cards for the check-in screen. An event
 * must pass the action check in handleWebCheckInEvent. parseCheckedInTraveller then extracts its
 * PNR and last name, the trip is fetched through the trip provider, and the device is registered
 * with Campaign Classic along with those two values. lastPnr is the only mutable state: it is set
 * before the fetch and cleared by the fetch's result, its failure or a cancellation.
 * buildUpcomingTrip appends one card per call, reading legs and stored last names from the same
 * trip provider.
 */
package app.checkin2

import app.checkin.CheckInRepository
import app.datastore.PreferenceStore
import mytrip.MyTripUseCaseProvider
import javax.inject.Provider
import app.airindia.repository.AirIndiaRepository
import android.content.Context
import app.util.callback.CheckInUseCaseProvider
import com.adobe.marketing.mobile.CampaignClassic
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.features.checkin.data.models.CheckedInTravellerData
import com.solvotia.airindia.ui.features.checkin.presentation.UpcomingTripDataCheckIn
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import androidx.compose.ui.graphics.Color
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * myTripUseCaseProvider is a Provider, so the trip provider is obtained at each use rather than at
 * construction.
 */
class CheckInUseCase(
    val appUseCaseProvider: AirIndiaRepository,
    val dataStore: PreferenceStore,
    val checkInRepository: CheckInRepository,
    val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    val myTripUseCaseProvider: Provider<MyTripUseCaseProvider>
) : CheckInUseCaseProvider {

    // PNR of the check-in event being handled; a repeated event for it is rejected
    private var lastPnr: String? = null

    /**
     * Pairs a fixed identification endpoint with the two form fields; nothing is encoded or
     * checked, so an empty PNR or last name passes through unchanged.
     */
    override fun buildCheckInUrl(pnr: String, lastName: String): Pair<String, Map<String, String>> {
        val url = "https://travel.carrier.example/ssci/identification"
        val map = mapOf("identifier" to pnr, "lastName" to lastName)
        return url to map
    }

    override suspend fun handleWebCheckInEvent(
        event: String,
        onLoading: (Boolean) -> Unit,
        onTripsLoaded: (TripsData) -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            // A malformed event, or one without an "action" key, throws inside JSONObject or get;
            // that is caught here and counted as an invalid action instead of reaching the outer
            // try.
            val isValidAction = try {
                JSONObject(event).get("action") == "CHECKED_IN_TRAVELER_LIST"
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (!isValidAction) {
                onError("Invalid CheckIn Event")
                return
            }

            // Even with a valid action, a missing or non-object data block, or an empty traveller
            // list, yields null.
            val pnrLnData = parseCheckedInTraveller(event)

            // An event whose PNR matches the lookup still pending is rejected through the same
            // error callback, so repeated events don't start parallel fetches.
            if (pnrLnData == null || lastPnr == pnrLnData.first) {
                onError("Unable to extract PNR and Last Name from CheckIn Event")
                return
            }

            // Set before the fetch so the duplicate check above sees it; both callbacks below
            // reset it, so the same PNR is accepted again once the lookup ends.
            lastPnr = pnrLnData.first

            onLoading(true)

            myTripUseCaseProvider.get()!!.retrieveTripDetails(
                pnr = pnrLnData.first,
                ticketNumber = null,
                lastName = pnrLnData.second,
                onResult = {
                    lastPnr = null
                    onLoading(false)
                    onTripsLoaded(it)
                },
                onApiFailure = {
                    lastPnr = null
                    onLoading(false)
                    onError(it)
                }
            )

            // These keys go out unchanged with the device registration; the values are the PNR and
            // last name parsed above.
            val customData = mapOf(
                "Last Name" to pnrLnData.second,
                "pnr" to pnrLnData.first
            )

            // Report the check-in with the stored identity; the e-mail id only for logged-in users
            if (loyaltyUseCaseProvider.isUserLoggedIn()) {
                val fcmToken = dataStore.getFcmToken2()
                val emailId = dataStore.getEmailId2()
                try {
                    // A registration failure is printed and swallowed, so it never reaches onError
                    // or the caller.
                    CampaignClassic.registerDevice(fcmToken, emailId, customData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val fcmToken = dataStore.getFcmToken2()
                try {
                    // Same registration without an e-mail id; its failures are swallowed in the
                    // same way.
                    CampaignClassic.registerDevice(fcmToken, null, customData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (co: CancellationException) {
            // Clears the pending PNR so a retry isn't rejected as a duplicate, reports the
            // cancellation, then rethrows so the coroutine still ends as cancelled.
            lastPnr = null
            onError("Operation Cancelled")
            throw co
        }
    }

    companion object {
        /**
         * Only the first traveller in the list is used: a first entry with referenceId "ABC123"
         * and lastName "Rao" gives ("ABC123", "Rao"), while an empty list, a null field or any
         * exception gives null.
         */
        fun parseCheckedInTraveller(checkedInData: String): Pair<String, String>? {
            return try {
                // The "data" value is parsed again as its own object; a non-object value makes the
                // constructor throw, which ends in the catch below.
                val jsonData = JSONObject(checkedInData).get("data").toString()
                val jsonPayload = JSONObject(jsonData).toString()
                val checkedInTravelerData = AIUtils.getDataClass(
                    CheckedInTravellerData::class.java,
                    jsonPayload
                )

                val traveller = checkedInTravelerData?.checkedInTravelerList?.firstOrNull()

                val pnr = traveller?.referenceId
                val lastName = traveller?.lastName

                if (pnr != null && lastName != null) {
                    pnr to lastName
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /** The upcoming bounds whose check-in is open or done, as cards for the check-in screen. */
    suspend fun getUpcomingTripsForCheckIn(context: Context): List<UpcomingTripDataCheckIn> =
        CheckInUpcomingTripsContinuation(this, context)()

    /**
     * Appends exactly one card for the bound: its airports, destination image, PNR and the last
     * name stored with the trip, and the given status texts.
     */
    suspend fun buildUpcomingTrip(
        upcomingTrips: MutableList<UpcomingTripDataCheckIn>,
        bounds: Bounds,
        closeTime: String?,
        cardText: String?,
        color: Color?,
        checkInStatus: CheckInEnum?
    ) {
        val provider = myTripUseCaseProvider.get()
        val pnr = bounds.myTripReference
        // A null bound id or reference becomes an empty string rather than skipping the card.
        val legs = provider.getLegs(bounds.boundId ?: "", pnr ?: "")
        // Takes the first stored pair with a matching PNR; lastName stays null when the trip has
        // none stored.
        val lastName = provider.getPnrLastNamePairs().firstOrNull { it.first == pnr }?.second
        upcomingTrips.add(
            UpcomingTripDataCheckIn(
                departureDate = bounds.localDepartureDate,
                airportCode = provider.getAirportCodes(legs),
                destinationImage = appUseCaseProvider.getLandScapeImageFromAirportCode(bounds.arrivalCode),
                pnr = pnr,
                lastName = lastName,
                checkInCloseTime = closeTime,
                checkInCardText = cardText,
                checkInCardColor = color,
                checkInStatus = checkInStatus
            )
        )
    }
}
