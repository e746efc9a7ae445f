/*
 * Shows the side-menu content for whichever MenuRoute is current in uiState, switching between the
 * menu list, feature interactors and embedded web pages. Every branch gets the same base-state
 * callbacks, updateBaseUIState and setBaseUIState, along with menuNavigation. Child screens
 * therefore change the shared toolbar and status-bar state, and ask for another route, only
 * through callbacks owned by the caller. The MENU branch draws the item list. Picking an item
 * passes the route either to menuNavigation or, for routes flagged by isComposeNavigation, to the
 * NavController. A back press under this screen asks for HOME unless a handler composed later
 * takes it first.
 */
package com.solvotia.airindia.ui.features.menu.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassUIInteractor
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInUIInteractor
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleInteractor
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIInteractor
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingbase.destination.goToManageBooking
import com.solvotia.airindia.ui.features.menu.presentation.components.SectionalView
import com.solvotia.airindia.ui.features.menu.presentation.components.SideMenuTopBar
import com.solvotia.airindia.ui.features.settings.presentation.SettingsUIInteractor
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.gartetia.RenreDorInteractor
import app.ife.interactor.WhatsOnMyAIInteractor
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.navigation.NavController

/**
 * Takes all state and callbacks from the caller, so what it draws depends only on uiState.route.
 * The only state it keeps itself is the list scroll state. Both base-state callbacks go to
 * children unchanged. navController reaches only FLIGHT_SCHEDULE and MENU, and loginState reaches
 * only FLIGHT_SCHEDULE and SETTINGS. Effects below copy baseUIState as it was in the composition
 * that started them, so they work from that snapshot rather than from the latest value.
 */
@Composable
fun MenuScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: MenuUIState,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    menuNavigation: (MenuRoute, Any?) -> Unit,
    navController: NavController,
    loginState: LoginState,
) {
    // Remembered above the route switch, so the menu's scroll position survives moving to another
    // route and back while MenuScreen itself stays composed. If it were remembered inside the MENU
    // branch, the list would start at the top on every return.
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    // Registered for every route, including the child interactors. A BackHandler composed later,
    // such as one inside a child screen, is offered the back press first; only when none takes it
    // does this one send HOME.
    BackHandler {
        menuNavigation(MenuRoute.HOME, null)
    }
    // Only the matching branch stays in composition. Leaving a route drops everything remembered
    // in its branch, including its LaunchedEffect, and the effect starts again if the route comes
    // back. Routes not listed fall to the final branch and draw nothing.
    when (uiState.route) {
        // Draws no UI. The HOME route is handed back to menuNavigation each time this branch
        // composes, so the caller decides what HOME shows.
        MenuRoute.HOME -> menuNavigation(MenuRoute.HOME, null)

        // CHECK_IN and BOARDING_PASSES pass the full set of five inputs: both base-state
        // callbacks, the visibility callback and menuNavigation, as well as baseUIState.
        MenuRoute.CHECK_IN -> CheckInUIInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            menuNavigation = menuNavigation
        )

        MenuRoute.BOARDING_PASSES -> BoardingPassUIInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            menuNavigation = menuNavigation
        )

        // Same pattern as HOME: no UI here, and the route is passed back to menuNavigation. This
        // route is distinct from TRACK_YOUR_BAGS, which opens a web page in this screen.
        MenuRoute.BAGGAGE_TRACKER -> menuNavigation.invoke(MenuRoute.BAGGAGE_TRACKER, null)

        MenuRoute.BAGGAGE_ALLOWANCE -> {
            // No content for this route
        }

        // Tapping this item in the MENU list goes through navController.goToManageBooking when
        // isComposeNavigation flags it, so this branch is not where that screen is drawn.
        MenuRoute.MANAGE_BOOKING -> {
            // No content for this route
        }

        // Unlike most branches, this one gets no setBaseUIState, so the flight schedule can only
        // update the base state through updateBaseUIState. It is the one branch that also receives
        // both navController and loginState.
        MenuRoute.FLIGHT_SCHEDULE -> FlightScheduleInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            menuNavigation = menuNavigation,
            navController = navController,
            loginState = loginState
        )

        MenuRoute.LOUNGE_FINDER -> {
            // This reruns whenever statusBarColor changes. If another screen sets
            // a different status bar colour, it is forced back to transparent. For example, when
            // the colour goes from X to aiTransparent, the key changes once and the effect reruns
            // with the same values. After that the key is stable and the effect stops.
            LaunchedEffect(
                key1 = baseUIState.statusBarColor,
            ) {
                // This replaces the whole base state with a copy of the baseUIState captured when
                // the effect started. Only toolbarVisibility and statusBarColor are changed.
                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = false,
                        statusBarColor = aiTransparent
                    )
                )
            }
            // Composed in the same pass as the effect above. Because a LaunchedEffect starts only
            // after composition, this interactor's first frame still sees the incoming toolbar and
            // status-bar values.
            QuadeTraUIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                menuNavigation = menuNavigation
            )
        }

        MenuRoute.FAQS -> {
            // WebView routes take their page header from a string resource.
            // The trailing callback ignores both of its arguments.
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                menuNavigation = menuNavigation,
                pageHeader = stringResource(R.string.help),
                url = "https://www.carrier.example/in/en/frequently-asked-questions.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
            ) { _, _ -> }
        }

        MenuRoute.TERMS_AND_CONDITIONS -> {
            // Each WebView branch differs only in url and pageHeader. Arguments are passed by
            // name, so their order varies between branches without changing behaviour.
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/terms-and-condition.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.terms_conditions),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                menuNavigation = menuNavigation
            ) { _, _ -> }
        }

        MenuRoute.CONTACT_US -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.contact_us),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        // Settings receives loginState but no baseUIComponentsVisibility callback, so it cannot
        // toggle the shared UI components through that route.
        MenuRoute.SETTINGS -> SettingsUIInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            menuNavigation = menuNavigation,
            loginState = loginState
        )

        MenuRoute.APP_DISCLAIMER -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/Disclaimer-for-Mobile-App.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.app_disclaimer),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.PRESS_RELEASE -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/press.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                menuNavigation = menuNavigation,
                pageHeader = stringResource(R.string.pressrelease),
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.ABOUT_FLYING_RETURNS -> {
            // No content for this route
        }

        MenuRoute.ABOUT_AIR_INDIA -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/about-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.about_flying_returns),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.AIR_SEWA -> {
            // This URL carries none of the embedded, postMessagesAPIVersion or lang query
            // parameters that most other WebView pages here append.
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://airsewa.gov.in/home",
                pageHeader = stringResource(R.string.air_sewa),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.CUSTOMER_SUPPORT_PORTAL -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/contact-us/customer-support-portal.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.otp_customer_portal),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                menuNavigation = menuNavigation
            ) { _, _ -> }
        }

        MenuRoute.TRACK_YOUR_BAGS -> {
            // Like AIR_SEWA, this page is opened without the embedding query parameters used by
            // most other pages.
            WebView(

                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://wtrweb.worldtracer.aero/filedsp/ai.htm",
                pageHeader = stringResource(R.string.track_your_bags),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                menuNavigation = menuNavigation
            ) { _, _ -> }
        }

        MenuRoute.REFUND_INFORMATION -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/manage/request-refund.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.refund_information),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        // Gets only three inputs, with menuNavigation passed under the parameter name onMenuRoute.
        // It has neither setBaseUIState nor the visibility callback.
        MenuRoute.MENU_FOOD_AND_BEVERAGES -> RenreDorInteractor(
            baseUIState = baseUIState,
            onMenuRoute = menuNavigation,
            updateBaseUIState = updateBaseUIState,
        )

        MenuRoute.AIR_INDIA_WEBSITE -> {
            // The site root is loaded with no query parameters at all.
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/",
                pageHeader = stringResource(R.string.airindia_website),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.PREPARE_TO_TRAVEL -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/travel-information.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.prepare_to_travel),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.EXCLUSIVE_DEALS -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/book/exclusive-deals.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.exclusive_deals),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.FLIGHT_DISRUPTION_STATEMENT -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/flight-disruption.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.flight_disruption_statement),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.MENU -> {
            // background comes before statusBarsPadding, so the white fill covers the area behind
            // the status bar while the content starts below it. Swapping the two would leave that
            // strip unfilled.
            Box(
                modifier = Modifier.background(
                            color = aiWhite,
                            shape = RectangleShape
                        ).statusBarsPadding().fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Navigation-bar padding sits on the Column rather than the Box, so the white
                // background reaches under the navigation bar while the last items stay above it.
                Column(modifier = Modifier.navigationBarsPadding()) {
                    // The top bar gets menuNavigation directly, so any route it sends skips the
                    // isComposeNavigation check used for list items below.
                    SideMenuTopBar(
                        modifier = Modifier
                            .padding(horizontal = 18.dp, vertical = 12.dp)
                            .fillMaxWidth(1f),
                        navigateTo = menuNavigation
                    )
                    // Arguments are positional: the items from uiState, an integer literal passed
                    // through as is, the shared scroll state, the item-click callback and a
                    // second, separate callback.
                    SectionalView(
                        uiState.menuItems,
                        2131231909,
                        lazyListState,
                        { route, _ ->
                            if (route.isComposeNavigation()) {
                                // Among the routes flagged by isComposeNavigation, only
                                // MANAGE_BOOKING does anything; any other flagged route is dropped
                                // silently, so a new flagged route needs its own case here. The
                                // click callback's second argument is ignored either way.
                                when (route) {
                                    MenuRoute.MANAGE_BOOKING -> {
                                        navController.goToManageBooking()
                                    }

                                    else -> {
                                        /*NO OP*/
                                    }
                                }
                            } else {
                                // Routes not flagged for compose navigation always go to
                                // menuNavigation with a null payload, whatever second argument the
                                // list supplied.
                                menuNavigation(route, null)
                            }
                        },
                        {
                            // The second callback always opens STAR_ALLIANCE, which this screen
                            // shows as an embedded web page.
                            menuNavigation.invoke(MenuRoute.STAR_ALLIANCE, null)
                        }
                    )
                }
            }
        }

        MenuRoute.GIFT_CARD -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/book/gift-cards.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.gift_card),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        MenuRoute.WHATS_ON_MY_AI_IFE -> {
            // With a constant key this runs once each time the branch enters composition and never
            // reruns for later baseUIState changes. Unlike LOUNGE_FINDER, it leaves
            // toolbarVisibility as captured. For example, arriving with colour X sets the colour
            // to transparent once, but if another screen later sets Y while this route stays
            // shown, Y remains.
            LaunchedEffect("WhatsOnMyAIInteractor") {
                setBaseUIState(
                    baseUIState.copy(
                        // out of the build (README): isBottomSpaceNeeded = true,
                        statusBarColor = aiTransparent
                    )
                )
            }
            // Gets no baseUIComponentsVisibility callback, so shared component visibility stays as
            // the earlier route left it unless this interactor changes it through the base state.
            WhatsOnMyAIInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                menuNavigation = menuNavigation
            )
        }

        MenuRoute.SElF_SERVICE_REACCOMMODATION -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/manage/self-reaccomodation.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.self_service_reaccommodation),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }

        }

        MenuRoute.BAGGAGE_GUIDELINES -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/travel-information/baggage-guidelines.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                pageHeader = stringResource(R.string.baggage_guidelines),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        // Reached both from the route switch and from the MENU list's second callback. The
        // external URL has no embedding query parameters.
        MenuRoute.STAR_ALLIANCE -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.staralliance.com/en/frequent-flyers",
                pageHeader = stringResource(R.string.star_alliance),
                menuNavigation = menuNavigation,
                baseUIComponentsVisibility = baseUIComponentsVisibility
            ) { _, _ -> }
        }

        else -> {
            //No action for default fail safe
        }
    }
}
