/*
 * Renders a screen where a traveller enters a PNR or ticket number and a last name to fetch a
 * flight menu, and lists upcoming trips that can be opened directly. Screen state lives in
 * RenreDorUIState owned by the caller: every edit or click builds a copy of uiState and hands it
 * back through updateFlightStatusState or setRenreDorState, so the fields show what the caller
 * passes in on the next composition. Loading, error toasts and navigation are all driven by flags
 * in uiState and checked each time the function composes. Once trips arrive, control leaves
 * through renreDorNavigation, either to a leg listing or to a menu detail with a
 * FlightMenuRequest.
 */
package app.jalrerel

import analytics.AnalyticsTracker
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.gartetia.AppNavigationTarget
import app.flightstatus.ui.UpcomingTripsContent.UpcomingTripsSection
import androidx.compose.ui.text.AnnotatedString
import app.mytrip.interactor.isAlphanumeric
import app.mytrip.interactor.isValidLastName
import app.otp2.AIOutlinedTextField
import fieldvalidation.ATFinalTextFieldValidationError as FieldState
import app.ui.button2.OutlinedButton
import app.ui2.renderSection
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG50

@Composable
fun RenreDorContent(
    uiState: RenreDorUIState,
    updateFlightStatusState: (RenreDorUIState) -> Unit,
    renreDorNavigation: (AppNavigationTarget, Any?) -> Unit,
    onFlightSearchWithPnrButtonClicked: (request: RefreshTripRequest) -> Unit,
    setRenreDorState: (RenreDorUIState) -> Unit
) {

    // Reports the page load under the same "F&B - PNR" name used by the button's click tracking
    // below.
    OnPageLoadEvent(
        pageName = "F&B - PNR"
    )

    // Runs on every composition, not once, so each pass resets pagerState to 1 and clears any
    // selected flight in the caller's state.
    setRenreDorState(
        uiState.copy(
            pagerState = 1,
            selectedFlightDetails = null
        )
    )

    // Local copies of the typed text and field states survive recomposition via remember but are
    // lost when the composable leaves the tree; uiState remains the source the fields display.
    val pnrText = remember {
        mutableStateOf("")
    }
    val pnrHelperPnr = remember {
        mutableStateOf(FieldState.FOCUSSED)
    }
    val lastNameText = remember {
        mutableStateOf("")
    }
    val lastNameHelper = remember {
        mutableStateOf(FieldState.FOCUSSED)
    }
    val lastNameHelperFocus = remember {
        mutableStateOf(FieldState.FOCUSSED)
    }
    val context = LocalContext.current
    val isButtonEnabled = remember {
        mutableStateOf(false)
    }
    // Reads from uiState rather than the local text, so the button turns on only after both edits
    // have been pushed back by the caller; for example, PNR "ABC123" with an empty last name
    // leaves it disabled.
    isButtonEnabled.value =
        !uiState.lastName.isNullOrEmpty() && !uiState.pnrOrTicketNumber.isNullOrEmpty()
    // Order matters: the loading check comes first, so trips already in tripItemsList are not
    // acted on while a request is still running.
    if (uiState.isLoading) {
        renderSection(true) {}
    } else if (uiState.tripItemsList.isNullOrEmpty().not()) {
        // Once the trips are loaded, move on to the leg list or straight to the menu
        if (uiState.isMultipleLeg) {
            renreDorNavigation(
                AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING, null
            )
        } else {
            // A single-trip result uses only the first trip's first leg for the date, flight
            // number, route and cabin; if that trip has no legs, nothing is navigated.
            uiState.tripItemsList?.get(0)?.legs?.let { legs ->
                val request = FlightMenuRequest(
                    flightDate = DateUtils.convertTimestampToString(
                        legs.firstOrNull()?.departureDateLocal, "yyyy-MM-dd",
                        "yyyyMMddHHmmss",
                    ),
                    flightNumber = "AI" + legs.firstOrNull()?.flightNumber?.replace("AI", "")?.trim(),
                    origin = legs.firstOrNull()?.departureCode,
                    destination = legs.firstOrNull()?.arrivalCode,
                    cabinClass = legs.firstOrNull()?.cabinClass
                )
                // Navigation here happens during composition, so it repeats on each pass while
                // tripItemsList stays non-empty and the multi-leg flag is false.
                renreDorNavigation(
                    AppNavigationTarget.DINNING_EXPERIENCE_DETAIL,
                    request
                )
            }
        }
    }
    // Clearing errorMessage straight after the toast is what stops the same message from being
    // shown again on the next composition.
    if (uiState.errorMessage.isNullOrEmpty().not()) {
        Toast.makeText(context, uiState.errorMessage.toString(), Toast.LENGTH_SHORT).show()
        updateFlightStatusState(
            uiState.copy(
                errorMessage = null,
                isError = false
            )
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start

    ) {
        Column(
            modifier = Modifier
                .background(
                    aiGreyG50, RectangleShape
                )
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(20.dp))
            // The field shows the local pnrText only while uiState holds an empty PNR; once the
            // caller stores a value, uiState wins.
            AIOutlinedTextField(
                value = if (uiState.pnrOrTicketNumber.isEmpty()) pnrText.value else uiState.pnrOrTicketNumber,
                onValueChange = { pnrNumber ->
                    pnrHelperPnr.value = FieldState.FOCUSSED
                    if (isAlphanumeric(pnrNumber) && pnrNumber.length <= 6) {
                        // Input is accepted only if it is alphanumeric and at most 6 characters; a
                        // seventh character, or a symbol, is dropped and the field keeps its
                        // previous value.
                        pnrText.value = pnrNumber
                        updateFlightStatusState(
                            uiState.copy(
                                pnrOrTicketNumber = pnrText.value
                            )
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(id = R.string.pnr_or_ticket_number_placeholder),
                label = AnnotatedString(stringResource(id = R.string.ticket_number_label_text)),

                supportingText = when (pnrHelperPnr.value) {
                    // The supporting text switches on pnrHelperPnr, the same state that isError
                    // reads, so the message and the error styling follow one value.
                    FieldState.EMPTY_DATA_ERROR -> stringResource(id = R.string.enter_pnr_or_ticket_number)
                    FieldState.ERROR -> stringResource(id = R.string.invalid_pnr_or_ticket_number)
                    else -> ""
                },
                isError = pnrHelperPnr.value == FieldState.ERROR || pnrHelperPnr.value == FieldState.EMPTY_DATA_ERROR,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters
                ),
                showClearIcon = true,
                clearIconRes = R.drawable.ic_clear,
                onClear = {
                    pnrText.value = ""
                    updateFlightStatusState(
                        uiState.copy(
                            pnrOrTicketNumber = pnrText.value
                        )
                    )

                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Unlike the PNR field, this one reads straight from uiState.lastName, with no
            // fallback to the local text.
            AIOutlinedTextField(
                value = uiState.lastName,
                onValueChange = { lastName ->
                    lastNameHelper.value = FieldState.FOCUSSED
                    if (isValidLastName(lastName) && lastName.length <= 25) {
                        lastNameText.value = lastName
                        updateFlightStatusState(
                            uiState.copy(
                                lastName = lastNameText.value
                            )
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(id = R.string.enter_last_name),
                label = AnnotatedString(stringResource(id = R.string.last_name)),
                supportingText = when (lastNameHelperFocus.value) {
                    // The message here follows lastNameHelperFocus, while isError below reads
                    // lastNameHelper.
                    FieldState.EMPTY_DATA_ERROR -> stringResource(id = R.string.enter_your_last_name)
                    FieldState.ERROR -> stringResource(id = R.string.invalid_last_name)
                    else -> ""
                },
                isError = lastNameHelper.value == FieldState.ERROR || lastNameHelper.value == FieldState.EMPTY_DATA_ERROR,
                showClearIcon = true,
                clearIconRes = R.drawable.ic_clear,
                onClear = {
                    lastNameText.value = ""
                    updateFlightStatusState(
                        uiState.copy(
                            lastName = lastNameText.value
                        )
                    )
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Enablement comes from isButtonEnabled, computed above from uiState on each
            // composition.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = isButtonEnabled.value,
                text = stringResource(id = R.string.fetch_details),
                onClick = {
                    AnalyticsTracker.trackLinkClick(
                        pageName = "F&B - PNR",
                        buttonName = "F&B - PNR - Get Menu",
                    )
                    setRenreDorState(
                        uiState.copy(
                            pnrOrTicketNumber = uiState.pnrOrTicketNumber
                        )
                    )
                    onFlightSearchWithPnrButtonClicked(
                        RefreshTripRequest(
                            uiState.pnrOrTicketNumber,
                            uiState.lastName
                        )
                    )
                },
            )

            // Upcoming trips sit in their own full-width column under the form, with 16 dp above
            // the first item.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),

                ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // The section header appears only when the upcomingTrips map has at least one key,
                // and each key draws one card group.
                if (uiState.upcomingTrips.keys.isNotEmpty()) {
                    Text(
                        text = stringResource(id = R.string.upcoming).uppercase(),
                        style = AITypography.current.overLine,
                        color = aiDarkBlack
                    )
                    uiState.upcomingTrips.keys.forEach { key ->
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        // The image is looked up by the key's arrival code, and selectedIds by a
                        // composite key of trip reference and bound id joined by a hyphen, e.g.
                        // reference "X1" and bound 2 give "X1-2".
                        UpcomingTripsSection(upcomingTrips = Pair(key, uiState.upcomingTrips[key].orEmpty()),
                            imageUrl = uiState.imageUrl?.get(key?.arrivalCode),
                            labels = uiState.boundDepartureDateMap,
                            selectedIds = uiState.airportCodesOfBound?.get("${key?.myTripReference}-${key?.boundId}"),
                            onClickBoundCard = {
                                if ((uiState.upcomingTrips[key]?.size ?: 0) > 1) {
                                    // isMultipleLeg is always true in this branch, since it
                                    // repeats the size check just made.
                                    updateFlightStatusState(
                                        uiState.copy(
                                            tripItemsList = uiState.upcomingTrips[key],
                                            isMultipleLeg = (uiState.upcomingTrips[key]?.size ?: 0) > 1
                                        )
                                    )
                                    renreDorNavigation(
                                        AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING, null
                                    )
                                } else {

                                    // The departure date and time for the detail screen come from
                                    // the first leg of the first item, converted with the "dd MMM,
                                    // yy" and "HH:mm" patterns against "yyyyMMddHHmmss".
                                    updateFlightStatusState(
                                        uiState.copy(
                                            selectedDepartureDate = DateUtils.convertTimestampToString(uiState.upcomingTrips[key]?.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal,"dd MMM, yy", "yyyyMMddHHmmss"),
                                            selectedTime = DateUtils.convertTimestampToString(uiState.upcomingTrips[key]?.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal,"HH:mm", "yyyyMMddHHmmss"),
                                            )
                                    )
                                    // Origin comes from the first leg and destination from the
                                    // last leg, so a bound with a connection is sent as its
                                    // overall endpoints; the single-trip path above takes both
                                    // from the first leg.
                                    renreDorNavigation(
                                        AppNavigationTarget.DINNING_EXPERIENCE_DETAIL,
                                        FlightMenuRequest(
                                            flightDate = DateUtils.convertTimestampToString(
                                                uiState.upcomingTrips[key]?.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal,
                                                "yyyy-MM-dd",
                                                "yyyyMMddHHmmss"
                                            ),
                                            flightNumber = "${
                                                "AI" + uiState.upcomingTrips[key]?.firstOrNull()?.legs?.firstOrNull()?.flightNumber?.replace(
                                                    "AI", ""
                                                )?.trim()
                                            }",
                                            origin = uiState.upcomingTrips[key]?.firstOrNull()?.legs?.firstOrNull()?.departureCode,
                                            destination = uiState.upcomingTrips[key]?.firstOrNull()?.legs?.lastOrNull()?.arrivalCode,
                                            cabinClass =  uiState.upcomingTrips[key]?.firstOrNull()?.legs?.firstOrNull()?.cabinClass,
                                        )
                                    )
                                }

                            })

                    }
                }
            }
            // Adds 100 dp of space below the content so the last card can scroll clear of the
            // bottom edge.
            Spacer(modifier = Modifier.padding(bottom = 100.dp))
        }
    }
}
