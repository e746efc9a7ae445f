package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.solvotia.airindia.ui.features.authentication.core.models.SignInFailureType
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.validation.CredentialsCallback
import app.validation.OktaManager

@HiltViewModel
class LandingScreenViewModel @Inject constructor(
    private val oktaManager: OktaManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())
    val uiState: StateFlow<LoyaltyLandingUiState> = _uiState

    fun upgradeProcessIsInProgress(status: Boolean) {
        _uiState.update {
            it.copy(inProgressUpgrade = status)
        }
    }

    fun voucherItemSelected(item: VouchersResponse.ResponsePayload.VouchersData) {
        _uiState.value = _uiState.value.copy(
            selectedVoucher = item
        )
    }

    fun voucherTabSelection(selectedString: String, sortingParam: String) {
        _uiState.value = _uiState.value.copy(
            currentOnDisplayingVoucherCategory = selectedString,
            voucherCategorySortKey = sortingParam
        )
    }

    fun webLogout(context: Context, showFailureAlert: (SignInFailureType) -> Unit) {
        updateLoadingState(true)
        oktaManager.logout(context, onSuccess = {
            oktaManager.clearCredentials()
            updateLoadingState(false)
            showFailureAlert(SignInFailureType.ProfileFetchFailed)
        }, onFailure = {
            oktaManager.clearCredentials()
            updateLoadingState(false)
            showFailureAlert(SignInFailureType.ProfileFetchFailed)
        })
    }

    fun webLogoutAndLoyaltyNavigation(context: Context) {
        updateLoadingState(true)
        oktaManager.logout(context, onSuccess = {
            logoutAndSetRoute()
        }, onFailure = {
            logoutAndSetRoute()
        })

    }

    fun webSignIn(
        context: Context, isEmail: Boolean, showFailureAlert: (SignInFailureType) -> Unit
    ) {
        updateLoadingState(true)

        val onSuccess: () -> Unit = {
            //Successful login
            viewModelScope.launch {
                webSignInFlow(context, showFailureAlert)
            }
        }
        val onFailure: (AuthenticationException) -> Unit = { exception ->
            updateLoadingState(false)
            SignInFailureType.fromString(exception.getCode())?.let {
                showFailureAlert(it)
            }
        }

        // Passwordless login through the browser, by e-mail or by SMS
        WebAuthProvider.login(oktaManager.account)
            .withConnection(if (isEmail) "email" else "sms")
            .withScope(oktaManager.scope)
            .withRedirectUri(oktaManager.redirectUri)
            .withAudience(oktaManager.audience)
            .withScheme("prod")
            .start(context, CredentialsCallback(onFailure, oktaManager, onSuccess))

    }


    fun webviewLoadHtml(): String {
        var token: String? = null

        uiState.value.initiatePaymentResponse?.links?.forEach {
            if (it.method == "POST") {
                token = it.headers.authorization
            }
        }

        return """
        <!DOCTYPE html>
        <html lang="en">
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1, shrink-to-fit=no">
            <title>Billdesk SDK</title>
        </head>
        <body onload="callBilldeskSdk()">
            <script type="module" src="https://pay.billdesk.com/jssdk/v1/dist/billdesksdk/billdesksdk.esm.js"></script>
            <script nomodule="" src="https://pay.billdesk.com/jssdk/v1/dist/billdesksdk.js"></script>
            <link href="https://pay.billdesk.com/jssdk/v1/dist/billdesksdk/billdesksdk.css" rel="stylesheet">
            <script type="text/javascript">
                var responseHandler = function merchantCallback(txn) {
                    sendPaymentStatus(""+txn);
                    if (txn.txnResponse) {
                        const splitToken = txn.txnResponse.transaction_response.split('.');
                        let billDesk = JSON.parse(atob(splitToken[1]));
                        if (billDesk.auth_status === "0300") {
                            sendPaymentStatus("Success");
                        } else if (billDesk.auth_status === "0002") {
                            sendPaymentStatus("Failed");
                        } else if (billDesk.auth_status === "0399") {
                            sendPaymentStatus("Pending");
                        }
                    } else {
                        sendPaymentStatus("Cancelled");
                    }
                }

                function sendPaymentStatus(status) {
                    AndroidInterface.sendPaymentStatus(status);
                }

                function callBilldeskSdk() {
                    var flow_config = {
                        merchantId: "${uiState.value.initiatePaymentResponse?.mercid}",
                        bdOrderId: "${uiState.value.initiatePaymentResponse?.bdorderid}",
                        authToken: "$token",
                        childWindow: false,
                        retryCount: 3,
                        returnUrl: ${null},
                    }

                    var config = {
                        responseHandler: responseHandler,
                        flowConfig: flow_config,
                        flowType: "payments"
                    }

                    window.loadBillDeskSdk(config);
                }
            </script>
        </body>
        </html>
    """
    }
}
