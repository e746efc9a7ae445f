/*
 * Hosts the app's Compose screen and turns incoming intents into a start destination held by
 * BaseViewModel. Intents are either push-notification extras or web links, and the Compose tree
 * reads the result through uiState. onCreate starts SDK setup, routes the launch intent and then
 * sets content. onNewIntent sends later intents through the same handledDeeplink path. Lifecycle
 * callbacks dispatch pause and resume events to Adobe Mobile Core and toggle the view model's
 * background and API-called flags, and every UI callback passed to BaseUI forwards to a view model
 * method.
 */
package com.solvotia.airindia.ui.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsState
import analytics.AnalyticsTracker
import analytics.NotificationTracker
import analytics.set
import app.challenge.ChallengeManager
import app.consent.initializeAndLoadOneTrustUI
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.services.Log
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightDeepLinkData
import com.solvotia.airindia.ui.features.checkin.data.models.CheckInDeepLinkData
import com.solvotia.airindia.ui.ui.theme.AITheme
import com.cyberfend.cyfsecurity.c_2
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt_MainActivity is the Hilt-generated base class, which performs field injection as part of
 * onCreate, before this class's own onCreate body runs.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Created lazily on first access through the default viewModels factory, so the same instance
     * survives configuration changes. It is first read after super.onCreate.
     */
    internal val viewModel by viewModels<BaseViewModel>()

    /**
     * Routes one intent. Extras with a non-null _dId count as a notification. Otherwise the data
     * URI counts as a universal link and its query string is sent for UTM tracking. The route
     * selection that follows runs in both cases, but only for onboarded users. Several destination
     * calls can fire for one intent, and the mod/pnr call is always made last.
     */
    private fun handledDeeplink(intent: Intent?) {
        val trackInfo = HashMap<String, Any>()
        val bundle = intent?.extras
        val data: Uri? = intent?.data

        // Notification handling needs both _dId and _mId. If _mId is missing, nothing in this
        // branch runs, including nudge routing and UTM tracking.
        if (bundle?.getString("_dId") != null) {

            bundle.getString("_dId")?.let { dId ->
                bundle.getString("_mId")?.let { mId ->
                    trackInfo["_mId"] = mId
                    trackInfo["_dId"] = dId
                    // Reports the notification receive with the two ids collected above.
                    NotificationTracker.trackNotificationReceive(trackInfo)

                    bundle.getString("_dId")?.let { dId ->
                        bundle.getString("_mId")?.let { mId ->
                            val trackInfo1 = HashMap<String, Any>().apply {
                                put("_mId", mId)
                                put("_dId", dId)
                            }

                            if (trackInfo1.isEmpty()) {
                                Log.warning(
                                    "PrivaVanExtension",
                                    "PrivaVan",
                                    "Failed to track notification click for PrivaVan (%s)",
                                    "The provided trackInfo map is null or empty"
                                )
                            } else {
                                // The event data nests the id map under trackinfo and sets
                                // trackclick to true. The event is built with the campaign event
                                // type and the request-content source, and Mobile Core then
                                // dispatches it.
                                val endData: MutableMap<String?, Any?> = HashMap()
                                endData.put("trackclick", true)
                                endData.put("trackinfo", trackInfo1)
                                val analyticsEvent = Event.Builder(
                                    "PrivaVan Track Notification Click",
                                    "com.adobe.eventType.campaign",
                                    "com.adobe.eventSource.requestContent",
                                    null
                                )
                                analyticsEvent.setEventData(endData)
                                MobileCore.dispatchEvent(analyticsEvent.build())
                            }
                        }
                    }

                    val type = bundle.getString("type")
                    // Routes a nudge only when type is exactly nudge and an action is present.
                    // Unknown actions fall back to home in
                    // navigateToNativeScreenForNudgeNotificationFlow.
                    if (type != null && type == "nudge" && bundle.getString("action") != null) {
                        bundle.getString("action")?.let { navigateToNativeScreenForNudgeNotificationFlow(it) }
                    }
                    if (bundle.getString("utmParameter") != null) {

                        // Notification UTM data comes from the utmParameter extra and is reported
                        // under the page name Push Notification.
                        sendUtmParamsToAdobe(utmData = bundle.getString("utmParameter"), "Push Notification")
                    }
                }
            }
        } else {
            data?.let {
                // Only the query part after ? is passed on, so a link ending in ?utm_source=x
                // passes utm_source=x. A link without a query passes null, and what
                // parseUtmParameters returns for null decides whether anything is sent.
                val queryParams = it.toString().toUri().query
                sendUtmParamsToAdobe(utmData = queryParams, source = "Universal Link")

            }
        }

        // Also evaluated when data is null. The text null then parses as a relative URI with no
        // query, so the set is empty. The set is only consulted for the deep-linking page below.
        val queryParameterNames = data.toString().toUri().queryParameterNames

        // All routing, including notification ids and widget routes, is skipped until onboarding
        // is finished.
        if (viewModel.getIsUserOnBoarded()) {
            bundle?.getString("notificationId")?.let {
                viewModel.setNotificationIdAndRoute(it)
            }
            intent?.extras?.getString("widget_route")?.let {
                viewModel.setUIStateStartDestinationAndData(it)
            }
            intent?.extras?.getString("id")?.let {
                viewModel.setOfferNotificationIdAndRoute(it)
            }
            // fno splits the cases. The five path matches only apply when fno is absent, and a
            // non-empty fno reaches the flight-status case in the inner ladder. The host-only case
            // comes first, though: a URI with host and path / plus fno=AI101 opens book_flight,
            // not flight status.
            val flightNumber = data?.getQueryParameter("fno")
            when {
                flightNumber == null && data?.path == "/in/en/manage/flight-status.html" -> {
                    // Sets the flight-status flag and passes no data, unlike the fno case below,
                    // which passes parsed flight data.
                    viewModel.setIsOpenFlightStatus(true)
                    viewModel.setUIStateStartDestinationAndData("FLIGHT_STATUS", null)
                }

                flightNumber == null && data?.path == "/in/en/manage/booking.html" -> {
                    // Booking links are resolved by the view model from the full URI rather than
                    // sent to a fixed destination.
                    viewModel.handleNavigationBasedOnTrip(data)
                }

                flightNumber == null && data?.path == "/in/en/manage/web-checkin.html" -> viewModel.setUIStateStartDestinationAndData(
                    "check_in", null
                )

                flightNumber == null && data?.path == "/in/en/experience/airport/lounge-finder.html" -> viewModel.setUIStateStartDestinationAndData(
                    "lounge_finder", null
                )

                flightNumber == null && data?.path == "/in/en/experience/in-air/whats-on-my-ai/dining-experience.html" -> viewModel.setUIStateStartDestinationAndData(
                    "dining_experience", null
                )

                // A link with a host but an empty or root path opens booking with default
                // deep-link data.
                data?.host != null && data.host?.isNotEmpty() == true && (data.path.isNullOrEmpty() || data.path == "/") -> {
                    viewModel.setUIStateStartDestinationAndData("book_flight", BookFlightDeepLinkData())
                }

                else -> when {
                    // data is non-null here, because a non-empty fno requires it.
                    // getFlightStatusData receives the whole URI.
                    !data?.getQueryParameter("fno").isNullOrEmpty() -> {
                        viewModel.setUIStateStartDestinationAndData(
                            "FLIGHT_STATUS",
                            viewModel.getFlightStatusData(data)
                        )
                    }

                    data?.path == "/in/en/book/search-flights.html" -> viewModel.setUIStateStartDestinationAndData(
                        "book_flight", BookFlightDeepLinkData()
                    )

                    // The deep-linking page opens home only when it has no query parameters. With
                    // parameters its non-empty path carries it to the web-view case, unless
                    // isLoyaltyPath matches first.
                    data?.path == "/in/en/manage/deep-linking.html" && queryParameterNames.isEmpty() -> {
                        viewModel.setUIStateStartDestinationAndData("home", null)
                    }

                    data?.path == "/in/en/maharaja-club/partner-offers.html" -> viewModel.setUIStateStartDestinationAndData(
                        "loyalty_partners", null
                    )

                    // Loyalty links go to the view model's authentication handling with the full
                    // URI.
                    AIUtils.isLoyaltyPath(data) -> data?.let {
                        viewModel.handleUserAuthentication(data)
                    }

                    // Remaining paths, including email verification links and campaigns, open in the app's web view.
                    !data?.path.isNullOrEmpty() || data?.path == "/in/en/ai-campaign-booking.html" || data?.path == "/in/en/book/exclusive-deals/namaste-world-sale.html" -> {
                        // Verification links also log a page view first. The web view receives the
                        // full URI text, query included. A null data or an empty path selects
                        // nothing in this ladder.
                        if (AIUtils.isVerificationPath(data)) {
                            AnalyticsTracker.trackPageView(
                                pageName = "Sign Up - Email Verified"
                            )
                        }
                        viewModel.setUIStateStartDestinationAndData(
                            "web_view", data?.toString()
                        )
                    }
                }
            }
            // Runs after the ladder whatever branch matched. Only the presence of mod is checked,
            // not its value. If pnr is also present, check_in with that PNR is requested after any
            // destination chosen above.
            val mod = data?.getQueryParameter("mod")
            if (null != mod) {
                data?.getQueryParameter("pnr")?.let {
                    viewModel.setUIStateStartDestinationAndData(
                        "check_in", CheckInDeepLinkData(it)
                    )
                }
            }
        }
    }

    /**
     * Starts two jobs on lifecycleScope. The first reads the two consent asset files on the IO
     * dispatcher and then starts consent setup. The second runs the challenge SDK setup on
     * lifecycleScope's main dispatcher.
     */
    private fun initializeSDKs() {
        lifecycleScope.launch(Dispatchers.IO) {
            val ouOptionsUI =
                applicationContext.assets.open("ot_ui_params.json").bufferedReader().use { it.readText() }
            val ouDomainData =
                applicationContext.assets.open("ot_offline_domain_data.json").bufferedReader().use { it.readText() }

            // Launched in a new scope independent of lifecycleScope, so destroying the activity
            // does not cancel this call.
            CoroutineScope(Dispatchers.IO).launch {
                initializeAndLoadOneTrustUI(
                    cacheDataJson = ouOptionsUI,
                    context = this@MainActivity,
                    otDataJson = ouDomainData,
                    ottrustId = "cdn.cookielaw.org",
                    countryCode = "YOUR_ONETRUST_DOMAIN_ID",
                    languageCode = "EN"
                )
            }
        }

        lifecycleScope.launch {
            // Synchronizes on the ChallengeManager class object, so this call never overlaps other
            // code holding that same lock.
            synchronized(ChallengeManager::class.java) { c_2.c() }
            ChallengeManager.initSdk(this@MainActivity.application)
            // The listener is assigned after initSdk but before init, so it is in place when init
            // runs. Both outcomes are only logged.
            c_2.d = object : ChallengeManager.SdkInitListener {
                override fun onSDKInitFailure(akamaiErrorCode: String?) {
                    Logger.error("AKAMAI", "onSDKInitFailure: $akamaiErrorCode")
                }

                override fun onSDKInitSuccess() {
                    Logger.information("AKAMAI", "onSDKInitSuccess")
                }
            }
            ChallengeManager.init(this@MainActivity.application)
        }
    }

    /**
     * Maps a nudge action to a start destination, always with null data. Any other string,
     * including an empty one, opens home. AI-BookFlight uses a notification-specific route instead
     * of book_flight.
     */
    private fun navigateToNativeScreenForNudgeNotificationFlow(navigateRoute: String) {
        when (navigateRoute) {
            "AI-QuadeTra" -> {
                viewModel.setUIStateStartDestinationAndData("lounge_finder", null)
            }

            "AI-BaggageTracker" -> {
                viewModel.setUIStateStartDestinationAndData("baggage_tracker", null)
            }

            "AI-FlightStatus" -> {
                viewModel.setUIStateStartDestinationAndData("FLIGHT_STATUS", null)
            }

            "AI-BookFlight" -> {
                viewModel.setUIStateStartDestinationAndData("book_flight_from_notification", null)
            }

            "AI-Check-In" -> {
                viewModel.setUIStateStartDestinationAndData("check_in", null)
            }

            "AI-Loyalty" -> {
                viewModel.setUIStateStartDestinationAndData("loyalty", null)
            }

            "AI-MyTrip" -> {
                viewModel.setUIStateStartDestinationAndData("my_trip", null)
            }

            "AI-BoardingPass" -> {
                viewModel.setUIStateStartDestinationAndData("boarding_passes", null)
            }

            "AI-FlightSchedule" -> {
                viewModel.setUIStateStartDestinationAndData("flight_schedule", null)
            }

            else -> {
                viewModel.setUIStateStartDestinationAndData("home", null)
            }
        }
    }

    /**
     * Sends one page view named after the source, with the parsed UTM result under trackingCode.
     * Nothing is sent when parseUtmParameters returns null.
     */
    private fun sendUtmParamsToAdobe(utmData: String?, source: String) {
        AIUtils.parseUtmParameters(utmData)?.let { utmParams ->
            AnalyticsTracker.trackPageView(
                pageName = source,
                analyticsData = mapOf(
                    "trackingCode" to utmParams,
                )
            )
        }
    }

    /**
     * handledDeeplink calls the view model's destination setters before setContent first reads
     * uiState, so the first composition runs after routing has been requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeSDKs()

        handledDeeplink(intent)
        // Listens for session expiry while the activity is at least started.
        lifecycleScope.launch {
            // Collection is cancelled whenever the activity drops below STARTED and starts again
            // from the flow on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSessionHandler().collect { isSessionOut ->
                    if (isSessionOut) {
                        viewModel.setSessionOut(this@MainActivity)
                    }
                }
            }
        }

        viewModel.getEcId()
        viewModel.initNetworkObserver(WeakReference(applicationContext))
        // Stores the id in the analytics DataStore under Apps_Flyer_Id. If
        // AnalyticsState.dataStore is null, the ?. call skips the write.
        val appsFlyerId = viewModel.getAppsFlyerId(applicationContext)
        AnalyticsState.dataStore?.set(
            stringPreferencesKey("Apps_Flyer_Id"), appsFlyerId
        )
        setContent {
            // uiState is collected for the whole composition, while loginState collection pauses
            // below STARTED.
            val uiState by viewModel.uiState.collectAsState()
            val loginState by viewModel.loginState.collectAsStateWithLifecycle()
            AITheme(
                statusBarColor = uiState.statusBarColor,
                darkIcons = uiState.isAppearanceLightStatusBars,
            ) {
                // BaseUI receives its callbacks by position, so this lambda order must match its
                // parameter order. loginState sits between the in-app review callback and the
                // device registration callback.
                BaseUI(uiState, { viewModel.updateBaseUIState(it) }, {
                    viewModel.bottomNavigationVisibility(it)
                }, {
                    viewModel.getBoardingPassData()
                }, {
                    viewModel.checkAppUpdates()
                }, {
                    viewModel.onUpdateSkipped()
                }, {
                    viewModel.onWhatsNewExit(it)
                }, {
                    viewModel.setBaseUIState(it)
                }, {
                    viewModel.initMenuPopupData()
                }, {
                    // Review is only triggered when enabled. Its completion marks the update
                    // prompt as shown to the user.
                    if (viewModel.isInAppReviewEnabled()) {
                    viewModel.triggerInAppReview(this) { viewModel.setUpdateShowedToUser() }
                }
                }, loginState, {
                    viewModel.registerDevice()
                }, {
                    viewModel.updateStatusBarColor(it)
                }, {
                    viewModel.resetSessionOut()
                })
            }
        }
    }

    /**
     * Intents delivered to the existing instance come here. The stored intent is not replaced, so
     * later reads of intent still return the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handledDeeplink(intent)
    }

    override fun onPause() {
        super.onPause()

        // Dispatches a pause lifecycle event to Mobile Core, then clears the view model's
        // API-called flag. onResume sets it again only after a successful membership update.
        val contextData: MutableMap<String, Any?> = HashMap()
        contextData["action"] = "pause"
        val lifecyclePauseEvent = Event.Builder(
            "LifecyclePause",
            "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent",
            null
        )
        lifecyclePauseEvent.setEventData(contextData)
        MobileCore.dispatchEvent(lifecyclePauseEvent.build())

        viewModel.setApiNotCalled()
    }

    override fun onResume() {
        super.onResume()
        // Passes true here and false in onStop.
        viewModel.isAppFromBackground(true)
        // Only when membership details were updated are trips refreshed, the device re-registered
        // and the API-called flag set.
        viewModel.updateMembershipDetailsFromDB { isUpdated ->
            if (isUpdated) {
                viewModel.refreshAllUpcomingTrips()
                viewModel.registerDevice()
                viewModel.setApiCalled()
            }
        }
        viewModel.updateChatBotImage()

        // Any exception thrown by the location lookup, caught by runCatching, leads to the default
        // country code instead.
        lifecycleScope.launch {
            runCatching {
                viewModel.getCountryCodeFromLocation(this@MainActivity)
            }.onFailure {
                viewModel.setDefaultCountryCode()
            }
        }

        // Mobile Core gets the application before the resume event is dispatched. The event
        // carries action start and an explicit null additionalcontextdata entry.
        MobileCore.setApplication(application)
        val contextData: MutableMap<String, Any?> = HashMap()
        contextData["action"] = "start"
        contextData["additionalcontextdata"] = null
        val lifecycleStartEvent = Event.Builder(
            "LifecycleResume",
            "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent",
            null
        )
        lifecycleStartEvent.setEventData(contextData)
        MobileCore.dispatchEvent(lifecycleStartEvent.build())
    }

    override fun onStop() {
        super.onStop()
        // Resets the flag that onResume set to true.
        viewModel.isAppFromBackground(false)
    }
}
