/*
 * Shows the notification detail flow by switching on uiState.route: a campaign template for the
 * selected notification, an embedded web view for contact, alternative booking or check-in, or a
 * jump back to Home. NotificationDetailScreen picks the branch from the route, and DetailUI then
 * picks a template from the selected notification's campaignId. Each template's back action clears
 * notificationId in BaseUIState before routing to the notification center. The other actions only
 * call notificationNavigation, so what is shown changes only when uiState.route changes and the
 * screen recomposes.
 */
package com.solvotia.airindia.ui.features.notification.presentation.traveltab

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIState
import com.solvotia.airindia.ui.features.notification.presentation.templates.BoardingGateOpenScreen
import com.solvotia.airindia.ui.features.notification.presentation.templates.Cancelled
import com.solvotia.airindia.ui.features.notification.presentation.templates.CheckInAdvisory
import com.solvotia.airindia.ui.features.notification.presentation.templates.Delayed
import com.solvotia.airindia.ui.features.notification.presentation.templates.GateAnnouncement
import com.solvotia.airindia.ui.features.notification.presentation.templates.GateChange
import com.solvotia.airindia.ui.features.notification.presentation.templates.RevisedItinerary
import com.solvotia.airindia.ui.features.notification.presentation.templates.RevisedSchedule
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.Pair

/**
 * Draws a template only when there is no error and a notification is selected; otherwise it only
 * handles a pending error.
 */
@Composable
fun DetailUI(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: NotificationUIState,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    onCheckInButtonClicked: (String, String) -> Unit,
) {
    // The local copy is what the null check below smart-casts, so the templates receive a non-null
    // notification.
    val notification = uiState.selectedNotification
    val context = LocalContext.current
    // If there is no error and also no selected notification, the else branch does nothing and the
    // screen stays blank.
    if (!uiState.isError && notification != null) {
        // Example: campaignId "GATE_CHANGED" renders GateChange with only a back action. A null or
        // unlisted campaignId reaches the else branch, which requests the HOME route, and
        // NotificationDetailScreen turns that route into a navigation to "Home".
        when (uiState.selectedNotification?.campaignId) {
            "BOARDING_START_TIME" -> {
                // The back lambda sets notificationId to null through setBaseUIState and then
                // routes to the notification center; every template below repeats this same pair
                // of steps.
                BoardingGateOpenScreen(
                    backButtonClick = {
                        setBaseUIState(
                            baseUIState.copy(notificationId = null)
                        )
                        notificationNavigation.invoke(
                            NotificationRoute.NOTIFICATION_CENTER, null
                        )
                    },
                    notification
                )
            }

            "WEB_CHECKIN_ADVISORY" -> {
                // CheckInAdvisory is the only template given onCheckInButtonClicked, and its two
                // strings are passed through unchanged to the caller.
                CheckInAdvisory(
                    notification,
                    backButtonClick = {
                        setBaseUIState(
                            baseUIState.copy(notificationId = null)
                        )
                        notificationNavigation.invoke(
                            NotificationRoute.NOTIFICATION_CENTER, null
                        )
                    },
                    onCheckInButtonClicked = onCheckInButtonClicked
                )
            }

            "REVISED_ITINERARY" -> RevisedItinerary(
                notification,
                backButtonClick = {
                    setBaseUIState(
                        baseUIState.copy(notificationId = null)
                    )
                    notificationNavigation.invoke(
                        NotificationRoute.NOTIFICATION_CENTER, null
                    )
                },
                contactUsNavigation = {
                    notificationNavigation.invoke(
                        NotificationRoute.CONTACT_US, null
                    )
                },
                alternativeBookingNavigation = {
                    notificationNavigation.invoke(
                        NotificationRoute.ALTERNATIVE_BOOKING, null
                    )
                },
            )

            "REVISED_SCHEDULE" -> RevisedSchedule(
                notification,
                backButtonClick = {
                    setBaseUIState(
                        baseUIState.copy(notificationId = null)
                    )
                    notificationNavigation.invoke(
                        NotificationRoute.NOTIFICATION_CENTER, null
                    )
                },
                contactUsNavigation = {
                    notificationNavigation.invoke(
                        NotificationRoute.CONTACT_US, null
                    )
                },
                alternativeBookingNavigation = {
                    notificationNavigation.invoke(
                        NotificationRoute.ALTERNATIVE_BOOKING, null
                    )
                },
            )


            "GATE_CHANGED" -> GateChange(
                notification,
                backButtonClick = {
                    setBaseUIState(
                        baseUIState.copy(notificationId = null)
                    )
                    notificationNavigation.invoke(
                        NotificationRoute.NOTIFICATION_CENTER, null
                    )
                }
            )

            "GATE_ANNOUNCEMENT" -> GateAnnouncement(
                notification,
                backButtonClick = {
                    setBaseUIState(
                        baseUIState.copy(notificationId = null)
                    )
                    notificationNavigation.invoke(
                        NotificationRoute.NOTIFICATION_CENTER, null
                    )
                }
            )

            "FLIGHT_DELAY" -> Delayed(
                notification,
                backButtonClick = {
                    setBaseUIState(baseUIState.copy(notificationId = null))
                    notificationNavigation.invoke(
                        NotificationRoute.NOTIFICATION_CENTER, null
                    )
                },
                contactUsNavigation = {
                    notificationNavigation.invoke(NotificationRoute.CONTACT_US, null)
                }, alternativeBookingNavigation = {
                    notificationNavigation.invoke(NotificationRoute.ALTERNATIVE_BOOKING, null)
                }
            )

            "FLIGHT_CANCELLED" -> Cancelled(
                notification, backButtonClick = {
                    setBaseUIState(baseUIState.copy(notificationId = null))
                    notificationNavigation.invoke(
                        NotificationRoute.NOTIFICATION_CENTER, null
                    )
                }, contactUsNavigation = {
                    notificationNavigation.invoke(NotificationRoute.CONTACT_US, null)
                }
            )

            // Unknown or missing campaign: fall back to home
            else -> notificationNavigation.invoke(
                NotificationRoute.HOME, null
            )

        }
    } else {
        // The flag is reset on the state object itself during composition, so the toast is
        // attempted only once per error rather than on every recomposition.
        if (uiState.isError) {
            uiState.isError = false
            // The message is compared with the localized resource text, so a toast appears only if
            // statusMessage holds exactly that resolved string; any other error message just
            // clears the flag silently.
            if (uiState.statusMessage == stringResource(R.string.notification_seats_not_available)) {
                Toast.makeText(
                    context,
                    stringResource(R.string.notification_alternate_dates_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

/**
 * Chooses what to draw from uiState.route; routes not listed here render nothing.
 */
@Composable
fun NotificationDetailScreen(
    baseUIState: BaseUIState,
    uiState: NotificationUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    webViewCheckInEventListener: (String, Boolean) -> Unit = { _, _ -> },
    baseUIComponentsVisibility: (Boolean) -> Unit,
    onCheckInButtonClicked: (String, String) -> Unit,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    navController: NavController? = null
) {
    OnPageLoadEvent("Notification Details")
    val context = LocalContext.current
    // This value is untyped and is read only by the check-in web view branch.
    val data = uiState.data
    // Back always returns to the notification center, whatever route is shown, and resets loading
    // and the selected (pushed) notification on the way.
    BackHandler {
        // The system back handler goes through updateBaseUIState, not the setBaseUIState used by
        // the templates, and it also clears loading so no spinner is left over after leaving a web
        // view.
        updateBaseUIState(
            baseUIState.copy(loading = false, notificationId = null)
        )
        notificationNavigation.invoke(NotificationRoute.NOTIFICATION_CENTER, null)
    }
    when (uiState.route) {
        // These steps run during composition, not in a click handler, so the navigation is
        // triggered as soon as the route becomes HOME.
        NotificationRoute.HOME -> {
            // The notificationId is cleared even when navController is null, in which case this is
            // the only effect of the branch.
            updateBaseUIState(baseUIState.copy(notificationId = null))
            // popUpTo("Home") with inclusive set removes the existing Home entry and everything
            // above it before navigating, which leaves a single fresh Home entry on the back
            // stack.
            navController?.navigate("Home") {
                popUpTo("Home") {
                    inclusive = true
                }
            }
        }

        // The alternative booking page loads from a fixed URL with no form data, and its web view
        // events are ignored.
        NotificationRoute.ALTERNATIVE_BOOKING ->
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/manage/self-reaccomodation.html",
                formData = null,
                pageHeader = stringResource(R.string.check_in_action_bar_title),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                notificationNavigation = notificationNavigation,
                onWebViewEvent = { _, _ -> },
            )

        // The contact page is requested in embedded mode through its query parameters; its events
        // are ignored as well.
        NotificationRoute.CONTACT_US ->
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                formData = null,
                pageHeader = stringResource(R.string.contact_us),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                notificationNavigation = notificationNavigation,
                onWebViewEvent = { _, _ -> },
            )

        // The data must be a Pair of URL and form fields, for example Pair(url, mapOf("field" to
        // "value")), which loads url and posts that single field. Any other value, null included,
        // makes the unchecked cast throw.
        NotificationRoute.CHECK_IN_WEB_VIEW ->
            (data as Pair<String, Map<String, String>>).let {
                // Only this web view forwards its events, to webViewCheckInEventListener, which
                // does nothing unless the caller supplies a listener.
                WebView(
                    baseUIState = baseUIState,
                    updateBaseUIState = updateBaseUIState,
                    setBaseUIState = setBaseUIState,
                    onWebViewEvent = webViewCheckInEventListener,
                    url = it.first,
                    formData = it.second,
                    notificationNavigation = notificationNavigation,
                    baseUIComponentsVisibility = baseUIComponentsVisibility,
                    pageHeader = stringResource(R.string.check_in_title_text),
                )
            }

        // The detail branch hands on both state callbacks; the template is then chosen inside
        // DetailUI from the campaignId.
        NotificationRoute.NOTIFICATION_DETAIL -> DetailUI(
            baseUIState,
            setBaseUIState,
            uiState,
            notificationNavigation,
            updateBaseUIState,
            onCheckInButtonClicked
        )
        else -> Unit
    }
}
