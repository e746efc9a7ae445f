/*
 * Renders the one-way and round-trip flight booking form and coordinates its pop-ups: passengers,
 * class, promo code, calendar, airport search and two alert dialogs. OneWayAndRoundScreen keeps
 * local visibility flags, derives origin, destination and a default trip length from uiState, and
 * rewrites the selected dates to match the trip type on every composition. It then hands most of
 * those flags to OneWayAndRoundItemContent inside a LazyColumn. Airport picks go through
 * onAirportSelection and can chain into destination search and then the calendar, while calendar
 * actions are routed by calenderUiOptionClicked to the fare-search callback. The remaining
 * top-level functions build search arguments, format dates, validate airports and assemble the
 * final search or voucher request.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.datetime.CalendarAction
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.addDays
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.yyyMMDDToMillis
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.models.GetStarAllianceAirports
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import app.flight.bookingcompare.ConcessionDefaults
import dialog.AlertDialog
import payment.PaymentOption
import payment.PaymentOptionMapper
import org.threeten.bp.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale

/**
 * Stateless with respect to booking data: every change is reported through the callbacks, except
 * selectedDates, which this composable writes straight into uiState.flightBookingDetails. Several
 * callbacks are optional; when the fare-calendar ones are null, the calendar still opens but no
 * fare lookups or date saves happen.
 */
@Composable
fun OneWayAndRoundScreen(
    uiState: BookFlightUIState,
    tripType: TripType,
    updateDestinationAirportImage: (String) -> Unit,
    searchFlight: (flightBookingDetails: FlightBookingDetails) -> Unit,
    showLoading: (status: Boolean) -> Unit,
    clearToAirport: () -> Unit,
    clearFromAndToAirport: () -> Unit,
    updateAirportSwapClick: (String, callback: (result: Boolean) -> Unit) -> Unit,
    onLoginClick: () -> Unit,
    onPaymentModeChanged: (selectedModeOfPayment: PaymentOption) -> Unit,
    selectedPaymentOption: PaymentOption,
    onConcessionSelectionChange: (ConcessionDetails?) -> Unit,
    onPromoCodeChanged: (code: String?) -> Unit,
    onPassengerUpdated: (passengers: Triple<Int, Int, Int>) -> Unit,
    searchInstanceFareForCalendar: ((LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit)? = null,
    clearFlightBookingDetailsSelectedDates: (() -> Unit)? = null,
    saveSelectedCalendarDateForRoundTrip: ((fromDate: LocalDate?, toDate: LocalDate?) -> Unit)? =
        null,
    clearFareCalendarData: (() -> Unit)? = null,
    isTripInternational: (fromAirport: AirportDetails?, toAirport: AirportDetails?) -> Boolean,
    onAirportSelection: (departAirport: AirportDetails?, arrivalAirport: AirportDetails?) -> Unit,
    updateClassType: (classType: ClassType?) -> Unit,
    showOrHideClassTypeBottomSheet: (status: Boolean) -> Unit,
    showOrHideClassTypeNotApplicableAlert: (status: Boolean) -> Unit,
) {

    // Plain remember flags are lost on configuration change, so an open passenger sheet, promo
    // sheet, calendar or airport search closes after rotation.
    val showPassengerSelection = remember { mutableStateOf(false) }
    // This flag and the two dialog states below use rememberSaveable, so they survive
    // configuration changes, unlike the plain remember flags around them.
    val showConcessionBottomSheet = rememberSaveable { mutableStateOf(false) }
    // Non-null means the "airports not allowed" dialog is showing. The value is the payment option
    // waiting to be applied if the user confirms with OK.
    val showClearAirportDialogue = rememberSaveable { mutableStateOf<PaymentOption?>(null) }
    // Non-null shows the concession-removal dialog and holds the payment option to apply on OK.
    // Its title and message ids live in removedAlertTitle and removedAlertMessage.
    val showConcessionAlertDialog = rememberSaveable { mutableStateOf<PaymentOption?>(null) }
    val showPromoCode = remember { mutableStateOf(false) }
    val showCalendar = remember { mutableStateOf(false) }
    val showFromAirportSearch = remember { mutableStateOf(false) }
    val showToAirportSearch = remember { mutableStateOf(false) }
    val showAirportSelectionError = remember { mutableStateOf(false) }
    // Makes sure the calendar opens automatically only after the first valid destination pick on
    // this screen; later destination changes do not reopen it.
    val calenderShownOnce = remember { mutableStateOf(false) }
    // String resource ids for the concession alert, starting at 0. OneWayAndRoundItemContent
    // receives these states and is handed them before it sets showConcessionAlertDialog.
    val removedAlertTitle = remember { mutableIntStateOf(0) }
    val removedAlertMessage = remember { mutableIntStateOf(0) }

    val context = LocalContext.current
    // Only the first leg of airportList is used; any further pairs are ignored by this screen.
    val originAirport = uiState.flightBookingDetails.airportList?.firstOrNull()?.first
    val destinationAirport = uiState.flightBookingDetails.airportList?.firstOrNull()?.second

    // Keyed on both airports, so the value is recomputed whenever either one changes. For example,
    // an international pair gives 7 and a domestic pair gives 4.
    val defaultDuration = rememberSaveable(originAirport, destinationAirport) {
        mutableIntStateOf(
            if (
                isTripInternational(
                    originAirport,
                    destinationAirport,
                ) == true
            ) 7 else 4
        )
    }
    // Keyed on the default, so a new airport pair resets the duration the user picked in the
    // calendar back to 7 or 4.
    val calendarTripDuration = rememberSaveable(defaultDuration.intValue) {
        mutableIntStateOf(defaultDuration.intValue)
    }

    /**
     * Show error when airport validations fail
     */
    showAirportSelectionError.value =
        isAirportSelectionValid(
            originAirport,
            destinationAirport,
        ).not()
    /**
     * Update destination airport
     */
    if (destinationAirport?.airportCode != null) {
        // Keyed on the image URL, so the effect runs again when the URL arrives. By then the URL
        // is non-null and nothing is requested, which stops repeated fetches.
        LaunchedEffect(key1 = destinationAirport.landscapeImgUrl) {
            if (destinationAirport.landscapeImgUrl == null) {
                updateDestinationAirportImage(destinationAirport.airportCode)
            }
        }
    }

    // The assignment inside each branch below decides the mode handed to CalendarScreen.
    var calendarSelectionMode = CalendarSelectionMode.SINGLE_SELECTION
    if (tripType == TripType.ONE_WAY) {
        // Runs on every composition and drops any return date. An absent list becomes a single
        // pair of nulls rather than staying null.
        uiState.flightBookingDetails.selectedDates = mapOf(
            (uiState.flightBookingDetails.selectedDates?.firstOrNull()?.first) to null
        ).toList()
        calendarSelectionMode = CalendarSelectionMode.SINGLE_SELECTION
    } else {
        // Only calculate returnDate if the first date exists
        val firstDepartureDate = uiState.flightBookingDetails.selectedDates?.firstOrNull()?.first
        if (firstDepartureDate != null) {
            // Fills a missing return date with checkEndDate using defaultDuration - 1, so a
            // domestic default of 4 passes 3. An existing return date is kept as it is.
            uiState.flightBookingDetails.selectedDates = mapOf(
                (uiState.flightBookingDetails.selectedDates?.firstOrNull()?.first) to checkEndDate(
                    uiState.flightBookingDetails.selectedDates?.firstOrNull()?.first,
                    uiState.flightBookingDetails.selectedDates?.firstOrNull()?.second,
                    defaultDuration.intValue - 1
                )
            ).toList()
        }
        calendarSelectionMode = CalendarSelectionMode.MULTI_SELECTION
    }

    // Voucher bookings never show the passenger sheet. When points are the payment option, infant
    // selection is disabled.
    if (showPassengerSelection.value && uiState.voucherBookFlightData == null) {
        PassengerSelectionScreen(
            passengers = uiState.flightBookingDetails.passengerDetails,
            selectedConcession = uiState.flightBookingDetails.concessionDetails,
            onSubmitClick = {
                onPassengerUpdated(it)
                showPassengerSelection.value = false
            },
            voucherBookFlightData = uiState.voucherBookFlightData,
            disableInfantSelection = selectedPaymentOption == PaymentOption.POINT,
            onDismiss = {
                showPassengerSelection.value = false
            },
        )
    }

    // Visibility of the class sheet lives in uiState and changes only through
    // showOrHideClassTypeBottomSheet. onSubmit ignores a null choice and does not close the sheet
    // itself.
    if (uiState.showClassTypeBottomSheet && uiState.voucherBookFlightData == null) {
        ClassSelectionScreen(
            classList = uiState.classTypeList,
            selectedItem = uiState.flightBookingDetails.classType,
            onSubmit = {
                it?.let { classTypeSelected -> updateClassType(classTypeSelected) }
            },
            onDismiss = {
                showOrHideClassTypeBottomSheet(false)
            }
        )
    }

    // Both the button and dismissing only hide the alert through the callback; no booking data
    // changes.
    if (uiState.showClassTypeNotApplicableAlert) {
        // Not applicable Alert
        AlertDialog(
            title = stringResource(id = R.string.class_type_not_applicable_alert_title),
            message = stringResource(id = R.string.class_type_not_applicable_alert_message),
            negativeButtonTitle = stringResource(id = R.string.edit_ssr),
            onNegativeButtonTapped = {
                showOrHideClassTypeNotApplicableAlert(false)
            },
            onDismiss = {
                showOrHideClassTypeNotApplicableAlert(false)
            },
        )
    }

    // "Edit" just closes the dialog. OK applies the pending payment option, closes the dialog and
    // then clears both airports, in that order.
    if (showClearAirportDialogue.value != null) {
        AlertDialog(
            title = stringResource(id = R.string.selected_airports_not_allowed),
            message = stringResource(id = R.string.selected_airports_not_allowed_message),
            positiveButtonTitle = stringResource(id = R.string.edit),
            negativeButtonTitle = stringResource(id = R.string.generic_label_ok),
            onPositiveButtonTapped = {
                showClearAirportDialogue.value = null
            },
            onNegativeButtonTapped = {
                showClearAirportDialogue.value?.let { paymentOption ->
                    onPaymentModeChanged(paymentOption)
                }
                showClearAirportDialogue.value = null
                clearFromAndToAirport()
            },
        )
    }

    // On OK the pending payment mode is applied, the concession is reset to
    // ConcessionDefaults.DEFAULT and the promo code is cleared. "Edit" only closes the dialog.
    if (showConcessionAlertDialog.value != null) {
        AlertDialog(
            title = stringResource(id = removedAlertTitle.intValue),
            message = stringResource(id = removedAlertMessage.intValue),
            positiveButtonTitle = stringResource(id = R.string.edit),
            negativeButtonTitle = stringResource(id = R.string.generic_label_ok),
            onPositiveButtonTapped = {
                showConcessionAlertDialog.value = null
            },
            onNegativeButtonTapped = {
                showConcessionAlertDialog.value?.let { paymentOption ->
                    onPaymentModeChanged(paymentOption)
                }
                showConcessionAlertDialog.value = null
                onConcessionSelectionChange(ConcessionDefaults.DEFAULT)
                onPromoCodeChanged(null)
            },
        )
    }

    // Submitting closes the sheet before the new code is reported, and the sheet starts from the
    // current uiState code.
    if (showPromoCode.value) {
        PromoCodeScreen(
            onSubmit = {
                showPromoCode.value = false
                onPromoCodeChanged(it)
            },
            code = uiState.flightBookingDetails.promoCode,
            onDismiss = { showPromoCode.value = false },
        )
    }

    // Fares are requested for the calendar only outside voucher bookings. In a voucher booking,
    // getCalendarEndDate limits the latest selectable date; otherwise it is null and no limit is
    // passed.
    if (showCalendar.value) {
        CalendarScreen(
            classType = getClassContent(uiState),
            calendarType = if (uiState.voucherBookFlightData == null) TripType2.FARE else null,
            calendarSelectionType = calendarSelectionMode,
            title = if (tripType == TripType.ROUND_TRIP) {
                // Round trips are titled as departure and the other trip types as journey.
                stringResource(id = R.string.generic_label_departure)
            } else {
                stringResource(id = R.string.generic_label_journey)
            },
            selectedStartDate = uiState.flightBookingDetails.selectedDates?.firstOrNull()?.first,
            selectedEndDate = uiState.flightBookingDetails.selectedDates?.firstOrNull()?.second,
            enabledStartDate = null,
            calendarEndDate = getCalendarEndDate(uiState),
            enabledEndDate = getCalendarEndDate(uiState),
            onDateSelection = { startDate, endDate ->
                uiState.flightBookingDetails.selectedDates = mapOf(startDate to endDate).toList()
                showCalendar.value = false
                calendarTripDuration.intValue = defaultDuration.intValue
            },
            onDismiss = {
                clearFareCalendarData?.let { it() }
                showCalendar.value = false
                calendarTripDuration.intValue = defaultDuration.intValue
            },
            calendarFareData = uiState.calendarFareData,
            initialTripDuration = defaultDuration.intValue,
            onSelectedOptionClick = { clickOption, data ->
                if (data is Int) {
                    // Keeps the last duration the user chose so that calenderUiOptionClicked below
                    // uses it instead of the default. Both confirming and dismissing the calendar
                    // reset it.
                    calendarTripDuration.intValue = data
                }
                calenderUiOptionClicked(
                    uiState = uiState,
                    clickOption = clickOption,
                    data = data,
                    searchInstanceFareForCalendar = searchInstanceFareForCalendar,
                    clearFlightBookingDetailsSelectedDates = clearFlightBookingDetailsSelectedDates,
                    saveSelectedCalendarDateForRoundTrip = saveSelectedCalendarDateForRoundTrip,
                    defaultDuration = calendarTripDuration.intValue,
                    tripType = tripType,
                )
            },
        )
    }

    /**
     * Edit Origin/Destination
     */
    if (showFromAirportSearch.value || showToAirportSearch.value) {
        // A single search screen serves both ends. Its title and data source depend on which flag
        // is set, and the origin flag wins if both are true.
        CoreUIInteractor(
            title = if (showFromAirportSearch.value) {
                stringResource(id = R.string.origin_airport_select)
            } else {
                stringResource(id = R.string.destination_airport_select)
            },
            data = if (uiState.flightBookingDetails.payBy ==
                PaymentOptionMapper.mapPaymentOption(PaymentOption.POINT)
            ) {
                // When payBy equals the mapped points option, the Star Alliance airport list is
                // offered instead of destinations based on the origin.
                GetStarAllianceAirports()
            } else {
                GetOriginBasedDestination(
                    originAirportCode = uiState.flightBookingDetails.airportList?.firstOrNull()?.first?.airportCode,
                    destinationAirportCode = uiState.flightBookingDetails.airportList?.firstOrNull()?.second?.airportCode,
                    isFromClicked = showFromAirportSearch.value,
                )
            },
            screen = CoreScreen.SEARCH,
            onSuccessCallback = { airportSelection, loadingStatus, shouldClearToAirport ->
                if (airportSelection is AirportDetails) {
                    // Origin branch: reports the new origin together with the destination seen at
                    // this composition. Because showToAirportSearch is switched on only by the
                    // delayed post, the destination branch below does not also run in this
                    // callback unless it was already true.
                    if (showFromAirportSearch.value) {
                        onAirportSelection(airportSelection, destinationAirport)
                        showFromAirportSearch.value = false

                        // Destination search opens automatically only when no destination exists
                        // yet and the new origin does not equal it; otherwise the error flag is
                        // set.
                        if (isAirportSelectionValid(airportSelection, destinationAirport)
                            && destinationAirport == null
                        ) {
                            showAirportSelectionError.value = false
                            // needed to show air search once origin gets selected
                            Handler(Looper.getMainLooper()).postDelayed({
                                showToAirportSearch.value = true
                            }, 100)
                        } else {
                            showAirportSelectionError.value = true
                        }
                    }
                    // Destination branch: pairs the pick with originAirport from this composition
                    // and asks for the new destination's image at once.
                    if (showToAirportSearch.value) {
                        onAirportSelection(originAirport, airportSelection)
                        updateDestinationAirportImage(airportSelection.airportCode)
                        showToAirportSearch.value = false
                        // Only the first valid destination pick starts a fare prefetch and opens
                        // the calendar. The calenderShownOnce check blocks both on later picks.
                        if (isAirportSelectionValid(
                                originAirport,
                                airportSelection,
                            ) && calenderShownOnce.value.not()
                        ) {
                            calenderShownOnce.value = true
                            showAirportSelectionError.value = false
                            searchInstanceFareForCalendar?.let {
                                // The duration is recomputed for the new pair here, because the
                                // defaultDuration state still holds the value for the previous
                                // airports until the next composition.
                                invokeInstanceSearchFareForCalendar(
                                    uiState = uiState,
                                    searchInstanceFareForCalendar = it,
                                    defaultDuration = if (isTripInternational(
                                            originAirport,
                                            airportSelection,
                                        )
                                    ) 7 else 4,
                                    tripType = tripType,
                                )
                            }
                            // needed to show calendar once destination gets changed
                            Handler(Looper.getMainLooper()).postDelayed({
                                showCalendar.value = true
                            }, 100)
                        } else {
                            showAirportSelectionError.value = true
                        }
                    }
                }

                if (loadingStatus is Boolean) {
                    // The search screen reports its loading state through the same callback as the
                    // airport result, so any of the three values may be absent in a given call.
                    showLoading(loadingStatus)
                }

                if (shouldClearToAirport is Boolean && shouldClearToAirport) {
                    // Forwarded only for an explicit true; a null or false value does nothing.
                    clearToAirport()
                }
            },
            onDismiss = {
                showFromAirportSearch.value = false
                showToAirportSearch.value = false
            },
        )
    }

    // A single item holds the whole form. OneWayAndRoundItemContent returns a lambda that is
    // invoked with the item scope.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        item {
            OneWayAndRoundItemContent(
                uiState = uiState,
                onLoginClick = onLoginClick,
                selectedPaymentOption = selectedPaymentOption,
                tripType = tripType,
                onConcessionSelectionChange = onConcessionSelectionChange,
                showConcessionBottomSheet = showConcessionBottomSheet,
                context = context,
                originAirport = originAirport,
                destinationAirport = destinationAirport,
                onPaymentModeChanged = onPaymentModeChanged,
                showClearAirportDialogue = showClearAirportDialogue,
                removedAlertTitle = removedAlertTitle,
                removedAlertMessage = removedAlertMessage,
                showConcessionAlertDialog = showConcessionAlertDialog,
                showFromAirportSearch = showFromAirportSearch,
                updateAirportSwapClick = updateAirportSwapClick,
                onAirportSelection = onAirportSelection,
                updateDestinationAirportImage = updateDestinationAirportImage,
                showLoading = showLoading,
                showToAirportSearch = showToAirportSearch,
                showAirportSelectionError = showAirportSelectionError,
                searchInstanceFareForCalendar = searchInstanceFareForCalendar,
                defaultDuration = defaultDuration,
                showCalendar = showCalendar,
                showOrHideClassTypeBottomSheet = showOrHideClassTypeBottomSheet,
                showPassengerSelection = showPassengerSelection,
                onPromoCodeChanged = onPromoCodeChanged,
                showPromoCode = showPromoCode,
                searchFlight = searchFlight,
            )(this)
        }
    }
}

/**
 * Picks the arguments for the first fare lookup and always passes 62 as the fourth argument.
 * One-way passes today, no end date, no tag and 2. A round trip with both dates chosen passes
 * those dates, no tag and 0. A round trip without both dates passes today, defaultDuration as the
 * tag and 2. Multi-city passes all nulls and 2.
 */
fun invokeInstanceSearchFareForCalendar(
    uiState: BookFlightUIState,
    searchInstanceFareForCalendar: (LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit,
    defaultDuration: Int,
    tripType: TripType,
) {
    var fromDate: LocalDate? = null
    var toDate: LocalDate? = null
    var selectedTagPosition: Int? = null
    var roundTripChange = 2
    when (tripType) {
        TripType.ONE_WAY -> {
            fromDate = DateUtils.millisToLocalDate(DateUtils.getTodayMillis())
        }

        TripType.ROUND_TRIP -> {
            val firstSelectedDateRange = uiState.flightBookingDetails.selectedDates?.firstOrNull()
            // Both ends must be set. A departure without a return falls back to the today-based
            // request with a duration tag.
            if (firstSelectedDateRange?.first != null && firstSelectedDateRange.second != null) {
                fromDate = DateUtils.millisToLocalDate(firstSelectedDateRange.first)
                toDate = DateUtils.millisToLocalDate(firstSelectedDateRange.second)
                roundTripChange = 0
            } else {
                fromDate = DateUtils.millisToLocalDate(DateUtils.getTodayMillis())
                selectedTagPosition = defaultDuration
            }
        }

        else -> {}
    }
    searchInstanceFareForCalendar(
        fromDate,
        toDate,
        selectedTagPosition,
        62,
        roundTripChange,
        tripType,
    )
}

/**
 * Maps each voucher expiry through yyyMMDDToMillis and addDays(1), skipping nulls, and keeps the
 * last result in list order, which is not necessarily the latest expiry. It returns null without
 * voucher data or when no expiry converts.
 */
fun getCalendarEndDate(uiState: BookFlightUIState): Long? = uiState.voucherBookFlightData?.let {
    voucherBookFlightData ->
    voucherBookFlightData.selectedVouchers?.mapNotNull {
            voucher ->
        voucher.expiryDate?.yyyMMDDToMillis()?.addDays(1)
    }
}?.lastOrNull()

/**
 * Outside voucher bookings this is the chosen class name. In a voucher booking only the first
 * voucher's class is used.
 */
fun getClassContent(uiState: BookFlightUIState): String? {
    return if (uiState.voucherBookFlightData == null) uiState.flightBookingDetails.classType?.className
    else uiState.voucherBookFlightData?.selectedVouchers?.firstOrNull()?.className
}

/**
 * Turns calendar actions into fare lookups. selectedDateInMillisFromCalendar is always today's
 * date, never a tapped one. Actions not matched below are ignored.
 */
private fun calenderUiOptionClicked(
    uiState: BookFlightUIState,
    clickOption: CalendarAction,
    data: Any?,
    searchInstanceFareForCalendar: ((LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit)? = null,
    clearFlightBookingDetailsSelectedDates: (() -> Unit)? = null,
    saveSelectedCalendarDateForRoundTrip: ((fromDate: LocalDate?, toDate: LocalDate?) -> Unit)? = null,
    defaultDuration: Int,
    tripType: TripType,
) {
    val selectedDateInMillisFromCalendar = DateUtils.millisToLocalDate(DateUtils.getTodayMillis())
    when (clickOption) {
        // Clears the saved dates first, then reloads fares from today with the current duration as
        // the tag.
        CalendarAction.RESET -> {
            clearFlightBookingDetailsSelectedDates?.invoke()
            searchInstanceFareForCalendar?.invoke(
                selectedDateInMillisFromCalendar,
                null,
                defaultDuration,
                62,
                2,
                tripType,
            )
        }

        // Ignored when data is null. A non-Int payload still triggers a lookup, with a null tag.
        CalendarAction.TRIP_DURATION -> {
            if (data != null) {
                if (searchInstanceFareForCalendar != null) {
                    searchInstanceFareForCalendar(
                        selectedDateInMillisFromCalendar,
                        null,
                        if (data is Int) data else null,
                        62,
                        2,
                        tripType,
                    )
                }
            }
        }

        CalendarAction.FARE_SELECTED_DATE -> {
            // FARE_SELECTED_DATE must carry a Pair; any other payload throws ClassCastException here.
            data as Pair<*, *>
            when (tripType) {
                TripType.ONE_WAY, TripType.MULTI_CITY -> {
                    // No implementation needed
                }

                // With both dates, fares are fetched for that range with 0. With only a start
                // date, a refetch from today with 2 happens only if both ends of a previous
                // selection were saved. In every case the pair, partial or not, is saved
                // afterwards.
                TripType.ROUND_TRIP -> {
                    if (data.first != null && data.second != null) {
                        if (searchInstanceFareForCalendar != null) {
                            searchInstanceFareForCalendar(
                                data.first as? LocalDate,
                                data.second as? LocalDate,
                                defaultDuration,
                                62,
                                0,
                                tripType,
                            )
                        }
                    } else if (data.second == null) {
                        if (uiState.saveSelectedCalendarDateForRoundTrip?.first != null && uiState.saveSelectedCalendarDateForRoundTrip?.second != null
                        ) {
                            if (searchInstanceFareForCalendar != null) {
                                searchInstanceFareForCalendar(
                                    selectedDateInMillisFromCalendar,
                                    null,
                                    defaultDuration,
                                    62,
                                    2,
                                    tripType,
                                )
                            }
                        }
                    }
                    // Runs after the lookup so that uiState.saveSelectedCalendarDateForRoundTrip
                    // still held the previous selection when the check above read it.
                    if (saveSelectedCalendarDateForRoundTrip != null) {
                        saveSelectedCalendarDateForRoundTrip(
                            data.first as? LocalDate,
                            data.second as? LocalDate,
                        )
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * A side that is null counts as valid, so the result is false only when both airports exist and
 * share a code. For example, DEL to DEL gives false and DEL to null gives true.
 */
fun isAirportSelectionValid(
    fromAirport: AirportDetails?,
    toAirport: AirportDetails?,
): Boolean =
    fromAirport == null || toAirport == null || fromAirport.airportCode != toAirport.airportCode

// add days to return date if returnDate is null
fun checkEndDate(startDate: Long?, endDate: Long?, defaultTripDuration: Int) =
    endDate ?: DateUtils.addDaysToCalendarDate(startDate, defaultTripDuration)

/**
 * One-way and multi-city show only the first date. Round trips show the fallback text only when
 * both dates are missing; otherwise the two formatted dates are joined with " - ". Formatting uses
 * "EEE, dd MMM" in the device locale, and a formatting failure yields null for that side.
 */
fun getDateRegardingTripType(
    tripType: TripType,
    selectedDate: Pair<Long?, Long?>,
    selectStringResource: String,
): String = when (tripType) {
    TripType.ONE_WAY, TripType.MULTI_CITY -> {
        val dateString = selectedDate.first?.let { date: Long ->
            try {
                SimpleDateFormat(
                    "EEE, dd MMM",
                    Locale.getDefault(),
                ).format(Date(date))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        dateString ?: selectStringResource
    }

    else -> {
        // The fallback applies only when both sides are missing.
        if (selectedDate.second == null && selectedDate.first == null) {
            selectStringResource
        } else {
            val startDateString = selectedDate.first?.let { date: Long ->
                try {
                    SimpleDateFormat(
                        "EEE, dd MMM",
                        Locale.getDefault(),
                    ).format(Date(date))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            val endDateString = selectedDate.second?.let { date: Long ->
                try {
                    SimpleDateFormat(
                        "EEE, dd MMM",
                        Locale.getDefault(),
                    ).format(Date(date))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            "$startDateString - $endDateString"
        }
    }
}

/**
 * Builds a fresh FlightBookingDetails from the current state: the first airport pair, the dates, a
 * copy of the passenger counts, the class, the promo code and payBy, then hands it to
 * searchFlight.
 */
internal fun startFlightSearch(
    tripType: TripType,
    uiState: BookFlightUIState,
    searchFlight: (flightBookingDetails: FlightBookingDetails) -> Unit,
) {
    val airportList = LinkedList<Pair<AirportDetails?, AirportDetails?>>().apply {
        add(
            Pair(
                uiState.flightBookingDetails.airportList?.firstOrNull()?.first,
                uiState.flightBookingDetails.airportList?.firstOrNull()?.second,
            )
        )
    }

    // airportList is rebuilt as a one-element list from the first pair, so any later legs in the
    // state are not sent.
    searchFlight(
        FlightBookingDetails(
            tripType = tripType,
            airportList = mapOf(
                (uiState.flightBookingDetails.airportList?.firstOrNull()?.first) to (uiState.flightBookingDetails.airportList?.firstOrNull()?.second),
            ).toList(),
            selectedDates = uiState.flightBookingDetails.selectedDates,
            passengerDetails = Triple(
                first = uiState.flightBookingDetails.passengerDetails.first,
                second = uiState.flightBookingDetails.passengerDetails.second,
                third = uiState.flightBookingDetails.passengerDetails.third,
            ),
            concessionDetails = if (uiState.flightBookingDetails.concessionDetails != ConcessionDefaults.DEFAULT) {
                // Only a concession other than ConcessionDefaults.DEFAULT is sent; the default is
                // replaced by null.
                uiState.flightBookingDetails.concessionDetails
            } else {
                null
            },
            classType = uiState.flightBookingDetails.classType,
            promoCode = uiState.flightBookingDetails.promoCode,
            payBy = uiState.flightBookingDetails.payBy,
        ),
    )
}

/**
 * Needs both airports, no airport error and a departure date. A return date is not checked, even
 * for round trips.
 */
fun checkButtonEnabled(
    uiState: BookFlightUIState,
    showAirportSelectionError: Boolean,
): Boolean =
    uiState.flightBookingDetails.airportList?.firstOrNull()?.first != null &&
        uiState.flightBookingDetails.airportList?.firstOrNull()?.second != null &&
        !showAirportSelectionError &&
        uiState.flightBookingDetails.selectedDates?.firstOrNull()?.first != null

/**
 * Writes three entries into the caller's map in place, replacing existing values under these keys.
 * Passenger counts are taken as adults, children and infants from the first, second and third
 * parts of passengerDetails.
 */
fun buildVoucherDataMap(
    flightBookingDetails: FlightBookingDetails,
    voucherDataMap: HashMap<String, HashMap<String, String>>,
) {
    // paxCount is the count converted to a string, for example 2 adults become "2".
    voucherDataMap["adultInfo"] =
        hashMapOf("paxType" to "ADT", "paxCount" to flightBookingDetails.passengerDetails.first.toString())
    voucherDataMap["childInfo"] =
        hashMapOf("paxType" to "CHD", "paxCount" to flightBookingDetails.passengerDetails.second.toString())
    voucherDataMap["infantInfo"] =
        hashMapOf("paxType" to "INF", "paxCount" to flightBookingDetails.passengerDetails.third.toString())
}
