/*
 * Renders the home tab and routes between its sub-screens. HomeScreen first shows at most one of
 * three alert dialogs from flags in HomeUIState. It then picks one content branch, checking
 * externalRoute first and falling back to route. Most branches pair a LaunchedEffect, which writes
 * toolbar visibility and status bar colour into the shared BaseUIState through setBaseUIState,
 * with a feature composable that gets that same state and the navigation callbacks. HomeUI draws
 * the feed itself using scroll and pager states created in HomeScreen, and may show a consent
 * banner once no overlay flag in BaseUIState is set.
 */
package com.solvotia.airindia.ui.features.home.presentation

import aeye.AEyeUIInteractor
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.navbarPadding
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassUIInteractor
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassViewType
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIInteractor
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInUIInteractor
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.presentation.components.AIHomeToolbar
import com.solvotia.airindia.ui.features.home.presentation.components.ExploreIndiaDetailScreen
import com.solvotia.airindia.ui.features.home.presentation.components.ExploreIndiaParallax
import com.solvotia.airindia.ui.features.home.presentation.components.NoNetworkView
import com.solvotia.airindia.ui.features.home.presentation.components.PopularDestinations
import com.solvotia.airindia.ui.features.home.presentation.components.PrepareToTravel
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIInteractor
import com.solvotia.airindia.ui.features.menu.presentation.MenuUIInteractor
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIInteractor
import com.solvotia.airindia.ui.features.popluardestination.presentation.DestinationDetailPager
import com.solvotia.airindia.ui.features.popluardestination.presentation.PopularDestinationGridDetailScreen
import com.solvotia.airindia.ui.features.popluardestination.presentation.PopularDestinationGridScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.Gradient
import com.solvotia.airindia.ui.ui.theme.getAiRedR500
import com.solvotia.airindia.ui.ui.theme.getAiTextBody
import com.solvotia.airindia.ui.ui.theme.getAiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.getAiTransparent
import com.solvotia.airindia.ui.ui.theme.getAiWhite
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import app.consent.BannerEventListener
import dialog.AIAlertDialog
import dialogstyle.DialogStyle
import flightstatus.flightStatusInteractor
import app.mytrip.interactor.MyTripInteractor

/**
 * Builds the gift card dialog body as one AnnotatedString: a heading line, then the story text
 * split into three spans so that only the travel-cash phrase gets the heading style and colour.
 * The story is formatted from the same travel_cash string, so s3 is where that phrase first
 * appears. For a story "Use Travel Cash today" with s = "Travel Cash", s3 = 4 and the spans cover
 * 0–4, 4–15 and 15–21. It reads stringResource and theme locals, so it can only be called from
 * composition.
 */
@Composable
private fun GiftCardAlertMessage(): AnnotatedString {
    return buildAnnotatedString {
        // The heading style is pushed, and popped again after the newline, so the story spans
        // appended below start from the builder's default style rather than inheriting the
        // heading.
        pushStyle(AITypography.current.subtitle_m_n.copy(lineHeight = 21.sp).toSpanStyle().copy(color = getAiTextHeadingDark()))
        append(stringResource(R.string.gift_card_sub_title) + "\n")
        pop()
        val s = stringResource(R.string.travel_cash)
        val s2 = stringResource(R.string.travel_cash_story, stringResource(R.string.travel_cash))
        // indexOf gives the start of the first match only; the three ranges below are built from
        // this single offset and the phrase length.
        val s3 = s2.indexOf(s)
        val ranges = listOf(
            // Text before the highlighted part
            AnnotatedString.Range(
                AITypography.current.bodyMedium.toSpanStyle()
                    .copy(color = getAiTextBody()),
                0,
                s3
            ),
            // Highlighted part
            AnnotatedString.Range(
                AITypography.current.subtitle_m_n.copy(lineHeight = 19.6.sp).toSpanStyle()
                    .copy(color = getAiTextHeadingDark()),
                s3,
                s3 + s.length
            ),
            // Text after the highlighted part
            AnnotatedString.Range(
                AITypography.current.bodyMedium.toSpanStyle()
                    .copy(color = getAiTextBody()),
                s3 + s.length,
                s2.length
            )
        )
        // The ranges run end to end (0 to s3, s3 to s3 + s.length, then to s2.length), so
        // appending each substring in turn rebuilds all of s2 exactly once, with each piece
        // wrapped in its own style.
        for (range in ranges) {
            withStyle(range.item) {
                append(s2.substring(range.start, range.end))
            }
        }
    }
}

/**
 * Holds no state of its own apart from the remembered scroll, list and pager states. What it shows
 * comes only from uiState and baseUIState, and every action leaves through the callbacks.
 * homeNavigation changes the route within home, and homeExternalNavigation is handed to screens
 * that lead elsewhere. A dialog only closes when the caller turns its uiState flag off in response
 * to the matching show…Alert(false) call.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: HomeUIState,
    navController: NavController,
    homeNavigation: (route: HomeRoute, data: Any?) -> Unit,
    homeExternalNavigation: (route: HomeRoute, data: Any?) -> Unit,
    baseUIComponentsVisibility: (isEnable: Boolean) -> Unit,
    webViewCheckInEventListener: (url: String, isDone: Boolean) -> Unit = { _, _ -> },
    navigateToMyTrips: () -> Unit,
    retryCall: () -> Unit,
    loginState: LoginState,
    showGiftCardAlert: (Boolean) -> Unit,
    showEnableNotificationAlert: (Boolean) -> Unit,
    showVisaServiceAlert: (Boolean) -> Unit,
    onNotificationDetailsClick: ((HomeRoute?) -> Unit)? = null,
    gotoFlightStatus: (FlightStatusDeepLinkData) -> Unit,
    onBaggageTrackerClicked: ((data: MyTripMandapaCardData.MandapaBaggageTrackerData?) -> Unit),
    sendPageLoadEventOnCondition: () -> Unit
) {
    // The key is a constant, so sendPageLoadEventOnCondition runs once each time HomeScreen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        sendPageLoadEventOnCondition()
    }
    // These states are remembered here rather than inside HomeUI. When the route leaves HOME,
    // HomeUI drops out of composition while HomeScreen stays, so returning to HOME brings each
    // section back at its previous scroll position.
    val scrollState = rememberScrollState()
    val prepareToTravelLazyListState = rememberLazyListState()
    val homeMandapaLazyListState = rememberLazyListState()
    val popularDestinationsStoryLazyListState = rememberLazyListState()
    val followFlightLazyListState = rememberLazyListState()
    // The page count is 2000 times the Explore India list size, so 5 entries give 10,000 pages and
    // the pager has room for long swiping over a short list. A null list gives 0 pages. The count
    // is a lambda read by the pager, so it follows later changes to the list.
    val exploreIndiaPagerState = rememberPagerState(pageCount = { (uiState.exploreIndiaList?.size ?: 0) * 2000 })
    // Flag passed through HomeUI to ExploreIndiaParallax. Remembering it here keeps its value
    // after HomeUI leaves composition on a route change.
    val isInfinityScrollDone = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so a permission
    // state exists only there. Below that the state is null, and the notification dialog instead
    // checks the system notification switch. The result callback is empty, so the outcome of a
    // permission request is not acted on here.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) {
        }
    } else {
        null
    }
    // The three dialogs are checked in a fixed order: gift card, then notifications, then visa. At
    // most one shows at a time, and a later flag waits until the earlier ones are cleared. Every
    // button, including close, clears the dialog's own flag. The positive button of the gift card
    // and visa dialogs also navigates within home before clearing.
    if (uiState.showGiftCardAlert) {
        AIAlertDialog(
            title = stringResource(id = R.string.gift_cards),
            titleFontStyle = AITypography.current.subtititle_l,
            titleColor = getAiTextHeadingDark(),
            message = GiftCardAlertMessage(),
            positiveButtonText = stringResource(id = R.string.known_more),
            negativeButtonText = stringResource(id = R.string.not_now),
            dialogStyle = DialogStyle.Default(0),
            onNegativeClick = {
                showGiftCardAlert(false)
            },
            onPositiveClick = {
                homeNavigation(HomeRoute.GIFT_CARDS, null)
                showGiftCardAlert(false)
            },
            onCloseClick = {
                showGiftCardAlert(false)
            })
    } else if (uiState.showEnableNotificationAlert) {
        // The positive button clears the flag first, then tries to get notifications turned on.
        // Which path it takes depends on whether notificationPermissionState exists, meaning API
        // 33 and above.
        AIAlertDialog(
            title = stringResource(id = R.string.stay_updated_with_AI_title),
            titleFontStyle = AITypography.current.subtititle_l,
            titleColor = getAiTextHeadingDark(),
            message = stringResource(id = R.string.stay_updated_with_AI_message),
            positiveButtonText = stringResource(id = R.string.yes),
            negativeButtonText = stringResource(id = R.string.maybe_later),
            dialogStyle = DialogStyle.Default(0),
            onNegativeClick = {
                showEnableNotificationAlert(false)
            },
            onPositiveClick = {
                showEnableNotificationAlert(false)
                if (notificationPermissionState != null) {
                    when {
                        // shouldShowRationale is true when the user has already denied the
                        // permission once. In that case the app's notification settings page opens
                        // instead of asking again; otherwise the system permission dialog is
                        // requested.
                        notificationPermissionState.status.shouldShowRationale -> {
                            val intent = Intent()
                            // On API 26 and above the settings screen reads the package from
                            // EXTRA_APP_PACKAGE. The other branch uses the same action but passes
                            // the package name and uid under plain string keys.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            } else {
                                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra("app_package", context.packageName)
                                intent.putExtra("app_uid", context.applicationInfo.uid)
                            }
                            // The intent is started from the composition's LocalContext. The same
                            // settings intent is built again in the path for devices below API 33.
                            context.startActivity(intent)
                        }

                        else -> {
                            // Request permission
                            notificationPermissionState.launchPermissionRequest()
                        }
                    }
                } else {
                    // Check if notifications are enabled
                    val areNotificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Below API 33 there is no permission to request, so the only check is the
                        // system switch: on API 26 and above through NotificationManager,
                        // otherwise through NotificationManagerCompat.
                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.areNotificationsEnabled()
                    } else {
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }

                    // If notifications are already on, the positive button only closes the dialog.
                    // Otherwise the app's notification settings open so the user can enable them
                    // there.
                    if (!areNotificationsEnabled) {
                        // Open notification settings
                        val intent = Intent()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        } else {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra("app_package", context.packageName)
                            intent.putExtra("app_uid", context.applicationInfo.uid)
                        }
                        context.startActivity(intent)
                    }
                }
            },
            onCloseClick = {
                showEnableNotificationAlert(false)
            })
    } else if (uiState.showVisaServiceAlert) {
        // The message is built inline: a heading in subTitleL4, a blank line, then the body in
        // bodyMedium with the visa highlight phrase in its own style.
        AIAlertDialog(
            title = stringResource(id = R.string.visa_service_status_title),
            titleFontStyle = AITypography.current.subtititle_l,
            titleColor = getAiTextHeadingDark(),
            message = buildAnnotatedString {
                // Apply heading style for the first line
                pushStyle(AITypography.current.subTitleL4.toSpanStyle())
                append(stringResource(R.string.visa_service_status_message_heading))
                pop()

                append("\n\n")

                // Apply body style for the rest
                pushStyle(AITypography.current.bodyMedium.toSpanStyle())
                val fullText = stringResource(R.string.visa_service_status_message_body)
                val highlightText = stringResource(R.string.visa_service_highlight)
                // split on the highlight phrase puts the text before its first occurrence at index
                // 0 and the text after it at index 1. For a body "Apply with X online" and
                // highlight "X", the parts are "Apply with " and " online", with "X" appended
                // between them.
                val firstHalf = fullText.split(highlightText)
                append(firstHalf[0])
                // Highlighted part in its own style
                pushStyle(AITypography.current.subTitleSmall.toSpanStyle())
                append(highlightText)
                pop()
                append(firstHalf[1])
                pop()
            },
            positiveButtonText = stringResource(id = R.string.known_more),
            negativeButtonText = stringResource(id = R.string.not_now),
            dialogStyle = DialogStyle.Default(0),
            onNegativeClick = {
                showVisaServiceAlert(false)
            },
            onPositiveClick = {
                homeNavigation(HomeRoute.VISA_SERVICE, null)
                showVisaServiceAlert(false)
            },
            onCloseClick = {
                showVisaServiceAlert(false)
            })
    }
    // externalRoute is checked first. When it names one of these three screens, that screen
    // replaces every home route and uiState.route is ignored; any other value falls through to the
    // route switch below.
    when (uiState.externalRoute) {
        HomeRoute.BOOK_FLIGHT -> {
            // Keyed on baseUIState, so any change to the shared state, whether made by this screen
            // or by its child, re-runs the effect. Each run puts the toolbar back to hidden and
            // the status bar back to transparent.
            LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = false,
                        statusBarColor = getAiTransparent()
                    )
                )

            }

            // The book flight screen gets homeExternalNavigation as its homeNavigation, and
            // receives externalData unchanged as its data.
            BookFlightUIInteractor(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                updateBaseUIState = updateBaseUIState,
                homeNavigation = homeExternalNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                loginState = loginState,
                navController = navController,
                data = uiState.externalData,
                onNotificationDetailsClick = onNotificationDetailsClick
            )
        }

        HomeRoute.MY_TRIP_DETAIL -> {
            // Only the toolbar is hidden here; the status bar colour is kept from the current
            // state. The screen below gets externalData as deep link data.
            LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = false
                    )
                )

            }
            MyTripInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                onHomeRoute = homeExternalNavigation,
                deepLinkData = uiState.externalData,
                loginState = loginState
            )
        }

        HomeRoute.FLIGHT_STATUS_DETAIL -> {
            LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = false
                    )
                )

            }
            // The cast throws ClassCastException when externalData is not a
            // FlightStatusDeepLinkData, null included, so FLIGHT_STATUS_DETAIL must be set
            // together with matching data. Unlike the other two external screens, this one
            // navigates with homeNavigation.
            flightStatusInteractor(
                baseUIState, setBaseUIState = setBaseUIState,
                navController = navController,
                flightStatusDeeplinkData = uiState.externalData as FlightStatusDeepLinkData,
                homeRoute = homeNavigation,
            )
        }

        else -> {
            // With no external screen, uiState.route chooses what is drawn, and a route not listed
            // here draws nothing.
            when (uiState.route) {
                HomeRoute.HOME -> {
                    // The bar reset below only runs while no splash is shown in home and the nav
                    // graph's current destination route is "Home". HomeUI is drawn in every case.
                    if (!baseUIState.showSplashInHome) {
                        val currentDestination = navController.currentDestination
                        when (currentDestination?.route) {
                            "Home" -> {
                                // Re-applied when bottom navigation visibility or What's New
                                // changes, so the bottom bar that Home's own pages hide comes
                                // back. While What's New is showing, its status bar colour is
                                // kept; otherwise the status bar is white.
                                LaunchedEffect(
                                    baseUIState.bottomNavigationVisibility,
                                    baseUIState.showWhatsNew
                                ) {
                                    setBaseUIState(
                                        baseUIState.copy(
                                            toolbarVisibility = true,
                                            bottomNavigationVisibility = true,
                                            statusBarColor = if (baseUIState.showWhatsNew)
                                                baseUIState.statusBarColor
                                            else getAiWhite(),
                                        )
                                    )

                                }
                            }
                        }
                    }
                    // HomeUI gets both navigation callbacks: homeNavigation for routes handled in
                    // this switch, and homeExternalNavigation for the carousel, followed flights
                    // and destination screens.
                    HomeUI(
                        navController = navController,
                        baseUIState = baseUIState,
                        setBaseUIState = setBaseUIState,
                        uiState = uiState,
                        scrollState = scrollState,
                        prepareToTravelLazyListState = prepareToTravelLazyListState,
                        homeMandapaLazyListState = homeMandapaLazyListState,
                        popularDestinationsStoryLazyListState = popularDestinationsStoryLazyListState,
                        navigateToMyTrips = navigateToMyTrips,
                        retryCall = retryCall,
                        homeExternalNavigation = homeExternalNavigation,
                        homeNavigation = homeNavigation,
                        exploreIndiaPagerState = exploreIndiaPagerState,
                        isInfinityScrollDone = isInfinityScrollDone,
                        followFlightLazyListState = followFlightLazyListState,
                        showGiftCardAlert = showGiftCardAlert,
                        showVisaServiceAlert = showVisaServiceAlert,
                        gotoFlightStatus = gotoFlightStatus,
                        onBaggageTrackerClicked = onBaggageTrackerClicked
                    )

                }
                HomeRoute.MENU_SCREEN -> {
                    // Keyed on baseUIState alone, so any change to the shared state while the menu
                    // is up puts the toolbar back to hidden and the status bar back to white.
                    LaunchedEffect(baseUIState) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = getAiWhite()
                            )
                        )

                    }
                    MenuUIInteractor(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        homeNavigation = homeNavigation,
                        navController = navController,
                        loginState = loginState
                    )
                }

                HomeRoute.WEB_VIEW -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = getAiWhite(),
                            )
                        )

                    }
                    // WEB_VIEW data must be a Triple of url, page header and form data, in that
                    // order. Because generics are erased, the cast checks only that the value is a
                    // Triple; wrong element types fail later, where each element is used.
                    val data = uiState.data as Triple<String, String, Map<String, String>>
                    WebView(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        url = data.first,
                        formData = data.third,
                        pageHeader = data.second,
                        homeNavigation = homeNavigation,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        onWebViewEvent = { _, _ -> }
                    )
                }
                HomeRoute.POPULAR_DESTINATION_STORY_VIEWER -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiTransparent())
                        )

                    }
                    // This call runs during composition rather than in an effect, so it repeats on
                    // every recomposition of the branch. The viewer needs an Int in uiState.data,
                    // passed as destinationId together with the filtered destinations; any other
                    // data draws nothing.
                    baseUIComponentsVisibility(false)
                    (uiState.data as? Int)?.let { pageIndex ->
                        DestinationDetailPager(
                            baseUIState = baseUIState,
                            homeExternalNavigation = homeExternalNavigation,
                            updateBaseUIState = updateBaseUIState,
                            destinationId = pageIndex,
                            destinations = uiState.filterPopularDestinations,
                            homeNavigation = homeNavigation
                        )
                    }
                }

                HomeRoute.POPULAR_DESTINATIONS_GRID -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiWhite()))

                    }
                    // As with the story viewer, the base components are hidden during composition,
                    // and the grid receives the full, unfiltered destination list.
                    baseUIComponentsVisibility(false)
                    PopularDestinationGridScreen(
                        destination = uiState.popularDestinations,
                        homeNavigation = homeNavigation
                    )
                }

                HomeRoute.POPULAR_DESTINATION_DETAILS -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiWhite()))

                    }
                    baseUIComponentsVisibility(false)
                    // uiState.data holds a destination id, which is looked up in
                    // popularDestinations rather than the filtered list. If data is not an Int or
                    // no entry has that id, destination is null and nothing is drawn.
                    val destination: PopularDestination? = (uiState.data as? Int)?.let { it ->
                        uiState.popularDestinations.find { it1 -> it1.id == it }
                    }
                    destination?.let { it1 ->
                        PopularDestinationGridDetailScreen(
                            destination = it1,
                            homeNavigation = homeNavigation,
                            homeExternalNavigation = homeExternalNavigation
                        )
                    }

                }

                HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiTransparent()))
                    }
                    // The cast throws if the route data is not an ExploreIndiaModel, so this route
                    // has to be navigated to with the model of the item to show.
                    ExploreIndiaDetailScreen(
                        appBarEndingIcon = R.drawable.explore_india_detail_header,
                        placeholderImage = painterResource(R.drawable.explore_india_detail_screen_fallback_img),
                        data = uiState.data as ExploreIndiaModel,
                        gradient = Gradient,
                        homeNavigation = homeNavigation,
                        homeExternalNavigation = homeExternalNavigation,
                    )
                }

                HomeRoute.NOTIFICATION_CENTER -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = getAiWhite()
                            )
                        )

                    }
                    // Book-now actions from notifications leave home through
                    // homeExternalNavigation, while other navigation stays on homeNavigation.
                    NotificationUIInteractor(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        navController = navController,
                        homeNavigation = homeNavigation,
                        isNavigateToMoreOfferDetails = uiState.isMoreOfferDetails,
                        onBookNowClicked = { route, data ->
                            homeExternalNavigation(route, data)
                        }
                    )
                }

                HomeRoute.BOARDING_PASS -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = getAiWhite()
                            )
                        )

                    }
                    // The boarding pass always uses the normal view. Route data that is a Legs is
                    // wrapped into a one-element list, and any other data gives null legs.
                    BoardingPassUIInteractor(
                        setBaseUIState = setBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        type = BoardingPassViewType.NORMAL_VIEW,
                        legs = (uiState.data as? Legs)?.let { it1 ->
                            listOf(
                                it1,
                            )
                        },
                        homeNavigation = homeNavigation
                    )
                }

                HomeRoute.EXCLUSIVE_DEALS -> {
                    // Keyed on Unit, so the bar is set once when this branch enters composition.
                    // Unlike the baseUIState-keyed branches, it is not re-applied after later
                    // state changes.
                    LaunchedEffect(Unit) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = getAiWhite()
                            )
                        )

                    }
                    // Loads a fixed page with no form data; the header title comes from string
                    // resources.
                    WebView(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        url = "https://www.airline.example/in/en/book/exclusive-deals.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                        formData = null,
                        pageHeader = stringResource(R.string.exclusive_deals),
                        homeNavigation = homeNavigation,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        onWebViewEvent = { _, _ -> }
                    )
                }

                HomeRoute.CHECK_IN_WEB_VIEW -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiWhite()))

                    }
                    // CHECK_IN_WEB_VIEW data must be a Pair of url and form data. Unlike the other
                    // web views, page events go to webViewCheckInEventListener, which does nothing
                    // unless the caller passes one.
                    val data = uiState.data as Pair<String, Map<String, String>>
                    WebView(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        url = data.first,
                        formData = data.second,
                        pageHeader = stringResource(R.string.check_in),
                        homeNavigation = homeNavigation,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        onWebViewEvent = webViewCheckInEventListener
                    )
                }
                HomeRoute.MY_TRIP -> {
                    // Runs once per entry into this branch and moves the nav graph to the "My
                    // Trips" destination. The options block is empty, so no back stack options are
                    // set, and this branch draws nothing itself.
                    LaunchedEffect(Unit) {
                        navController.navigate("My Trips") {
                        }
                    }
                }

                // Same toolbar and white status bar setup as the other baseUIState-keyed branches,
                // re-applied whenever the shared state changes.
                HomeRoute.LOUNGE_FINDER -> {
                    LaunchedEffect(baseUIState, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = getAiWhite()
                            )
                        )

                    }
                    QuadeTraUIInteractor(
                        setBaseUIState = setBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        homeNavigation = homeNavigation
                    )
                }

                // This branch has no effect of its own, so it leaves the toolbar and status bar as
                // they are in the current state.
                HomeRoute.CHECK_IN -> {
                    CheckInUIInteractor(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        homeNavigation = homeNavigation
                    )
                }

                HomeRoute.A_EYE -> {
                    // Like check-in, this branch sets no bar state; it passes baseUIState and
                    // setBaseUIState positionally, and loginState by name.
                    AEyeUIInteractor(
                        baseUIState, setBaseUIState,
                        homeRoute = homeNavigation,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        updateBaseUIState = updateBaseUIState, loginState = loginState,
                        navController = navController
                    )
                }

                HomeRoute.GIFT_CARDS -> {
                    // Keyed on Unit, so the bar is set only on entry. Both this and the visa
                    // branch open a fixed web page without form data.
                    LaunchedEffect(Unit) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiWhite()))

                    }
                    WebView(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        onWebViewEvent = { _, _ -> },
                        url = "https://giftcards.airline.example/en-in/gift-cards/anniversary",
                        formData = null,
                        pageHeader = stringResource(R.string.gift_cards),
                        homeNavigation = homeNavigation,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                    )
                }

                HomeRoute.VISA_SERVICE -> {
                    LaunchedEffect(Unit) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = false, statusBarColor = getAiWhite()))

                    }
                    WebView(
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        onWebViewEvent = { _, _ -> },
                        url = "https://www.onevasco.com/airline/",
                        formData = null,
                        pageHeader = stringResource(R.string.visa_assistance),
                        homeNavigation = homeNavigation,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                    )
                }

                else -> {}
            }

        }

    }
}

/**
 * Draws the home feed under a Scaffold whose top bar is the home toolbar. A non-empty error
 * replaces the whole feed with NoNetworkView, whose button calls retryCall. Otherwise a scrolling
 * column shows the greeting, then each section that has data, in a fixed order: discover carousel,
 * marketing promotions, followed flights, prepare to travel, Explore India and popular
 * destinations. An effect after the Scaffold may open the consent banner.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeUI(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (baseUIState: BaseUIState) -> Unit,
    uiState: HomeUIState,
    scrollState: ScrollState,
    prepareToTravelLazyListState: LazyListState,
    homeMandapaLazyListState: LazyListState,
    popularDestinationsStoryLazyListState: LazyListState,
    navigateToMyTrips: () -> Unit,
    retryCall: () -> Unit,
    homeExternalNavigation: (route: HomeRoute, data: Any?) -> Unit,
    homeNavigation: (route: HomeRoute, data: Any?) -> Unit,
    exploreIndiaPagerState: PagerState,
    isInfinityScrollDone: MutableState<Boolean>,
    followFlightLazyListState: LazyListState,
    showGiftCardAlert: (Boolean) -> Unit,
    showVisaServiceAlert: (Boolean) -> Unit,
    gotoFlightStatus: (FlightStatusDeepLinkData) -> Unit,
    onBaggageTrackerClicked: ((data: MyTripMandapaCardData.MandapaBaggageTrackerData?) -> Unit)
) {
    val context = LocalContext.current

    // The first toolbar icon opens the menu route. The third and fourth hand the context and
    // shared state to homeToolbarAction and homeToolbarNotification. The second icon gets a
    // description but no click handler here, and the badge shows uiState.notificationCount.
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding(), topBar = {
        AIHomeToolbar(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            onFirstIconClick = { homeNavigation(HomeRoute.MENU_SCREEN, null) },
            onThirdIconClick = { homeToolbarAction(context, setBaseUIState, baseUIState, navController) },
            onFourthIconClick = { homeToolbarNotification(context, setBaseUIState, baseUIState, homeNavigation) },
            firstIconContentDescription = stringResource(R.string.skyswipe_feature_ai_menu),
            secondIconContentDescription = stringResource(R.string.wallet_holder_levels),
            thirdIconContentDescription = stringResource(R.string.AIMilesRedeem),
            notificationCount = uiState.notificationCount)
    }) { scaffoldPadding ->
        if (uiState.error?.isNotEmpty() == true) {
            // Only a non-null, non-empty error shows this view; an empty string counts as no
            // error, and the feed is drawn instead.
            NoNetworkView(
                lottieModifier = Modifier.size(350.dp),
                title = stringResource(id = R.string.server_error),
                description = stringResource(id = R.string.connection_error_desc),
                errorMessage = uiState.error.orEmpty(),
                buttonText = stringResource(id = R.string.retry).uppercase(),
                onRetryCall = { retryCall() },
                noInternetLottie = R.raw.no_internet
            )
        } else {
            // The outer column scrolls with the hoisted scrollState, and scaffoldPadding is
            // applied to the inner column. The content therefore starts below the toolbar and
            // scrolls as one piece.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){

                Column(
                    modifier = Modifier
                        .padding(scaffoldPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp, top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The greeting falls back to R.string.hi and home_welcome when
                        // welcomeMessage or its fields are null. Both lines are limited to one
                        // line and end in an ellipsis when cut.
                        Text(stringResource(id = uiState.welcomeMessage?.titleId ?: R.string.hi),
                            style = AITypography.current.overLineN,
                            color = getAiTextHeadingDark(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            uiState.welcomeMessage?.subtitle ?: stringResource(id = R.string.home_welcome), style = AITypography.current.h5,
                            color = getAiTextHeadingDark(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // A section is hidden while its list is null or empty. The discover and
                    // marketing sections animate in and out, marketing with a 600 ms fade plus
                    // expand or shrink; the later sections appear and vanish without animation.
                    AnimatedVisibility(
                        visible = !uiState.discoverDestinationsData.isNullOrEmpty()
                    ) {
                        // The call returns a function, which is invoked at once with this
                        // AnimatedVisibility scope.
                        DiscoverCarouselContent(
                            uiState = uiState,
                            homeMandapaLazyListState = homeMandapaLazyListState,
                            homeExternalNavigation = homeExternalNavigation,
                            context = context,
                            homeNavigation = homeNavigation,
                            gotoFlightStatus = gotoFlightStatus,
                            onBaggageTrackerClicked = onBaggageTrackerClicked,
                        )(this)
                    }
                    AnimatedVisibility(
                        visible = uiState.marketingPromotionsData.isNullOrEmpty().not(),
                        enter = fadeIn(tween(durationMillis = 600, easing = FastOutSlowInEasing)) + expandVertically(tween(durationMillis = 600, easing = FastOutSlowInEasing)),
                        exit = fadeOut(tween(durationMillis = 600, easing = FastOutSlowInEasing)) + shrinkVertically(tween(durationMillis = 600, easing = FastOutSlowInEasing)),
                        content = {
                            homeMarketingContent(
                                marketingPromotionsData = uiState.marketingPromotionsData,
                                context = context,
                                setBaseUIState = setBaseUIState,
                                baseUIState = baseUIState,
                                navController = navController, homeNavigation = homeNavigation
                            )
                        }
                    )
                    // Followed flights get a centred upper-case title and a horizontal row that
                    // snaps to an item when flung.
                    if (uiState.followedFlights.isNotEmpty()) {
                        Text(
                            stringResource(R.string.follow_flight).uppercase(),
                            modifier = Modifier
                                .padding(
                                    start = 24.dp, end = 24.dp, top = 32.dp
                                )
                                .fillMaxWidth(),
                            color = getAiRedR500(),
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleSWide.copy(fontWeight = FontWeight(600))
                        )
                        LazyRow(
                            modifier = Modifier.padding(top = 16.dp),
                            state = followFlightLazyListState,
                            contentPadding = PaddingValues(horizontal = 24.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                            flingBehavior = rememberSnapFlingBehavior(lazyListState = followFlightLazyListState)
                        ) {
                            // The returned function is applied to this row's LazyListScope, which
                            // is how the followed flight items are added.
                            HomeUIFollowedFlightsRow(uiState, homeExternalNavigation)(this)
                        }
                    }
                    // PrepareToTravel needs a non-null, non-empty list. Item clicks go to
                    // onPrepareToTravelItemClick, which also receives the gift card and visa alert
                    // callbacks, so a tapped item can raise those dialogs.
                    uiState.prepareToTravelData?.let {
                        if (it.isNotEmpty()) {
                            PrepareToTravel(modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp), dataList = it, onItemClick = { item ->
                                onPrepareToTravelItemClick(item, context, homeNavigation, showGiftCardAlert, showVisaServiceAlert)
                            }, prepareToTravelLazyListState = prepareToTravelLazyListState)
                        }
                    }

                    uiState.exploreIndiaList?.let {
                        if (it.isNotEmpty()) {
                            // Uses the pager state whose page count is 2000 laps of the list,
                            // along with the shared isInfinityScrollDone flag. A tapped item
                            // navigates to EXPLORE_INDIA_DETAIL_SCREEN.
                            ExploreIndiaParallax(
                                modifier = Modifier
                                    .padding(top = 24.dp), pagerState = exploreIndiaPagerState, exploreIndiaList = it, isInfinityScrollDone = isInfinityScrollDone,
                                onItemClick = {
                                    homeNavigation(HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN, it)

                                }
                            )
                        }
                    }

                    // filterPopularDestinations is non-null, so only emptiness is checked. As the
                    // last section, it adds navbarPadding below itself.
                    uiState.filterPopularDestinations.let {
                        if (it.isNotEmpty()) {
                            PopularDestinations(
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .padding(bottom = navbarPadding),
                                destinations = it,
                                splashThumbnail = uiState.mySplashItem?.thumbnailImage ?: "",
                                // The splash story opens its detail page; a destination's story
                                // opens the viewer at that destination's id.
                                onMySplashClick = ExploreIndiaDetailClick(homeNavigation, uiState),
                                onDestinationStoryClick = PopularDestinationClick(context, homeNavigation),
                                onViewAllClick = { homeNavigation(HomeRoute.POPULAR_DESTINATIONS_GRID, null) },
                                popularDestinationLazyListState = popularDestinationsStoryLazyListState
                            )
                        }
                    }
                }

            }
        }
    }

    // The key is a list of six flags, compared by equality, so the effect restarts whenever any of
    // them changes. The body only goes on when all six are false, so the banner is not opened
    // while a boarding pass, force update, What's New, flight status, flight menu popup or splash
    // is requested.
    LaunchedEffect(
        listOf(
            baseUIState.doesShowBoardingPass,
            baseUIState.forceUpdate,
            baseUIState.showWhatsNew,
            baseUIState.isOpenFlightStatus,
            baseUIState.showFlightMenuPopup,
            baseUIState.showSplashInHome
        )
    ) {
        // The flags are read from the baseUIState captured at launch; a flag turning on later
        // restarts the effect through the key.
        if (!baseUIState.let {
                it.doesShowBoardingPass || it.forceUpdate || it.showWhatsNew || it.isOpenFlightStatus || it.showFlightMenuPopup || it.showSplashInHome
            }) {
            // The cast requires LocalContext to be a FragmentActivity, because showBannerUI takes
            // the activity; any other context throws here.
            val activity = context as FragmentActivity

            // A new SDK instance is created on each qualifying run, and the BannerEventListener is
            // added to it before asking whether the banner is due.
            val oneTrustInstance = OTPublishersHeadlessSDK(context)

            oneTrustInstance.addEventListener(BannerEventListener(context))
            if (oneTrustInstance.shouldShowBanner()) {
                // Banner data is read from a fresh SDK instance
                if (OTPublishersHeadlessSDK(context).bannerData != null) {
                    // A font that fails to load is null and is skipped when the configuration is
                    // built. The built OTConfiguration is then passed to showBannerUI together
                    // with the activity.
                    val brand_regular: Typeface? = ResourcesCompat.getFont(context, R.font.brand_regular)
                    val nunito_regular: Typeface? = ResourcesCompat.getFont(context, R.font.nunito_regular)

                    val otConfig = OTConfiguration.OTConfigurationBuilder.newInstance().let {
                        if (brand_regular != null) it.addOTTypeFace("airindia_regular", brand_regular) else it
                        if (nunito_regular != null) it.addOTTypeFace("nunitosans_regular", nunito_regular) else it

                        it.build()
                    }

                    oneTrustInstance.showBannerUI(activity, otConfig)
                }
            }
        }

    }
}

// Define the extension function
fun Modifier.homeStartAndEndPadding() = this.then(
    Modifier.padding(
        start = 24.dp, end = 24.dp
    )
)
