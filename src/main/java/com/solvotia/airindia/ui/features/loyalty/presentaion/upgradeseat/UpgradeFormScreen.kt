/*
 * Renders and manages a seat-upgrade request form whose fields are a booking reference, booking
 * class, airline, flight number, flight date, and origin and destination airports. Each field
 * keeps local Compose state seeded once from uiLoyaltyState.bookingInfo. Every edit is pushed back
 * through updateSauaInfo as a copy of bookingInfo with one or more fields changed, so the caller
 * must store that copy and feed it back in a new uiLoyaltyState. Calendar, airport search and
 * bottom-sheet pickers are shown by flipping boolean flags, and their callbacks clear those flags
 * again. The top-level validation helpers decide which fields show their error message.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.convertToMMMDayYear
import com.solvotia.airindia.ui.core.helper.convertToYearMMDD
import com.solvotia.airindia.ui.core.helper.getYearDifference
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.models.GetStarAllianceAirports
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.AILoyaltyBottomSheet
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGrey
import com.solvotia.airindia.ui.ui.theme.AiGrey70
import com.solvotia.airindia.ui.ui.theme.AiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.datetime.CalendarSelectionMode
import app.datetime.DateTimeUtils.currentDateTimeString
import components.AlertDialog
import components.SectionPlaceholder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import textfield.OutlinedField

/**
 * Composable for the upgrade form; showLoadingInLoyalty receives the loading flag reported by the
 * airport search, and the form body is replaced by a placeholder while uiLoyaltyState.isLoading is
 * true.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun UpgradeFormScreen(
    uiLoyaltyState: LoyaltyLandingUiState,
    updateSauaInfo: (SauaSeatTabOne) -> Unit,
    showLoadingInLoyalty: (Boolean) -> Unit

) {
    // The remember blocks read bookingInfo only on first composition, so later changes in
    // uiLoyaltyState do not reseed these fields; null values start as empty strings.
    var bookingReference by remember { mutableStateOf(uiLoyaltyState.bookingInfo.bookingReference?:"") }
    var flightNumber by remember { mutableStateOf(uiLoyaltyState.bookingInfo.flightNumber?:"") }
    var showNetworkDialogue by remember { mutableStateOf(false) }
    var bookingClass by remember { mutableStateOf(uiLoyaltyState.bookingInfo.originalBookingClass?:"") }

    // Origin and destination hold whole AirportDetails objects, not codes, because the search
    // results, the display name and the same-airport check all use them.
    var destinationAirport by remember { mutableStateOf(uiLoyaltyState.bookingInfo.destinationAirportCodeAi)}
    var originAirport by remember { mutableStateOf(uiLoyaltyState.bookingInfo.originAirportCodeAi) }

    var fromAirportSearchScreen by remember { mutableStateOf(false)}
    var fromAirportSelected by remember { mutableStateOf<String?>(null) }
    var toAirportSelected by remember { mutableStateOf<String?>(null) }
    var toAirportSearchScreen by remember { mutableStateOf(false) }
    var dropdownCustomization by remember { mutableStateOf(false) }
    // Starts as "AI", and the value decides which airport source the search uses further down.
    var customizationOption by remember { mutableStateOf("AI") } // Default selection
    // Runs on every recomposition, so a non-empty airLine in the incoming state always overrides
    // the local choice; a pick from the airline sheet only persists because it is also sent
    // through updateSauaInfo.
    if(uiLoyaltyState.bookingInfo.airLine.isNullOrEmpty().not()){
        customizationOption = uiLoyaltyState.bookingInfo.airLine?:customizationOption
    }
    // Airline codes from resources; only airlines whose code is in this list can be chosen in the
    // airline sheet.
    val airlineCodes = stringArrayResource(R.array.airline_codes).toList()
    var expandedBookingClass by remember { mutableStateOf(false) }
    var changeDateSelected by remember { mutableStateOf(false) }

    var showCalendar by remember { mutableStateOf(false) }
    var selectedDate by remember { mutableStateOf<Long?>(null) }
    // Like the airline, a non-zero dateLong from state is re-applied on every recomposition, so
    // the state value wins over any local change to selectedDate.
    if (uiLoyaltyState.bookingInfo.dateLong != 0L) {
        selectedDate = uiLoyaltyState.bookingInfo.dateLong
    }
    var selectedDatePrint by remember { mutableStateOf<String?>("") }
    // yearDiff is passed as the offset for the latest selectable date.
    val yearDiff = getYearDifference()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Filtered against the resource code list for the picker only; the label lookup further down
    // searches the unfiltered list.
    val airlineListFiltered = uiLoyaltyState.airLineList.filter { it?.airlineCode in airlineCodes }
    // Despite the name this is a string: the current timestamp shifted by 0 in pattern
    // yyyyMMddHHmmss, which is parsed back to millis as the calendar's lower bound. It stays null
    // if currentDateTimeString returns null.
    val starDateLong = currentDateTimeString()?.let {
        DateUtils.subtractOrAddDaysFromDate(
            it,
            0,
            "yyyyMMddHHmmss"
        )
    }

    // Same pattern as the start date, shifted by yearDiff, and used as the calendar's last enabled
    // date.
    val endDateLong =
        currentDateTimeString()?.let {
            DateUtils.subtractOrAddDaysFromDate(
                it,
                yearDiff,
                "yyyyMMddHHmmss"
            )
        }
    // Runs once on entry and stores today's timestamp string as the booking date.
    LaunchedEffect(Unit) {
        updateSauaInfo(
            uiLoyaltyState.bookingInfo.copy(
                date = starDateLong
            )
        )
    }

    // min and max are re-derived from the start and end strings on each composition while the
    // calendar is open; a null string leaves that bound null.
    if (showCalendar) {
        val calendarSelectedDate = selectedDate
        val minDate = starDateLong?.let {
            DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss",
                it
            )
        }
        val maxDate = endDateLong?.let {
            DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss",
                it
            )
        }

        // On selection the millis value and its convertToYearMMDD string are both stored and sent
        // up, and the calendar is closed.
        CalendarScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            title = stringResource(R.string.select_date),
            selectedStartDate = calendarSelectedDate,
            enabledStartDate = minDate,
            enabledEndDate = maxDate,
            calendarStartDate = minDate,
            onDismiss = { showCalendar = false },
            onDateSelection = { date, _ ->
                selectedDate = date
                showCalendar = false
                val formattedDate =  selectedDate?.let { it.convertToYearMMDD() }
                updateSauaInfo(
                    uiLoyaltyState.bookingInfo.copy(
                        date = formattedDate?:"",
                        dateLong = selectedDate
                    )
                )

            }
        )
    }

    // Also runs once on entry, from the same bookingInfo snapshot, and writes date from
    // selectedDate, or an empty string when none is set. Both effects set date, so whichever
    // update is applied last decides the stored value.
    LaunchedEffect(Unit) {
        val selecteDate =  selectedDate?.let { it.convertToYearMMDD() }
        updateSauaInfo(
            uiLoyaltyState.bookingInfo.copy(
                date =  selecteDate?:"",
                dateLong = selectedDate
            )
        )
    }

    // One search screen serves both ends, and the flag that is set picks the title and the meaning
    // of the result.
    if (fromAirportSearchScreen || toAirportSearchScreen) {
        val title =  if(fromAirportSearchScreen) stringResource(R.string.from) else stringResource(R.string.to)
        // Any airline other than "AI" searches Star Alliance airports. "AI" uses origin-based
        // destinations, passing both current codes (empty when unset) and whether the origin is
        // being chosen.
        val modelParams = if (customizationOption != "AI")  GetStarAllianceAirports() else
            GetOriginBasedDestination(
                originAirport?.airportCode?:"",
                destinationAirport?.airportCode?:"",
                fromAirportSearchScreen
            )

        // The callback may deliver a selected airport, a loading flag and a refresh flag in one
        // call, and each is handled independently.
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            title = title,
            data = modelParams,
            onSuccessCallback = { selectedItem, loading, refresh ->
                if (selectedItem is AirportDetails) {
                    // Picking an origin closes the search and stores the airport locally and in
                    // bookingInfo.
                    if (fromAirportSearchScreen) {
                        originAirport = selectedItem
                        fromAirportSearchScreen = false

                        updateSauaInfo(
                            uiLoyaltyState.bookingInfo.copy(
                                originAirportCodeAi = originAirport
                            )
                        )
                        // Open the destination search once a valid origin is picked and no destination is set
                        if (isAirportSelectionValid(selectedItem, destinationAirport) && destinationAirport == null) {
                            // The 100 ms post lets the recomposition with the from flag cleared
                            // close the origin search before the destination flag opens it again
                            // with the "to" title and parameters.
                            Handler(Looper.getMainLooper()).postDelayed({
                                toAirportSearchScreen = true
                            }, 100)
                        }
                    } else if (toAirportSearchScreen) {
                        // A destination result replaces the destination and closes the search; the
                        // origin is not touched here.
                        destinationAirport = selectedItem
                        toAirportSearchScreen = false

                        updateSauaInfo(
                            uiLoyaltyState.bookingInfo.copy(
                                destinationAirportCodeAi = destinationAirport
                            )
                        )
                    }


                }
                if (loading is Boolean) {
                    // Only a Boolean loading value is forwarded, and other types are ignored.
                    showLoadingInLoyalty(loading)
                }
                if (refresh == true){
                    // A refresh clears the destination and re-sends the current origin with a null
                    // destination, so the stored pair cannot keep a destination for an old origin.
                    destinationAirport = null
                    updateSauaInfo(
                        uiLoyaltyState.bookingInfo.copy(
                            originAirportCodeAi = originAirport,
                            destinationAirportCodeAi = destinationAirport
                        )
                    )
                }
            },
            onDismiss = {
                fromAirportSearchScreen = false
                toAirportSearchScreen = false
            }
        )
    }
                // Sheet listing the cabin_selection_order values; a choice replaces bookingClass,
                // closes the sheet and is pushed to bookingInfo.
                if (expandedBookingClass) {
                    AILoyaltyBottomSheet(
                        title = stringResource(R.string.booking_class),
                        onItemClick = { selectedOption ->
                            bookingClass = selectedOption
                            expandedBookingClass = false
                            updateSauaInfo(
                                uiLoyaltyState.bookingInfo.copy(
                                    originalBookingClass = bookingClass
                                )
                            )
                        },
                        onDismiss = { expandedBookingClass = false },
                        selectedValue = bookingClass,
                        items = stringArrayResource(R.array.cabin_selection_order).toList()
                    )
                }



        // While loading, the whole form is swapped for a placeholder, but the pickers above can
        // still be composed.
        if(uiLoyaltyState.isLoading.not()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
            ) {
                // White column with 12 dp gaps between fields, laid out top to bottom in this
                // order.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .background(AiWhite)
                        .padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
                ) {



                    // Input is accepted only when validateBookingReference passes and it has at
                    // most 6 characters, and it is stored uppercased (for example "ab12" becomes
                    // "AB12"). The update is sent on every keystroke, so a rejected 7th character
                    // re-sends the previous value.
                    OutlinedField(
                        value = bookingReference,
                        onValueChange = { input ->
                            if (validateBookingReference(input) && input.length <= 6) {
                                bookingReference = input.uppercase()
                            }
                            updateSauaInfo(
                                uiLoyaltyState.bookingInfo.copy(
                                    bookingReference = bookingReference
                                )
                            )
                        },
                        label = stringResource(R.string.booking_reference_hint),
                        errorMessage = stringResource(R.string.booking_reference_error),
                        isError = doesShowBookingReference(bookingReference),
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                        showTrailingIcon = false,
                        unfocusedBorderColor = AiUnfocusedBorderColor,
                        singleLine = true
                    )
                    // Disabled and read-only, so the value changes only through the bottom sheet
                    // opened by the click or the icon, which also hides the keyboard.
                    OutlinedField(
                        value = bookingClass,
                        onValueChange = { input ->
                            bookingClass = input
                            updateSauaInfo(
                                uiLoyaltyState.bookingInfo.copy(
                                    originalBookingClass  = bookingClass
                                )
                            )

                        },
                        label = stringResource(R.string.booking_class_hint),
                        errorMessage = stringResource(R.string.booking_class_error),
                        readOnly = true,
                        isError = doesNonEmptyFieldError(bookingClass),
                        enabled = false,
                        showTrailingIcon = true,
                        trailingIcon = R.drawable.ic_arrow_down,
                        onTrailingIconClick = {
                            keyboardController?.hide()
                            expandedBookingClass = true
                        },
                        onClick = {
                            keyboardController?.hide()
                            expandedBookingClass = true
                        },
                        disabledBorderColor = AiUnfocusedBorderColor,
                        singleLine = true,
                        autoFocus = false
                    )

                    // Label lookup by the current code; if no airline in the list matches, the
                    // field shows an empty string instead of "Name (CODE)".
                    val myAirline =
                        uiLoyaltyState.airLineList.firstOrNull { it?.airlineCode == customizationOption }

                    OutlinedField(
                        value = myAirline?.let { "${myAirline.airlineName ?: ""} (${myAirline.airlineCode ?: ""})" }
                            ?: "",
                        onValueChange = {
                            if (it.isNotEmpty() && it.validateEmptyField()) {
                                // Disabled field, so the value only changes through the airline
                                // sheet below.
                                customizationOption = customizationOption
                            }

                        },
                        label = stringResource(R.string.airline_hint),
                        errorMessage = stringResource(R.string.airline_error),
                        readOnly = true,
                        isError = false,
                        enabled = false,
                        showTrailingIcon = true,
                        trailingIcon = R.drawable.ic_arrow_down,
                        onTrailingIconClick = { dropdownCustomization = true },
                        onClick = { dropdownCustomization = true },
                        disabledBorderColor = AiUnfocusedBorderColor,
                        singleLine = true
                    )


                    // The search text lives inside the sheet content, so it resets each time the
                    // sheet opens.
                    if( dropdownCustomization){
                        BottomSheet(
                            title = stringResource(R.string.select_airline),
                            content = {
                                var searchText by remember { mutableStateOf("") }
                                val searchedAirlines = airlineListFiltered.filter {
                                    // Matches name or code case-insensitively. An empty query
                                    // matches every entry, because contains("") is true, so the
                                    // full filtered list shows first.
                                    it?.airlineName?.contains(searchText, ignoreCase = true) == true ||
                                        it?.airlineCode?.contains(searchText, ignoreCase = true) == true
                                }
                                Column(
                                    modifier = Modifier
                                        .background(AiGrey70)
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                        .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                                ) {
                                    // Bordered white wrapper that holds the sheet's search field.
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .border(1.dp, AiGrey, RoundedCornerShape(8.dp))
                                            .background(Color.White)
                                    ) {
                                        TextField(
                                            value = searchText,
                                            onValueChange = { searchText = it },
                                            modifier = Modifier.fillMaxWidth(),
                                            singleLine = true
                                        )
                                    }
                                    // Heading above the list of matching airlines.
                                    Text(
                                        text = stringResource(R.string.all_airlines),
                                        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                                        style = AITypography.current.h7
                                    )
                                    // Each row shows "Name (CODE)" with empty parts for null
                                    // values, and the whole row is clickable.
                                    LazyColumn {
                                        items(searchedAirlines) { item ->
                                            Text(
                                                text = "${item?.airlineName ?: ""} (${item?.airlineCode ?: ""})",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clickable {
                                                        // A null code becomes an empty string, which then
                                                        // matches no airline in the label lookup.
                                                        customizationOption = item?.airlineCode ?: ""
                                                        dropdownCustomization = false
                                                        // Changing the airline clears both airports, because
                                                        // the airport source depends on the airline and an
                                                        // old pair may not be valid for the new one. The
                                                        // cleared values are sent together with the new
                                                        // airline.
                                                        fromAirportSelected = null
                                                        toAirportSelected = null
                                                        originAirport = null
                                                        destinationAirport = null
                                                        updateSauaInfo(
                                                            uiLoyaltyState.bookingInfo.copy(
                                                                airLine = customizationOption,
                                                                originAirportCodeAi = originAirport,
                                                                destinationAirportCodeAi = destinationAirport
                                                            )
                                                        )
                                                    }
                                                    .padding(vertical = 12.dp)
                                            )
                                        }
                                    }
                                }
                            },
                            onDismiss = { dropdownCustomization = false }
                        )
                    }



                        // Digits only and at most 4 characters, stored uppercased. Unlike the
                        // booking reference, the update is sent only when the input is accepted,
                        // and an empty string passes because all{} on an empty string is true.
                        OutlinedField(
                            value = flightNumber,
                            onValueChange = { input ->
                                if (validateFlightNumber(input) && input.length <= 4) {
                                    flightNumber = input.uppercase()
                                    updateSauaInfo(
                                        uiLoyaltyState.bookingInfo.copy(
                                            flightNumber = flightNumber
                                        )
                                    )

                                }
                            },
                            label = stringResource(R.string.flight_number_hint),
                            errorMessage = stringResource(R.string.flight_number_error),
                            isError = doesShowFlightNumberError(flightNumber),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            showTrailingIcon = false,
                            unfocusedBorderColor = AiUnfocusedBorderColor,
                            singleLine = true
                        )

                        // Shows selectedDate formatted with convertToMMMDayYear, or an empty
                        // string when unset; the click and the icon both open the calendar.
                        OutlinedField(
                            value = selectedDate?.let { it.convertToMMMDayYear() } ?: "",
                            onValueChange = {
                                if (validateDateField(it)) {
                                    // The error below reads selectedDatePrint, not the visible
                                    // value, so the message depends on what was last written here
                                    // or cleared by the date-reset block.
                                    selectedDatePrint = selectedDate?.let { date -> date.convertToMMMDayYear() }
                                }
                            },
                            label = stringResource(R.string.flight_date_hint),
                            errorMessage = stringResource(R.string.flight_date_error),
                            readOnly = true,
                            isError = doesShowError(selectedDatePrint),
                            enabled = false,
                            showTrailingIcon = true,
                            trailingIcon = R.drawable.ic_calendar,
                            onTrailingIconClick = {
                                changeDateSelected = false
                                showCalendar = true
                            },
                            onClick = {
                                changeDateSelected = false
                                showCalendar = true
                            },
                            disabledBorderColor = AiUnfocusedBorderColor,
                            singleLine = true
                        )

                        // Displays the origin airport name. The error follows fromAirportSelected,
                        // which is set only by onValueChange and cleared when the airline changes.
                        OutlinedField(
                            value = originAirport?.airportName?:"",
                            onValueChange = {
                                fromAirportSelected = it
                                updateSauaInfo(
                                    uiLoyaltyState.bookingInfo.copy(
                                        originAirportCodeAi = originAirport
                                    )
                                )
                            },
                            label = stringResource(R.string.origin_airport_hint),
                            errorMessage = stringResource(R.string.origin_airport_error),
                            readOnly = true,
                            isError = doesShowError(fromAirportSelected),
                            enabled = false,
                            showTrailingIcon = true,
                            trailingIcon = R.drawable.ic_arrow_down,
                            onTrailingIconClick = { fromAirportSearchScreen = true },
                            onClick = { fromAirportSearchScreen = true },
                            disabledBorderColor = AiUnfocusedBorderColor,
                            singleLine = true,
                            autoFocus = false
                        )
                    // Errors when origin and destination are both set and share a code, for
                    // example DEL to DEL.
                    OutlinedField(
                        value = destinationAirport?.airportName?:"",
                        onValueChange = { toAirportSelected = it },
                        label = stringResource(R.string.destination_airport_hint),
                        errorMessage = stringResource(R.string.destination_airport_error),
                        readOnly = true,
                        isError = doesAirportSelectionValid(originAirport, destinationAirport),
                        enabled = false,
                        showTrailingIcon = true,
                        trailingIcon = R.drawable.ic_arrow_down,
                        onTrailingIconClick = { toAirportSearchScreen = true },
                        onClick = { toAirportSearchScreen = true },
                        disabledBorderColor = AiUnfocusedBorderColor,
                        singleLine = true,
                        autoFocus = false
                    )



                }
            }
        }else{
            // Placeholder shown in place of the form while loading.
            SectionPlaceholder(false) {}
        }
        // While the flag is true, this runs on every composition: it clears the printed date and
        // resets selectedDate to the current time in millis. If formatting or parsing fails,
        // selectedDate becomes null.
        if (changeDateSelected) {
            selectedDatePrint = ""
            val currentDate = try {
                // Formatting with the default locale, then parsing with the same pattern, gives a
                // millis value consistent with the calendar bounds.
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            selectedDate = currentDate?.let {
                DateUtils.subtractOrAddDaysFromDate(it, 0, "yyyyMMddHHmmss")?.let { date ->
                    DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", date)
                }
            }
        }
        // Network error dialog; confirming only hides it.
        if (showNetworkDialogue) {
            AlertDialog(
                title = stringResource(R.string.network_error),
                message = stringResource(R.string.network_error_body),
                confirmText = stringResource(R.string.refresh),
                onConfirm = { showNetworkDialogue = false }
            )
        }
    }

/**
 * Returns true only when both airports are non-null and their codes are equal. A missing airport
 * on either side gives false, so there is no error before both are chosen.
 */
fun doesAirportSelectionValid(first: AirportDetails?, second: AirportDetails?): Boolean {
    return if (first != null && second != null) first.airportCode == second.airportCode else false
}

/**
 * Empty or null input gives false, so an unset class is not flagged; any digit, space or symbol
 * gives true.
 */
fun doesNonEmptyFieldError(field: String?): Boolean {
    return !field.isNullOrEmpty() && field.any { !it.isLetter() }
}

/**
 * Empty or null gives false. Otherwise it is true unless the value passes validateBookingReference
 * and is exactly 6 characters long.
 */
fun doesShowBookingReference(bookingReference: String?): Boolean {
    return !bookingReference.isNullOrEmpty() &&
        (!validateBookingReference(bookingReference) || bookingReference.length != 6)
}

/**
 * True for any non-empty string and false for null or "", so an error shows exactly when the field
 * has content.
 */
fun doesShowError(field: String?): Boolean {
    return !field.isNullOrEmpty() && field.length > 0
}

/**
 * Empty or null gives false. Otherwise it needs all digits and a length of 3 or 4, so "0A1" and
 * "12345" both give true.
 */
fun doesShowFlightNumberError(flightNumber: String?): Boolean {
    return !flightNumber.isNullOrEmpty() &&
        (!validateFlightNumber(flightNumber) || (flightNumber.length != 3 && flightNumber.length != 4))
}

/**
 * True for any non-empty receiver.
 */
fun String.validateEmptyField(): Boolean {
    return this.length > 0
}

/**
 * True when every character is a digit, which also holds for the empty string.
 */
fun validateFlightNumber(flight: String): Boolean {
    return flight.all { it.isDigit() }
}
