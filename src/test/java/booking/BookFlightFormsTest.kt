package booking

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.bookflight.dao.ClassTypeSync
import app.bookflight.dao.ConcessionSync
import app.bookflight.domain.BookFlightUseCase
import app.datastore.PreferenceStore
import app.flight.api.BookFlightApi
import app.validation.OktaManager
import authentication.AuthenticationUseCase
import bookflight.repository.BookFlightRepositoryImpl
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.MultiCityScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.recent.RecentScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.OneWayAndRoundScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.PromoCodeScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import lounge.QuadeTraUseCase
import mytrip.MyTripUseCaseProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.PaymentOption
import java.lang.reflect.Proxy

/** The one-way and multi-city forms hand the chosen legs, dates and passengers to the search. */
@RunWith(RobolectricTestRunner::class)
class BookFlightFormsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun findFlightsSearchesTheChosenOneWayTrip() {
        val searches = mutableListOf<FlightBookingDetails>()
        val del = AirportDetails(airportCode = "DEL", landscapeImgUrl = "del.png")
        val bom = AirportDetails(airportCode = "BOM", landscapeImgUrl = "bom.png")
        val date = 1_797_336_000_000L
        val state = BookFlightUIState(
            isUserLoggedIn = true,
            flightBookingDetails = FlightBookingDetails(
                tripType = TripType.ONE_WAY, airportList = listOf(del to bom),
                selectedDates = listOf(date to null), passengerDetails = Triple(2, 1, 0), payBy = "C"
            )
        )
        compose.setContent {
            OneWayAndRoundScreen(
                uiState = state, tripType = TripType.ONE_WAY, updateDestinationAirportImage = {},
                searchFlight = { searches += it }, showLoading = {}, clearToAirport = {}, clearFromAndToAirport = {},
                updateAirportSwapClick = { _, _ -> }, onLoginClick = {}, onPaymentModeChanged = {},
                selectedPaymentOption = PaymentOption.CASH, onConcessionSelectionChange = {}, onPromoCodeChanged = {},
                onPassengerUpdated = {}, isTripInternational = { _, _ -> false }, onAirportSelection = { _, _ -> },
                updateClassType = {}, showOrHideClassTypeBottomSheet = {}, showOrHideClassTypeNotApplicableAlert = {},
            )
        }
        val findFlights = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getString(R.string.replace_old_words_ind_lbl_find_flights)
        compose.onNodeWithText(findFlights).performScrollTo().performClick()

        val search = searches.single()
        assertEquals(TripType.ONE_WAY, search.tripType)
        assertEquals(listOf(del to bom), search.airportList)
        assertEquals(date, search.selectedDates.first().first)
        assertEquals(Triple(2, 1, 0), search.passengerDetails)
    }

    @Test
    fun multiCitySearchSendsEveryLegInOrder() {
        val searches = mutableListOf<FlightBookingDetails>()
        val del = AirportDetails(airportCode = "DEL")
        val bom = AirportDetails(airportCode = "BOM")
        val dxb = AirportDetails(airportCode = "DXB")
        val state = BookFlightUIState(
            flightBookingDetails = FlightBookingDetails(
                tripType = TripType.MULTI_CITY, airportList = listOf(del to bom, bom to dxb),
                selectedDates = listOf(10L to null, 20L to null), passengerDetails = Triple(1, 0, 0)
            )
        )
        compose.setContent {
            MultiCityScreen(uiState = state, showLoading = {}, searchFlight = { searches += it }, saveFlightBookingDetails = { _, _, _ -> })
        }
        val search = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.search_flight)
        compose.onNodeWithText(search).performScrollTo().performClick()

        val details = searches.single()
        assertEquals(TripType.MULTI_CITY, details.tripType)
        assertEquals(listOf(del to bom, bom to dxb), details.airportList)
        assertEquals(listOf(10L, 20L), details.selectedDates.map { it.first })
    }

    @Test
    fun anAddedLegAfterARemovedOneFollowsTheLastLegAndKeepsIt() {
        val searches = mutableListOf<FlightBookingDetails>()
        val (del, bom, dxb, lhr, jfk) = listOf("DEL", "BOM", "DXB", "LHR", "JFK").map { AirportDetails(airportCode = it) }
        fun day(n: Int) = java.time.LocalDate.of(2027, 1, n).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val state = BookFlightUIState(
            flightBookingDetails = FlightBookingDetails(
                tripType = TripType.MULTI_CITY, airportList = listOf(del to bom, bom to dxb, dxb to lhr, lhr to jfk),
                selectedDates = listOf(day(10) to null, day(11) to null, day(12) to null, day(13) to null),
                passengerDetails = Triple(1, 0, 0)
            )
        )
        compose.setContent {
            MultiCityScreen(uiState = state, showLoading = {}, searchFlight = { searches += it }, saveFlightBookingDetails = { _, _, _ -> })
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.onAllNodesWithContentDescription(context.getString(R.string.plus_minus))[0].performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.add_flight)).performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.search_flight)).performScrollTo().performClick()

        val details = searches.single()
        assertEquals(listOf(del to bom, bom to dxb, lhr to jfk, jfk to null), details.airportList)
        assertEquals(listOf(day(10), day(11), day(13), day(14)), details.selectedDates.map { it.first })
    }

    // In the round-trip fare calendar the trip length starts at the form's, and a changed length,
    // a picked range and Reset each ask for the fares again
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun roundTripFareCalendarAsksForFaresOnEachChange() {
        val asked = mutableListOf<List<Any?>>()
        var cleared = 0
        val today = org.threeten.bp.LocalDate.now()
        val state = BookFlightUIState(
            flightBookingDetails = FlightBookingDetails(
                tripType = TripType.ROUND_TRIP, airportList = listOf(AirportDetails(airportCode = "DEL") to AirportDetails(airportCode = "LHR")),
                selectedDates = listOf(null to null), passengerDetails = Triple(1, 0, 0)
            ),
            calendarFareData = calendar.CalendarFareData(listOf(Triple(today.plusDays(1).toString(), "41000", "INR")), "INR")
        )
        compose.mainClock.autoAdvance = false
        compose.setContent {
            OneWayAndRoundScreen(
                uiState = state, tripType = TripType.ROUND_TRIP, updateDestinationAirportImage = {},
                searchFlight = {}, showLoading = {}, clearToAirport = {}, clearFromAndToAirport = {},
                updateAirportSwapClick = { _, _ -> }, onLoginClick = {}, onPaymentModeChanged = {},
                selectedPaymentOption = PaymentOption.CASH, onConcessionSelectionChange = {}, onPromoCodeChanged = {},
                onPassengerUpdated = {}, isTripInternational = { _, _ -> true }, onAirportSelection = { _, _ -> },
                updateClassType = {}, showOrHideClassTypeBottomSheet = {}, showOrHideClassTypeNotApplicableAlert = {},
                searchInstanceFareForCalendar = { from, to, days, range, more, _ -> asked += listOf(from, to, days, range, more) },
                clearFlightBookingDetailsSelectedDates = { cleared++ },
            )
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        fun step() = compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText(context.getString(R.string.replace_old_words_ob_lbl_departure_return_date)).performScrollTo().performClick()
        step()
        assertEquals(listOf(today, null, 7, 62, 2), asked.last())
        compose.onNodeWithContentDescription("duration plus").performClick()
        step()
        assertEquals(listOf(today, null, 8, 62, 2), asked.last())
        compose.onNodeWithContentDescription(today.plusDays(1).toString()).performClick()
        compose.onNodeWithContentDescription(today.plusDays(3).toString()).performClick()
        step()
        assertEquals(listOf(today.plusDays(1), today.plusDays(3), 8, 62, 0), asked.last())
        compose.onNodeWithText(context.getString(R.string.calendar_reset)).performClick()
        step()
        assertEquals(1, cleared)
        assertEquals(listOf(today, null, 8, 62, 2), asked.last())
    }

    // The promo code can be erased before submitting (its letters-and-digits filter refused
    // the empty text, so the last character stayed and was sent)
    @Test
    fun promoCodeCanBeErased() {
        val sent = mutableListOf<String>()
        compose.setContent { PromoCodeScreen(code = "SAVE10", onSubmit = { sent += it }, onDismiss = {}) }
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.submit)).performClick()
        assertEquals(listOf(""), sent)
    }

    // The passenger sheet's adult row counts up and down (it was drawn disabled, so a search
    // could only ever carry one adult)
    @Test
    fun passengerSheetChangesTheAdults() {
        val chosen = mutableListOf<Triple<Int, Int, Int>>()
        val state = BookFlightUIState(
            flightBookingDetails = FlightBookingDetails(
                tripType = TripType.ONE_WAY, airportList = listOf(AirportDetails(airportCode = "DEL") to AirportDetails(airportCode = "BOM")),
                selectedDates = listOf(null to null), passengerDetails = Triple(1, 0, 0)
            )
        )
        compose.setContent {
            OneWayAndRoundScreen(
                uiState = state, tripType = TripType.ONE_WAY, updateDestinationAirportImage = {},
                searchFlight = {}, showLoading = {}, clearToAirport = {}, clearFromAndToAirport = {},
                updateAirportSwapClick = { _, _ -> }, onLoginClick = {}, onPaymentModeChanged = {},
                selectedPaymentOption = PaymentOption.CASH, onConcessionSelectionChange = {}, onPromoCodeChanged = {},
                onPassengerUpdated = { chosen += it }, isTripInternational = { _, _ -> false }, onAirportSelection = { _, _ -> },
                updateClassType = {}, showOrHideClassTypeBottomSheet = {}, showOrHideClassTypeNotApplicableAlert = {},
            )
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adult = context.getString(R.string.str_adult)
        compose.onNodeWithText(context.getString(R.string.common_lbl_passenger)).performScrollTo().performClick()
        repeat(2) { compose.onNodeWithContentDescription(context.getString(R.string.increase_count_describe, adult)).performClick() }
        compose.onNodeWithContentDescription(context.getString(R.string.string_reduce_count_describe, adult)).performClick()
        compose.onNodeWithText(context.getString(R.string.str_done)).performClick()

        assertEquals(listOf(Triple(2, 0, 0)), chosen)
    }

    // Leaving the booking site by its header's back button asks first (the exit flag was dropped, so the
    // form came back at once); the minor-account page goes straight back to the form
    @Test
    fun leavingTheBookingSiteAsksFirst() {
        val routes = mutableListOf<BookFlightRoute>()
        var header by mutableStateOf(BookFlightUIState.WebViewPageHeader.BookFlight)
        compose.setContent {
            key(header) {
                BookFlightScreen(
                    baseUIState = BaseUIState(), uiState = BookFlightUIState(route = BookFlightRoute.WEB_VIEW, webViewData = Triple(header, "about:blank", emptyMap())),
                    navController = rememberNavController(), updateBaseUIState = {}, setBaseUIState = {}, updateDestinationAirportImage = {},
                    addTripDetailsToDB = { _, _ -> }, bookFlightNavigation = { route, _ -> routes += route }, updateRecentSearch = {},
                    searchFlight = {}, baseUIComponentsVisibility = {}, deleteRecentSearch = {}, showLoading = {}, clearToAirport = {},
                    clearUIState = {}, clearFromAndToAirport = {}, updateAirportSwapClick = { _, _ -> }, saveFlightBookingDetails = { _, _, _ -> },
                    onLoginClick = {}, onPaymentModeChanged = {}, onConcessionItemChanged = {}, onPromoCodeChanged = {}, onPassengerUpdated = {},
                    updateFlightBookingDetails = {}, updateNetworkError = {}, isTripInternational = { _, _ -> false }, signOutCompleted = {},
                    onAirportSelection = { _, _ -> }, updateClassType = {}, showOrHideClassTypeBottomSheet = {},
                    showOrHideClassTypeNotApplicableAlert = {}, resetInitialTripType = {},
                )
            }
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.onNodeWithContentDescription(context.getString(R.string.book_flight)).performClick()
        compose.onNodeWithText(context.getString(R.string.web_exit_title)).assertExists()
        assertEquals(emptyList<BookFlightRoute>(), routes)

        header = BookFlightUIState.WebViewPageHeader.MinorUpdate
        compose.onNodeWithContentDescription(context.getString(R.string.minor_update)).performClick()
        assertEquals(listOf(BookFlightRoute.BOOK_FLIGHT), routes)
    }

    // A signed-out traveller's recent cash search (payBy "C") runs again; only points searches go back to the form
    @Test
    fun aRecentCashSearchRunsAgainWhenSignedOut() {
        val searches = mutableListOf<FlightBookingDetails>()
        val filled = mutableListOf<FlightBookingDetails>()
        val day = java.time.LocalDate.now().plusDays(20).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        fun recent(id: Int, to: String, payBy: String) = FlightBookingDetails(
            id = id, tripType = TripType.ONE_WAY, airportList = listOf(AirportDetails(airportCode = "DEL") to AirportDetails(airportCode = to)),
            selectedDates = listOf(day to null), passengerDetails = Triple(1, 0, 0), payBy = payBy
        )
        val state = BookFlightUIState(isUserLoggedIn = false, recentFlightBookingSearches = listOf(recent(1, "BOM", "C"), recent(2, "MAA", "M")))
        compose.setContent {
            RecentScreen(uiState = state, onItemClick = { filled += it }, searchFlight = { searches += it }, deleteRecentSearch = {})
        }
        compose.onNodeWithText("DEL - BOM").performClick()
        compose.onNodeWithText("DEL - MAA").performClick()

        assertEquals(listOf(1), searches.map { it.id })
        assertEquals(listOf(2), filled.map { it.id })
    }

    // An expired recent round trip opens the Round Trip form with its route, for new dates (the
    // view model set a flag the screen never read, so the form stayed on the Recent tab)
    @Test
    fun anExpiredRecentSearchOpensItsTripForm() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        fun <T> fake(type: Class<T>, answer: (String) -> Any? = { throw AssertionError("not used: $it") }): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })
        val goa = FlightBookingDetails(
            id = 4, tripType = TripType.ROUND_TRIP, airportList = listOf(AirportDetails(airportCode = "DEL") to AirportDetails(airportCode = "GOI")),
            selectedDates = listOf(1_600_000_000_000L to 1_600_600_000_000L)
        )
        val recent = fake(ClassTypeSync::class.java) { if (it == "getClassTypesFlow") flowOf(arrayListOf(goa.copy())) else throw AssertionError(it) }
        val store = PreferenceStore(context)
        val api = fake(BookFlightApi::class.java)
        val guest = fake(LoyaltyUseCaseProvider::class.java) { if (it == "isUserLoggedIn") false else throw AssertionError(it) }
        val viewModel = BookFlightViewModel(
            store, BookFlightUseCase(BookFlightRepositoryImpl(recent, fake(ConcessionSync::class.java), api, api, api, store), store, guest),
            fake(AirIndiaRepository::class.java) { emptyFlow<Any>() }, fake(MyTripUseCaseProvider::class.java), guest, context,
            fake(QuadeTraUseCase::class.java), OktaManager(context), GetMinorUseCase(fake(GetMinorRepository::class.java)), fake(AuthenticationUseCase::class.java)
        )
        viewModel.getRecentSearchesFromDB()
        compose.setContent {
            val state by viewModel.uiState.collectAsState()
            BookFlightScreen(
                baseUIState = BaseUIState(), uiState = state, navController = rememberNavController(), updateBaseUIState = {}, setBaseUIState = {},
                updateDestinationAirportImage = {}, addTripDetailsToDB = { _, _ -> }, bookFlightNavigation = { _, _ -> },
                updateRecentSearch = viewModel::getRecentSearchesFromDB, searchFlight = {}, baseUIComponentsVisibility = {}, deleteRecentSearch = {},
                showLoading = {}, clearToAirport = {}, clearUIState = {}, clearFromAndToAirport = {}, updateAirportSwapClick = { _, _ -> },
                saveFlightBookingDetails = { _, _, _ -> }, onLoginClick = {}, onPaymentModeChanged = {}, onConcessionItemChanged = {},
                onPromoCodeChanged = {}, onPassengerUpdated = {}, updateFlightBookingDetails = viewModel::updateFlightBookingDetailsFromRecentSearch,
                updateNetworkError = {}, isTripInternational = { _, _ -> false }, signOutCompleted = {}, onAirportSelection = { _, _ -> },
                updateClassType = {}, showOrHideClassTypeBottomSheet = {}, showOrHideClassTypeNotApplicableAlert = {},
                resetInitialTripType = viewModel::resetInitialTripType,
            )
        }
        compose.onNodeWithText("Recent").performClick()
        compose.onNodeWithText("DEL - GOI").performClick()
        compose.waitForIdle()

        compose.onNodeWithText("Round Trip").assertIsSelected()
        assertEquals(goa.airportList, viewModel.uiState.value.flightBookingDetails.airportList)
    }
}
