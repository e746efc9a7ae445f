/*
 * Hosts an Android WebView inside a Compose screen, with an optional back app bar, a loading
 * animation, an error dialog, an exit confirmation dialog and, for the chatbot, two round header
 * buttons. On first composition it shows inline HTML, posts form data enriched with analytics
 * fields, or loads a URL. After every page finishes it injects the event and form scripts and the
 * consent script. Page scripts send JSON messages back through two JavaScript bridges, and
 * handleEvent routes them to onWebViewEvent, the loyalty navigation or the header state. Every way
 * out of the screen ends in handleWebViewBackPress, which either uses the NavController or calls
 * each non-null feature navigation callback.
 */
package com.solvotia.airindia.ui.core.presentation

import app.syrirex.interactor.AEyeExternalRoute
import analytics.AnalyticsData
import analytics.trackLinkClick as linkClickEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import buttons.LabeledButton
import com.appsflyer.AppsFlyerLib
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.WebViewPageHeader
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.WebViewUtils
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.settings.presentation.SettingsRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiCreamLight
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.google.gson.Gson
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import app.ui2.AlertDialog
import java.net.URLEncoder
import app.ui.lottie.LottieMessage
import managebooking.ManageBookingRoute
import app.mytrip.interactor.MyTripCheckInRoute
import mytrip.MyTripExternalRoute

/**
 * Action names that handleEvent compares with WebViewPageHeader.action after parsing a bridge
 * message. Each one selects a single branch there, and an action not listed here is ignored.
 */
private const val ACTION_LOYALTY_SIGN_IN = "LOYALTY_SIGNIN_ACTION"

private const val ACTION_CHECKED_IN_TRAVELER_LIST = "CHECKED_IN_TRAVELER_LIST"

private const val ACTION_BOARDING_PASSES_TAB_LIST = "BOARDING_PASSES_TAB_LIST"

private const val ACTION_EARN_POINT_PAYMENT_ACTION = "EARN_POINT_PAYMENT_ACTION"

private const val ACTION_PAGE_TRIP_DATA = "PAGE_TRIP_DATA"

/**
 * Unlike the other actions, this one is forwarded to onWebViewEvent and changes no local state.
 */
private const val REFX_PROFILE_DATA = "REFX_PROFILE_DATA"

/**
 * This action does not reach onWebViewEvent. It only replaces the app bar title and may set the
 * passenger-selection flag.
 */
private const val PAGE_HEADER_DATA = "PAGE_HEADER_DATA"



/**
 * htmlString takes precedence over url, and url with formData is posted rather than fetched. When
 * navController is null, leaving the screen calls every navigation callback that was passed.
 * onWebViewEvent receives the raw bridge message, or the sign-in action name, along with the
 * passenger-selection flag.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    baseUIState: BaseUIState,
    isFromComposeNavigation: Boolean = false,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    url: String? = null,
    formData: Map<String, String>? = null,
    pageHeader: String? = "",
    exitAlertEnabled: Boolean = false,
    navController: NavController? = null,
    appBarEnabled: Boolean = true,
    baseUIComponentsVisibility: ((Boolean) -> Unit)? = null,
    loyaltyNavigation: ((route: LoyaltyRouteExternal, id: Any?) -> Unit)? = null,
    homeNavigation: ((route: HomeRoute, id: Any?) -> Unit)? = null,
    menuNavigation: ((route: MenuRoute, id: Any?) -> Unit)? = null,
    manageBookingNavigation: ((route: ManageBookingRoute, id: Any?) -> Unit)? = null,
    notificationNavigation: ((route: NotificationRoute, id: Any?) -> Unit)? = null,
    flightScheduleExternalNavigation: ((route: FlightScheduleExternalRoute, id: Any?) -> Unit)? = null,
    bookFlightNavigation: ((route: BookFlightRoute, id: Any?) -> Unit)? = null,
    isFromMapScreen: Boolean = false,
    checkInNavigation: ((route: CheckInRoute, id: Any?) -> Unit)? = null,
    myTripCheckInNavigation: ((route: MyTripCheckInRoute, id: Any?) -> Unit)? = null,
    myTripExternalNavigation: ((route: MyTripExternalRoute, id: Any?) -> Unit)? = null,
    aEyeExternalNavigation: ((route: AEyeExternalRoute, id: Any?) -> Unit)? = null,
    settingsNavigation: ((route: SettingsRoute, id: Any?) -> Unit)? = null,
    htmlString: String? = null,
    webViewForChatBot: Boolean = false,
    onBackPressed: (() -> Unit)? = null,
    onWebViewEvent: (eventName: String, isCheckInFromPassengerSelection: Boolean) -> Unit
) {

    // A null or blank header becomes "Web View" and anything else becomes "Web - <header>". The
    // result is the page name given to the page-load event.
    val registeredPageHeader = getPageName(pageHeader)

    OnPageLoadEvent(registeredPageHeader)

    val context = LocalContext.current
    // Set inside the AndroidView factory. The back handler, the load effect and the dispose effect
    // all read it and do nothing while it is still null.
    val mWebView = remember { mutableStateOf<WebView?>(null) }
    // Starts true, so the loading animation covers the page until the first onPageFinished or
    // until a main-frame error arrives.
    val showLoader = remember { mutableStateOf(true) }
    val showErrorDialog = remember { mutableStateOf(false) }
    // onPageFinished injects the form script only while this is false.
    val formSubmitted = remember { mutableStateOf(false) }
    // Set when a PAGE_TRIP_DATA message arrives. From then on, system back no longer steps through
    // web history, and handleWebViewBackPress picks the MY_TRIP and MY_TRIPS routes.
    val isProceedToPaymentCompleted = remember { mutableStateOf(false) }
    val showExitDialogue = remember { mutableStateOf(false) }
    // Starts from the pageHeader argument and is replaced by the title carried in PAGE_HEADER_DATA
    // messages. The app bar shows it as its label.
    val mPageHeader = remember { mutableStateOf(pageHeader) }

    // handleEvent captures this plain local. A "Passenger selection" header sets it to true and a
    // "Journey selection" header sets it to false. Its value goes out with the next
    // CHECKED_IN_TRAVELER_LIST event, after which it is reset.
    var isCheckInFromPassengerSelection = false

    // onBackPressed is notified first in every case. The WebView then goes back in its history if
    // it can and payment has not completed. Otherwise the exit dialog opens, or the screen is left
    // directly. For example, with two pages in history and no payment the press returns to the
    // first page, and after payment it exits even though history remains.
    BackHandler {
        onBackPressed?.invoke()
        if (mWebView.value != null && mWebView.value?.canGoBack() == true && !isProceedToPaymentCompleted.value) {
            mWebView.value?.goBack()
        } else {
            if (exitAlertEnabled) showExitDialogue.value = true
            else handleWebViewBackPress(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                loyaltyNavigation = loyaltyNavigation,
                homeNavigation = homeNavigation,
                menuNavigation = menuNavigation,
                manageBookingNavigation = manageBookingNavigation,
                notificationNavigation = notificationNavigation,
                flightScheduleNavigation = flightScheduleExternalNavigation,
                bookFlightNavigation = bookFlightNavigation,
                checkInNavigation = checkInNavigation,
                myTripCheckInNavigation = myTripCheckInNavigation,
                myTripExternalNavigation = myTripExternalNavigation,
                aEyeExternalNavigation = aEyeExternalNavigation,
                settingsNavigation = settingsNavigation,
                navController = navController,
                bookingCompleted = isProceedToPaymentCompleted.value,
                appBarEnabled = appBarEnabled,
                isFromComposeNavigation = isFromComposeNavigation,
                isFromMapScreen = isFromMapScreen
            )
        }
    }
    // The callback from the page's file input that is still waiting for an answer. Each chooser
    // round answers it once, with the chosen URIs or with null, and then clears it.
    var mUploadMessage: ValueCallback<Array<Uri>>? by remember { mutableStateOf(null) }
    // onShowFileChooser resets this to null. Whenever it is non-null, the content resolver deletes
    // it if the chooser is cancelled, fails, or returns some other file instead.
    var photoUri: Uri? by remember { mutableStateOf(null) }
    // The result can be a cancel, a result with no data URI (treated as a camera capture into
    // photoUri), or a picked file whose intent data carries the URI.
    val fileChooserLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // Drops the temporary photo and tells the page that nothing was picked
        fun handleFailure() {
            photoUri?.let {
                context.contentResolver.delete(it, null, null)
            }
            mUploadMessage?.onReceiveValue(null)
        }

        try {
            // A cancelled or failed chooser deletes the temporary photo and answers the page with
            // null, so the file input becomes usable again.
            if (result.resultCode != Activity.RESULT_OK) {
                handleFailure()
            } else {
                val intent = result.data
                val uri = intent?.data
                // With no URI in the result, the only candidate left is the photo location.
                // parseResult is given an intent whose data is photoUri, so the page receives an
                // array containing just that URI.
                if (uri == null) {
                    val cameraIntent =
                        Intent().apply { data = photoUri }
                    // The callback runs as a side effect of this condition. The `!= null` check
                    // holds whenever mUploadMessage is non-null, so the branch only requires that
                    // both photoUri and a waiting callback exist.
                    if (photoUri != null &&
                        mUploadMessage != null &&
                        mUploadMessage?.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(
                                result.resultCode,
                                cameraIntent
                            )
                        ) != null
                    ) {
                        // the captured photo was handed to the page
                    } else {
                        handleFailure()
                    }
                } else {
                    // The user picked an existing file, so the unused camera target is deleted and
                    // the picked URI is parsed from the returned intent.
                    photoUri?.let {
                        context.contentResolver.delete(it, null, null)
                    }
                    mUploadMessage?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            result.resultCode,
                            intent
                        )
                    )
                }
            }
            // Clearing the callback stops the next onShowFileChooser from answering a callback
            // that has already been answered.
            mUploadMessage = null
        } catch (e: Exception) {
            // On any exception the page still gets a null answer, so its file input does not hang,
            // and the error is logged under the "ai_web_view" tag.
            mUploadMessage?.onReceiveValue(null)
            Logger.error("ai_web_view", "fileChooserLauncher: $e")
        }
    }

    // The buttons' roles depend on the mode. With the app bar shown, or for the chatbot, the
    // dismiss button leaves the screen. Without the app bar and outside the chatbot, the confirm
    // button leaves instead. The other button in each case only closes the dialog.
    if (exitAlertEnabled && showExitDialogue.value) {
        AlertDialog(
            title = if (webViewForChatBot) stringResource(2131886850) else stringResource(2131886661),
            message = if (webViewForChatBot) stringResource(2131888457) else stringResource(2131886253),
            dismissButtonText = if (!appBarEnabled && !webViewForChatBot) stringResource(2131886435)
            else stringResource(2131887222),
            onDismissClick = {
                showExitDialogue.value = false
                if (appBarEnabled || webViewForChatBot) {
                    if (webViewForChatBot) {
                        // Clearing all WebStorage removes whatever the chatbot page stored in
                        // local storage, so the next time the WebView opens it starts with none of
                        // that data.
                        WebStorage.getInstance().deleteAllData()
                    }
                    // settingsNavigation is passed as null on this path, so leaving from the
                    // dialog never calls the settings route, unlike the back handler and the app
                    // bar path.
                    handleWebViewBackPress(
                        baseUIState = baseUIState,
                        setBaseUIState = setBaseUIState,
                        loyaltyNavigation = loyaltyNavigation,
                        homeNavigation = homeNavigation,
                        menuNavigation = menuNavigation,
                        manageBookingNavigation = manageBookingNavigation,
                        notificationNavigation = notificationNavigation,
                        flightScheduleNavigation = flightScheduleExternalNavigation,
                        bookFlightNavigation = bookFlightNavigation,
                        checkInNavigation = checkInNavigation,
                        myTripCheckInNavigation = myTripCheckInNavigation,
                        myTripExternalNavigation = myTripExternalNavigation,
                        aEyeExternalNavigation = aEyeExternalNavigation,
                        settingsNavigation = null,
                        navController = navController,
                        bookingCompleted = isProceedToPaymentCompleted.value,
                        appBarEnabled = appBarEnabled,
                        isFromComposeNavigation = isFromComposeNavigation,
                        isFromMapScreen = isFromMapScreen
                    )
                }
            },
            confirmButtonText = if (!appBarEnabled && !webViewForChatBot) stringResource(2131886556)
            else stringResource(2131888081),
            onConfirmClick = {
                showExitDialogue.value = false
                if (!appBarEnabled && !webViewForChatBot) {
                    // This call leaves only in the mode without an app bar and outside the
                    // chatbot. That same mode makes the dismiss button just close the dialog.
                    handleWebViewBackPress(
                        baseUIState = baseUIState,
                        setBaseUIState = setBaseUIState,
                        loyaltyNavigation = loyaltyNavigation,
                        homeNavigation = homeNavigation,
                        menuNavigation = menuNavigation,
                        manageBookingNavigation = manageBookingNavigation,
                        notificationNavigation = notificationNavigation,
                        flightScheduleNavigation = flightScheduleExternalNavigation,
                        bookFlightNavigation = bookFlightNavigation,
                        checkInNavigation = checkInNavigation,
                        myTripCheckInNavigation = myTripCheckInNavigation,
                        myTripExternalNavigation = myTripExternalNavigation,
                        aEyeExternalNavigation = aEyeExternalNavigation,
                        settingsNavigation = null,
                        navController = navController,
                        bookingCompleted = isProceedToPaymentCompleted.value,
                        appBarEnabled = appBarEnabled,
                        isFromComposeNavigation = isFromComposeNavigation,
                        isFromMapScreen = isFromMapScreen
                    )
                }
            }
        )
    }

    // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
    // FLAG_ACTIVITY_NEW_TASK allows starting it from the composition's context.
    val startTelephoneActivity: (String) -> Unit = { uri ->
        val intent =
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(uri)
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        context.startActivity(intent)
    }

    // Two literal event names are matched on the raw string. Every other message is parsed as
    // JSON, and its action picks a branch. For example,
    // {"action":"PAGE_HEADER_DATA","data":{"pageHeaderData":{"header":{"title":"Passenger
    // selection"}}}} sets the title and the check-in flag.
    val handleEvent: (eventName: String?) -> Unit = { eventName ->
        when (eventName) {
            "CANCEL_PAYMENT_ACTION", "Success_payment_action_from_qr" -> {
                loyaltyNavigation?.invoke(LoyaltyRouteExternal.BACK_ROUTE, null)
                onWebViewEvent(eventName ?: "", false)
            }

            else -> {
                // Returns null when eventName is null, so none of the action branches below run.
                val header = parseResponse(eventName)
                when (header?.action) {
                    ACTION_PAGE_TRIP_DATA -> {
                        eventName?.let { onWebViewEvent(it, true) }
                        // The event is forwarded with true before the completion flag is set. From
                        // then on, back presses lead to the trip screens instead of the web
                        // history.
                        isProceedToPaymentCompleted.value = true
                    }

                    ACTION_CHECKED_IN_TRAVELER_LIST -> {
                        // Forwards the flag left by the last PAGE_HEADER_DATA, then clears it, so
                        // a second traveler list event goes out with false unless another header
                        // message arrives in between.
                        eventName?.let { onWebViewEvent(it, isCheckInFromPassengerSelection) }
                        isCheckInFromPassengerSelection = false
                    }

                    ACTION_LOYALTY_SIGN_IN -> {
                        // The constant name is forwarded here instead of the raw JSON, so the
                        // listener sees the same string no matter what payload the page sends.
                        onWebViewEvent(ACTION_LOYALTY_SIGN_IN, false)
                    }

                    ACTION_EARN_POINT_PAYMENT_ACTION -> {
                        eventName?.let {
                            // Unlike the plain cancel above, the loyalty back route gets
                            // "CANCEL_PAYMENT_ACTION" as its id, and the raw event follows.
                            loyaltyNavigation?.invoke(
                                LoyaltyRouteExternal.BACK_ROUTE,
                                "CANCEL_PAYMENT_ACTION"
                            )
                            onWebViewEvent(it, false)
                        }
                    }

                    ACTION_BOARDING_PASSES_TAB_LIST -> {
                        eventName?.let { onWebViewEvent(it, false) }
                    }

                    REFX_PROFILE_DATA -> {
                        eventName?.let {
                            onWebViewEvent(it, false)
                        }
                    }

                    // A missing header or title gives "" through orEmpty(). Only the two exact
                    // titles below change the flag, and any other title leaves it as it was.
                    PAGE_HEADER_DATA -> {
                        val pageHeader =
                            header.data?.pageHeaderData?.header?.title
                                .orEmpty()
                        mPageHeader.value = pageHeader
                        when (mPageHeader.value) {
                            "Passenger selection" -> {
                                isCheckInFromPassengerSelection = true
                            }

                            "Journey selection" -> {
                                isCheckInFromPassengerSelection = false
                            }
                        }
                    }
                }
            }
        }
    }

    // When the composable leaves the composition, loading stops and the WebView is destroyed.
    // Nothing may call the stored instance after that.
    DisposableEffect(Unit) {
        onDispose {
            mWebView.value?.apply {
                stopLoading()
                destroy()
            }
        }
    }

    // Insets for the status and navigation bars keep the app bar and page clear of the system
    // bars. The app bar row also pads for the display cutout.
    Surface(modifier = Modifier.statusBarsPadding().navigationBarsPadding().fillMaxSize()) {
        Column {
            if (appBarEnabled) {
                Row(modifier = Modifier.displayCutoutPadding()) {
                    // Unlike system back, this button never steps back through web history. It
                    // goes straight to the exit dialog or to handleWebViewBackPress.
                    LabeledButton(
                        text = mPageHeader.value,
                        buttonIcon = R.drawable.ic_back,
                        onClick = {
                            onBackPressed?.invoke()
                            if (exitAlertEnabled) showExitDialogue.value = true
                            else handleWebViewBackPress(
                                baseUIState = baseUIState,
                                setBaseUIState = setBaseUIState,
                                loyaltyNavigation = loyaltyNavigation,
                                homeNavigation = homeNavigation,
                                menuNavigation = menuNavigation,
                                manageBookingNavigation = manageBookingNavigation,
                                notificationNavigation = notificationNavigation,
                                flightScheduleNavigation = flightScheduleExternalNavigation,
                                bookFlightNavigation = bookFlightNavigation,
                                checkInNavigation = checkInNavigation,
                                myTripCheckInNavigation = myTripCheckInNavigation,
                                myTripExternalNavigation = myTripExternalNavigation,
                                aEyeExternalNavigation = aEyeExternalNavigation,
                                settingsNavigation = settingsNavigation,
                                navController = navController,
                                bookingCompleted = isProceedToPaymentCompleted.value,
                                appBarEnabled = appBarEnabled,
                                isFromComposeNavigation = isFromComposeNavigation,
                                isFromMapScreen = isFromMapScreen
                            )
                        }
                    )
                }
            }
            Box(modifier = Modifier) {
                // The factory runs once, when the AndroidView first enters the composition. The
                // clients and bridges set here stay for the WebView's whole life.
                AndroidView(
                    factory = {
                        WebView(context).apply {
                            // JavaScript must be on for both bridges and for the injected scripts.
                            // DOM storage gives pages local and session storage, which the chatbot
                            // close buttons later clear.
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            webViewClient = object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    request: WebResourceRequest?
                                ): Boolean {
                                    // A request with no URL returns false, so the WebView handles
                                    // it itself.
                                    val requestUrl = request?.url?.toString() ?: return false
                                    // A tel: link opens the dialer, and returning true stops the
                                    // WebView from trying to load it. Every other URL, including
                                    // redirects, stays inside the WebView.
                                    if (requestUrl.startsWith("tel:")) {
                                        startTelephoneActivity(requestUrl)
                                        return true
                                    }
                                    return false
                                }

                                // Runs after each page load, not just the first. Each run hides
                                // the loader, injects the event listeners and the consent script,
                                // and then the form script while formSubmitted is false.
                                override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                                    super.onPageFinished(view, loadedUrl)
                                    showLoader.value = false
                                    addEventListeners(context, view)
                                    view?.let { sendConsentToWebView(it, context) }
                                    if (!formSubmitted.value) {
                                        submitForm(context, view)
                                    }
                                }

                                override fun onReceivedError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    error: WebResourceError?
                                ) {
                                    super.onReceivedError(view, request, error)
                                    // Only a failure of the main document shows the dialog. Failed
                                    // images, scripts or other subresources are ignored, and the
                                    // loader keeps its current state.
                                    if (request?.isForMainFrame == true) {
                                        showLoader.value = false
                                        showErrorDialog.value = true
                                    }
                                }
                            }
                            webChromeClient = object : WebChromeClient() {
                                override fun onShowFileChooser(
                                    webView: WebView?,
                                    filePathCallback: ValueCallback<Array<Uri>>?,
                                    fileChooserParams: FileChooserParams?
                                ): Boolean {
                                    // Any earlier callback still waiting is answered with null
                                    // before being replaced, so the page's earlier request gets an
                                    // answer too.
                                    mUploadMessage?.onReceiveValue(null)
                                    mUploadMessage = filePathCallback
                                    photoUri = null
                                    // When there are no params, the method returns false,
                                    // reporting that no chooser was shown.
                                    val chooserIntent = fileChooserParams?.createIntent() ?: return false
                                    fileChooserLauncher.launch(chooserIntent)
                                    return true
                                }
                            }
                            // Page scripts report their events through this bridge
                            addJavascriptInterface(object {
                                // WebView calls bridge methods on a background thread. Posting to
                                // the view runs handleEvent on the UI thread, where Compose state
                                // and navigation can be changed.
                                @JavascriptInterface
                                fun postMessage(data: String?) {
                                    this@apply.post { handleEvent(data) }
                                }
                            }, "Android")
                            // The booking, trip and payment pages call these by name (sendTripData, sendPaymentStatus ...)
                            addJavascriptInterface(JavaScriptInterface { event -> this@apply.post { handleEvent(event) } }, "AndroidInterface")
                            // Published for the LaunchedEffect below and for the back and dispose
                            // handlers. If it were still null there, the ?. calls would load
                            // nothing.
                            mWebView.value = this
                        }
                    },
                    modifier = Modifier.imePadding()
                )

                // This header appears only in chatbot mode without an app bar. The cross button
                // clears web storage and leaves, and the second button goes through the exit
                // dialog when that is enabled.
                if (!appBarEnabled && webViewForChatBot) {
                    val showChatBotHeader = remember { mutableStateOf(true) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, end = 16.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .background(aiWhite, RoundedCornerShape(10.dp))
                        )
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(aiCreamLight, RoundedCornerShape(300.dp))
                                .clickable {
                                    // The flag makes the cross button act on the first tap only.
                                    // Nothing in this composition sets it back to true, so later
                                    // taps do nothing.
                                    if (showChatBotHeader.value) {
                                        showChatBotHeader.value = false
                                        WebStorage.getInstance().deleteAllData()
                                        handleWebViewBackPress(
                                            baseUIState = baseUIState,
                                            setBaseUIState = setBaseUIState,
                                            loyaltyNavigation = loyaltyNavigation,
                                            homeNavigation = homeNavigation,
                                            menuNavigation = menuNavigation,
                                            manageBookingNavigation = manageBookingNavigation,
                                            notificationNavigation = notificationNavigation,
                                            flightScheduleNavigation = flightScheduleExternalNavigation,
                                            bookFlightNavigation = bookFlightNavigation,
                                            checkInNavigation = checkInNavigation,
                                            myTripCheckInNavigation = myTripCheckInNavigation,
                                            myTripExternalNavigation = myTripExternalNavigation,
                                            aEyeExternalNavigation = aEyeExternalNavigation,
                                            settingsNavigation = null,
                                            navController = navController,
                                            bookingCompleted = isProceedToPaymentCompleted.value,
                                            appBarEnabled = appBarEnabled,
                                            isFromComposeNavigation = isFromComposeNavigation,
                                            isFromMapScreen = isFromMapScreen,
                                        )
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_cross),
                                contentDescription = null,
                                modifier = Modifier.width(16.dp),
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(aiRedR600, BlendMode.SrcIn)
                            )
                        }
                        // Keeps a 14 dp gap between the two round buttons.
                        Spacer(modifier = Modifier.padding(start = 14.dp))
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(aiCreamLight, RoundedCornerShape(300.dp))
                                .clickable {
                                    // Unlike the cross, this button does not clear web storage
                                    // unless the exit dialog is enabled and the user picks the
                                    // chatbot leave button there.
                                    if (exitAlertEnabled) showExitDialogue.value = true
                                    else handleWebViewBackPress(
                                        baseUIState = baseUIState,
                                        setBaseUIState = setBaseUIState,
                                        loyaltyNavigation = loyaltyNavigation,
                                        homeNavigation = homeNavigation,
                                        menuNavigation = menuNavigation,
                                        manageBookingNavigation = manageBookingNavigation,
                                        notificationNavigation = notificationNavigation,
                                        flightScheduleNavigation = flightScheduleExternalNavigation,
                                        bookFlightNavigation = bookFlightNavigation,
                                        checkInNavigation = checkInNavigation,
                                        myTripCheckInNavigation = myTripCheckInNavigation,
                                        myTripExternalNavigation = myTripExternalNavigation,
                                        aEyeExternalNavigation = aEyeExternalNavigation,
                                        settingsNavigation = null,
                                        navController = navController,
                                        bookingCompleted = isProceedToPaymentCompleted.value,
                                        appBarEnabled = appBarEnabled,
                                        isFromComposeNavigation = isFromComposeNavigation,
                                        isFromMapScreen = isFromMapScreen
                                    )
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = 2131231641),
                                contentDescription = null,
                                modifier = Modifier.width(16.dp),
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(aiRedR600, BlendMode.SrcIn)
                            )
                        }
                    }
                }

                // The effect key is the constant true, so the load runs once each time this
                // composable enters the composition. Recompositions never reload the page.
                LaunchedEffect(true) {
                    val webView = mWebView.value
                    when {
                        // Inline HTML has no base URL, so relative links in it do not resolve
                        // against any site.
                        htmlString != null ->
                            webView?.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)

                        url != null && formData != null -> {
                            // Keys and values are URL-encoded as UTF-8 and joined with "&". For
                            // example, {"a b":"x&y"} becomes "a+b=x%26y", followed by the
                            // analytics fields that were added.
                            val postData = getFormDataWithAdditionalParameters(formData, context)
                                .entries.joinToString("&") {
                                    "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
                                }
                            // postUrl sends the bytes as a form-encoded POST body to url.
                            webView?.postUrl(url, postData.toByteArray())
                        }

                        // Reached only when formData is null, and this is a plain GET.
                        url != null -> webView?.loadUrl(url)
                    }
                }

                // Drawn after the WebView inside the Box, so the animation sits on top of the page
                // until onPageFinished or a main-frame error hides it.
                if (showLoader.value) {
                    LottieMessage()
                }

                // Confirming hides both the dialog and the loader and leaves through
                // handleWebViewBackPress. No settingsNavigation is passed, so the default null
                // applies, and the page is not reloaded here.
                if (showErrorDialog.value) {
                    AlertDialog(
                        title = stringResource(R.string.something_went_wrong),
                        message = stringResource(R.string.please_try_later),
                        confirmButtonText = stringResource(R.string.retry),
                        onConfirmClick = {
                            showErrorDialog.value = false
                            showLoader.value = false
                            handleWebViewBackPress(
                                baseUIState = baseUIState,
                                setBaseUIState = setBaseUIState,
                                loyaltyNavigation = loyaltyNavigation,
                                homeNavigation = homeNavigation,
                                menuNavigation = menuNavigation,
                                manageBookingNavigation = manageBookingNavigation,
                                notificationNavigation = notificationNavigation,
                                flightScheduleNavigation = flightScheduleExternalNavigation,
                                bookFlightNavigation = bookFlightNavigation,
                                checkInNavigation = checkInNavigation,
                                myTripCheckInNavigation = myTripCheckInNavigation,
                                myTripExternalNavigation = myTripExternalNavigation,
                                aEyeExternalNavigation = aEyeExternalNavigation,
                                navController = navController,
                                bookingCompleted = isProceedToPaymentCompleted.value,
                                appBarEnabled = appBarEnabled,
                                isFromComposeNavigation = isFromComposeNavigation,
                                isFromMapScreen = isFromMapScreen
                            )
                        }
                    )
                }
            }
        }
    }

}

/**
 * For example, null or "  " gives "Web View", and "Check-in" gives "Web - Check-in".
 */
private fun getPageName(
    pageHeader: String?
): String {
    return if (pageHeader.isNullOrBlank()) {
        "Web View"
    } else {
        "Web - $pageHeader"
    }
}


/**
 * Works on a mutable copy, so the caller's map is left unchanged. Caller keys with the same names
 * as the added fields are overwritten. Missing advertising or AppsFlyer IDs become empty strings
 * rather than being left out.
 */
fun getFormDataWithAdditionalParameters(
    formData: Map<String, String>,
    context: Context
): Map<String, String> {
    val modifiableFormData = formData.toMutableMap()

    modifiableFormData["newRepeat"] = AnalyticsData.visitorType
    modifiableFormData["advertising_id"] = AnalyticsData.advertisingId.orEmpty()
    modifiableFormData["appsflyer_id"] =
        AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
    modifiableFormData["app_id"] = "com.solvotia.airindia.ui"
    modifiableFormData["os"] = AIUtils.getAndroidVersionNumber()
    modifiableFormData["newRepeat"] = AnalyticsData.visitorType
    // The three userinfo fields are added only when a user ID is known. Without one, the request
    // carries no user fields at all.
    AnalyticsData.userId?.let {
        modifiableFormData["userinfo-id"] = it
        modifiableFormData["userinfo-memberShiptier"] =
            AnalyticsData.membershipTier.orEmpty()
        modifiableFormData["userinfo-status"] = "authenticated"
    }

    return modifiableFormData
}

/**
 * Reads the events.js asset and runs it in the current page. This is called after every page
 * finish, so each page gets its own listeners. If the file cannot be read as text, nothing runs.
 */
fun addEventListeners(context: Context, webView: WebView?) {
    WebViewUtils.readFileAsString(context, "js/events.js")?.let {
        webView?.evaluateJavascript(it, null)
    }
}

/**
 * Runs the form.js asset in the current page. The composable decides whether to call it, through
 * formSubmitted.
 */
fun submitForm(context: Context, webView: WebView?) {
    WebViewUtils.readFileAsString(context, "js/form.js")?.let {
        webView?.evaluateJavascript(it, null)
    }
}

/**
 * Creates a consent SDK instance on each call and runs the consent script it returns in the page.
 * The script text is prefixed with "javascript:".
 */
internal fun sendConsentToWebView(webView: WebView, context: Context) {
    val oTPublishersHeadlessSDK =
        OTPublishersHeadlessSDK(context)
    webView.evaluateJavascript(
        "javascript:${oTPublishersHeadlessSDK.getOTConsentJSForWebView()}",
        null
    )
}

/**
 * With a NavController, the screen either pops or resets to "Home". Without one, it calls every
 * non-null callback in the fixed order below, so a caller that passes several callbacks gets
 * several navigations.
 */
fun handleWebViewBackPress(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    loyaltyNavigation: ((route: LoyaltyRouteExternal, id: Any?) -> Unit)? = null,
    homeNavigation: ((route: HomeRoute, id: Any?) -> Unit)? = null,
    menuNavigation: ((route: MenuRoute, id: Any?) -> Unit)? = null,
    manageBookingNavigation: ((route: ManageBookingRoute, id: Any?) -> Unit)? = null,
    notificationNavigation: ((route: NotificationRoute, id: Any?) -> Unit)? = null,
    flightScheduleNavigation: ((route: FlightScheduleExternalRoute, id: Any?) -> Unit)? = null,
    bookFlightNavigation: ((route: BookFlightRoute, id: Any?) -> Unit)? = null,
    checkInNavigation: ((route: CheckInRoute, id: Any?) -> Unit)? = null,
    myTripCheckInNavigation: ((route: MyTripCheckInRoute, id: Any?) -> Unit)? = null,
    myTripExternalNavigation: ((route: MyTripExternalRoute, id: Any?) -> Unit)? = null,
    aEyeExternalNavigation: ((route: AEyeExternalRoute, id: Any?) -> Unit)? = null,
    settingsNavigation: ((route: SettingsRoute, id: Any?) -> Unit)? = null,
    navController: NavController? = null,
    bookingCompleted: Boolean = false,
    appBarEnabled: Boolean,
    isFromComposeNavigation: Boolean,
    isFromMapScreen: Boolean
) {
    if (navController != null) {
        // && binds tighter than ||, so the condition reads (previous entry exists and no app bar)
        // or from compose navigation. For example, with the app bar shown and not from compose
        // navigation, the call goes to Home even when a previous entry exists.
        if (navController.previousBackStackEntry != null && !appBarEnabled || isFromComposeNavigation) {
            navController.popBackStack()
        } else {
            // popUpTo "Home" inclusive removes any existing Home entry first, so the stack ends
            // with a single Home on top.
            navController.navigate("Home") {
                popUpTo("Home") { inclusive = true }
            }
        }
    } else {
        menuNavigation?.invoke(MenuRoute.MENU, null)
        homeNavigation?.invoke(HomeRoute.HOME, null)
        manageBookingNavigation?.invoke(ManageBookingRoute.MANAGE_BOOKING, null)
        settingsNavigation?.invoke(SettingsRoute.SETTINGS, null)
        loyaltyNavigation?.invoke(LoyaltyRouteExternal.BACK_ROUTE, null)
        // A completed booking returns to MY_TRIP. Otherwise the timetable results screen is shown
        // again.
        flightScheduleNavigation?.let {
            it.invoke(
                if (bookingCompleted)
                    FlightScheduleExternalRoute.MY_TRIP else FlightScheduleExternalRoute.RESULT_TIME_TABLE_SCREEN,
                null
            )
        }
        // The toolbar is made visible with a white top bar before the check-in route is opened.
        checkInNavigation?.let {
            setBaseUIState(
                baseUIState.copy(
                    toolbarVisibility = true,
                    topBarBackgroundColor = aiWhite
                )
            )
            it.invoke(CheckInRoute.CHECK_IN, null)
        }
        myTripCheckInNavigation?.invoke(MyTripCheckInRoute.MY_TRIPS, null)
        notificationNavigation?.invoke(NotificationRoute.NOTIFICATION_DETAIL, null)
        // Both branches apply the same bottom navigation and status bar state and differ only in
        // the route. A completed booking goes to MY_TRIPS, otherwise the map search when
        // isFromMapScreen is set, or else the flight booking screen.
        bookFlightNavigation?.let {
            if (bookingCompleted) {
                setBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = true,
                        statusBarColor = aiTransparent
                    )
                )
                it.invoke(BookFlightRoute.MY_TRIPS, null)
            } else {
                setBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = true,
                        statusBarColor = aiTransparent
                    )
                )
                if (isFromMapScreen) {
                    it.invoke(BookFlightRoute.FLIGHT_SEARCH_MAP, null)
                } else {
                    it.invoke(BookFlightRoute.BOOK_FLIGHT, null)
                }
            }
        }
        myTripExternalNavigation?.invoke(MyTripExternalRoute.BACK_ROUTE, null)
        aEyeExternalNavigation?.invoke(AEyeExternalRoute.AYE_RESULT, null)
    }
}

/**
 * Strips backslashes and the quotes around embedded objects so that nested JSON sent as a string
 * parses as an object. For example, {"action":"X","data":"{\"a\":1}"} becomes
 * {"action":"X","data":{"a":1}}. Null input gives null.
 */
fun parseResponse(scriptEventData: String?): WebViewPageHeader? {
    return Gson().fromJson(
        scriptEventData?.replace("\\", "")?.replace("\"{", "{")?.replace("}\"", "}"),
        WebViewPageHeader::class.java
    )
}

/**
 * Builds the link name from the same page name that getPageName produces. For example, a null
 * header with the event "Close" sends "Web View - Close" under the page "Web View".
 */
private fun sendClickEvent(
    pageHeader: String?,
    eventName: String,
    context: Context
) {
    val pageName = getPageName(
        pageHeader
    )
    "$pageName - $eventName".apply {
        linkClickEvent(
            pageName,
            this,
            null,
            null
        )
    }
}
