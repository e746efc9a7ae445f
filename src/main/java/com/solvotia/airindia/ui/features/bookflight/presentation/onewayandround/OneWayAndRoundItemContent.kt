/*
 * Builds the booking form that fills one lazy-list item for one-way and round trips: a notice for
 * the signed-in or guest user, the pay-by choice, the origin and destination picker, the date
 * field, passenger and cabin fields, the promo and concession block, and the search button. The
 * caller builds an instance with the current state and callbacks, then calls it with a
 * LazyItemScope from inside a list item. User actions are not handled inline; each tap is passed
 * to a small action object built from the same constructor values. The MutableState and
 * MutableIntState fields are owned by the caller and handed to these actions, so their effects
 * reach dialogs and sheets the caller hosts. The notice and the pay-by row appear only when there
 * is no voucher booking and the screen was not opened from a notification.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.Context
import app.ui.button2.OutlinedButton
import org.threeten.bp.LocalDate
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.BookFlightCustomComponent
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.ConcessionSelection
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.FromToComponent
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.InfoMessageViewWithNavigation
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.PayBySelection
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import app.flight.bookingcompare.ConcessionDefaults
import label.LabeledIcon
import payment.PaymentOption
import payment.PaymentOptionMapper
import spacer.spacerHeight

/**
 * Plain values such as uiState, selectedPaymentOption, tripType and the two airports are fixed for
 * the life of an instance, so the caller must build a new one for them to change. The state
 * holders are read at composition time, so a change to one of them recomposes the parts that read
 * its value.
 */
internal class OneWayAndRoundItemContent(
    private val uiState: BookFlightUIState,
    private val onLoginClick: () -> Unit,
    private val selectedPaymentOption: PaymentOption,
    private val tripType: TripType,
    private val onConcessionSelectionChange: (ConcessionDetails?) -> Unit,
    private val showConcessionBottomSheet: MutableState<Boolean>,
    private val context: Context,
    private val originAirport: AirportDetails?,
    private val destinationAirport: AirportDetails?,
    private val onPaymentModeChanged: (PaymentOption) -> Unit,
    private val showClearAirportDialogue: MutableState<PaymentOption?>,
    private val removedAlertTitle: MutableIntState,
    private val removedAlertMessage: MutableIntState,
    private val showConcessionAlertDialog: MutableState<PaymentOption?>,
    private val showFromAirportSearch: MutableState<Boolean>,
    private val updateAirportSwapClick: (String, (Boolean) -> Unit) -> Unit,
    private val onAirportSelection: (AirportDetails?, AirportDetails?) -> Unit,
    private val updateDestinationAirportImage: (String) -> Unit,
    private val showLoading: (Boolean) -> Unit,
    private val showToAirportSearch: MutableState<Boolean>,
    private val showAirportSelectionError: MutableState<Boolean>,
    private val searchInstanceFareForCalendar: ((LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit)?,
    private val defaultDuration: MutableIntState,
    private val showCalendar: MutableState<Boolean>,
    private val showOrHideClassTypeBottomSheet: (Boolean) -> Unit,
    private val showPassengerSelection: MutableState<Boolean>,
    private val onPromoCodeChanged: (String?) -> Unit,
    private val showPromoCode: MutableState<Boolean>,
    private val searchFlight: (FlightBookingDetails) -> Unit
) {
    // Takes the item scope as a parameter rather than as a receiver, so a caller writes
    // OneWayAndRoundItemContent(...)(this) inside an item block. with(item) puts that scope in
    // reach as a receiver for everything emitted below.
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // let {} returns Unit, which is never null, so the run branch executes only when
            // voucherBookFlightData is null. For example, with a voucher present, let yields Unit,
            // the elvis branch is skipped and no notice is drawn.
            uiState.voucherBookFlightData?.let {} ?: run {
                if (!uiState.isFromNotification) {
                    // A signed-in user sees the eligibility label. A guest sees a warning whose
                    // action leads to login.
                    if (uiState.isUserLoggedIn) {
                       LabeledIcon(
                            2131231716, stringResource(
                                R.string.flight_is_not_eligible
                            ), style = AITypography.current.bodySmall,
                            horizontalPadding = 8.dp,
                            verticalPadding = 8.dp
                        )
                    } else {
                        // remember keyed on onLoginClick keeps one lambda instance across
                        // recompositions and replaces it only when a different callback is passed
                        // in.
                        InfoMessageViewWithNavigation(
                            R.drawable.vector_warning_ic,
                            stringResource(
                                R.string.gust_entry_text
                            ),
                            remember(onLoginClick) { { onLoginClick() } }
                        )
                    }
                }
            }

            // Brings toFigmaWidth and toFigmaHeight into scope, and every padding below scales its
            // dp value through them.
            with(ExtensionFunctions) {
                Column(
                    modifier = Modifier.padding(start = 6.dp.toFigmaWidth(), end = 6.dp.toFigmaWidth()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses the same voucher and notification gate as the notice above, so the
                    // pay-by row and the notice always appear or disappear together.
                    kotlin.run {
                        uiState.voucherBookFlightData?.let {} ?: run {
                            if (!uiState.isFromNotification) {
                                // PaymentOptionSelectAction receives the current airports, the
                                // trip type and the alert holders, so its handling of a chosen
                                // option can see both the present selection and the dialog state
                                // owned by the caller.
                                PayBySelection(
                                    isUserLogin = uiState.isUserLoggedIn,
                                    iconBeforeClick = 2131231704,
                                    iconAfterClick = 2131231619,
                                    selectedPaymentOption = selectedPaymentOption,
                                    onPaymentOptionSelected = PaymentOptionSelectAction(
                                        tripType = tripType,
                                        context = context,
                                        selectedPaymentOption = selectedPaymentOption,
                                        originAirport = originAirport,
                                        destinationAirport = destinationAirport,
                                        onPaymentModeChanged = onPaymentModeChanged,
                                        uiState = uiState,
                                        showClearAirportDialogue = showClearAirportDialogue,
                                        removedAlertTitle = removedAlertTitle,
                                        removedAlertMessage = removedAlertMessage,
                                        showConcessionAlertDialog = showConcessionAlertDialog
                                    )
                                )
                            }
                        }
                    }
                    // This condition is the exact negation of the gate above (no voucher and not
                    // from notification). The 16 spacer therefore appears only when the pay-by row
                    // is absent, which keeps the spacing above the airport picker.
                    if (uiState.voucherBookFlightData != null || uiState.isFromNotification) {
                        spacerHeight(16)
                    }
                    // remember has no key, so the action stays bound to the holder passed at first
                    // composition. This holds only while the caller keeps passing the same
                    // MutableState instance.
                    val hideFromSearchBottomSheet =
                        remember {
                            ShowFromAirportSearchAction(showFromAirportSearch)
                        }
                    // Not remembered: each composition creates this lambda, and each tap builds a
                    // fresh AirportSwapAction from the airports and uiState captured by this
                    // instance, then invokes it at once.
                    val airportSwapClick = {
                        AirportSwapAction(
                            originAirport = originAirport,
                            destinationAirport = destinationAirport,
                            uiState = uiState,
                            updateAirportSwapClick = updateAirportSwapClick,
                            onAirportSelection = onAirportSelection,
                            updateDestinationAirportImage = updateDestinationAirportImage,
                            showLoading = showLoading
                        )()
                    }
                    // Like the from-search action above, this is remembered without a key and
                    // stays tied to the first showToAirportSearch holder.
                    val hideToSearchBottomSheet = remember { ShowToAirportSearchAction(showToAirportSearch) }
                    // Only the first pair in airportList is shown. A null or empty list makes
                    // firstOrNull return null, so both airports are passed as null.
                    FromToComponent(
                        hideFromSearchBottomSheet,
                        airportSwapClick,
                        hideToSearchBottomSheet,
                        uiState.flightBookingDetails.airportList?.firstOrNull()?.first,
                        uiState.flightBookingDetails.airportList?.firstOrNull()?.second
                    )
                    kotlin.run {
                        // Reading .value here subscribes this composition to the flag, so the red
                        // hint appears and disappears as the holder is toggled elsewhere.
                        if (showAirportSelectionError.value) {
                            Text(
                                text = stringResource(R.string.lbl_select_airport),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                                color = AiRedR500,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.bodyMedium
                            )
                        }
                    }
                    // Only ROUND_TRIP gets the combined departure and return title. Every other
                    // trip type, one-way included, gets the departure-only title.
                    val calendarTitle = if (tripType == TripType.ROUND_TRIP) {
                        stringResource(R.string.replace_old_words_ob_lbl_departure_return_date)
                    } else {
                        stringResource(R.string.replace_old_words_ob_lbl_departure_date)
                    }
                    // Precondition: selectedDates must hold a first element that is not null.
                    // firstOrNull()!! throws a NullPointerException when the list is empty or that
                    // element is null. The calendar icon and a tap on the field body go through
                    // two different action classes built from identical inputs, and both are
                    // created anew on each composition.
                    BookFlightCustomComponent(
                        modifier = Modifier.padding(top = 3.dp.toFigmaHeight()),
                        title = calendarTitle,
                        contentOrHint = getDateRegardingTripType(
                            tripType,
                            uiState.flightBookingDetails.selectedDates.firstOrNull()!!,
                            stringResource(R.string.date_placeholder)
                        ),
                        endIcon = R.drawable.vector_calendar_ic,
                        contentColor = AiTextBody,
                        endIconClick = OpenCalendarAction(
                                searchInstanceFareForCalendar = searchInstanceFareForCalendar,
                                uiState = uiState,
                                tripType = tripType,
                                defaultDuration = defaultDuration,
                                showCalendar = showCalendar
                            ),
                        onItemClick = FareCalendarAction(
                                searchInstanceFareForCalendar = searchInstanceFareForCalendar,
                                uiState = uiState,
                                tripType = tripType,
                                defaultDuration = defaultDuration,
                                showCalendar = showCalendar
                            )

                    )
                    // Both children take weight(0.5f), so the passenger and cabin fields split the
                    // row width evenly.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        run {
                            // Disabled when a voucher booking is present. The shown count is the
                            // sum of the three passengerDetails components, so (2, 1, 0) displays
                            // "3".
                            BookFlightCustomComponent(
                                modifier = Modifier
                                    .padding(
                                        top = 3.dp.toFigmaHeight(),
                                        end = 2.dp.toFigmaWidth()
                                    )
                                    .weight(0.5f),
                                isEnabled = uiState.voucherBookFlightData == null,
                                title = stringResource(R.string.common_lbl_passenger),
                                contentOrHint = (uiState.flightBookingDetails.passengerDetails.first + uiState.flightBookingDetails.passengerDetails.second + uiState.flightBookingDetails.passengerDetails.third).toString(),
                                onItemClick = remember {
                                        // Remembered without a key, so the action keeps the
                                        // showPassengerSelection holder it first received.
                                        ShowPassengerSelectionAction(
                                            showPassengerSelection
                                        )
                                }
                            )
                        }
                        run {
                            // Disabled under a voucher booking like the passenger field. A null
                            // from getClassContent is shown as an empty string.
                            BookFlightCustomComponent(
                                modifier = Modifier
                                    .padding(top = 3.dp.toFigmaHeight())
                                    .weight(0.5f),
                                title = stringResource(R.string.cabin_class),
                                isEnabled = uiState.voucherBookFlightData == null,
                                contentOrHint = getClassContent(uiState) ?: "",
                                endIcon = R.drawable.vector_arrow_ic,
                                endIconClick = remember(showOrHideClassTypeBottomSheet) {
                                    // The icon and the field body use separate action classes
                                    // around the same callback. Keying both on
                                    // showOrHideClassTypeBottomSheet rebuilds them when the caller
                                    // supplies a new callback.
                                    ShowClassTypeSheetAction(showOrHideClassTypeBottomSheet)
                                },
                                onItemClick = remember(showOrHideClassTypeBottomSheet) {
                                    ShowClassTypeSheetFromSheetAction(showOrHideClassTypeBottomSheet)
                                }
                            )
                        }

                    }
                    spacerHeight(12)
                    // Shown only when payBy differs from the value PaymentOptionMapper gives for
                    // POINT and no voucher booking exists. Switching either condition animates the
                    // block in or out instead of removing it at once.
                    AnimatedVisibility(
                        visible = uiState.flightBookingDetails.payBy != PaymentOptionMapper.toPayBy(
                            PaymentOption.POINT
                        )
                                && uiState.voucherBookFlightData == null
                    ) {
                        // The content is invoked with this, the AnimatedVisibilityScope, so it is
                        // drawn inside the animated container.
                        PromoAndConcessionContent(
                            uiState = uiState,
                            onPromoCodeChanged = onPromoCodeChanged,
                            showPromoCode = showPromoCode,
                            showConcessionBottomSheet = showConcessionBottomSheet
                        )(this)
                    }
                    kotlin.run {
                        // The sheet is composed only while the holder is true. When the booking
                        // has no concession yet, ConcessionDefaults.defaultConcession is passed as
                        // the current choice.
                        if (showConcessionBottomSheet.value) {
                            ConcessionSelection(
                                uiState.concessionList,
                                remember(onConcessionSelectionChange) {
                                    { concession: ConcessionDetails? ->
                                        onConcessionSelectionChange(concession)
                                    }
                                },
                                remember(showConcessionBottomSheet) {
                                    {
                                        // Each dismissal builds a new
                                        // ConcessionBottomSheetDismissAction bound to the same
                                        // holder that controls whether this sheet is shown.
                                        ConcessionBottomSheetDismissAction(
                                            showConcessionBottomSheet
                                        )()
                                    }
                                },
                                uiState.flightBookingDetails.concessionDetails
                                    ?: ConcessionDefaults.defaultConcession
                            )
                        }
                    }
                    spacerHeight(16)
                    // Enabled state comes from checkButtonEnabled with the current uiState and
                    // error flag, so it is re-evaluated on each recomposition.
                    // navigationBarsPadding keeps the button clear of the system navigation bar.
                    OutlinedButton(
                        text = stringResource(R.string.replace_old_words_ind_lbl_find_flights),
                        modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxWidth(),
                        enabled = checkButtonEnabled(
                            uiState,
                            showAirportSelectionError = showAirportSelectionError.value
                        )
                    ) {
                        // Logs the search click, then starts the search for this trip type with
                        // the flightBookingDetails held by the uiState this item was built with.
                        SearchFlightAction(uiState, tripType, context, searchFlight)()
                    }
                }
            }
        }
    }
}
