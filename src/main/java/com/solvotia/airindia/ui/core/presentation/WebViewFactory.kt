/*
 * Builds a fully configured WebView each time it is invoked. That makes it usable wherever a
 * (Context) -> WebView factory is expected. The view gets a download listener, a WebClient that
 * combines loader, error and page-navigation callbacks, a chrome client for file choosing, and a
 * JavaScript bridge. The new instance is stored in webViewState so code holding that state can
 * reach the live view. Most inputs are passed on as State objects to be read later, but
 * formSubmittedState is read only once, when the view is built.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as q0_2

import R7.AEyeExternalRoute

import T9.BackNavRoute
import T9.MyTripCheckInRoute

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView

import com.solvotia.airindia.ui.core.helper.WebViewDownLoadListener
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.ui.BaseUIState

import androidx.activity.compose.ManagedActivityResultLauncher as l_2

import androidx.activity.result.ActivityResult as a_2

import androidx.navigation.NavController as m_2

/**
 * All navigation lambdas and flags are only stored here and passed through to WebPageCallbacks;
 * nothing in this class calls them.
 */
internal class WebViewFactory(
    private val context: Context,
    private val startTelephoneActivity: (String) -> Unit,
    private val handleEvent: (String) -> Unit,
    private val formSubmittedState: q0_2<Boolean>,
    private val showLoaderState: q0_2<Boolean>,
    private val baseUIState: BaseUIState,
    private val showErrorDialogState: q0_2<Boolean>,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val loyaltyNavigation: (LoyaltyRouteExternal, Any?) -> Unit,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val menuNavigation: (MenuRoute, Any?) -> Unit,
    private val notificationNavigation: (NotificationRoute, Any?) -> Unit,
    private val flightScheduleExternalNavigation: (FlightScheduleExternalRoute, Any?) -> Unit,
    private val bookFlightNavigation: (BookFlightRoute, Any?) -> Unit,
    private val checkInNavigation: (CheckInRoute, Any?) -> Unit,
    private val myTripCheckInNavigation: (MyTripCheckInRoute, Any?) -> Unit,
    private val myTripExternalNavigation: (BackNavRoute, Any?) -> Unit,
    private val aEyeExternalNavigation: (AEyeExternalRoute, Any?) -> Unit,
    private val navController: m_2,
    private val appBarEnabled: Boolean,
    private val isFromComposeNavigation: Boolean,
    private val isFromMapScreen: Boolean,
    private val bookingCompletedState: q0_2<Boolean>,
    private val photoUriState: q0_2<Uri?>,
    private val fileChooserLauncher: l_2<Intent, a_2>,
    private val mUploadMessageState: q0_2<ValueCallback<Array<Uri>>?>,
    private val webViewState: q0_2<WebView?>

    ) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // Only the invoke parameter is used to construct the view. Listeners and clients below get
        // the constructor's context, reached through this@WebViewFactory.
        return WebView(context).apply {
            setDownloadListener(WebViewDownLoadListener(this@WebViewFactory.context))
            // MATCH_PARENT in both directions makes the view fill whatever container hosts it.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The marker is appended to the platform's default agent string rather than replacing
            // it, so the default content stays.
            settings.userAgentString =
                this.settings.userAgentString + ", App/AI_Android"
            // JavaScript has to be enabled for script-driven pages and for the AndroidInterface
            // bridge added below to be callable.
            settings.javaScriptEnabled = true
            // DOM storage turns on localStorage and sessionStorage for loaded pages.
            settings.domStorageEnabled = true
            // LOAD_DEFAULT uses the cache according to the normal HTTP cache headers.
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // WebClient receives formSubmittedState.value, a Boolean snapshot, so later changes to
            // that state do not reach it. bookingCompletedState is passed as the State itself, so
            // WebPageCallbacks can read its current value later.
            webViewClient = WebClient(
                formSubmittedState = formSubmittedState.value,
                context = this@WebViewFactory.context,
                startTelephoneActivity = startTelephoneActivity,
                showLoaderCallback = ShowLoaderCallback(this@WebViewFactory.showLoaderState),
                errorCallback = WebErrorCallback(
                    baseUIState = baseUIState,
                    context = this@WebViewFactory.context,
                    showErrorDialogState = this@WebViewFactory.showErrorDialogState
                ),
                webPageCallbacks = WebPageCallbacks(
                    baseUIState = baseUIState,
                    setBaseUIState = setBaseUIState,
                    loyaltyNavigation = loyaltyNavigation,
                    homeNavigation = homeNavigation,
                    menuNavigation = menuNavigation,
                    notificationNavigation = notificationNavigation,
                    flightScheduleExternalNavigation = flightScheduleExternalNavigation,
                    bookFlightNavigation = bookFlightNavigation,
                    checkInNavigation = checkInNavigation,
                    myTripCheckInNavigation = myTripCheckInNavigation,
                    myTripExternalNavigation = myTripExternalNavigation,
                    aEyeExternalNavigation = aEyeExternalNavigation,
                    navController = navController,
                    appBarEnabled = appBarEnabled,
                    isFromComposeNavigation = isFromComposeNavigation,
                    isFromMapScreen = isFromMapScreen,
                    bookingCompletedState = bookingCompletedState,
                )
            )
            // The chrome client shares photoUriState and mUploadMessageState with the launcher's
            // caller, so chooser results can be tied back to the pending upload callback.
            webChromeClient = WebChromeCallbacks(
                context = this@WebViewFactory.context,
                photoUriState = photoUriState,
                fileChooserLauncher = fileChooserLauncher,
                mUploadMessageState = mUploadMessageState
            )
            // The caller must pass a MutableState here, or the cast throws. The view is published
            // before it is attached or loaded anything.
            @Suppress("UNCHECKED_CAST")
            (webViewState as MutableState<WebView?>).value = this
            // Page scripts can call the object built from handleEvent as window.AndroidInterface
            // once JavaScript is enabled.
            addJavascriptInterface(JavaScriptInterface(handleEvent), "AndroidInterface")
        }
    }
}
