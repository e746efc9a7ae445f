/*
 * Turns the first value from the camera scanner into a BarcodeExtractedDetails and passes it to
 * whichever navigation callback the caller supplied. The composable gets ScannerViewModel from
 * Hilt, collects its uiState, and on entry sets the status bar to transparent through
 * setBaseUIState. The decode lambda given to ScannerScreen sorts a string into a ten-digit number,
 * a long fixed-position code parsed field by field, or an error. Valid results go to the first
 * non-null route callback, and failures set isError on the view model's mutable state. The other
 * lambdas clear or set that same flag, and the back lambda routes with no payload.
 */
package app.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.camera.ScannerScreen
import app.flightstatus2.FlightStatusAction
import managebooking.ManageBookingRoute
import app.mytrip.interactor.BackNavRoute
import app.scanner.model.ScanType
import app.scanner.viewmodel.ScannerViewModel
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.scanner.presentation.state.ScannerUIState
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VouchersRouteEnum
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlinx.coroutines.flow.update
import kotlin.text.Regex

@Composable
internal fun ScanningInteractor(baseUIState: BaseUIState,
                                onFlightStatusAction: ((FlightStatusAction, Any?) -> Unit)?=null,
                                onBackNavRoute : ((BackNavRoute, Any?) -> Unit)? = null,
                                onHomeRoute : ((HomeRoute, Any?) -> Unit)? = null,
                                onCheckInRoute : ((CheckInExternalRoute, Any?) -> Unit)? = null,
                                onManageBookingRoute : ((ManageBookingRoute, Any?) -> Unit)? = null,
                                onVouchersRoute : ((VouchersRouteEnum, Any?) -> Unit)? = null,
                                setBaseUIState: (BaseUIState) -> Unit, onInfoClicked: () -> Unit) {
    // The view model is scoped by Hilt to the current navigation entry, so isError survives
    // recomposition; mutableUiState is written directly by the lambdas below.
    val viewModel = hiltViewModel<ScannerViewModel>()
    // Collecting with lifecycle awareness stops collection while the screen is below STARTED, and
    // each change to isError recomposes ScannerScreen with the new flag.
    val uiState: ScannerUIState by viewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The Unit key makes this run once per entry into composition; it copies the given
    // baseUIState, so every other field the caller passed is kept.
    LaunchedEffect(Unit) {
        setBaseUIState(baseUIState.copy(
            statusBarColor = aiTransparent
        ))
    }

    // Only the first scanned value is used; an empty list gives null from getOrNull, so nothing is
    // decoded and isError is left unchanged.
    ScannerScreen(baseUIState, setBaseUIState, { barcodeValues: List<String> ->
        barcodeValues.getOrNull(0)?.let { barcodeString ->
            val result =
                when {
                    // Exactly ten digits, e.g. "1234567890", is accepted as a boarding pass whose
                    // only filled field is bagTagNumber.
                    barcodeString.matches(Regex("^\\d{10}$")) ->
                        BarcodeExtractedDetails(scanType = ScanType.SCANNED_BOARDING_PASS.resId, bagTagNumber = barcodeString)

                    // Any other ten-character string, e.g. "AB12345678", already failed the digit
                    // check above, so it is reported as an invalid boarding pass.
                    barcodeString.length == 10 -> {
                        BarcodeExtractedDetails(errorMessage = context.getString(R.string.entered_boarding_pass_is_not_valid))
                    }

                    // Needs at least 123 characters from letters, digits, '*', backslash, '/',
                    // '>', '<' and space; this length is what makes the later fixed substrings up
                    // to index 103 safe.
                    barcodeString.matches(Regex("^[a-zA-Z0-9*\\\\/>< ]{123,}$")) -> {

                        val slush = barcodeString.indexOf("/")
                        var passancerName = barcodeString.substring(0, 0)
                        // The name runs from index 2 up to the first '/'. A '/' at index 0 or 1,
                        // or no '/' at all, leaves the name empty, so it fails the check below;
                        // '/' at 10 gives an 8-character name.
                        if (slush >= 2 && barcodeString.isNotEmpty() && barcodeString.count() > 2) {
                            passancerName = barcodeString.substring(2, slush)
                        }
                        if (passancerName.length < 2) {
                            BarcodeExtractedDetails(errorMessage = context.getString(R.string.enter_valid_name))
                        } else {

                            var bookReference = barcodeString.substring(0, 0)
                            // Always true once the 123-character regex has matched, so the
                            // reference is characters 23 to 28.
                            if (barcodeString.length >= 29) {
                                bookReference = barcodeString.substring(23, 29)
                            }
                            // Padding counts against the reference: "AB12C " trims to 5 characters
                            // and is rejected, while "AB12CD" passes.
                            if (bookReference.trim().length != 6) {
                                BarcodeExtractedDetails(errorMessage = context.getString(R.string.enter_valid_booking_reference))
                            } else {

                                // The remaining fields are read from fixed positions of the barcode
                                var ticketNumberLastDigit = barcodeString.substring(39, 43)
                                // Only one leading zero is dropped: "0123" becomes "123", and
                                // "0012" becomes "012".
                                if (ticketNumberLastDigit.startsWith("0")) {
                                    ticketNumberLastDigit =
                                        ticketNumberLastDigit.drop(1)
                                }

                                var frequentFlyerNumber = barcodeString.substring(0, 0)
                                // Characters 111 to 126 exist only for strings of 127 or more
                                // characters; a 123-character code keeps an empty frequent flyer
                                // number. Spaces inside the field are removed, not just trimmed.
                                if (barcodeString.length >= 127) {
                                    frequentFlyerNumber = barcodeString.substring(111, 127)
                                        .replace(" ", "")
                                }

                                var departure_code = barcodeString.substring(30, 33)
                                var arrival_code = barcodeString.substring(33, 36)
                                var passengerName_from_barcode =
                                    barcodeString.substring(90, 103).trim()
                                // The three-character carrier field loses all spaces, so a
                                // two-letter code padded with a space becomes two characters.
                                var company = barcodeString.substring(36, 39)
                                company = company.replace(" ", "")
                                var flight_number = ""

                                // This is the same first "/" that ends the name; the text after it
                                // up to the next space is the first name. The flight number is the
                                // field at indexes 39 to 42 read above.
                                var bar_flight_number_index =
                                    barcodeString.indexOf("/")
                                if (bar_flight_number_index != -1) {
                                    var bar_seperate_length = barcodeString.indexOf(
                                        " ",
                                        bar_flight_number_index
                                    )
                                    // The space search starts at the '/' itself, so the taken text
                                    // never includes the slash and stops before the first space
                                    // after it.
                                    if (bar_seperate_length != -1 && bar_flight_number_index < bar_seperate_length) {
                                        flight_number = barcodeString.substring(
                                            bar_flight_number_index + 1,
                                            bar_seperate_length
                                        )
                                    }
                                }
                                // A value of "0000" in characters 52 to 55 marks an e-ticket;
                                // anything else is tagged as a boarding pass.
                                var barcode_type_indication = barcodeString.substring(52, 56)
                                // flightNumber and ticketNumber both receive the value read from
                                // characters 39 to 42, after the one-zero trim.
                                BarcodeExtractedDetails(
                                    flightNumber = ticketNumberLastDigit,
                                    pnr = bookReference,
                                    lastName = passancerName,
                                    airlineCode = company,
                                    ticketNumber = ticketNumberLastDigit,
                                    originAirport = departure_code,
                                    destinationAirport = arrival_code,
                                    frequentFlyerNumber = frequentFlyerNumber,
                                    scanType = if (barcode_type_indication == "0000") ScanType.SCANNED_E_TICKET.resId else ScanType.SCANNED_BOARDING_PASS.resId,
                                )
                            }
                        }
                    }

                    else -> {
                        // Any string that is neither ten characters long nor a long code matching
                        // the character set ends here with a generic error.
                        BarcodeExtractedDetails(
                            errorMessage = context.getString(R.string.scanned_barcode_is_not_valid)
                        )
                    }
                }



                // Only results without an error message try to navigate; the rest fall through to
                // set isError below.
                if (result.errorMessage.isNullOrEmpty()) {
                    // Without a home route a scanned boarding pass is treated as an error
                    if(!(onHomeRoute == null && result.scanType == ScanType.SCANNED_BOARDING_PASS.resId)) {
                        // Callbacks are checked in a fixed priority order and only the first
                        // non-null one is used. The back, vouchers and manage booking routes
                        // quietly skip boarding passes, yet the function still returns without
                        // flagging an error.
                        if (onFlightStatusAction != null)
                            onFlightStatusAction(
                                FlightStatusAction.BACK_ROUTE,
                                result
                            )
                        else if (onBackNavRoute != null) {
                            if (result.scanType != ScanType.SCANNED_BOARDING_PASS.resId) {
                                onBackNavRoute(BackNavRoute.BACK_ROUTE, result)
                            }
                        } else if (onHomeRoute != null) {
                            onHomeRoute(HomeRoute.A_EYE, result)
                        } else if (onVouchersRoute != null) {
                            if (result.scanType != ScanType.SCANNED_BOARDING_PASS.resId) {
                                onVouchersRoute(VouchersRouteEnum.CABIN_VOUCHERS_PNR_ENTRY_SCREEN, result)
                            }
                        } else if(onManageBookingRoute != null){
                            if (result.scanType != ScanType.SCANNED_BOARDING_PASS.resId) {
                                onManageBookingRoute(ManageBookingRoute.MANAGE_BOOKING, result)
                            }
                        } else if (onCheckInRoute != null) {
                            onCheckInRoute(CheckInExternalRoute.BACK_ROUTE, result)
                        }
                        // Returning from the lambda here skips the isError update, so a handled
                        // scan never shows the error state, even when no callback was given.
                        return@ScannerScreen
                    }
                }

                // Reached for any error message, and also for a boarding pass scanned when
                // onHomeRoute is null; ScannerScreen receives the flag through uiState.isError.
                viewModel.mutableUiState.update {
                    it.copy(
                        isError = true
                    )
                }
            }
    }, uiState.isError, { viewModel.mutableUiState.update { it.copy(isError = false) } }, {
        // This lambda and the one before it give ScannerScreen direct control to raise or clear
        // the same isError flag that decoding sets.
        viewModel.mutableUiState.update { it.copy(isError = true) }
    }, {
        // The error is cleared before leaving, so the flag is not still set if the view model is
        // reused.
        viewModel.mutableUiState.update { it.copy(isError = false) }

        // Each call returns Unit, which is non-null, so the elvis chain stops at the first
        // callback that exists and only that route is taken. Home goes to HOME here rather than
        // A_EYE, and every route gets a null payload.
        onFlightStatusAction?.let {
            onFlightStatusAction(
                FlightStatusAction.BACK_ROUTE,
                null
            )
        }
            ?: onBackNavRoute?.let {
                onBackNavRoute(BackNavRoute.BACK_ROUTE, null)
            }
            ?: onHomeRoute?.let {
                onHomeRoute(HomeRoute.HOME, null)
            } ?: onVouchersRoute?.let {
            onVouchersRoute(VouchersRouteEnum.CABIN_VOUCHERS_PNR_ENTRY_SCREEN, null)
        }
            ?: onManageBookingRoute?.let {
                onManageBookingRoute(ManageBookingRoute.MANAGE_BOOKING, null)
            } ?: onCheckInRoute?.let {
            onCheckInRoute(CheckInExternalRoute.BACK_ROUTE, null)
        }

    }, onInfoClicked)

}
