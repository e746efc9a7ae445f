/*
 * Builds a bottom sheet for choosing how many adults, children and infants travel. It starts from
 * the passed triple and reports the edited triple through onSubmitClick when Done is pressed. The
 * counts live in remembered state that belongs to the sheet, and each row's enable and clamp rules
 * read the other counts, so the limits between rows hold as the user edits. An optional concession
 * changes the adult row's title and description, and the STU code forces children and infants to
 * zero. Two top-level helpers give the shared increment limit for adults plus children, either 9
 * or the number of selected vouchers.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheet
import app.ui.button2.OutlinedButton
import app.flight.bookingcompare.ConcessionDefaults
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaHeight
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaWidth
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.PassengerItem
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun PassengerSelectionScreen(
    passengers: Triple<Int, Int, Int>,
    selectedConcession: ConcessionDetails? = null,
    onSubmitClick: (passengers: Triple<Int, Int, Int>) -> Unit,
    voucherBookFlightData: VoucherBookFlightData? = null,
    disableInfantSelection: Boolean = false,
    onDismiss: () -> Unit,
) {
    OnPageLoadEvent("Select Passenger")
    val context = LocalContext.current
    // The remember blocks read passengers only on first composition, so a new triple passed in
    // later does not reset the counts shown here.
    var adultCount by remember { mutableIntStateOf(passengers.first) }
    var childCount by remember { mutableIntStateOf(passengers.second) }
    var infantCount by remember { mutableIntStateOf(passengers.third) }
    var mSelectedConcession by remember { mutableStateOf<ConcessionDetails?>(null) }
    var confirmedConcessionItem by remember { mutableStateOf<ConcessionDetails?>(null) }
    // Seeds the local concession from the parameter whenever the local copy is null. That includes
    // the recomposition after Done clears it, when a non-null selectedConcession is copied in
    // again.
    if (selectedConcession != null && mSelectedConcession == null) {
        mSelectedConcession = selectedConcession
    }

    BottomSheet(
        title = stringResource(id = R.string.str_select_passenger),
        content = {
            Surface(
                modifier = Modifier.wrapContentHeight(),
                color = aiWhite
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 6f.toFigmaWidth()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val adultTitle = stringResource(R.string.str_adult)
                        val selectedConcessionCode = mSelectedConcession?.concessionaryCode
                        // A null or blank concessionary code falls back to the plain adult string.
                        // It also falls back when the concession has no title.
                        val selectedConcessionTitle =
                            if (selectedConcessionCode.isNullOrBlank()) adultTitle
                            else mSelectedConcession?.title ?: adultTitle
                        // The description is chosen by concession code. STU, MIL and the default
                        // concession's code share one message, SRC gets another, and any other
                        // code or no concession shows an empty description.
                        val selectedConcessionDescription =
                            when (mSelectedConcession?.concessionaryCode) {
                                "STU", "MIL", ConcessionDefaults.defaultConcession.concessionaryCode -> {
                                    context.getString(R.string.str_special_meal_order)
                                }

                                "SRC" -> {
                                    context.getString(R.string.str_fully_help_order)
                                }

                                else -> ""
                            }

                        PassengerItem(
                            title = selectedConcessionTitle,
                            description = selectedConcessionDescription,
                            value = adultCount,
                            valueIncrementEnabled = doesAdultValueIncrementEnabled(adultCount, childCount, voucherBookFlightData),
                            valueDecrementEnabled = adultCount > 1,
                            onValueChange = { newCount ->
                                if (newCount < infantCount) {
                                    infantCount = newCount
                                }
                                adultCount = if (newCount > 9) 9 else newCount
                            }
                        )
                        Divider(
                            modifier = Modifier.padding(horizontal = 2f.toFigmaWidth()),
                            color = aiGreyG100
                        )
                        // A student concession allows no children or infants
                        PassengerItem(
                            title = stringResource(id = R.string.str_child),
                            description = stringResource(R.string.str_for_two_to_under_twelve),
                            value = if (mSelectedConcession?.concessionaryCode == "STU") {
                                // Under STU the stored child count is reset while the displayed
                                // value is computed. The Done triple then carries 0 even if
                                // children were chosen before the concession applied.
                                childCount = 0
                                0
                            } else {
                                childCount
                            },
                            isEnabled = mSelectedConcession?.concessionaryCode != "STU",
                            valueIncrementEnabled = doesChildValueIncrementEnabled(adultCount, childCount, voucherBookFlightData),
                            valueDecrementEnabled = childCount > 0,
                            onValueChange = { newCount ->
                                childCount = if (adultCount == 9) 0 else newCount
                            }
                        )
                        Divider(
                            modifier = Modifier.padding(horizontal = 2f.toFigmaWidth()),
                            color = aiGreyG100
                        )
                        // Both the enabled state and the warning message below depend on this
                        // flag, so the mandatory-infant warning is hidden whenever the row cannot
                        // be changed.
                        val canChangeInfantSelection =
                            mSelectedConcession?.concessionaryCode != "STU" && !disableInfantSelection
                        PassengerItem(
                            title = stringResource(id = R.string.str_infant_one_to_under_two),
                            description = stringResource(R.string.str_without_seat),
                            value = if (mSelectedConcession?.concessionaryCode == "STU") {
                                // This mirrors the child row: STU zeroes the stored infant count
                                // so it is never submitted.
                                infantCount = 0
                                0
                            } else {
                                infantCount
                            },
                            isEnabled = canChangeInfantSelection,
                            valueIncrementEnabled = infantCount < adultCount,
                            valueDecrementEnabled = infantCount > 0,
                            onValueChange = {
                                infantCount = if (adultCount <= it) adultCount else it
                            },
                            warningMessage = if (canChangeInfantSelection) stringResource(R.string.str_infant_manadatory_message) else null
                        )
                    }
                    val buttonModifier = Modifier
                        .padding(horizontal = 6f.toFigmaWidth(), vertical = 6f.toFigmaHeight())
                        .fillMaxWidth()

                    // Only this button reports counts. Dismissing the sheet calls onDismiss alone,
                    // so edits made before dismissal are not passed to onSubmitClick.
                    OutlinedButton(
                        buttonModifier,
                        text = stringResource(id = R.string.str_done)
                    ) {
                        confirmedConcessionItem = mSelectedConcession
                        // Clearing the local concession lets the check near the top copy the
                        // parameter in again on the next composition.
                        mSelectedConcession = null

                        // The triple is ordered adults, children, infants, the same order the
                        // counts were read from passengers.
                        onSubmitClick(Triple(adultCount, childCount, infantCount))
                    }
                }
            }
        },
        onDismiss = onDismiss
    )
}

/**
 * Used for the adult row's plus control, with the same limit as the child row's helper.
 */
fun doesAdultValueIncrementEnabled(adultCount: Int, childCount: Int, voucherBookFlightData: VoucherBookFlightData?): Boolean {
    // Without voucher data, adults plus children are capped at 9, and infants are not counted.
    // With voucher data, increment stays enabled only while adults plus children are below the
    // selected voucher count (0 when null). For example, 2 vouchers with 1 adult and 1 child gives
    // 2 < 2, so it is disabled.
    return if (voucherBookFlightData == null) adultCount + childCount < 9 else adultCount + childCount < (voucherBookFlightData.selectedVouchers?.size ?: 0)
}

/**
 * Applies the same combined limit as doesAdultValueIncrementEnabled, so adding a child is blocked
 * exactly when adding an adult is. For example, with no voucher data, 5 adults and 4 children
 * gives 9 < 9, which is false, so both plus controls are disabled.
 */
fun doesChildValueIncrementEnabled(adultCount: Int, childCount: Int, voucherBookFlightData: VoucherBookFlightData?): Boolean {
    return if (voucherBookFlightData == null) adultCount + childCount < 9 else adultCount + childCount < (voucherBookFlightData.selectedVouchers?.size ?: 0)
}
