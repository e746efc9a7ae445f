/*
 * Builds the app's root Compose screen and its navigation graph. BaseUI owns the nav controller
 * and reacts to flags in BaseUIState: a pending start route, a return from background, a review
 * request, and which overlay to draw over the app. It hands everything through AINavigationWrapper
 * to AIAppContent. AIAppContent places AINavHost under an animated bottom bar and chat button.
 * Screens get BaseUIState passed down and report changes through the updateBaseUIState and
 * setBaseUIState callbacks that BaseUI's caller supplies. Screens hand data to each other through
 * route query arguments (encoded with Uri.encode) or through the "book-flight-data" key of the
 * previous entry's savedStateHandle.
 */
package com.solvotia.airindia.ui.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.splash.presentation.SplashScreenUiInteractor
import com.solvotia.airindia.ui.features.dataMigration.presentation.DataMigrationUiInteractor
import com.solvotia.airindia.ui.features.home.presentation.HomeUIInteractor
import com.solvotia.airindia.ui.features.onboarding.presentation.OnBoardingUIInteractor
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIInteractor
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInUIInteractor
import com.solvotia.airindia.ui.features.checkin.data.models.CheckInDeepLinkData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyUIInteractor
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIInteractor
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIInteractor
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleInteractor
import app.flightstatus2.FlightStatusInteractor
import app.gartetia.RenreDorInteractor
import app.mytrip.interactor.MyTripInteractor
import app.mytrip.interactor.AddTripScreen
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.getAppVersionCode
import com.solvotia.airindia.ui.core.presentation.forceupdate.ForceUpdateScreen
import com.solvotia.airindia.ui.core.presentation.whatsnew.WhatsNewScreen
import app.renritix.ui.RenriTixRoute
import app.renritix.ui.SendVerificationCodeScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.baggageTrackerRootNavigation
import obrelia.detail.AIObreLiaScreen
import obrelia.detail.AddObreLiaScreen
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassUIInteractor
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassViewType
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.navigation.familyPoolNavigation
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.minorEnrollmentNavigation
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation.updatePrimaryContactEmailNavigation
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation.updatePrimaryContactPhoneNavigation
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.voucherNavigation
import com.solvotia.airindia.ui.features.managebooking.presentation.manageBookingNavigation
import com.solvotia.airindia.ui.ui.navigation.AIBottomNavigationBar
import com.solvotia.airindia.ui.ui.navigation.AINavigationActions
import com.solvotia.airindia.ui.ui.navigation.AITopLevelDestination
import com.solvotia.airindia.ui.ui.navigation.navigateToWebView
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import app.ui2.AlertDialog
import flightmenu.AIFlightMenu
import app.otp3.SignInWithEmailRoute
import app.otp3.SignInWithPhoneRoute
import app.createaccount.ui.EmailVerificationScreen
import app.otp3.OtpVerificationScreen
import app.auth.signin.EmailVerificationViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update

/**
 * Stacks the navigation graph and the bottom chrome in one full-size white Box. Because the bottom
 * block is the Box's later child and is aligned to BottomCenter, it draws over the bottom of
 * whatever screen is showing. Screens hide it by setting bottomNavigationVisibility to false in
 * BaseUIState.
 */
@Composable
fun AIAppContent(
    modifier: Modifier = Modifier,
    baseUIState: BaseUIState,
    navController: NavHostController,
    selectedDestination: String,
    updateBaseUIState: (BaseUIState) -> Unit,
    navigateToTopLevelDestination: (AITopLevelDestination) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    callRegisterDevice: (() -> Unit)?,
    updateStatusBarColor: ((Boolean) -> Unit)?
) {

    // Read here because the chat button's click modifier needs a Context.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The graph always starts at "Splash". Deep-link routes are pushed on top of it later by
        // BaseUI's start-destination effect.
        AINavHost(
            navController = navController,
            baseUIState = baseUIState,
            startDestination = "Splash",
            updateBaseUIState = updateBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            setBaseUIState = setBaseUIState,
            loginState = loginState,
            callRegisterDevice = callRegisterDevice,
            updateStatusBarColor = updateStatusBarColor
        )
        // Both slides move by the content's full height, because the offset lambda returns the
        // height it is given. They take 500 ms, so hiding the bar moves it completely below the
        // screen edge.
        AnimatedVisibility(
            visible = baseUIState.bottomNavigationVisibility,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(500), initialOffsetY = { it }),
            exit = slideOutVertically(animationSpec = tween(500), targetOffsetY = { it }),
            content = {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.End
                ) {
                    // The icon comes from baseUIState.chatBotImage when it is non-null, and
                    // otherwise falls back to the ic_voice_assistance drawable.
                    Image(
                        // The click is logged ("AI Bot", "Ask AI Agent") before "AI Chat", the
                        // route registered in AINavHost, opens.
                        modifier = Modifier
                            .padding(16.dp)
                            .size(60.dp)
                            .composed { AIAppContentNoRippleClickable(context, navController)(this, currentComposer, 0) },
                        painter = painterResource(
                            baseUIState.chatBotImage ?: R.drawable.ic_voice_assistance
                        ),
                        contentDescription = stringResource(id = R.string.acc_chat_bot_img),
                        contentScale = ContentScale.Fit
                    )
                    // selectedDestination is the current route as read in BaseUI, or "Home" before
                    // any entry exists. Taps go to AINavigationActions.navigateTo, which is wired
                    // in AINavigationWrapper.
                    AIBottomNavigationBar(
                        selectedDestination = selectedDestination,
                        navigateToTopLevelDestination = navigateToTopLevelDestination,
                        loginState = loginState
                    )
                }
            }
        )

    }
}


/**
 * Registers every route of the app as a plain string, plus the nested graphs for baggage
 * allowance, authentication and flight disruption, and the graphs built by feature helpers. Each
 * destination gets the same shared state and callbacks and reads its own input from one of three
 * places: BaseUIState, its route arguments, or the previous entry's savedStateHandle. Route
 * strings here must match what BaseUI's start-destination effect and the screens navigate to,
 * character for character, including spaces and capitals.
 */
@Composable
private fun AINavHost(
    navController: NavHostController,
    baseUIState: BaseUIState,
    modifier: Modifier = Modifier,
    startDestination: String,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    callRegisterDevice: (() -> Unit)?,
    updateStatusBarColor: ((Boolean) -> Unit)?
) {


    // The modifier parameter defaults to Modifier, and AIAppContent does not pass one.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // The splash and data-migration screens leave with no exit animation, and the feature
        // screens below enter with none.
        composable("Splash", exitTransition = { ExitTransition.None }) {
            // Only the splash and onboarding screens receive callRegisterDevice. It may be null
            // when BaseUI's caller passes none.
            SplashScreenUiInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                navController = navController,
                callRegisterDevice = callRegisterDevice
            )
        }

        composable("Data Migration", exitTransition = { ExitTransition.None }) {
            DataMigrationUiInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                navController = navController
            )
        }

        composable("Home", enterTransition = { EnterTransition.None }) {
            HomeUIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                loginState = loginState
            )
        }

        // Book-flight input comes from BaseUIState: deep-link data wins over loyalty push data,
        // and when both are null the screen gets null.
        composable("Book Flight", enterTransition = { EnterTransition.None }) {
            BookFlightUIInteractor(
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIState = baseUIState,
                navController = navController,
                data = baseUIState.bookFlightDeepLinkData ?: baseUIState.bookFlightLoyaltyAppPushData,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                loginState = loginState
            )
        }

        composable("My Trips", enterTransition = { EnterTransition.None }) {
            // Receives baseUIState.data untyped, whatever a deep link stored there. Check-In
            // instead filters the same field by type.
            MyTripInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                deepLinkData = baseUIState.data,
                loginState = loginState
            )
        }

        composable("Check-In", enterTransition = { EnterTransition.None }) {
            // A value in data that is not CheckInDeepLinkData is passed as null, so another
            // feature's deep-link payload does not reach this screen.
            CheckInUIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                deepLinkData = baseUIState.data as? CheckInDeepLinkData,
                navController = navController
            )
        }

        composable("Loyalty", enterTransition = { EnterTransition.None }) {
            LoyaltyUIInteractor(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                updateBaseUIState = updateBaseUIState,
                navController = navController,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                loginState = loginState,
                updateStatusBarColor = updateStatusBarColor
            )
        }

        composable("Notification", enterTransition = { EnterTransition.None }) {
            // Book Now stores the offer on this Notification entry's savedStateHandle before
            // navigating. Once Book Flight opens, this entry is its previousBackStackEntry, which
            // is where the book-flight data is read back.
            NotificationUIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                onBookNowClicked = { _, data -> it.savedStateHandle["book-flight-data"] = data; navController.navigate("Book Flight") }
            )
        }

        composable("OfferNotificationDetail", enterTransition = { EnterTransition.None }) {
            // Same handoff as "Notification". The offer is stored on this entry, and Book Flight
            // reads it from its previous entry.
            NotificationUIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                onBookNowClicked = { _, data -> it.savedStateHandle["book-flight-data"] = data; navController.navigate("Book Flight") }
            )
        }

        composable("Flight Status", enterTransition = { EnterTransition.None }) {
            // The flight handed over (a link, Home's card, a trip) is this entry's; the state lets it
            // go, so the next Flight Status (the bottom bar's) opens the search.
            val deepLinkData = remember(it) { baseUIState.flightStatusDeeplinkData }
            // Keyed on the entry, so the state is cleared once per visit. Nothing is written when
            // no flight was handed over.
            LaunchedEffect(it) { if (deepLinkData != null) setBaseUIState(baseUIState.copy(flightStatusDeeplinkData = null)) }
            FlightStatusInteractor(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                deepLinkData = deepLinkData,
                navController = navController
            )
        }

        // Book-flight input here has a third source, used after the two BaseUIState fields: the
        // offer that the notification screens stored on the previous entry under
        // "book-flight-data". The banner click reads that same stored offer again, and does
        // nothing if the offer or its webUrl is missing.
        composable("Book Flight", enterTransition = { EnterTransition.None }) {
            BookFlightUIInteractor(
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIState = baseUIState,
                navController = navController,
                data = baseUIState.bookFlightDeepLinkData ?: baseUIState.bookFlightLoyaltyAppPushData
                    ?: navController.previousBackStackEntry?.savedStateHandle?.get<BookFlightExternalData>("book-flight-data"),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                loginState = loginState,
                // The offer banner opens the offer's campaign page.
                onNotificationDetailsClick = {
                    navController.previousBackStackEntry?.savedStateHandle?.get<BookFlightExternalData>("book-flight-data")
                        ?.webUrl?.let { url -> navController.navigateToWebView(url, null) }
                }
            )
        }

        composable("Add Trip", enterTransition = { EnterTransition.None }) {
            // The add-trip screen gets the same state and callbacks as My Trips, but no deep-link
            // data.
            AddTripScreen(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                loginState = loginState
            )
        }

        composable("Lounge Finder", enterTransition = { EnterTransition.None }) {
            // This route always marks the lounge finder as opened from a deep link. BaseUI's
            // start-destination effect is what navigates here.
            QuadeTraUIInteractor(
                setBaseUIState = setBaseUIState,
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                isFromDeepLink = true,
                navController = navController
            )
        }

        composable("Boarding Passes", enterTransition = { EnterTransition.None }) {
           // Opened as a route, the pass list is always flagged as coming from a deep link. The
           // flight-day pass overlay in BaseUI uses the same interactor with a leg and a view type
           // instead.
           BoardingPassUIInteractor(
               setBaseUIState = setBaseUIState,
               isFromDeepLink = true,
               baseUIComponentsVisibility = baseUIComponentsVisibility,
               updateBaseUIState = updateBaseUIState,
               baseUIState = baseUIState,
               navController = navController
           )
        }

        composable("Flight Schedule", enterTransition = { EnterTransition.None }) {
            FlightScheduleInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                loginState = loginState,
                isFromDeepLink = true
            )
        }

        composable("Dining Experience", enterTransition = { EnterTransition.None }) {
            // The dining screen is always asked to refresh when this route opens.
            RenreDorInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                isRefreshing = true,
                navController = navController
            )
        }

        // url and pageHeader may be left out (nullable): the deep-link fallback navigates to the
        // bare "Web View" with the page in baseUIState.data. Callers that pass them Uri.encode both.
        composable(
            route = "Web View?url={url}&pageHeader={pageHeader}",
            arguments = listOf(
                navArgument("url") { nullable = true },
                navArgument("pageHeader") { nullable = true }),
            enterTransition = { EnterTransition.None }
        ) {
            // The page covers the bottom bar: hidden, with a white status bar, while it shows.
            LaunchedEffect(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility) {
                // The effect is keyed on the two values it writes. If another screen or callback
                // changes either of them while the page shows, the effect runs again and forces
                // the bar hidden and the status bar white. Once both match, the copy writes the
                // same values, the keys do not change, and the effect stops.
                setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false, statusBarColor = com.solvotia.airindia.ui.ui.theme.aiWhite))
            }
            // The URL comes from the route argument. When that is absent, it comes from
            // baseUIState.data if that is a String. Otherwise it is null.
            WebView(
                baseUIState = baseUIState,
                isFromComposeNavigation = it.arguments?.getString("url") != null,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = it.arguments?.getString("url") ?: baseUIState.data as? String,
                pageHeader = it.arguments?.getString("pageHeader"),
                navController = navController,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                onWebViewEvent = { event, _ ->
                    // The sign-in event leaves the page and opens Loyalty on the next main-looper
                    // message.
                    if (event == "LOYALTY_SIGNIN_ACTION") {
                        // Posting to the main looper runs the pop and navigate on the main thread,
                        // after the current callback has returned, rather than inside the web
                        // page's event handler.
                        Handler(Looper.getMainLooper()).post {
                            navController.popBackStack()
                            // After the Web View entry is popped, an entry beneath it that is
                            // already Loyalty is kept as it is instead of stacking a second
                            // Loyalty.
                            if (navController.currentBackStackEntry?.destination?.route != "Loyalty")
                                navController.navigate("Loyalty")
                        }
                    }
                }
            )
        }

        composable("AI Chat", enterTransition = { EnterTransition.None }) {
            LaunchedEffect(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility) {
                // Like the Web View route, this forces the bar hidden whenever either key changes.
                // Here the status bar is set transparent instead of white.
                setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false, statusBarColor = AiTransparent))
            }
            // Loads a fixed chatbot page with the chatbot flag set and ignores every event the
            // page sends.
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.airline.example/content/airline/in/en/chatbot-mobile.html?aiGMode=mobile&aiGAutoOpen=true",
                navController = navController,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                webViewForChatBot = true,
                onWebViewEvent = { _, _ -> }
            )
        }

        composable("Loyalty Partners", enterTransition = { EnterTransition.None }) {
            // Reuses the loyalty screen with isFromDeepLink set, which the plain "Loyalty" route
            // leaves unset.
            LoyaltyUIInteractor(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                updateBaseUIState = updateBaseUIState,
                navController = navController,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                isFromDeepLink = true,
                loginState = loginState,
                updateStatusBarColor = updateStatusBarColor
            )
        }

        composable("On Boarding", enterTransition = { EnterTransition.None }) {
            // Onboarding, like splash, gets the device-registration callback.
            OnBoardingUIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                navController = navController,
                callRegisterDevice = callRegisterDevice
            )
        }

        // Baggage allowance graph
        val isLoggedIn = loginState.isLoggedIn
        val navigateToBaggageWebView: (String, String) -> Unit = { url, pageHeader ->
            navController.navigate("Web View?url=${Uri.encode(url)}&pageHeader=${Uri.encode(pageHeader)}")
        }
        // Opening the authentication graph lands on its first screen, phone sign-in, because
        // sign_in_route starts there.
        val signInNavigation: () -> Unit = { navController.navigate("authentication_route") }
        // Entering "baggage_allowance_root" opens the add form first. The detail screen is reached
        // with a PNR and last name in its query.
        navigation(startDestination = "add_baggage_allowance_screen", route = "baggage_allowance_root") {
            composable("add_baggage_allowance_screen") {
                // The form covers the bottom bar, as its detail screen does: hidden while it shows.
                LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                    // Writes only while the bar is visible. After it is hidden the key changes,
                    // the effect runs once more, finds the bar hidden and writes nothing, so the
                    // effect and the state do not loop.
                    if (baseUIState.bottomNavigationVisibility) setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
                }
                AddObreLiaScreen(navController = navController)
            }

            composable(
                route = "baggage_allowance_detail_screen?pnr={pnr}&lastName={lastName}",
                arguments = listOf(
                    navArgument("pnr") {},
                    navArgument("lastName") {}
                )
            ) {
                // Receives the login flag from the shared login state, plus callbacks to open a
                // titled web page and to start sign-in.
                AIObreLiaScreen(
                    navController = navController,
                    baseUIState = baseUIState,
                    updateBaseUIState = updateBaseUIState,
                    isLoggedIn = isLoggedIn,
                    navigateToWebView = navigateToBaggageWebView,
                    signInNavigation = signInNavigation
                )
            }
        }

        // Registers the manage-booking routes of a helper graph with the same shared state and
        // callbacks as the screens above.
        manageBookingNavigation(
            navController,
            baseUIState,
            updateBaseUIState,
            setBaseUIState,
            baseUIComponentsVisibility,
            loginState
        )

        // Authentication graph: sign in and sign up sub-graphs
        val navigateToEmailOtpVerification: () -> Unit = {}
        val navigateToPhoneOtpVerification: () -> Unit = {}
        // Pops back to the existing phone sign-in entry, which stays on the stack, so returning
        // from email sign-in does not push a second phone screen.
        val navigateToSignInMobile: () -> Unit = { navController.popBackStack("sign_in_with_phone", false) }
        // Email sign-in is pushed on top of phone sign-in, which is why switching back can simply
        // pop.
        val navigateToSignInWithEmail: () -> Unit = { navController.navigate("sign_in_with_email") }
        // Removes the whole authentication graph, root included, and returns to whatever screen
        // opened sign-in.
        val clearAuthenticationBackStack: () -> Unit = { navController.popBackStack("authentication_route", true) }
        // Pops back to the sign-in graph's first screen (phone sign-in); popping to the graph entry
        // itself would leave no screen of it, and the nav controller would pop the graph too. If
        // that screen is not on the stack, nothing is popped.
        val backToSignIn: () -> Unit = { navController.popBackStack("sign_in_with_phone", false) }
        // Navigating to the nested graph route opens its start screen, create_account.
        val navigateToSignUp: () -> Unit = { navController.navigate("sign_up_route") }
        val navigateToAuthWebView: (String, String) -> Unit = { url, pageHeader ->
            navController.navigate("Web View?url=${Uri.encode(url)}&pageHeader=${Uri.encode(pageHeader)}")
        }
        val navigateBack: () -> Unit = { navController.popBackStack() }
        // Both values are encoded, so characters in an email such as '+' arrive unchanged in the
        // route arguments.
        val navigateToEmailVerificationScreen: (String, String) -> Unit = { email, signedEmail ->
            navController.navigate(
                "email_verification?email=${Uri.encode(email)}&signed_email=${Uri.encode(signedEmail)}"
            )
        }
        // Nesting both sign-in and sign-up under "authentication_route" lets one inclusive pop of
        // that route close every sign-in and sign-up screen together.
        navigation(startDestination = "sign_in_route", route = "authentication_route") {
            navigation(startDestination = "sign_in_with_phone", route = "sign_in_route") {
                composable("sign_in_with_email") {
                    SignInWithEmailRoute(
                        navigateToOtpVerification = { email ->
                            navController.navigate("otp_verification?email=${Uri.encode(email)}&phone_number=&country_code=")
                        },
                        navigateToSignInWithMobile = navigateToSignInMobile,
                        navigateBack = navigateBack,
                        navigateToSignUp = navigateToSignUp,
                        navigateToWebView = navigateToAuthWebView,
                        connected = baseUIState.isConnected,
                        updateBaseUIState = updateBaseUIState,
                        baseUIState = baseUIState
                    )
                }

                composable("sign_in_with_phone") {
                    SignInWithPhoneRoute(
                        navigateToOtpVerification = { countryCode, phoneNumber ->
                            navController.navigate(
                                "otp_verification?email=&phone_number=${Uri.encode(phoneNumber)}&country_code=${Uri.encode(countryCode)}"
                            )
                        },
                        navigateToSignInWithEmail = navigateToSignInWithEmail,
                        navigateToSignUp = navigateToSignUp,
                        navigateBack = navigateBack,
                        onMultiUserSuccess = clearAuthenticationBackStack,
                        navigateToWebView = navigateToAuthWebView,
                        isNetworkConnected = baseUIState.isConnected,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState
                    )
                }

                composable(
                    route = "otp_verification?email={email}&phone_number={phone_number}&country_code={country_code}",
                    arguments = listOf(
                        navArgument("email") {},
                        navArgument("phone_number") {},
                        navArgument("country_code") {}
                    )
                ) {
                    // An argument missing from the bundle becomes "". The screen gets either an
                    // email or a phone number and country code, with the other side empty.
                    OtpVerificationScreen(
                        baseUIState = baseUIState,
                        clearAuthenticationBackStack = clearAuthenticationBackStack,
                        backToSignIn = backToSignIn,
                        navigateToWebView = navigateToAuthWebView,
                        updateBaseUIState = updateBaseUIState,
                        email = it.arguments?.getString("email") ?: "",
                        phoneNumber = it.arguments?.getString("phone_number") ?: "",
                        countryCode = it.arguments?.getString("country_code") ?: ""
                    )
                }
            }

            navigation(startDestination = "create_account", route = "sign_up_route") {
                composable("create_account") {
                    // backToSignIn pops to phone sign-in only if it is on the stack. Otherwise
                    // nothing is popped.
                    CreateAccountScreen(
                        navigateToWebView = navigateToAuthWebView,
                        backToSignIn = backToSignIn,
                        navigateToEmailVerificationScreen = navigateToEmailVerificationScreen,
                        baseUIState = baseUIState,
                        navigateBack = navigateBack,
                        updateBaseUIState = updateBaseUIState
                    )
                }

                composable(
                    route = "email_verification?email={email}&signed_email={signed_email}",
                    arguments = listOf(
                        navArgument("email") {},
                        navArgument("signed_email") {}
                    )
                ) {
                    // The view model's state is seeded from the route arguments before the screen shows.
                    val emailVerificationViewModel = hiltViewModel<EmailVerificationViewModel>()
                    // Runs on every composition of this entry. It copies the current state with
                    // the two route values, and a missing argument becomes "" through orEmpty.
                    emailVerificationViewModel.stateFlow.update { state ->
                        state.copy(
                            email = it.arguments?.getString("email").orEmpty(),
                            signedEmail = it.arguments?.getString("signed_email").orEmpty()
                        )
                    }
                    EmailVerificationScreen(
                        viewmodel = emailVerificationViewModel,
                        navigateToWebView = navigateToAuthWebView,
                        // Resending needs the network: offline, the screen shows its network alert instead.
                        canResend = baseUIState.isConnected,
                        navigateBack = navigateBack,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState
                    )
                }
            }
        }

        // Back pops one entry; the support link opens in the Web View route.
        familyPoolNavigation(
            navigateBack = { navController.popBackStack() },
            navigateToWebView = { url, title -> navController.navigate("Web View?url=${Uri.encode(url)}&pageHeader=${Uri.encode(title)}") }
        )
        
        // The update-email and update-phone graphs get only the nav controller and the state with
        // its update callback, not setBaseUIState.
        updatePrimaryContactEmailNavigation(
            navController = navController, 
            baseUIState = baseUIState, 
            updateBaseUIState = updateBaseUIState
        )

        updatePrimaryContactPhoneNavigation(
            navController = navController,
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState
        )

        // Minor enrolment opens its web pages through the same encoded Web View route as the other
        // graphs.
        minorEnrollmentNavigation(
            navController = navController,
            setBaseUIState = setBaseUIState,
            baseUIState = baseUIState,
            navigateToWebView = { url, title -> navController.navigate("Web View?url=${Uri.encode(url)}&pageHeader=${Uri.encode(title)}") }
        )

        // Voucher routes get both state callbacks.
        voucherNavigation(
            navController = navController,
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
        )

        // Flight disruption graph
        val navigateToDisruptionWebView: (String, String) -> Unit = { url, pageHeader ->
            navController.navigate("Web View?url=${Uri.encode(url)}&pageHeader=${Uri.encode(pageHeader)}")
        }
        // Entering "flight_disruption_root" opens the disruption form, which opens the result page
        // in the Web View route with an encoded URL and title.
        navigation(startDestination = "flight_disruption_form", route = "flight_disruption_root") {
            composable("flight_disruption_form") {
                // The form receives its own back-stack entry along with the nav controller.
                RenriTixRoute(
                    navController = navController,
                    onResult = navigateToDisruptionWebView,
                    navBackStackEntry = it
                )
            }

            // No argument list is declared, so the four query values are read as plain strings
            // from the entry's arguments.
            composable(
                route = "send_otp_screen?flightNo={flightNo}&flightDate={flightDate}&flightOrigin={flightOrigin}&flightDestination={flightDestination}",
            ) {

                // Each missing flight field becomes "", so the code screen always receives four
                // non-null strings.
                val flightNo = it.arguments?.getString("flightNo") ?: ""
                val flightDate = it.arguments?.getString("flightDate") ?: ""
                val flightOrigin = it.arguments?.getString("flightOrigin") ?: ""
                val flightDestination = it.arguments?.getString("flightDestination") ?: ""

                SendVerificationCodeScreen(flightNo = flightNo, flightDate = flightDate, flightOrigin = flightOrigin, flightDestination = flightDestination, navController = navController)
            }
        }

        // The baggage-tracker graph gets only the nav controller, the state and setBaseUIState.
        baggageTrackerRootNavigation(
            navController,
            baseUIState,
            setBaseUIState
        )
    }
}


/**
 * Adapts the navigation actions for AIAppContent. The bottom bar's top-level taps are routed to
 * AINavigationActions.navigateTo, and every other value is passed through unchanged.
 */
@Composable
private fun AINavigationWrapper(
    navController: NavHostController,
    actions: AINavigationActions,
    selectedDestination: String,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    callRegisterDevice: (() -> Unit)?,
    updateStatusBarColor: ((Boolean) -> Unit)?
) {
    AIAppContent(
        baseUIState = baseUIState,
        navController = navController,
        selectedDestination = selectedDestination,
        updateBaseUIState = updateBaseUIState,
        navigateToTopLevelDestination = actions::navigateTo,
        baseUIComponentsVisibility = baseUIComponentsVisibility,
        setBaseUIState = setBaseUIState,
        loginState = loginState,
        callRegisterDevice = callRegisterDevice,
        updateStatusBarColor = updateStatusBarColor
    )
}

/**
 * Root composable of the app. It creates and keeps the nav controller, turns flags in BaseUIState
 * into navigation and into calls to the lambdas it is given, and draws at most one overlay over
 * the navigation UI. Lambdas such as appUpdateValidation, getBoardingPassData and
 * triggerInAppReview are only called here, and BaseUIState must change for their effects to run
 * again.
 */
@Composable
fun BaseUI(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    getBoardingPassData: () -> Unit,
    appUpdateValidation: () -> Unit,
    onUpdateSkip: () -> Unit,
    onWhatsNewScreenExit: (Int) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    flightMenuPopup: () -> Unit,
    triggerInAppReview: () -> Unit,
    loginState: LoginState,
    callRegisterDevice: (() -> Unit)? = null,
    updateStatusBarColor: ((Boolean) -> Unit)? = null,
    resetSessionOut: () -> Unit,
) {
    // Kept across recompositions, so the back stack survives every state update that recomposes
    // BaseUI.
    val navController = rememberNavController()
    // Rebuilt only if the nav controller instance changes.
    val actions = remember(navController) { AINavigationActions(navController) }
    // Observing the current entry recomposes BaseUI on each navigation, which keeps the bottom
    // bar's selection current.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Null before the graph has its first entry, so the bar shows "Home" as selected until then.
    val startRoute = backStackEntry?.destination?.route ?: "Home"
    // Used only to start the store intent from the update screen.
    val context = LocalContext.current

    // Runs when startDestination changes, including on first composition. The field is cleared at
    // the end, so the same route arriving again later changes the key and triggers navigation
    // again.
    LaunchedEffect(baseUIState.startDestination) {
        baseUIState.startDestination?.let { startDestination ->
            when (startDestination) {
                "Dining Experience",
                "Web View",
                "Lounge Finder",
                "Boarding Passes",
                "Loyalty Partners",
                "Book Flight",
                "Baggage Tracker",
                "Notification",
                "Flight Status",
                "Flight Schedule",
                "Check-In",
                "OfferNotificationDetail",
                "My Trips" -> {
                    // Each listed name is navigated to as is. "Web View" matches the Web View
                    // route with both arguments null, so that screen takes its page from
                    // baseUIState.data.
                    navController.navigate(startDestination)
                }

                "Loyalty" -> {
                    // "Loyalty" is pushed only when it is not already on top, so a repeated
                    // loyalty link does not stack a second copy. Names not listed in this when are
                    // ignored.
                    val currentDestination = navController.currentBackStackEntry?.destination?.route
                    if (currentDestination != "Loyalty") {
                        navController.navigate("Loyalty")
                    }
                }
            }
        }
        // Runs even when the value was null or unlisted. Clearing it changes the key once more,
        // and that run finds null, writes null again, and leaves the key unchanged, so the effect
        // stops.
        setBaseUIState(baseUIState.copy(startDestination = null))
    }

    // The app-update check runs on every change of the flag, including first launch. Boarding-pass
    // data and the flight-menu popup are requested only when the flag is true.
    LaunchedEffect(baseUIState.isAppFromBackground) {
        appUpdateValidation()
        if (baseUIState.isAppFromBackground) {
            getBoardingPassData()
            flightMenuPopup()
        }
    }

    LaunchedEffect(baseUIState.triggerInAppReview) {
        // Compared with true, so both a null and a false value skip the review.
        if (baseUIState.triggerInAppReview == true) {
            triggerInAppReview()
        }
    }

    // Overlays are later children of this Box, so they draw on top of the navigation UI, which
    // stays composed beneath them.
    Box(modifier = Modifier.fillMaxSize()) {
        AINavigationWrapper(
            navController = navController,
            actions = actions,
            selectedDestination = startRoute,
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            setBaseUIState = setBaseUIState,
            loginState = loginState,
            callRegisterDevice = callRegisterDevice,
            updateStatusBarColor = updateStatusBarColor
        )

        // The overlays take precedence in this order: update, what's new, flight-day boarding
        // pass, flight menu, then the session-out dialog. At most one shows. For example, with
        // both isUpdateAvailable and sessionOut true, only the update screen appears.
        if (baseUIState.isUpdateAvailable) {
            ForceUpdateScreen(
                onUpdateNowClicked = {
                    val packageName = "com.solvotia.airindia.ui"
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // The store page is built from a package name fixed in this string, not
                        // one read from the context.
                        data = Uri.parse("market://details?id=$packageName")
                        // Starts the store in a new task and clears activities above it if it
                        // already runs in one.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                },
                onSkipClicked = { onUpdateSkip() },
                forceUpdate = baseUIState.forceUpdate,
            )
        } else if (baseUIState.showWhatsNew) {
            val whatsNewSectionData = baseUIState.whatsNewSectionData
            // With showWhatsNew true but no sections, nothing is drawn, and the later overlays are
            // still skipped because this branch was taken.
            if (!whatsNewSectionData.isNullOrEmpty()) {
                // Keyed on Unit, so the transparent status bar is set once each time this branch
                // enters composition.
                LaunchedEffect(Unit) {
                    setBaseUIState(baseUIState.copy(statusBarColor = AiTransparent))
                }
                WhatsNewScreen(
                    onGetStarted = { onWhatsNewScreenExit(getAppVersionCode()) },
                    whatsNewSectionData = whatsNewSectionData,
                )
            }
        } else {
            if (baseUIState.doesShowBoardingPass) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Shows the flight-day pass of the single leg in BaseUIState. A null leg
                    // passes null legs.
                    BoardingPassUIInteractor(
                        setBaseUIState = setBaseUIState,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        type = BoardingPassViewType.FLIGHT_DAY_VIEW,
                        legs = baseUIState.leg?.let { listOf(it) },
                        // Back from the pass of the one leg goes home, which closes the overlay.
                        homeNavigation = { _, _ -> updateBaseUIState(baseUIState.copy(doesShowBoardingPass = false)) }
                    )
                }
            } else if (baseUIState.showFlightMenuPopup) {
                // The one leg is wrapped in a list, and a null leg gives an empty list, so the
                // menu is skipped and nothing is drawn for this flag.
                val leg = baseUIState.leg?.let { listOf(it) }.orEmpty()
                if (leg.isNotEmpty()) {
                    AIFlightMenu(baseUIState, leg, updateBaseUIState = updateBaseUIState)
                }
            } else if (baseUIState.sessionOut) {
                // The route is matched with contains, so "Loyalty Partners" also counts as loyalty
                // and gets the dialog without a cancel button.
                if (navController.currentBackStackEntry?.destination?.route?.contains("Loyalty") == true) {
                    AlertDialog(
                        title = stringResource(R.string.something_wrong),
                        message = stringResource(R.string.enroll_error_message),
                        confirmButtonText = stringResource(R.string.ok),
                        onConfirmClick = {
                            resetSessionOut()
                            navController.popBackStack("Loyalty", true)
                            navController.navigate("Loyalty")
                        }
                    )
                } else {
                    // Outside loyalty the user may cancel, which only clears sessionOut.
                    // Confirming, as in the loyalty dialog, resets the session, pops any Loyalty
                    // entry together with everything above it, and opens a fresh Loyalty. When no
                    // Loyalty entry is on the stack nothing is popped, and Loyalty is pushed on
                    // top.
                    AlertDialog(
                        title = stringResource(R.string.something_wrong_session_out),
                        message = stringResource(R.string.session_out_error_message),
                        confirmButtonText = stringResource(R.string.ok),
                        dismissButtonText = stringResource(R.string.cancel),
                        onDismissClick = {
                            updateBaseUIState(baseUIState.copy(sessionOut = false))
                        },
                        onConfirmClick = {
                            resetSessionOut()
                            navController.popBackStack("Loyalty", true)
                            navController.navigate("Loyalty")
                        }
                    )
                }
            }
        }
    }
}
