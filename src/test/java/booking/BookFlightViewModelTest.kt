package booking

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.bookflight.dao.ClassTypeSync
import app.bookflight.dao.ConcessionSync
import app.bookflight.domain.BookFlightUseCase
import app.datastore.PreferenceStore
import app.flight.api.BookFlightApi
import app.validation.OktaManager
import authentication.AuthenticationUseCase
import backend.BackendStub
import bookflight.repository.BookFlightRepositoryImpl
import bookflight.repository.FetchClassTypesFromServer
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import app.flight.bookingcompare.ConcessionDefaults
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntityWithClassTypes
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.getAddFlightButtonEnabled
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.isSearchButtonEnabled
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.doesAdultValueIncrementEnabled
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.doesChildValueIncrementEnabled
import com.solvotia.airindia.ui.features.bookflight.presentation.recent.checkDateExpired
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import lounge.QuadeTraUseCase
import mytrip.MyTripUseCaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentOption
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId

// Through the book-flight view model: a guest's search goes through the use case and the
// booking repository to the booking service, and the view model opens the booking site for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookFlightViewModelTest {
    private val saved = mutableListOf<FlightBookingDetails>()

    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { name, _ -> throw AssertionError("not used: $name") }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: arrayOf()) })

    private lateinit var repository: BookFlightRepositoryImpl

    private fun viewModel(): BookFlightViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(BookFlightApi::class.java)
        // The recent searches table: empty at first, and it records what the search saves.
        val recent = fake(ClassTypeSync::class.java) { name, args ->
            when (name) {
                "getClassTypesFlow" -> flowOf(ArrayList<FlightBookingDetails>())
                "saveBookingDetails" -> saved.add(args[0] as FlightBookingDetails).let { Unit }
                else -> throw AssertionError("not used: $name")
            }
        }
        val store = PreferenceStore(context)
        repository = BookFlightRepositoryImpl(recent, fake(ConcessionSync::class.java), api, api, api, store)
        val guest = fake(LoyaltyUseCaseProvider::class.java) { name, _ ->
            if (name == "isUserLoggedIn") false else throw AssertionError("not used: $name")
        }
        val lounges = fake(QuadeTraUseCase::class.java) { _, _ -> emptyFlow<Any>() }
        return BookFlightViewModel(
            store, BookFlightUseCase(repository, store, guest), fake(AirIndiaRepository::class.java),
            fake(MyTripUseCaseProvider::class.java), guest, context, lounges, OktaManager(context),
            GetMinorUseCase(fake(GetMinorRepository::class.java)), fake(AuthenticationUseCase::class.java)
        )
    }

    private fun airport(code: String, country: String = "IN") = AirportDetails(airportCode = code, countryCode = country)

    private fun millis(date: String) = LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun roundTripSearchOpensTheBookingSiteForTheAskedRouteAndDates() {
        val viewModel = viewModel()
        viewModel.searchFlight(
            FlightBookingDetails(
                tripType = TripType.ROUND_TRIP,
                airportList = listOf(Pair(airport("DEL"), airport("BOM"))),
                selectedDates = listOf(Pair(millis("2026-12-20"), millis("2026-12-27"))),
                passengerDetails = Triple(2, 1, 1),
            )
        )
        runUntil { viewModel.uiState.value.webViewData != null || viewModel.uiState.value.error != null }

        val state = viewModel.uiState.value
        assertNull(state.error)
        assertEquals(BookFlightRoute.WEB_VIEW, state.route)
        val url = state.webViewData!!.second
        assertTrue(url, url.contains("B_LOCATION_1=DEL&E_LOCATION_1=BOM&B_DATE_1=20261220"))
        assertTrue(url, url.contains("B_LOCATION_2=BOM&E_LOCATION_2=DEL&B_DATE_2=20261227") && url.contains("TRIP_TYPE=R"))
        // The booking site gets the search back: two adults, a child and an infant
        val search = state.webViewData!!.third["search"]!!
        assertEquals(2, Regex("\"ADT\"").findAll(search).count())
        assertTrue(search, search.contains("\"CHD\"") && search.contains("\"INF\""))
        runUntil { saved.isNotEmpty() }
        assertEquals("BOM", saved.single().airportList!!.single().second!!.airportCode)
    }

    // A multi-city search goes through the multi-city booking service, and the site opens with every leg
    @Test
    fun multiCitySearchOpensTheBookingSiteThroughTheMultiCityService() {
        val viewModel = viewModel()
        // BOM-MAA flies on Tuesdays, Thursdays and Saturdays; 22 December 2026 is a Tuesday
        viewModel.searchFlight(
            FlightBookingDetails(
                tripType = TripType.MULTI_CITY,
                airportList = listOf(Pair(airport("DEL"), airport("BOM")), Pair(airport("BOM"), airport("MAA"))),
                selectedDates = listOf(Pair(millis("2026-12-20"), null), Pair(millis("2026-12-22"), null)),
            )
        )
        runUntil { viewModel.uiState.value.webViewData != null || viewModel.uiState.value.error != null }

        assertNull(viewModel.uiState.value.error)
        assertTrue(viewModel.uiState.value.webViewData!!.second.contains("E_LOCATION_2=MAA&B_DATE_2=20261222"))
        assertTrue(BackendStub.requests().any { it.endsWith("flight-booking/v1/search/multi-city") })
    }

    @Test
    fun theCabinChosenFromTheClassListIsTheCabinSearched() {
        val viewModel = viewModel()
        val premium = runBlocking { FetchClassTypesFromServer(repository)() }!!.single { it.className == "Premium Economy" }
        viewModel.searchFlight(
            FlightBookingDetails(
                tripType = TripType.ONE_WAY,
                airportList = listOf(Pair(airport("DEL"), airport("BOM"))),
                selectedDates = listOf(Pair(millis("2026-12-20"), null)),
                classType = premium,
            )
        )
        runUntil { viewModel.uiState.value.webViewData != null || viewModel.uiState.value.error != null }

        val search = viewModel.uiState.value.webViewData!!.third["search"]!!
        assertTrue(search, search.contains("\"PEYFLEX\""))
    }

    @Test
    fun searchOnADayWithoutFlightsShowsAnErrorAndOpensNothing() {
        val viewModel = viewModel()
        // BOM-MAA flies on Tuesdays, Thursdays and Saturdays; 21 December 2026 is a Monday
        viewModel.searchFlight(
            FlightBookingDetails(
                tripType = TripType.ONE_WAY,
                airportList = listOf(Pair(airport("BOM"), airport("MAA"))),
                selectedDates = listOf(Pair(millis("2026-12-21"), null)),
            )
        )
        runUntil { viewModel.uiState.value.error != null || viewModel.uiState.value.webViewData != null }

        assertEquals("Something went wrong", viewModel.uiState.value.error)
        assertNull(viewModel.uiState.value.webViewData)
        assertTrue(saved.isEmpty())
    }

    @Test
    fun passengerDateAndRouteRules() {
        val viewModel = viewModel()
        viewModel.onPassengerDataUpdated(Triple(2, 2, 1))
        // Paying with points takes no infants; a student concession takes adults only
        viewModel.onPaymentModeChanged(PaymentOption.POINT)
        assertEquals(Triple(2, 2, 0), viewModel.uiState.value.flightBookingDetails.passengerDetails)
        viewModel.onConcessionOptionChanged(ConcessionDetails(concessionId = 7, title = "Student", concessionaryCode = "STU"))
        assertEquals(Triple(2, 0, 0), viewModel.uiState.value.flightBookingDetails.passengerDetails)

        // At most nine seated travellers (adults and children together)
        assertTrue(doesAdultValueIncrementEnabled(4, 4, null))
        assertFalse(doesAdultValueIncrementEnabled(5, 4, null))
        assertFalse(doesChildValueIncrementEnabled(9, 0, null))
        // With travel vouchers, one seated traveller per voucher
        val vouchers = VoucherBookFlightData(listOf(VouchersAPIResponse.ResponsePayload.VoucherData(voucherId = "V1"), VouchersAPIResponse.ResponsePayload.VoucherData(voucherId = "V2")))
        assertTrue(doesAdultValueIncrementEnabled(1, 0, vouchers))
        assertFalse(doesChildValueIncrementEnabled(1, 1, vouchers))

        viewModel.clearFlightBookingDetailsSelectedDates()
        assertEquals(listOf(Pair<Long?, Long?>(null, null)), viewModel.uiState.value.flightBookingDetails.selectedDates)
        // A recent search whose departure has passed can no longer be searched as it is
        val day = 24 * 3600 * 1000L
        assertTrue(checkDateExpired(FlightBookingDetails(selectedDates = listOf(Pair(System.currentTimeMillis() - 2 * day, null)))))
        assertFalse(checkDateExpired(FlightBookingDetails(selectedDates = listOf(Pair(System.currentTimeMillis() + 2 * day, null)))))

        assertFalse(viewModel.isInternationalFlight(airport("DEL"), airport("BOM")))
        assertTrue(viewModel.isInternationalFlight(airport("DEL"), airport("LHR", "GB")))
        assertFalse(viewModel.isInternationalFlight(airport("DEL"), null))

        // Multi-city: two distinct-airport trips to search, at most six trips
        val trip = Triple<AirportDetails?, AirportDetails?, Long?>(airport("DEL"), airport("BOM"), 0L)
        assertFalse(isSearchButtonEnabled(mutableMapOf(1 to trip)))
        assertTrue(getAddFlightButtonEnabled((1..5).associateWith { trip }.toMutableMap()))
        assertFalse(getAddFlightButtonEnabled((1..6).associateWith { trip }.toMutableMap()))
    }

    @Test
    fun concessionsFollowTheChosenCabin() {
        val viewModel = viewModel()
        fun type(id: Int, name: String, code: String, vararg cabins: String) = ConcessionTypeEntityWithClassTypes(
            ConcessionTypeEntity(id = id, concessionTypeName = name, concessionCode = code),
            cabins.map { ConcessionClassType(classValue = it, cffCode = "$code-$it", corporateCode = "${code}CORP") }
        )
        viewModel.concessionTypesDetail = listOf(
            CategoryWithConcessionType(ConcessionCategory(category = "D"), listOf(type(1, "Student", "STU", "ECONOMY"), type(2, "Senior Citizen", "SRC", "ECONOMY", "BUSINESS")))
        )
        // The destination's category "D" comes in before a cabin is chosen: only the default is set
        viewModel.getConcessionTypesOfCategoryAndUpdateState("D")
        assertEquals(ConcessionDefaults.noConcession, viewModel.uiState.value.flightBookingDetails.concessionDetails)
        // The cabin chosen in the class sheet closes the sheet
        viewModel.showOrHideClassTypeBottomSheet(true)
        viewModel.updateClassType(ClassType(className = "Economy", classValue = "ECONOMY"))
        assertFalse(viewModel.uiState.value.showClassTypeBottomSheet)
        viewModel.getConcessionTypesOfCategoryAndUpdateState("D")
        // Economy offers both, after the no-concession default
        assertEquals(listOf("None", "Student", "Senior Citizen"), viewModel.uiState.value.concessionList!!.map { it.title })
        val student = viewModel.uiState.value.concessionList!![1]
        assertEquals("STU-ECONOMY", student.cffCode)
        viewModel.onConcessionOptionChanged(student)

        // A student fare has no business cabin: the change is refused with an alert over the open sheet
        viewModel.showOrHideClassTypeBottomSheet(true)
        viewModel.updateClassType(ClassType(className = "Business", classValue = "BUSINESS"))
        assertTrue(viewModel.uiState.value.showClassTypeNotApplicableAlert)
        assertTrue(viewModel.uiState.value.showClassTypeBottomSheet)
        assertEquals("ECONOMY", viewModel.uiState.value.flightBookingDetails.classType!!.classValue)

        // In business only the senior fare is left, and the chosen student fare falls back to none
        viewModel.onConcessionOptionChanged(ConcessionDefaults.noConcession)
        viewModel.updateClassType(ClassType(className = "Business", classValue = "BUSINESS"))
        viewModel.onConcessionOptionChanged(student)
        viewModel.getConcessionTypesOfCategoryAndUpdateState("D")
        assertEquals(listOf("None", "Senior Citizen"), viewModel.uiState.value.concessionList!!.map { it.title })
        assertEquals(ConcessionDefaults.noConcession, viewModel.uiState.value.flightBookingDetails.concessionDetails)
    }
}
