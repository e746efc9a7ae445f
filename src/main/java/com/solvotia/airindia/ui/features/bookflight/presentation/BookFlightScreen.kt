/*
 * Renders the flight-booking screen and switches on uiState.route between the booking tabs, a web
 * view, the destination map and a hand-off to My Trips. All lasting state lives in the caller's
 * BookFlightUIState and BaseUIState. The screen reads that state and reports user actions back
 * through callbacks. It makes two exceptions: it copies uiState.data into
 * uiState.flightBookingDetails, and it keeps a local isFromMapScreen flag. The booking route picks
 * one of three layouts (opened from a notification, normal, or with voucher data), and the pager's
 * page count must match the tab list that layout builds. The helpers below handle back presses,
 * going Home, the header image URL and the mapping from trip type to tab index.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import analytics.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import buttons.BookFlightErrorButton
import org.threeten.bp.LocalDate
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.getNavbarPadding
import com.solvotia.airindia.ui.core.helper.isGooglePlayServicesAvailable
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getAEMEventNameForTab
import com.solvotia.airindia.ui.core.helper.enums.getTripTypeByKeyWord
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.MultiCityScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.OneWayAndRoundScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.recent.RecentScreen
import com.solvotia.airindia.ui.features.ixvaro.components.ExploreMap
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapUIInteractor
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiPrimaryDark
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparentBlack
import com.solvotia.airindia.ui.ui.theme.AiTransparentBlackColor
import com.solvotia.airindia.ui.ui.theme.AiWhite
import notification.BookFlightNotificationBanner
import pager.AIPagerWithTabs
import payment.PaymentOption
import app.pager.PagerTitleWithContent

/**
 * The screen owns no view model: every change goes out through these lambdas and comes back as new
 * uiState or baseUIState. The nullable callbacks are optional. When externalHomeNavigation is
 * supplied, a host handles the return to Home, which changes the back behaviour, the bottom
 * padding and whether the map entry is shown.
 */
@Composable
fun BookFlightScreen(
	baseUIState: BaseUIState,
    uiState: BookFlightUIState,
    navController: NavController,
    updateBaseUIState: (BaseUIState?) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    updateDestinationAirportImage: (String) -> Unit,
    addTripDetailsToDB: (String, Boolean) -> Unit,
	bookFlightNavigation: (BookFlightRoute, Any?) -> Unit,
    updateRecentSearch: () -> Unit,
	searchFlight: (FlightBookingDetails) -> Unit,
	baseUIComponentsVisibility: (Boolean) -> Unit,
	deleteRecentSearch: (Int) -> Unit,
	externalHomeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
	showLoading: (Boolean) -> Unit,
	clearToAirport: () -> Unit,
	clearUIState:() -> Unit,
	clearFromAndToAirport: () -> Unit,
	updateAirportSwapClick: (String, (Boolean) -> Unit) -> Unit,
	saveFlightBookingDetails: (Map<Int, Triple<AirportDetails?, AirportDetails?, Long?>>, Triple<Int, Int, Int>, ClassType?) -> Unit,
	onLoginClick: () -> Unit,
	onPaymentModeChanged : (PaymentOption) -> Unit,
	onConcessionItemChanged : (ConcessionDetails) -> Unit,
	onPromoCodeChanged : (String?) -> Unit,
	onPassengerUpdated: (Triple<Int, Int, Int>) -> Unit,
	searchInstanceFareForCalendar: ((LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit)? = null,
	clearFlightBookingDetailsSelectedDates: (() -> Unit)? = null,
	saveSelectedCalendarDateForRoundTrip: ((LocalDate?, LocalDate?) -> Unit)? = null,
	clearFareCalendarData: (() -> Unit)? = null,
	updateFlightBookingDetails: (FlightBookingDetails?) -> Unit,
	updateNetworkError: (Boolean) -> Unit,
	isTripInternational: (AirportDetails?, AirportDetails?) -> Boolean,
	signOutCompleted: () -> Unit,
	onAirportSelection: (AirportDetails?, AirportDetails?) -> Unit,
	updateClassType: (ClassType) -> Unit,
	showOrHideClassTypeBottomSheet:(Boolean) -> Unit,
	showOrHideClassTypeNotApplicableAlert: (Boolean) -> Unit,
	resetInitialTripType:()->Unit,
	onNotificationDetailsClick:((HomeRoute) -> Unit)? = null,
) {

    // This runs on every recomposition and before the pager state is created, so the initial tab
    // is taken from the incoming booking data rather than from stale details. Data of any other
    // type leaves flightBookingDetails unchanged.
    if (uiState.data is FlightBookingDetails) {
        uiState.flightBookingDetails = uiState.data as FlightBookingDetails
    }

	// initialPage is read only on first composition, so later trip-type changes need the
	// LaunchedEffect below. The page count must match the pagerTab list built further down. From a
	// notification there are 2 tabs, in normal mode 4 (One Way, Round Trip, Multi City, Recent),
	// and with voucher data 1.
	val pagerState = rememberPagerState(initialPage = getTabPageByTrip(uiState.flightBookingDetails.tripType)) {
		if (uiState.isFromNotification) 2 else if (uiState.voucherBookFlightData == null) 4 else 1
	}

	val context = LocalContext.current
	// This flag survives recomposition but not leaving the composition. It is set after a search
	// launched from the map and passed to WebView, so the web view can tell where the search
	// began.
	var isFromMapScreen by remember {
		mutableStateOf(false)
	}
	// initialTripType acts as a one-shot request. When it turns true, the pager jumps to the tab
	// for the current trip type; for example, MULTI_CITY scrolls to page 2. Resetting the flag
	// restarts this effect with false, which does nothing, so the jump is not repeated.
	LaunchedEffect(key1 = uiState.initialTripType) {
		if(uiState.initialTripType){
			val tripType = uiState.flightBookingDetails.tripType
			pagerState.scrollToPage(getTabPageByTrip(tripType))
			resetInitialTripType()
		}
	}

	// The back handler is registered on every route, so the same back rules apply to the web view
	// and map routes as well.
	BookFlightScreenHandleBackPress(
		externalHomeNavigation= externalHomeNavigation,
		uiState= uiState,
		baseUIState= baseUIState,
		setBaseUIState= setBaseUIState,
		navController = navController,
		clearUIState = clearUIState
	)

	when(uiState.route){

    	BookFlightRoute.BOOK_FLIGHT -> {

			// The page-load event sits inside the BOOK_FLIGHT branch, so it fires only while the
			// booking tabs are shown and not for the other routes.
			OnPageLoadEvent(pageName = "Book Flight")

			// When a host callback is given or the screen comes from a notification, a fixed 12dp
			// is used. Otherwise the bottom padding reserves room for the app's own navigation
			// bar.
			Column(
				modifier = Modifier
					.fillMaxSize()
					.padding(bottom = if (isExternalNavigationPresent(externalHomeNavigation) || uiState.isFromNotification) {
						12.dp
					} else getNavbarPadding().dp)
			) {
				// Notification layout: a taller 250dp header with the banner image under a
				// gradient, so the white back arrow and title stay readable over any image.
				if(uiState.isFromNotification) {

					Box(
						modifier = Modifier
							.fillMaxWidth()
							.height(250.dp)
					) {
						// When no image URL can be built, the placeholder drawable is passed as
						// the model itself, so something is still drawn.
						AsyncImage(
							model = getDestinationImage(uiState) ?: R.drawable.placeholder,
							contentDescription = stringResource(R.string.app_name),
							modifier = Modifier.fillMaxSize(),
							fallback = painterResource(R.drawable.placeholder),
							contentScale = ContentScale.Crop
						)
						Box(
							modifier = Modifier
								.fillMaxSize()
								.background(
									brush = Brush.linearGradient(
										listOf(
											AiTransparentBlack,
											AiTransparentBlackColor
										)
									)
								)
						)

						// The banner, back arrow and title are drawn only when notification data
						// is present. Without it, just the image and gradient appear.
						uiState.notificationBookData?.let { notificationBookData ->
							Box(

								modifier = Modifier
									.fillMaxWidth()
									.align(Alignment.BottomStart)
							) {

								BookFlightNotificationBanner(
									uiState = uiState,
									12.dp,
									{
										// The details tap goes to Home through the optional
										// callback. If no callback was given, the tap does
										// nothing.
										onNotificationDetailsClick?.invoke(HomeRoute.HOME)
									},
									notificationBookData
								)
							}

							Row(
								modifier = Modifier
									.statusBarsPadding()
									.padding(start = 8.dp, top = 12.dp)
									.align(Alignment.TopStart)
							) {

								Box(
									modifier = Modifier
										.size(24.dp)
										.background(AiDark.copy(alpha = 0.15f), CircleShape)
										.clickable {
											// Unlike the system back press, this arrow only
											// navigates up and does not run the clearing logic in
											// BookFlightScreenHandleBackPress.
											navController.navigateUp()
										},
									contentAlignment = Alignment.Center
								) {
									Image(
										painter = painterResource(id = R.drawable.ic_back),
										contentDescription = null,
										modifier = Modifier.size(20.dp),
										colorFilter = ColorFilter.tint(AiWhite)
									)
								}

								Spacer(modifier = Modifier.padding(start = 8.dp))

								Column(modifier = Modifier.padding(top = 4.dp)) {
									Text(
										text = stringResource(R.string.book_flight_header),
										color = AiWhite,
										style = AITypography.current.subTitleM
									)
								}
							}
						}
					}

				} else if(uiState.voucherBookFlightData == null) {
					// Normal layout without voucher data: a 200dp destination image whose
					// placeholder, error and fallback all use the same drawable.
					Box(
						modifier = Modifier
							.fillMaxWidth()
							.height(200.dp)
					) {
						AsyncImage(
							model = getDestinationImage(uiState) ?: R.drawable.placeholder,
							contentDescription = stringResource(R.string.app_name),
							modifier = Modifier.fillMaxSize(),
							placeholder = painterResource(R.drawable.placeholder),
							error = painterResource(R.drawable.placeholder),
							fallback = painterResource(R.drawable.placeholder),
							contentScale = ContentScale.Crop
						)

						// The back arrow is shown only when a host controls navigation. It clears
						// the screen state before handing over, matching the system back path.
						externalHomeNavigation?.let { it ->
							IconButton(
								onClick = {
									clearUIState()
									navigateToHome(it, baseUIState, setBaseUIState)
								},
								modifier = Modifier.statusBarsPadding().padding(start = 8.dp, top = 8.dp)
							) {
								Image(
									painter = painterResource(id = R.drawable.ic_back),
									contentDescription = null,
									modifier = Modifier.align(Alignment.TopStart),
									colorFilter = ColorFilter.tint(AiPrimaryDark)
								)
							}
						}

						// The map entry needs Play Services and is offered only when this screen
						// is not embedded through a host callback.
						if (externalHomeNavigation == null && isGooglePlayServicesAvailable(
								context
							)
						) {
							Box(
								modifier = Modifier.align(Alignment.BottomStart).clickable {
									// When offline, the click does not open the map route and
									// reports a network error through updateNetworkError(false).
									// Only a successful navigation is tracked.
									if (baseUIState.isConnected) {
										bookFlightNavigation(BookFlightRoute.FLIGHT_SEARCH_MAP, null)
										AnalyticsTracker.trackLinkClick(
											pageName = "Book Flight",
											buttonName = "Explore Our Destinations"
                                        )
                                    } else {
                                        updateNetworkError(false)
                                    }
                                }

                            ) {
								ExploreMap()
							}
						}
					}
				}else{
					// Voucher layout: there is no header image, only an error-style button that
					// pops this screen off the back stack.
					Spacer(modifier = Modifier.height(40.dp))
					BookFlightErrorButton(
						R.drawable.ic_error,
						onClick = {
							navController.popBackStack()
						},
						title = stringResource(id = R.string.book_flight)
					)
				}

				// weight(1f) gives the pager whatever height the header leaves, so the pager never
				// pushes the header off screen.
				Column(modifier = Modifier
					.fillMaxWidth()
					.weight(1f)) {

					// The tab list is rebuilt on every recomposition from the same three cases as
					// the header above, so each tab's content always sees the latest uiState.
					var pagerTab = listOf<PagerTitleWithContent>()
					if(uiState.isFromNotification){
						// Notification mode offers only the one-way and round-trip forms. Each
						// receives the same callbacks and differs only in the TripType it is
						// given.
						pagerTab += listOf(
							PagerTitleWithContent(
								title = "One Way",
								content = {
									OneWayAndRoundScreen(
										uiState,
										TripType.ONE_WAY,
										updateDestinationAirportImage,
										searchFlight,
										showLoading,
										clearToAirport,
										clearFromAndToAirport,
										updateAirportSwapClick,
										onLoginClick,
										onPaymentModeChanged,
										PaymentOption.fromValue(uiState.flightBookingDetails.payBy ?: "") ?: PaymentOption.CASH,
										{ it?.let(onConcessionItemChanged) },
										onPromoCodeChanged,
										onPassengerUpdated,
										searchInstanceFareForCalendar,
										clearFlightBookingDetailsSelectedDates,
										saveSelectedCalendarDateForRoundTrip,
										clearFareCalendarData,
										isTripInternational,
										onAirportSelection,
										{ it?.let(updateClassType) },
										showOrHideClassTypeBottomSheet,
										showOrHideClassTypeNotApplicableAlert
									)
								}
							),
							PagerTitleWithContent(
								title = "Round Trip",
								content = {
									OneWayAndRoundScreen(
										uiState,
										TripType.ROUND_TRIP,
										updateDestinationAirportImage,
										searchFlight,
										showLoading,
										clearToAirport,
										clearFromAndToAirport,
										updateAirportSwapClick,
										onLoginClick,
										onPaymentModeChanged,
										PaymentOption.fromValue(uiState.flightBookingDetails.payBy ?: "") ?: PaymentOption.CASH,
										{ it?.let(onConcessionItemChanged) },
										onPromoCodeChanged,
										onPassengerUpdated,
										searchInstanceFareForCalendar,
										clearFlightBookingDetailsSelectedDates,
										saveSelectedCalendarDateForRoundTrip,
										clearFareCalendarData,
										isTripInternational,
										onAirportSelection,
										{ it?.let(updateClassType) },
										showOrHideClassTypeBottomSheet,
										showOrHideClassTypeNotApplicableAlert

									)
								}
							)
						)
					}else if(uiState.voucherBookFlightData == null) {
						// Normal mode has four tabs, and their order matches getTabPageByTrip: One
						// Way is 0, Round Trip 1 and Multi City 2, with Recent last. If this order
						// changes, the page mapping must change too. In each form the payment
						// option falls back to CASH when payBy is null or fromValue finds no
						// match. The null-dropping lambdas forward a concession or class type only
						// when one was picked.
						pagerTab += listOf(
							PagerTitleWithContent(
								title = "One Way",
								content = {
									OneWayAndRoundScreen(
										uiState,
										TripType.ONE_WAY,
										updateDestinationAirportImage,
										searchFlight,
										showLoading,
										clearToAirport,
										clearFromAndToAirport,
										updateAirportSwapClick,
										onLoginClick,
										onPaymentModeChanged,
										PaymentOption.fromValue(uiState.flightBookingDetails.payBy ?: "") ?: PaymentOption.CASH,
										{ it?.let(onConcessionItemChanged) },
										onPromoCodeChanged,
										onPassengerUpdated,
										searchInstanceFareForCalendar,
										clearFlightBookingDetailsSelectedDates,
										saveSelectedCalendarDateForRoundTrip,
										clearFareCalendarData,
										isTripInternational,
										onAirportSelection,
										{ it?.let(updateClassType) },
										showOrHideClassTypeBottomSheet,
										showOrHideClassTypeNotApplicableAlert
									)
								}
							),
							PagerTitleWithContent(
								title = "Round Trip",
								content = {
									OneWayAndRoundScreen(
										uiState,
										TripType.ROUND_TRIP,
										updateDestinationAirportImage,
										searchFlight,
										showLoading,
										clearToAirport,
										clearFromAndToAirport,
										updateAirportSwapClick,
										onLoginClick,
										onPaymentModeChanged,
										PaymentOption.fromValue(uiState.flightBookingDetails.payBy ?: "") ?: PaymentOption.CASH,
										{ it?.let(onConcessionItemChanged) },
										onPromoCodeChanged,
										onPassengerUpdated,
										searchInstanceFareForCalendar,
										clearFlightBookingDetailsSelectedDates,
										saveSelectedCalendarDateForRoundTrip,
										clearFareCalendarData,
										isTripInternational,
										onAirportSelection,
										{ it?.let(updateClassType) },
										showOrHideClassTypeBottomSheet,
										showOrHideClassTypeNotApplicableAlert
									)
								}
							),
							PagerTitleWithContent(
								title = "Multi City",
								content = {
									MultiCityScreen(
										uiState,
										showLoading,
										searchFlight,
										saveFlightBookingDetails
									)
								}
							),
							PagerTitleWithContent(
								title = "Recent",
								content = {
									RecentScreen(
										uiState,
										{
											// The recent-search list is refreshed first, and then
											// the chosen entry's details become the current
											// booking details.
											updateRecentSearch()
											updateFlightBookingDetails(it)
										},
										searchFlight,
										deleteRecentSearch
									)
								}
							)
						)
					}else{
						// Voucher mode has a single One Way tab. showTabs is false for it below,
						// so no tab row is drawn.
						pagerTab += listOf(
							PagerTitleWithContent(
								title = "One Way",
								content = {
									OneWayAndRoundScreen(
										uiState,
										TripType.ONE_WAY,
										updateDestinationAirportImage,
										searchFlight,
										showLoading,
										clearToAirport,
										clearFromAndToAirport,
										updateAirportSwapClick,
										onLoginClick,
										onPaymentModeChanged,
										PaymentOption.fromValue(uiState.flightBookingDetails.payBy ?: "") ?: PaymentOption.CASH,
										{ it?.let(onConcessionItemChanged) },
										onPromoCodeChanged,
										onPassengerUpdated,
										searchInstanceFareForCalendar,
										clearFlightBookingDetailsSelectedDates,
										saveSelectedCalendarDateForRoundTrip,
										clearFareCalendarData,
										isTripInternational,
										onAirportSelection,
										{ it?.let(updateClassType) },
										showOrHideClassTypeBottomSheet,
										showOrHideClassTypeNotApplicableAlert
									)
								}
							)
						)
					}

					Column(modifier = Modifier.fillMaxSize()) {
						// The booking tabs are shown again, so the map screen is no longer the origin
						isFromMapScreen = false

						// This guard only takes effect if none of the three branches adds tabs. In
						// the branches shown, the list always has 1, 2 or 4 entries.
						if (pagerTab.isNotEmpty()) {
							// Titles that getTripTypeByKeyWord cannot map to a trip type send no
							// analytics event. Swiping is turned off in notification mode, so tabs
							// change only by tapping.
							AIPagerWithTabs(
								modifier = Modifier.fillMaxSize(),
								tabs = pagerTab,
								pagerState = pagerState,
								onTabTitle = { title ->
									title.getTripTypeByKeyWord()?.let {
										it.getAEMEventNameForTab().let { eventName ->
											AnalyticsTracker.trackLinkClick(
												pageName = "Book Flight",
												buttonName = eventName
											)
										}
									}
								},
								tabBackground = AiRedR500,
								showTabs = uiState.voucherBookFlightData == null,
								isSwipeEnabled = !uiState.isFromNotification
							)
						}
					}

				}
			}

		}

		// The Home route draws nothing here. Going Home is done by the caller or by the back
		// handler.
		BookFlightRoute.HOME -> {}
		BookFlightRoute.MY_TRIPS -> {
			// Keyed on Unit, so the navigation runs once each time this route enters composition,
			// not on every recomposition. A host callback takes precedence over the NavController.
			LaunchedEffect(Unit) {
				if (externalHomeNavigation != null) {
					externalHomeNavigation(HomeRoute.MY_TRIP, null)
				} else {
					navController.navigate("My Trips") {}
				}
			}
		}
		BookFlightRoute.WEB_VIEW -> {

			// Keyed on both values, so if either is changed while the web view is open, the effect
			// runs again and hides the bottom bar and sets a white status bar once more.
			LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
				setBaseUIState(
					baseUIState.copy(
						bottomNavigationVisibility = false,
						statusBarColor = AiWhite
					)
				)
			}

			// webViewData is a triple of header kind, URL and form data. A null triple gives a
			// null URL, an empty header and the exit alert turned on.
			WebView(
				baseUIState = baseUIState,
				updateBaseUIState = updateBaseUIState,
				setBaseUIState = setBaseUIState,
				url =  uiState.webViewData?.second,
				formData =  uiState.webViewData?.third,
				pageHeader =  when(uiState.webViewData?.first){
					// Only the three known header kinds get a title. Any other value, including
					// null, shows an empty header.
					BookFlightUIState.WebViewPageHeader.BookFlight -> stringResource(R.string.book_flight)
					BookFlightUIState.WebViewPageHeader.MinorUpdate -> stringResource(R.string.minor_update)
					BookFlightUIState.WebViewPageHeader.ContactUs -> stringResource(R.string.contact_us)
					else -> ""
				},
				exitAlertEnabled = uiState.webViewData?.first != BookFlightUIState.WebViewPageHeader.MinorUpdate,
				baseUIComponentsVisibility = baseUIComponentsVisibility,
				bookFlightNavigation = bookFlightNavigation,
				isFromMapScreen = isFromMapScreen,
				onWebViewEvent = { key, value ->
					if(key.isNotEmpty()){
						// An empty key is ignored. The sign-in action key calls signOutCompleted,
						// and every other key, together with its boolean value, is passed to
						// addTripDetailsToDB.
						if(key == "LOYALTY_SIGNIN_ACTION"){
							signOutCompleted()
						}else{
							addTripDetailsToDB(key, value)
						}
					}
				}
			)

		}
		BookFlightRoute.FLIGHT_SEARCH_MAP -> {
			// Keyed on bottomNavigationVisibility, so the bar is hidden again if something turns it back on
			// while the map is shown.
			LaunchedEffect(baseUIState.bottomNavigationVisibility) {
				setBaseUIState(
					baseUIState.copy(
						bottomNavigationVisibility = false
					)
				)
			}


			// The map gets the first airport of the first airportList entry, or null if there is
			// none. The wrapped search sets isFromMapScreen after the search call, so the web view
			// opened next sees that the search came from the map.
			MapUIInteractor(
				searchFlight = {
					searchFlight(it)
					isFromMapScreen = true
				},
				bookFlightNavigation = bookFlightNavigation,
				details = uiState.flightBookingDetails.airportList?.firstOrNull()?.first,
				setBaseUIState = setBaseUIState,
				baseUIState = baseUIState
			)
		}

		else -> {}
		}


}

@Composable
private fun BookFlightScreenHandleBackPress(
	externalHomeNavigation: ((HomeRoute, Any?) -> Unit)?,
	uiState: BookFlightUIState,
	baseUIState: BaseUIState,
	setBaseUIState: (BaseUIState) -> Unit,
	navController: NavController,
	clearUIState: () -> Unit
) {
	// The three checks below are independent, not else-if. With a host callback, back clears state
	// and hands over to the host. Without one, it pops only when there is neither screen data nor
	// deep-link data. A non-null uiState.data also goes Home, popping up to and including the
	// Home below so one Home stays, and that happens even after the host branch has run.
	BackHandler {
		// With a host callback, state is cleared first so the host receives a clean screen when
		// Home is shown.
		if (externalHomeNavigation != null) {
			clearUIState()
			navigateToHome(externalHomeNavigation, baseUIState, setBaseUIState)
		}

		if (externalHomeNavigation == null) {
			if (uiState.data == null && baseUIState.bookFlightDeepLinkData == null) {
				// When there is neither screen data nor deep-link data, the shared data field in
				// BaseUIState is cleared before the pop, so nothing from this screen stays in the
				// shared state.
				setBaseUIState(
					baseUIState.copy(
						data = null
					)
				)

				navController.popBackStack()
			}
		}

		if (uiState.data != null || (baseUIState.bookFlightDeepLinkData != null && externalHomeNavigation == null)) {
			// BookFlightScreenBackHome supplies the navigation options for this Home navigation.
			// It runs whether or not one of the earlier blocks already ran.
			navController.navigate("Home", BookFlightScreenBackHome)
		}
	}
}

/**
 * The notification banner URL takes precedence. Otherwise the landscape path of the second airport
 * in the first airportList entry is used. Its leading slash is stripped so that joining it to the
 * base does not double the slash: "/img/a.jpg" becomes base + "img/a.jpg". Returns null when
 * neither is available, and callers then show the placeholder.
 */
fun getDestinationImage(uiState: BookFlightUIState): String? {
	return uiState.notificationBookData?.bannerImageUrl  ?: uiState.flightBookingDetails.airportList?.firstOrNull()?.second?.landscapeImgUrl?.let {
		"https://www.airline.example/${it.removePrefix("/")}"
	}
}

/**
 * The when has no else branch, so adding a TripType value will not compile until a page is chosen
 * for it. The indices must follow the tab order built in BookFlightScreen.
 */
fun getTabPageByTrip(tripType: TripType):Int{
	return  when(tripType){
		TripType.ONE_WAY ->  0
		TripType.ROUND_TRIP ->  1
		TripType.MULTI_CITY ->  2
	}
}

fun navigateToHome(
    externalHomeNavigation: (HomeRoute,Any?) -> Unit,
    baseUIState: BaseUIState,
    setBaseUIState: (baseUIState: BaseUIState) -> Unit
) {
	// The bottom bar and white status bar are restored before the host is told to show Home, so
	// Home never appears with the bar still hidden by the web view or map routes.
	setBaseUIState(
		baseUIState.copy(
			bottomNavigationVisibility = true,
			statusBarColor = AiWhite
		)
	)
	externalHomeNavigation(HomeRoute.HOME, null)
}

/**
 * True only when a host callback was supplied. The screen uses this to choose the fixed 12dp
 * bottom padding instead of the navigation-bar padding.
 */
fun isExternalNavigationPresent(externalHomeNavigation : ((HomeRoute, Any?) -> Unit)?) = externalHomeNavigation != null
