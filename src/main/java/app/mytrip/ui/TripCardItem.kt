/*
 * Renders one trip card of a lazy list: the list calls invoke with an index, and the card at that
 * index is turned into display strings, a check-in message, flags and click handlers for TripCard.
 * Each handler is a small object bound to this card and one constructor callback, so a click
 * reports the right card. Null text fields fall back to empty strings, and pnrCheckedIn is a
 * snapshot state map read during composition, so a change to it recomposes the card.
 */
package app.mytrip.ui

import android.content.Context
import app.mytrip.interactor.BackNavRoute
import app.ui.flight.TripCard
import androidx.compose.runtime.snapshots.SnapshotStateMap as z_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripCardCheckInStateEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * currentDate is compared as a plain string with each card's expiration text, so the expiry flag
 * follows time order only if both use a format that sorts chronologically.
 */
class TripCardItem(
    private val trips: List<MyTripCardData>,
    private val context: Context,
    private val pnrCheckedIn: z_2<String, Boolean>,
    private val customTripDataList: List<CustomTripDataNew>,
    private val tripState: MyTripState,
    private val onEditClick: () -> Unit,
    private val currentDate: String,
    private val onThemeSelected: (MyTripCardData, CustomTripDataNew) -> Unit,
    private val onViewTrip: (TripsData?) -> Unit,
    private val onRetrieve: (String?, String?) -> Unit,
    private val onLegsResult: (List<Legs>?) -> Unit,
    private val onFlightStatus: (BackNavRoute, Any?) -> Unit,
    private val onManage: (String?, String?) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Ignores the item scope and delegates with the index, which must lie within trips or the
     * lookup throws.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        TripCardItem1(index)
    }

    @Composable
    @Suppress("FunctionName")
    private fun TripCardItem1(index: Int) {
        val tripCard = trips[index]
        val arValue = tripCard.arrivalCityName ?: ""
        val depDate = tripCard.departureDate ?: ""
        val tripType = tripCard.tripType ?: ""
        val pax = tripCard.paxCount ?: ""
        val pnr = tripCard.pnr ?: ""
        val depValue = tripCard.departureCode ?: ""
        val arrivalCode = tripCard.arrivalCode ?: ""
        // Exactly one leg selects one string; otherwise the stop count is legs minus one with a
        // null count treated as 2, so 3 legs gives 2, null gives 1 and 0 gives -1.
        val depCity = if (tripCard.legsOfBoundCount == 1) {
            stringResource(2131887565)
        } else {
            val resolvedCount = tripCard.legsOfBoundCount ?: 2
            val stopCount = resolvedCount - 1
            stringResource(2131887584, stopCount)
        }
        val iconUrl = tripCard.img ?: ""
        val checkInStatus = tripCard.checkInStatus
        // The time left is only shown when it is under seven days
        when (tripCard.checkInStatus.checkInStatus) {
            TripCardCheckInStateEnum.NOT_STARTED -> {
                val timeDiff = tripCard.timeDifferenceCheckInStatus ?: 0L
                // The difference is divided by 86400 as seconds per day: 604800 gives 7 and clears
                // the text, 518400 gives 6 and is formatted; a null difference counts as 0 and is
                // formatted too.
                val diffValue = if (timeDiff / 86400 >= 7) {
                    ""
                } else {
                    DateUtils.getTimeDifferenceInDaysHrMin(timeDiff, context)
                }
                // An empty difference yields null rather than a message with a blank argument.
                if (diffValue.isNotEmpty()) context.getString(2131886473, diffValue) else null
            }
            // Same seven-day threshold as NOT_STARTED, but a different message string.
            TripCardCheckInStateEnum.AVAILABLE -> {
                val timeDiff = tripCard.timeDifferenceCheckInStatus ?: 0L
                val diffValue = if (timeDiff / 86400 >= 7) {
                    ""
                } else {
                    DateUtils.getTimeDifferenceInDaysHrMin(timeDiff, context)
                }
                if (diffValue.isNotEmpty()) context.getString(2131886463, diffValue) else null
            }
            // A completed check-in gets a fixed message whatever the time difference.
            TripCardCheckInStateEnum.COMPLETED -> context.getString(2131886471)
            else -> null
        }.let { checkInMessage ->
            val currentTheme = tripCard.customTripDataNew
            // These locals shadow the constructor callbacks of the same names; each initializer
            // still reads the constructor value, because a local is not in scope in its own
            // initializer.
            val onThemeSelected = TripThemeClickHandler(onThemeSelected, tripCard)
            val onViewTripClick = ViewTripAction(
                context = context,
                onViewTrip = onViewTrip,
                tripCard = tripCard
            )
            val onRetrieveBooking = RetrieveBookingAction(onRetrieve, tripCard)
            val onLegsResult = LegsOfBoundAction(onLegsResult, tripCard)
            val onFlightStatus = FlightStatusAction(onFlightStatus, tripCard)
            val tripIsComing = tripCard.isBoardingPassAvailable
            // A null PNR, a PNR absent from the map, or one mapped to false all count as not
            // checked in.
            val isCheckedIn = pnrCheckedIn[tripCard.pnr] == true
            val disableViewTrip = tripCard.disableViewTrip
            // Missing trip data or myTripData makes this flag and the payment-pending flag default
            // to false.
            val isTTTPnr = tripCard.tripsData?.myTripData?.isTTTPnr ?: false
            val isPaymentPending = tripCard.tripsData?.myTripData?.isPaymentPending ?: false
            // Null or blank expiration means not expired; otherwise the flag is true only when
            // currentDate sorts strictly after the expiration text, so equal strings give false.
            val isCurrentDatePastExpirationDate = if (tripCard.tripsData?.myTripData?.expirationDateTimeUTC.isNullOrBlank()) {
                false
            } else {
                val expDate = tripCard.tripsData?.myTripData?.expirationDateTimeUTC ?: ""
                currentDate.compareTo(expDate).let { it > 0 }
            }
            val expirationDateTimeLocal = tripCard.expirationDateTimeLocal
            val manageTripClickAction = ManageTripAction(onManage, tripCard)
            TripCard(
                destination = arValue,
                date = depDate,
                tripType = tripType,
                passengers = pax,
                pnr = pnr,
                departureCode = depValue,
                arrivalCode = arrivalCode,
                departureCity = depCity,
                iconUrl = iconUrl,
                checkInStatus = checkInStatus,
                checkInMessage = checkInMessage,
                currentTheme = currentTheme,
                onThemeSelected = onThemeSelected,
                onViewTrip = onViewTripClick,
                onRetrieveBooking = onRetrieveBooking,
                onLegsResult = onLegsResult,
                onFlightStatus = onFlightStatus,
                tripIsComing = tripIsComing,
                isCheckedIn = isCheckedIn,
                disableViewTrip = disableViewTrip,
                customTripDataNewList = customTripDataList,
                uiState = tripState,
                onEditClick = onEditClick,
                isTTTPnr = isTTTPnr,
                isPaymentPending = isPaymentPending,
                isCurrentDatePastExpirationDate = isCurrentDatePastExpirationDate,
                expirationDateTimeLocal = expirationDateTimeLocal,
                onManage = manageTripClickAction
            )
        }
    }
}
