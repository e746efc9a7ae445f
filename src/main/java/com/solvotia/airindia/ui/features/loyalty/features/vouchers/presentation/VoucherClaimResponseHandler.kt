/*
 * Turns each status of the claim-by-PNR call into screen behaviour. On success it logs an
 * analytics link click and may open the detail screen. On error it picks the error screen, a toast
 * or the error dialogue according to the API error code. For any other status it shows the loader.
 * The handler shares the uiState, showLoader and showErrorDialogue holders that VoucherClaimAction
 * passes in, and it reads uiState at callback time, so it sees values the view model set during
 * the call.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import android.content.Context
import android.widget.Toast
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class VoucherClaimResponseHandler(
    private val sharedViewModel: VoucherSharedViewModel,
    private val context: Context,
    private val navController: NavController,
    private val uiState: State<ClaimByPnrUIState>,
    private val showLoader: MutableState<Boolean>,
    private val showErrorDialogue: MutableState<Boolean>,
) : (
    Status,
    String?,
) -> Unit {
    override fun invoke(
        response: Status,
        date: String?,
    ) {
        when (response) {
            Status.SUCCESS -> {
                // The date argument is placed in the flightNumber field after an "AI " prefix; for
                // example, date "123" gives "AI 123". The PNR and voucher id are read at the time
                // of the callback.
                AnalyticsTracker.trackLinkClick(
                    "Cabin Voucher PNR Entry",
                    "Cabin Voucher PNR Entry - Confirm",
                    "",
                    null,
                    false,
                    null,
                    mapOf(
                        "loyaltyCuvDetailsConfirm" to 1,
                    ),
                    mapOf("eventType" to "loyaltyCuvDetailsConfirm"),
                    mapOf(
                        "voucherInfo" to
                            mapOf(
                                "voucherCode" to sharedViewModel.selectedVoucherId,
                                "flightNumber" to "AI $date",
                                "pnrNumber" to uiState.value.pnr,
                            ),
                    ),
                    "Loyalty",
                    "Vouchers | Cabin Upgrade",
                )
                // Navigation happens only when PNR info is present in uiState; otherwise the
                // loader is hidden and the user stays on this screen.
                if (uiState.value.pnrInfoResponseData != null) {
                    navController.navigate("Loyalty/claim_cabin_voucher_detail_screen")
                }
                showLoader.value = false
            }

            Status.ERROR -> {
                // Claim rejections open the error screen, server failures show a toast, anything else the dialogue.
                if (!uiState.value.apiErrorCode.isNullOrEmpty()) {
                    // The rejection and server-failure branches each match either of two exact
                    // code strings.
                    when {
                        uiState.value.apiErrorCode == "LOY-422005" ||
                            uiState.value.apiErrorCode == "LOY-422004" -> {
                            // The loader is still cleared after this navigation, because the reset
                            // below runs for every error.
                            navController.navigate("Loyalty/claim_cabin_voucher_error_screen")
                        }

                        uiState.value.apiErrorCode == "COM-50000" ||
                            uiState.value.apiErrorCode == "COM-50300" -> {
                            // This branch shows a short toast with the error message and stays on
                            // the current screen without navigating.
                            Toast
                                .makeText(
                                    context,
                                    uiState.value.errorMessage.toString(),
                                    Toast.LENGTH_SHORT,
                                ).show()
                        }

                        else -> {
                            showErrorDialogue.value = true
                        }
                    }
                }
                // This runs for every error, so a null or empty apiErrorCode only hides the loader
                // and shows no other feedback.
                showLoader.value = false
            }

            else -> {
                // Any status other than SUCCESS or ERROR shows the loader, and within this handler
                // only a later SUCCESS or ERROR hides it again.
                showLoader.value = true
            }
        }
    }
}
