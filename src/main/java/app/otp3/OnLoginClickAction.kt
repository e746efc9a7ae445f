/*
 * Handles a tap on the OTP sign-in button by logging the link click, clearing focus, then sending
 * one OnLoginClick event that carries the connection flag and two callbacks. The success callback
 * is an EmailSubmitAction that forwards the state's email to onAlertClick. The failure callback is
 * a ContactSupportAction that opens the support form through onWebViewOpen. The screen's event
 * handler decides which of them runs.
 */
package app.otp3

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import analytics.AnalyticsTracker

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithEmailEvent
import com.solvotia.airindia.ui.features.authentication.presentation.state.SignInWithEmailUIState

class OnLoginClickAction(
    private val context : Context,
    private val focusManager :FocusManager ,
    private val onEvent: (SignInWithEmailEvent) -> Unit,
    private val connected: Boolean,
    private val onAlertClick: (String) -> Unit,
    private val state: SignInWithEmailUIState,
    private val onWebViewOpen: (url: String, title: String) -> Unit
) : () -> Unit {
        override fun invoke() {
            AnalyticsTracker.trackLinkClick(
                "Sign In Page - Email",
                "Sign In - Email - With - OTP",
                null,
                null
            )
            focusManager.clearFocus()
            onEvent(
                SignInWithEmailEvent.OnLoginClick(
                    isConnected = connected,
                    onSuccess = EmailSubmitAction(
                        onEmailSelected = onAlertClick,
                        state = state
                    ),
                    onFailureAlertClick = ContactSupportAction(
                        onLinkClick = onWebViewOpen,
                        context = context
                    )
                )
            )
        }
    }
