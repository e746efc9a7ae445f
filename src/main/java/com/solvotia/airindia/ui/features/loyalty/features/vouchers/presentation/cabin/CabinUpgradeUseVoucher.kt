/*
 * Renders the PNR and last-name entry step for using a cabin upgrade voucher, placing a scanner
 * card and two text fields inside the shared CabinVoucherDetailView. Membership and voucher values
 * are read from VoucherSharedViewModel, while field text and error flags come from
 * ClaimByPnrUIState. Edits go back only through the updatePnrState and updateLastNameState
 * callbacks, so the caller owns the field state. Navigation, back, cancel and base UI state
 * handling are passed straight through to the detail view.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.syrirex.components.GradientCard
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherDetailView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.material3.HorizontalDivider
import app.otp2.AIOutlinedTextField
import androidx.compose.ui.text.AnnotatedString

/**
 * Keeps no state of its own: every value shown comes from uiState or sharedViewmodel, and each
 * user action calls one of the supplied callbacks.
 */
@Composable
fun CabinUpgradeUseVoucher(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    sharedViewmodel: VoucherSharedViewModel,
    navigateToWebView: (String, String) -> Unit,
    uiState: ClaimByPnrUIState,
    updatePnrState: (String) -> Unit,
    updateLastNameState: (String) -> Unit,
    navigateToPNREntryScreen:()->Unit,
    aEyeScannerClick: () -> Unit,
) {

    OnPageLoadEvent("Cabin Voucher PNR Entry")

    // Reset the shared voucher data once when the screen is first composed
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so recomposition after each keystroke does not rerun it; only leaving and
        // re-entering the composition launches the reset again.
        sharedViewmodel.resetData()
    }

    // imePadding shrinks the box by the soft keyboard's height, which keeps the focused text
    // fields above the keyboard; fillMaxSize gives the detail view the whole screen.
    Box(modifier = Modifier.fillMaxSize().imePadding(), contentAlignment = Alignment.TopStart) {
        // isLoading, showUseVoucherButton and showVoucherDetails are fixed to false here, so this
        // screen never shows the loading state, the use button or the voucher detail block, even
        // though voucherId and expiryDate are still passed in.
        CabinVoucherDetailView(
            memberShipName = sharedViewmodel.memberShipName,
            membershipId = sharedViewmodel.memberShipId,
            voucherId = sharedViewmodel.selectedVoucherId,
            expiryDate = sharedViewmodel.selectedVoucherExpiryDate,
            uiState = uiState,
            pnrEntryContent = {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // The card's click is forwarded to aEyeScannerClick unchanged; the
                        // scanning itself happens wherever the caller routes that callback.
                        GradientCard(
                            onAEyeButtonClicked = { aEyeScannerClick() },
                            title = stringResource(id = R.string.start_aeye_scanner_for_cabin_voucher)
                        )
                        // Centring both children stacks the circular card over the middle of the
                        // divider line.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // With 88.dp padding on each side the line spans only the middle of
                            // the width; for example, on a 360dp-wide row it is 184dp long.
                            HorizontalDivider(modifier = Modifier.padding(horizontal = 88.dp))
                            // Declared after the divider, so the card is drawn on top of it.
                            Card(
                                shape = CircleShape,
                                colors = CardDefaults.cardColors(containerColor = aiWhite)
                            ) {
                                Text(
                                    text = "",
                                    color = aiWhite
                                )
                            }
                        }
                    }
                    // spacedBy(24.dp) puts exactly 24dp between the two fields, and the horizontal
                    // padding insets both fields by 24dp from the edges.
                    Column(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // KeyboardCapitalization.Characters only asks the keyboard to offer
                        // capitals; the text is not upper-cased here, so the field shows whatever
                        // updatePnrState stores into uiState.pnr. The clear icon sends an empty
                        // string through the same callback, so clearing and typing follow one
                        // update path.
                        AIOutlinedTextField(
                            value = uiState.pnr,
                            onValueChange = { value -> updatePnrState(value) },
                            label = AnnotatedString(stringResource(id = R.string.pnr_code_id)),
                            placeholder = stringResource(id = R.string.enter_pnr_number),
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                            modifier = Modifier.fillMaxWidth(),
                            isError = uiState.isPnrError,
                            showClearIcon = true,
                            onClear = { updatePnrState("") }
                        )
                        // Mirrors the PNR field. Its error flag is read from
                        // uiState.isLastNameError, so any check that sets that flag happens in the
                        // caller, not in this composable.
                        AIOutlinedTextField(
                            value = uiState.lastName,
                            onValueChange = { value -> updateLastNameState(value) },
                            label = AnnotatedString(stringResource(id = R.string.last_name)),
                            placeholder = stringResource(id = R.string.enter_last_name),
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                            modifier = Modifier.fillMaxWidth(),
                            isError = uiState.isLastNameError,
                            showClearIcon = true,
                            onClear = { updateLastNameState("") }
                        )
                    }
                }
            },
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            isLoading = false,
            onBackClick = onBackClick,
            onCancelClick = onCancelClick,
            showUseVoucherButton = false,
            showVoucherDetails = false,
            navigateToWebView = navigateToWebView,
            navigateToPNREntryScreens = navigateToPNREntryScreen
        )
    }

}
