package home

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.data.local.MandapaBoundStatus
import com.solvotia.airindia.ui.features.home.presentation.DiscoverCardsContent
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeUIFollowedFlightsRow
import com.solvotia.airindia.ui.features.home.presentation.HomeUIState
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.RealTimeTripStatus
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.BaggageClaimBeltNumberStatus
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.features.home.presentation.components.ExploreIndiaItem
import org.junit.Assert.assertNotEquals
import androidx.navigation.compose.rememberNavController
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.home.presentation.HomeScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import com.solvotia.airindia.ui.features.home.core.models.Airport
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination

/** Home's discover row (trip card and destination card) and the followed-flight cards hand their taps to Home's navigation; the trip card's status names the airport it concerns. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    @get:Rule
    val compose = createComposeRule()

    private val routes = mutableListOf<Pair<HomeRoute, Any?>>()

    @Test
    fun discoverRowOpensCheckInAndBookFlight() {
        val uiState = HomeUIState(
            discoverDestinationsData = mutableStateListOf(
                DiscoverDestinationsData(
                    cardType = DiscoverDestinationCardType.DiscoverDestination,
                    discoverDestinationApiData = DiscoverDestinationItem(
                        discoverIndex = 1, city = "Goa", title = "Beaches", toAirport = "GOI",
                        targetedPlatform = "mobile", nativeRedirection = "BOOK_FLIGHT"
                    )
                ),
                DiscoverDestinationsData(
                    cardType = DiscoverDestinationCardType.TripCard,
                    myTripMandapaCardData = MyTripMandapaCardData(
                        referenceNo = "ABC123",
                        checkInData = MyTripMandapaCardData.MandapaCheckInData("ABC123", "SMITH"),
                        baggageClaimBeltNumberInfo = null
                    )
                )
            )
        )
        compose.setContent {
            LazyRow(
                content = DiscoverCardsContent(
                    uiState = uiState,
                    homeExternalNavigation = { route, data -> routes += route to data },
                    context = ApplicationProvider.getApplicationContext(),
                    gotoFlightStatus = {},
                    homeNavigation = { route, data -> routes += route to data },
                    onBaggageTrackerClicked = {}
                )
            )
        }
        compose.onNodeWithText("GOA").performClick()
        compose.onNodeWithText("ABC123", substring = true).assertExists()
        compose.onNodeWithText("Check-In").performClick()

        assertEquals(
            listOf(
                HomeRoute.BOOK_FLIGHT to BookFlightExternalData(origin = "DEL", destination = "GOI", tripType = TripType.ONE_WAY),
                HomeRoute.CHECK_IN_WEB_VIEW to MyTripMandapaCardData.MandapaCheckInData("ABC123", "SMITH")
            ),
            routes
        )
    }

    @Test
    fun tripCardStatusNamesTheArrivalAirport() {
        compose.setContent { RealTimeTripStatus(mandapaBoundStatus = MandapaBoundStatus.ArrivingIn("BOM", "14:30")) }
        compose.onNodeWithText("Landing in BOM").assertExists()
    }

    @Test
    fun tripCardBeltRowLabelsTheBeltNumber() {
        compose.setContent { BaggageClaimBeltNumberStatus(beltData = BaggageClaimBeltNumber("BOM", "Mumbai", "7")) }
        compose.onNodeWithText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.belt)).assertExists()
        compose.onNodeWithText("7").assertExists()
    }

    @Test
    fun followedFlightCardOpensItsFlightStatus() {
        val flight = Flight(
            flightNumber = "101",
            origin = Origin(airportCode = "DEL", departureLocalTime = "2026-12-20T09:30:00"),
            destination = Destination(airportCode = "BOM")
        )
        val uiState = HomeUIState(followedFlights = listOf(FlightData(flights = listOf(flight), flightNumber = "101")))
        compose.setContent {
            LazyRow(content = HomeUIFollowedFlightsRow(uiState) { route, data -> routes += route to data })
        }
        compose.onNodeWithText("AI 101").performClick()

        assertEquals(
            listOf(HomeRoute.FLIGHT_STATUS_DETAIL to FlightStatusDeepLinkData("101", "20261220", "DEL", "BOM")),
            routes
        )
    }

    @Test
    fun connectingFollowedFlightShowsWhichLegIsOnTheCard() {
        val legs = listOf(
            Flight(flightNumber = "101", origin = Origin(airportCode = "DEL", departureLocalTime = "2026-12-20T09:30:00"), destination = Destination(airportCode = "BOM")),
            Flight(flightNumber = "101", origin = Origin(airportCode = "BOM"), destination = Destination(airportCode = "BLR"))
        )
        val uiState = HomeUIState(followedFlights = listOf(FlightData(flights = legs, flightNumber = "101")))
        compose.setContent {
            LazyRow(content = HomeUIFollowedFlightsRow(uiState) { route, data -> routes += route to data })
        }
        compose.onAllNodesWithText("Flight").onFirst().assertExists()
        compose.onAllNodesWithText("1/2").onFirst().assertExists()
    }

    /** A followed flight in the air with its times draws its live progress (the green bar), not the grey no-live-data one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun followedFlightInTheAirShowsItsLiveProgress() {
        val flight = Flight(
            flightNumber = "101", flightDuration = "7200", remainingDuration = "3600", flightState = "ACTIVE",
            origin = Origin(airportCode = "DEL", departureLocalTime = "2026-12-20T09:30:00", departureTime = "2026-12-20T04:00:00Z"),
            destination = Destination(airportCode = "BOM", arrivalTime = "2026-12-20T06:00:00Z")
        )
        val uiState = HomeUIState(followedFlights = listOf(FlightData(flights = listOf(flight), flightNumber = "101")))
        compose.setContent { LazyRow(content = HomeUIFollowedFlightsRow(uiState) { _, _ -> }) }
        compose.waitForIdle()
        val view = (compose as androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>).activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(android.graphics.Canvas(shot)) }
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        assertEquals(true, pixels.any { it == 0xFF2AA646.toInt() })
    }

    /** A neighbouring Explore India card's image shifts against the swipe, so the next page's image leaves its card's right edge bare (it shifted right, with the swipe). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nextExploreIndiaImageShiftsAgainstTheSwipe() {
        compose.setContent {
            Box(Modifier.width(200.dp).background(Color.White)) {
                ExploreIndiaItem(ExploreIndiaModel(title = "Hampi"), rememberPagerState { 3 }, Modifier.fillMaxWidth(), page = 1, screenWidth = 50.dp)
            }
        }
        compose.waitForIdle()
        val view = (compose as androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>).activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(android.graphics.Canvas(shot)) }
        val d = view.resources.displayMetrics.density
        // The image spans 4dp to 196dp; it shifts by 50 pixels, so the side it leaves is bare.
        assertNotEquals(android.graphics.Color.WHITE, shot.getPixel((4 * d + 10).toInt(), (80 * d).toInt()))
        assertEquals(android.graphics.Color.WHITE, shot.getPixel((196 * d - 10).toInt(), (80 * d).toInt()))
    }

    /** The splash story that heads the popular destinations row opens the explore detail page with the splash's details. */
    @Test
    fun splashStoryOpensItsDetailPage() {
        val splash = ExploreIndiaModel(title = "Taj Mahal")
        val dubai = Airport("DXB", "Dubai", "Dubai International")
        val destinations = listOf(PopularDestination(0, "Dubai", dubai, listOf(dubai), thumbnailImage = null, mobileImage = null, tabletImage = null))
        compose.setContent {
            HomeScreen(BaseUIState(), {}, {}, HomeUIState(mySplashItem = splash, filterPopularDestinations = destinations), rememberNavController(),
                { route, data -> routes += route to data }, { _, _ -> }, {}, navigateToMyTrips = {}, retryCall = {}, loginState = LoginState(),
                showGiftCardAlert = {}, showEnableNotificationAlert = {}, showVisaServiceAlert = {}, gotoFlightStatus = {},
                onBaggageTrackerClicked = {}, sendPageLoadEventOnCondition = {})
        }
        compose.onNodeWithText("Splash").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN to splash, routes.single())
    }

    /** The visa tile's alert (its body split around the highlight) shows, and Know more opens the visa page. */
    @Test
    fun visaServiceAlertOpensTheVisaPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.setContent {
            HomeScreen(BaseUIState(), {}, {}, HomeUIState(route = HomeRoute.BOOK_FLIGHT, showVisaServiceAlert = true), rememberNavController(),
                { route, data -> routes += route to data }, { _, _ -> }, {}, navigateToMyTrips = {}, retryCall = {}, loginState = LoginState(),
                showGiftCardAlert = {}, showEnableNotificationAlert = {}, showVisaServiceAlert = {}, gotoFlightStatus = {},
                onBaggageTrackerClicked = {}, sendPageLoadEventOnCondition = {})
        }
        compose.onNodeWithText(context.getString(R.string.visa_service_highlight), substring = true).assertExists()
        compose.onNodeWithText(context.getString(R.string.known_more)).performClick()
        assertEquals(HomeRoute.VISA_SERVICE to null, routes.single())
    }

    /** The gift-card alert highlights the first Travel Cash of its story, so its story holds only the one its placeholder puts there; Know more opens the gift-card page. */
    @Test
    fun giftCardAlertHighlightsTravelCashAndOpensTheGiftCardPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.setContent {
            HomeScreen(BaseUIState(), {}, {}, HomeUIState(route = HomeRoute.BOOK_FLIGHT, showGiftCardAlert = true), rememberNavController(),
                { route, data -> routes += route to data }, { _, _ -> }, {}, navigateToMyTrips = {}, retryCall = {}, loginState = LoginState(),
                showGiftCardAlert = {}, showEnableNotificationAlert = {}, showVisaServiceAlert = {}, gotoFlightStatus = {},
                onBaggageTrackerClicked = {}, sendPageLoadEventOnCondition = {})
        }
        val travelCash = context.getString(R.string.travel_cash)
        val message = compose.onNodeWithText(travelCash, substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        assertEquals(1, message.windowed(travelCash.length).count { it == travelCash })
        compose.onNodeWithText(context.getString(R.string.known_more)).performClick()
        assertEquals(HomeRoute.GIFT_CARDS to null, routes.single())
    }
}
