/*
 * Shows at most one alert dialog for the minor-account form. It picks the contact-customer alert
 * ahead of the general alert when both are set, and draws nothing when neither is. Each dialog
 * takes its texts and callbacks from the chosen config. Its negative button runs the config's own
 * negative callback, then asks the caller, through navigateToWebView, to open a support page with
 * a title string.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui2.AlertDialog
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState

@Composable
fun AlertsView(
    uiState: CreateMinorAccountFormState,
    navigateToWebView: (String, String) -> Unit,
) {
    // This is captured here because the dismiss lambda below is not composable, so it cannot call
    // stringResource and resolves its title through getString instead.
    val context = LocalContext.current
    // Branch order sets the priority: if both configs are non-null, only the contact-customer
    // dialog appears.
    when {
        uiState.contactCustomerCartAlertConfig != null -> {
            val alertConfig = uiState.contactCustomerCartAlertConfig
            // Title and message fall back to generic error strings when the config or its field
            // resolves to null, while button texts are resolved only when a resource is given.
            AlertDialog(
                title = stringResource(alertConfig?.title ?: R.string.something_wrong),
                message = stringResource(alertConfig?.message ?: R.string.something_went_wrong_please_try_again_later),
                dismissButtonText = alertConfig?.negativeButtonText?.let { stringResource(it) },
                onDismissClick = {
                    // The negative action also opens the support portal
                    alertConfig?.onNegativeClick?.invoke()
                    navigateToWebView(
                        "https://support.example/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                        context.getString(R.string.create_new_booking),
                    )
                },
                confirmButtonText = alertConfig?.positiveButtonText?.let { stringResource(it) },
                onConfirmClick = alertConfig?.onPositiveClick,
            )
        }

        uiState.alertConfig != null -> {
            val alertConfig = uiState.alertConfig
            // This dialog is wired the same way as the one above, but it is driven by the general
            // alert config.
            AlertDialog(
                title = stringResource(alertConfig?.title ?: R.string.something_wrong),
                message = stringResource(alertConfig?.message ?: R.string.something_went_wrong_please_try_again_later),
                dismissButtonText = alertConfig?.negativeButtonText?.let { stringResource(it) },
                onDismissClick = {
                    // The negative action also opens the support portal
                    alertConfig?.onNegativeClick?.invoke()
                    navigateToWebView(
                        "https://support.example/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                        context.getString(R.string.create_new_booking),
                    )
                },
                confirmButtonText = alertConfig?.positiveButtonText?.let { stringResource(it) },
                onConfirmClick = alertConfig?.onPositiveClick,
            )
        }
    }
}
