package booking

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.datastore.PreferenceStore
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import member.loyaltyRetrofit
import payment.PaymentOption

// A signed-in member's search paid with points, with cash and points, or with a travel voucher opens the booking site through its own service.
// The concessions offered follow the destination's category from the origin's destination list; the fare calendar shows the asked direction.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class MemberBookingJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()
    private val component = app.generatedComponent() as AppComponent

    // The member signs in as the app keeps a session: the sign-in service's credentials and the member's record.
    private fun signedInViewModel(): BookFlightViewModel {
        OktaManager(app).let { it.saveCredentials(member.memberCredentials(it, "AI1000001")) }
        member(listOf(MembershipDetails.ResponsePayload.MyMembershipData(id = "AI1000001", membershipId = "AI1000001")))
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).bookFlightProvider.get() as BookFlightViewModel
        viewModel.updateUserLoginStatus(true)
        return viewModel
    }

    @After
    fun signOut() {
        OktaManager(app).clearCredentials()
        member(emptyList())
    }

    private fun member(rows: List<MembershipDetails.ResponsePayload.MyMembershipData>) =
        runBlocking { withContext(Dispatchers.IO) { component.loyaltyLandingBannerDao.get().deleteAndCreateMyMemberShip(rows) } }

    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun search(viewModel: BookFlightViewModel): String? {
        val day = LocalDate.now().plusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.searchFlight(viewModel.uiState.value.flightBookingDetails.copy(tripType = TripType.ONE_WAY,
            airportList = listOf(AirportDetails(airportCode = "DEL", countryCode = "IN") to AirportDetails(airportCode = "BOM", countryCode = "IN")),
            selectedDates = listOf(day to null)))
        val end = System.currentTimeMillis() + 15_000
        while (viewModel.uiState.value.webViewData == null && viewModel.uiState.value.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.uiState.value.error
    }

    @Test
    fun pointsAndCashPlusPointsSearchesGoThroughTheLoyaltyBookingServices() {
        for ((option, path) in listOf(PaymentOption.POINT to "book-with-point", PaymentOption.CASH_PLUS_POINT to "cash-plus-points")) {
            val viewModel = signedInViewModel()
            // Choosing the airports sets the "None" concession; its adults still travel as adults
            viewModel.updateAirportSelection(AirportDetails(airportCode = "DEL"), AirportDetails(airportCode = "BOM"))
            idle { viewModel.uiState.value.flightBookingDetails.concessionDetails != null }
            viewModel.onPaymentModeChanged(option)
            assertNull(search(viewModel))
            assertEquals(BookFlightRoute.WEB_VIEW, viewModel.uiState.value.route)
            assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "loyalty-core/v4/mobile/booking/$path" in it })
            // The booking site gets the member's profile for a light sign-in
            assertTrue(viewModel.uiState.value.webViewData!!.third.toString(), "AI1000001" in viewModel.uiState.value.webViewData!!.third.values.joinToString())
            // and the member's points balance to pay with
            val balance = viewModel.uiState.value.webViewData!!.third[if (option == PaymentOption.POINT) "PREF_AIR_FREQ_MILES_1_1" else "lightLogin"]
            assertTrue(balance.toString(), "48250" in balance.orEmpty())
        }
    }

    @Test
    fun travelVoucherSearchOpensTheBookingSiteOnlyForAnActiveVoucher() {
        fun voucher(id: String) = VoucherBookFlightData(listOf(VouchersAPIResponse.ResponsePayload.VoucherData(voucherId = id, classValue = "BUSINESS")))
        val viewModel = signedInViewModel()
        // The member's active travel voucher (TV-5001, economy) as the voucher list hands it on
        val travel = runBlocking { VoucherModule.provideVoucherListUseCase(VoucherModule.provideVoucherRepository(VoucherModule
            .provideLoyaltyMemberDetails(loyaltyRetrofit(OktaManager(app), "AI1000001")), PreferenceStore(app)))
            .getTravelVouchers(null, "ACTIVE", "CT", true, "-issueDate") }
        viewModel.setVoucherDataToUIState(VoucherBookFlightData(travel.data!!.responsePayload!!.data))
        assertNull(search(viewModel))
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "common/v1/voucher/booking-params" in it })
        assertTrue(viewModel.uiState.value.webViewData!!.second.contains("B_LOCATION_1=DEL&E_LOCATION_1=BOM"))
        // The voucher's cabin is the one booked
        assertTrue(viewModel.uiState.value.webViewData!!.third["search"]!!.contains("LOYECOZERO"))
        assertTrue(viewModel.uiState.value.webViewData!!.third["portalFacts"]!!.contains("TV-5001"))

        // A used voucher books nothing
        val second = signedInViewModel()
        second.setVoucherDataToUIState(voucher("CU-7002"))
        assertTrue(search(second) != null)
        assertNull(second.uiState.value.webViewData)
    }

    @Test
    fun concessionsFollowTheDestinationsCategory() {
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).bookFlightProvider.get() as BookFlightViewModel
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        runBlocking { viewModel.initAPIAndDBCalls() }
        idleUntil { viewModel.concessionTypesDetail.isNotEmpty() }
        viewModel.updateClassType(ClassType(className = "Economy", classValue = "ECONOMY"))
        viewModel.updateAirportSelection(AirportDetails(airportCode = "DEL"), AirportDetails(airportCode = "BOM"))
        idleUntil { BackendStub.requests().any { "airport-info/v1/destinations" in it } && viewModel.uiState.value.concessionList.orEmpty().size > 1 }
        assertEquals(listOf("None", "Student", "Senior Citizen", "Armed Forces"), viewModel.uiState.value.concessionList!!.map { it.title })
        // No flight from Mumbai to Bengaluru: no category, no concessions
        viewModel.updateAirportSelection(AirportDetails(airportCode = "BOM"), AirportDetails(airportCode = "BLR"))
        idleUntil { viewModel.uiState.value.concessionList.orEmpty().isEmpty() }
        assertEquals(false, viewModel.uiState.value.showConcession)
    }

    @Test
    fun fareCalendarShowsTheFaresOfTheChosenDirection() {
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).bookFlightProvider.get() as BookFlightViewModel
        // Mumbai to Chennai flies on Tuesdays, Thursdays and Saturdays; nothing flies back
        viewModel.updateAirportSelection(AirportDetails(airportCode = "BOM", countryCode = "IN"), AirportDetails(airportCode = "MAA", countryCode = "IN"))
        val start = org.threeten.bp.LocalDate.now().plusDays(1)
        viewModel.searchInstanceFareForCalender(start, null, null, 14, 0, TripType.ONE_WAY)
        val end = System.currentTimeMillis() + 15_000
        while (viewModel.uiState.value.calendarFareData == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val fares = viewModel.uiState.value.calendarFareData!!.fareAndUnitForDate!!
        val days = fares.map { LocalDate.parse(it.first).dayOfWeek.value }
        assertEquals(6, days.size)
        assertTrue(days.toString(), days.all { it in listOf(2, 4, 6) })
        // The calendar marks the fare whose label is the lowest number: a weekday's, weekends costing more
        val lowest = fares.minBy { it.second!!.toDouble() }
        assertTrue(fares.toString(), fares.filter { LocalDate.parse(it.first).dayOfWeek.value == 6 }.all { it.second!!.toDouble() > lowest.second!!.toDouble() })
    }

    @Test
    fun roundTripCalendarWithItsDatesShowsTheFaresOfEachReturnDay() {
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).bookFlightProvider.get() as BookFlightViewModel
        // Delhi and Bengaluru fly both ways on Mondays, Wednesdays, Fridays and Sundays
        viewModel.updateAirportSelection(AirportDetails(airportCode = "DEL", countryCode = "IN"), AirportDetails(airportCode = "BLR", countryCode = "IN"))
        val monday = org.threeten.bp.LocalDate.now().plusDays(7).with(org.threeten.bp.temporal.TemporalAdjusters.next(org.threeten.bp.DayOfWeek.MONDAY))
        viewModel.searchInstanceFareForCalender(monday, monday.plusDays(7), null, 14, 0, TripType.ROUND_TRIP)
        idle { viewModel.uiState.value.calendarFareData != null }
        // Keyed by the return day, the departure staying on Monday
        val days = viewModel.uiState.value.calendarFareData!!.fareAndUnitForDate!!.map { LocalDate.parse(it.first) }
        assertEquals(8, days.size)
        assertEquals(monday.toString(), days.first().toString())
        assertEquals(setOf(1, 3, 5, 7), days.map { it.dayOfWeek.value }.toSet())
    }
}
