/*
 * Shows the email-verification step for a disruption statement. The address typed into
 * VerifyEmailScreen is validated into RenriTixViewModel state, OtpViewModel checks it through a
 * bottom sheet, and the resulting access token lets emailDisruptionStatement send the request.
 * RenriTixViewModel is shared through the parent graph's entry, while OtpViewModel is scoped to
 * this entry.
 */
package app.renritix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.renritix.form.VerifyEmailScreen
import app.renritix.viewmodel.RenriTixViewModel
import app.otp.OtpViewModel
import app.otp.validateOtp
import app.renritix.viewmodel.emailDisruptionStatement
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.otp.VerifyEmailOtpBottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest
import kotlinx.coroutines.flow.update

@Composable
fun RenriTixScreen(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) {
    val route = navBackStackEntry.destination.parent?.route
    // Share the view model with the parent navigation graph when there is one
    val renriTixFormViewModel: RenriTixViewModel =
        if (route == null) {
            hiltViewModel()
        } else {
            val parentEntry = remember(navBackStackEntry) {
                navController.getBackStackEntry(route)
            }
            hiltViewModel(parentEntry)
        }
    val otpViewModel: OtpViewModel = hiltViewModel()
    val renriTixUIState by renriTixFormViewModel.uiStateView.collectAsStateWithLifecycle()
    // Kept as a State object as well as the delegated value, so the certificate callback reads the
    // latest flight data at tap time rather than the snapshot captured at composition.
    val renriTixUIStateHolder = renriTixFormViewModel.uiStateView.collectAsStateWithLifecycle()
    val state = renriTixUIState
    val otpUIState = otpViewModel.otpState.collectAsState().value
    val timerState = otpViewModel.timerState.collectAsState().value
    if (otpUIState.showOtpBottomSheet) {
        OnPageLoadEvent("FDC - OTP")
        // Dismissing calls startTimer(0) and hides the sheet. Confirming launches validateOtp in
        // the OTP view model's scope, so the check outlives this composition.
        VerifyEmailOtpBottomSheet(
            email = state.unVerifiedEmailId,
            onDismiss = {
                otpViewModel.startTimer(0)
                otpViewModel._otpState.update { it.copy(showOtpBottomSheet = false) }
            },
            onConfirm = { otp ->
                otpViewModel.viewModelScope.launch { validateOtp(
                    otp = otp,
                    email = state.unVerifiedEmailId,
                    viewModel = otpViewModel,
                ) }
            },
            onResend = { email ->
                if (otpViewModel.attemptIndex < otpViewModel.maxResends) {
                    // attemptIndex is never reset here. With maxResends of 2, taps at attemptIndex
                    // 0 and 1 generate new codes, and the third lands in the error branch.
                    otpViewModel.attemptIndex += 1
                    otpViewModel._otpState.update {
                        it.copy(errorMessage = null, isResendEnabled = true)
                    }
                    otpViewModel.generateOtp(
                        email = email,
                    )
                } else {
                    // Past the cap, the sheet stays open, the access token is dropped and
                    // verification is marked false, so emailCertificate finds no token and sends
                    // nothing.
                    otpViewModel._otpState.update {
                        it.copy(
                            showOtpBottomSheet = true,
                            accessToken = null,
                            isEmailVerified = false,
                            errorMessage =
                                otpViewModel.context.getString(
                                    R.string.an_unexpected_error_occurred,
                                ),
                        )
                    }
                }
            },
            remainingTime = timerState.remainingTime,
        )
    }

    // Runs once each time this screen enters composition; the positional copy replaces the first
    // four fields of the shared home state, which the form route also reads.
    LaunchedEffect(key1 = Unit) {
        renriTixFormViewModel.homeUiStateFlow.update {
            it.copy("", null, null, null)
        }
    }
    // emailSent compares against true, so a null verification flag counts as not sent.
    // emailCertificate fills missing flight fields with empty strings and launches nothing without
    // a token.
    VerifyEmailScreen(
        state,
        emailSent = otpUIState.isEmailVerified == true,
        sendOtpClicked = { email ->
           otpViewModel.generateOtp(
                email = email,
                isRetry = true,
            )
        },
        onBackClick = {
            navController.popBackStack()
        },
        updateEmailId = { email ->
            renriTixFormViewModel.uiStateFlow.update {
                it.copy(
                    unVerifiedEmailId = email,
                    isEmailValid = email.matches(
                        Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?\$"),
                    ),
                )
            }
        },
        emailCertificate = {
            val renriTixRequest =
                RenriTixRequest(
                    carrierCode = "AI",
                    flightNumber = renriTixUIStateHolder.value.flightDisruptedUIData?.flightNumber.orEmpty(),
                    departureDate = renriTixUIStateHolder.value.flightDisruptedUIData?.departureDate.orEmpty(),
                    origin = renriTixUIStateHolder.value.flightDisruptedUIData?.originAirportCode.orEmpty(),
                    destination = renriTixUIStateHolder.value.flightDisruptedUIData?.destinationAirportCode.orEmpty(),
                )
            otpUIState.accessToken?.let { token ->
                renriTixFormViewModel.viewModelScope.launch { renriTixFormViewModel.emailDisruptionStatement(
                    token,
                    renriTixRequest,
                ) }
            }
        },
        updateInValidDisruptionNull = {
            renriTixFormViewModel.let { disruptionViewModel ->
                disruptionViewModel.uiStateFlow.update {
                    // Setting the failure flag back to null means a later failure is a new value
                    // that the state flow emits again.
                    it.copy(disruptionGenerationFailed = null)
                }
            }
        },
        navController,
    )
}
