/*
 * Gathers app-wide screen state into one data class: visibility flags for bottom navigation and
 * the toolbar, loading and error status, status bar and overlay colors, navigation routes, update
 * and what's-new prompts, and pending deep-link or push payloads. Every property has a default, so
 * a no-argument instance describes a connected app starting at the Splash route with nothing
 * loading, no error and neither bar shown.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.ui.graphics.Color
import com.solvotia.airindia.ui.core.data.models.WhatsNewSectionData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightDeepLinkData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightLoyaltyAppPushData
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.ui.theme.AiTransparent

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * var ones; assigning a var changes the existing instance in place, whereas copy builds a new one.
 * Equality of data, typed Any?, rests on that object's own equals.
 */
data class BaseUIState(
    val bottomNavigationVisibility: Boolean = false,
    var isAppFromBackground: Boolean = false,
    val toolbarVisibility: Boolean = false,
    val doesShowBoardingPass: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val statusBarColor: Color = AiTransparent,
    var notificationId: String? = null,
    var offerNotificationId: String? = null,
    var startDestination: String? = "Splash",
    val success: Boolean = false,
    val leg: Legs? = null,
    var showSplashInHome: Boolean = true,
    var flightStatusDeeplinkData: FlightStatusDeepLinkData? = null,
    var isUpdateAvailable: Boolean = false,
    var forceUpdate: Boolean = false,
    var showWhatsNew: Boolean = false,
    var data: Any? = null,
    var parentRoute: String = "LOYALTY",
    var isConnected: Boolean = true,
    var showFlightMenuPopup: Boolean = false,
    var isAppearanceLightStatusBars: Boolean = true,
    var isOpenFlightStatus: Boolean = false,
    var bookFlightDeepLinkData: BookFlightDeepLinkData? = null,
    var bookFlightLoyaltyAppPushData: BookFlightLoyaltyAppPushData? = null,
    var whatsNewSectionData: List<WhatsNewSectionData>? = null,
    var sessionOut: Boolean = false,
    var chatBotImage: Int? = null,
    var triggerInAppReview: Boolean? = null,
    var promoCode : String? = null,
    // Set by the loyalty screens for analytics and the loader overlay.
    var screenName: String? = null,
    var loaderBgColor: Color? = null,
    var topBarBackgroundColor: Color? = null,
    // Set by the check-in screens: leaving Home, the scanner open, the dim transition off.
    var isForHome: Boolean = false,
    var isScanning: Boolean = false,
    var isDimTransitionRequired: Boolean = true,
)
