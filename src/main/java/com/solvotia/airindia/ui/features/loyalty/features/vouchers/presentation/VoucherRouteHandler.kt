/*
 * Handles the result of a barcode scan. If the argument is a BarcodeExtractedDetails with both a
 * PNR and a last name, it stores the PNR and asks the shared view model to claim the selected
 * voucher by PNR. Otherwise it sends the user to manual PNR entry. The claim callback reports a
 * Status and a flight number, and each branch reads uiState at that moment, so the state must
 * already hold the response data or error code when the status arrives. The loader and
 * error-dialog flags are plain MutableStates that the handler writes for the screen to observe.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import android.content.Context
import android.widget.Toast
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VouchersRouteEnum
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class VoucherRouteHandler(
    private val sharedViewModel: VoucherSharedViewModel,
    private val navController: NavController,
    private val context: Context,
    private val uiState: State<ClaimByPnrUIState>,
    private val showLoader: MutableState<Boolean>,
    private val showErrorDialogue: MutableState<Boolean>
) : Function2<VouchersRouteEnum, Any?, Unit> {
    /**
     * The route argument is never read; the branch taken depends only on o.
     */
    override fun invoke(
        route: VouchersRouteEnum,
        o: Any?
    ) {

        // The safe cast gives null for a null argument or any other type, so for example a String
        // argument falls through to the else branch.
        val barcodeExtractedDetails = (o as? BarcodeExtractedDetails)
        val pnr = barcodeExtractedDetails?.pnr
        val lastName = barcodeExtractedDetails?.lastName

        if (barcodeExtractedDetails != null && pnr != null && lastName != null) {

            // The PNR is recorded before the claim request starts, so it is set whatever status
            // comes back.
            sharedViewModel.setPnrState(pnr)
            sharedViewModel.getVoucherClaimByPNR(
                pnr,
                lastName,
                sharedViewModel.selectedVoucherId
            ) { status, flightNumber ->
                when (status) {
                    Status.SUCCESS -> {
                        // On success the handler navigates only when PNR info is present; without
                        // it the loader is hidden and the user stays on the current screen.
                        if (uiState.value.pnrInfoResponseData != null) {
                            AnalyticsTracker.trackLinkClick(
                                clickData = mapOf("loyaltyCuvDetailsConfirm" to 1),
                                xdmAdditionalData = mapOf("eventType" to "loyaltyCuvDetailsConfirm"),
                                extraData = mapOf(
                                    "voucherInfo" to linkedMapOf(
                                        "voucherCode" to sharedViewModel.selectedVoucherId,
                                        "flightNumber" to "AI $flightNumber",
                                        "pnrNumber" to pnr
                                    )
                                ),
                                pageName = "Cabin Voucher PNR Entry",
                                buttonName = "Cabin Voucher PNR Entry - Open AEYE",
                                siteSection = "Loyalty",
                                siteSubSection = "Vouchers | Cabin Upgrade"
                            )
                            navController.navigate(
                                VoucherRoute.CLAIM_CABIN_VOUCHER_DETAIL_SCREEN,
                                EyeScannerNavOptions
                            )
                        }
                        // The loader is hidden whether or not navigation took place.
                        showLoader.value = false
                    }

                    Status.ERROR -> {
                        // A null or empty error code skips all error handling, so the only visible
                        // effect is the hidden loader.
                        uiState.value.apiErrorCode?.let {
                            if (it.isNotEmpty()) {
                                when {
                                    // These two codes lead to the dedicated claim error screen
                                    // instead of a dialog.
                                    uiState.value.apiErrorCode == "LOY-422005" ||
                                            uiState.value.apiErrorCode == "LOY-422004" ->
                                        navController.navigate(VoucherRoute.CLAIM_CABIN_VOUCHER_ERROR_SCREEN)

                                    // These two codes show the error message as a short toast, and
                                    // the dialog is not shown.
                                    uiState.value.apiErrorCode == "COM-50000" ||
                                            uiState.value.apiErrorCode == "COM-50300" ->
                                        Toast.makeText(
                                            context,
                                            uiState.value.errorMessage.toString(),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    else -> showErrorDialogue.value = true
                                }
                            }
                        }
                        showLoader.value = false
                    }

                    // LOADING only turns the loader on; the SUCCESS and ERROR branches are what
                    // turn it off.
                    Status.LOADING ->
                        showLoader.value = true
                }
            }

        } else {

            // No usable scanned details: fall back to manual PNR entry
            showLoader.value = false
            // If a PNR entry screen is already on the back stack, the inclusive popUpTo removes it
            // and everything above it before pushing the new one, leaving a single copy.
            navController.navigate(VoucherRoute.CABIN_VOUCHER_PNR_ENTRY_SCREEN) {
                popUpTo(VoucherRoute.CABIN_VOUCHER_PNR_ENTRY_SCREEN) {
                    inclusive = true
                }
            }
        }
    }
}
